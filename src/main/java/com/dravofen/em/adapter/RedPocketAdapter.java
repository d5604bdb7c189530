/*
 * Lists GiftMoney entries, inflating a new item_redpocket row for each position and styling it by
 * the entry's status code. Every row shows the price as a whole number and a deadline computed
 * from createTime plus validDays. Only status 1 rows get a RedPocketClickListener. Statuses 2, 3
 * and 4 show a status label and have no click handling. The selectable flag decides whether that
 * listener acts.
 */
package com.dravofen.em.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravofen.common.model.GiftMoney;
import com.dravofen.entermove.R;
import com.dravofen.em.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;

@SuppressLint("ResourceAsColor")
public class RedPocketAdapter extends BaseAdapter {

	private ArrayList<GiftMoney>	giftList;
	private LayoutInflater	inflater = null;
	Context context;
	boolean selectable;
	
	/**
	 * Every getView call overwrites these fields, so they only refer to the row built most
	 * recently.
	 */
	public TextView	priceText,deadlineText,statusText;
	public ImageView	bgImage;

	@SuppressLint("UseSparseArrays")
	public RedPocketAdapter(Context context, ArrayList<GiftMoney> giftList,boolean selectable) {
		super();
		this.context = context;
		this.giftList = giftList;
		this.selectable = selectable;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return giftList.size();
	}

	public Object getItem(int position) {
		return giftList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		final GiftMoney giftMoney = giftList.get(position);
		
		View rView = inflater.inflate(R.layout.item_redpocket, null);
		// 初始化红包item的各个控件
		priceText = (TextView) rView.findViewById(R.id.redpocket_price);
		deadlineText = (TextView) rView.findViewById(R.id.redpocket_deadline);
		bgImage = (ImageView) rView.findViewById(R.id.redpocket_bg);
		statusText = (TextView) rView.findViewById(R.id.em2_status);
		
		rView.setTag(rView);
		
		// validDays is converted to hours for addHours. For example, 7 valid days adds 168 hours
		// to createTime.
		Date endDate = DateUtil.addHours(giftMoney.createTime, giftMoney.validDays*24);
		
		// Status 1 is the only case that gets a click listener, and its status text is hidden. A
		// code outside 1 to 4 keeps the background, label and price color that the layout defines.
		if (giftMoney.status == 1) {
			bgImage.setImageResource(R.drawable.redpocket_bg_use);
			priceText.setTextColor(context.getResources().getColor(R.color.text_color_black));
			statusText.setVisibility(View.INVISIBLE);
			rView.setOnClickListener(new RedPocketClickListener(this,giftMoney));
		}else if (giftMoney.status == 2) {
			bgImage.setImageResource(R.drawable.redpocket_bg_used);
			statusText.setText("\u5df2\u4f7f\u7528");
			priceText.setTextColor(context.getResources().getColor(R.color.em_ktvDetial_text_color_xiaozi));
		}else if (giftMoney.status == 3) {
			bgImage.setImageResource(R.drawable.redpocket_bg_use);
			priceText.setTextColor(context.getResources().getColor(R.color.text_color_black));
			statusText.setText("\u5df2\u9501\u5b9a");
		}else if (giftMoney.status == 4) {
			bgImage.setImageResource(R.drawable.redpocket_bg_used);
			statusText.setText("\u5df2\u8fc7\u671f");
			priceText.setTextColor(context.getResources().getColor(R.color.em_ktvDetial_text_color_xiaozi));
		}
		
		deadlineText.setText("\u6709\u6548\u671f\u81f3"+new DateUtil().formatDate(endDate, "yyyy-MM-dd"));
		priceText.setText(""+giftMoney.price.intValue());

		return rView;
	}

}
