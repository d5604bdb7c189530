/*
 * Feeds ShopCustomVo entries to a list view through PrivateListHolder. A new view gets a fresh
 * holder stored as its tag, and a recycled view gets its holder back from the tag. The entry at
 * that position is then bound.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravofen.common.model.vo.ShopCustomVo;
import com.dravofen.entermove.R;

import java.util.ArrayList;

public class PrivateListAdapter extends BaseAdapter {

	private ArrayList<ShopCustomVo> shopList;
	private Context					context;

	public PrivateListAdapter(Context context, ArrayList<ShopCustomVo> shopList) {
		super();
		this.context = context;
		this.shopList = shopList;
	}

	public int getCount() {
		return shopList.size();
	}

	public Object getItem(int position) {
		return shopList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		final ShopCustomVo shopVo = shopList.get(position);
		
		PrivateListHolder pHolder = null;
		if (convertView == null) {
			pHolder = new PrivateListHolder(context);
			convertView = pHolder.createView();
			convertView.setTag(pHolder);
		} else {
			pHolder = (PrivateListHolder) convertView.getTag();
			// A recycled row first gets the tupian placeholder, so the previous shop's picture is
			// not shown while the new image loads.
			pHolder.shopImage.setImageResource(R.drawable.tupian);
		}
		pHolder.bindData(shopVo);

		return convertView;
	}
}
