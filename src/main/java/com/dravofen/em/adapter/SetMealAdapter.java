/*
 * Lists a shop's ConsumeScheme packages through ConsumeSchemeItemView holders. Each holder creates
 * its row view once, is kept as that view's tag, and is rebound to a new scheme when the view is
 * recycled. The shop, begin time, hours and schemeType given here reach every holder unchanged.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.em.util.DateUtil;

import java.util.ArrayList;

/**
 * Package rows of a shop, each one a ConsumeSchemeItemView whose buy button opens the order.
 */
public class SetMealAdapter extends BaseAdapter {

	Context context;
	ArrayList<ConsumeScheme> schemes;
	Shop shop;
	String beginTime;
	String hours;
	int schemeType;
	DateUtil dateUtil = new DateUtil();

	public SetMealAdapter(Context context, ArrayList<ConsumeScheme> schemes, Shop shop, String beginTime,
			String hours, int schemeType) {
		this.context = context;
		this.schemes = schemes;
		this.shop = shop;
		this.beginTime = beginTime;
		this.hours = hours;
		this.schemeType = schemeType;
	}

	public int getCount() {
		return schemes.size();
	}

	public Object getItem(int position) {
		return schemes.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ConsumeSchemeItemView holder;
		if (convertView == null) {
			holder = new ConsumeSchemeItemView(context, shop, beginTime, hours, schemeType);
			convertView = holder.createView();
			// Storing the holder as the tag is what lets the recycled branch fetch it back with
			// getTag.
			convertView.setTag(holder);
		} else {
			holder = (ConsumeSchemeItemView) convertView.getTag();
		}
		// One DateUtil is shared by all rows and handed to each bind.
		holder.bindScheme(schemes.get(position), dateUtil);
		return convertView;
	}
}
