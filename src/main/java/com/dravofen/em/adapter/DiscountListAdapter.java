/*
 * Feeds a list of DiscountVo to a ListView and reuses row views through the view-holder pattern. A
 * new row inflates a DiscountItemView and stores it as the view's tag. A recycled row takes its
 * holder back from the tag and rebinds it to the item at the requested position. Positions double
 * as item ids.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravofen.common.model.vo.DiscountVo;
import com.dravofen.entermove.R;

import java.util.ArrayList;

/**
 * The list passed in is not copied, so changes to it show up on the next getCount or getView.
 */
public class DiscountListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DiscountVo> discounts;
	
	public DiscountListAdapter(Context context, ArrayList<DiscountVo> discounts){
		this.context = context;
		this.discounts = discounts;
	}
	
	@Override
	public int getCount() {
		return discounts.size();
	}

	@Override
	public Object getItem(int position) {
		return discounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parentView) {
		DiscountVo discount = discounts.get(position);
		DiscountItemView itemView;
		
		if(convertView == null){		
			itemView = new DiscountItemView(context);
			convertView = itemView.createView();
			convertView.setTag(itemView);
		} else {
			itemView = (DiscountItemView) convertView.getTag();
			itemView.pictureView.setImageResource(R.drawable.tupian);
		}
		
		itemView.bindDiscount(discount);
		// On a newly inflated row, layout has not run yet, so both sizes log as 0.
		Log.d("推荐页面图片长宽","高="+itemView.pictureView.getHeight() +",宽="+itemView.pictureView.getWidth());
		
		return convertView;
	}

}
