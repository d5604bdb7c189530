/*
 * Builds and fills one row for a consume scheme (a package) in a shop's list. The caller calls
 * createView once to inflate the layout and cache its child views, then calls bindScheme to show
 * the scheme's name, description, time span, price and wifi, drink and food badges. The order
 * context, shop, begin time, hours and scheme type are fixed at construction. Each bind attaches a
 * buy listener that reads them back when it opens the order screen.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.entermove.R;
import com.dravofen.em.util.DateUtil;

public class ConsumeSchemeItemView {

	/**
	 * Package-visible so SchemeBuyClickListener can read them and forward them to the order
	 * activity; the one-argument constructor leaves all but context null or zero.
	 */
	Context context;
	String beginTime;
	String hours;
	int schemeType;
	Shop shop; 
	
	public ConsumeSchemeItemView(Context context) {
		this.context = context;
	}
	
	public ConsumeSchemeItemView(Context context, Shop shop, String beginTime, String hours, int schemeType) {
		this.context = context;
		this.beginTime = beginTime;
		this.hours = hours;
		this.schemeType = schemeType;
		this.shop = shop;
	}
	
	private TextView nameText;
	private TextView priceText;
	private TextView contentText;
	private TextView timeText;
	private TextView wifiText;
	private TextView drinkText;
	private TextView buffetText;
	private Button buyButton;

	public View createView() {
		View itemView = View.inflate(context, R.layout.item_taocan_msg, null);
		nameText = (TextView) itemView.findViewById(R.id.item_detail_taocan_name);
		priceText = (TextView) itemView.findViewById(R.id.item_detail_taocan_price);
		contentText = (TextView) itemView.findViewById(R.id.item_detail_taocan_content);
		buyButton = (Button) itemView.findViewById(R.id.item_detail_taocan_buy_btn);
		timeText = (TextView) itemView.findViewById(R.id.item_detail_taocan_time);
		wifiText = (TextView) itemView.findViewById(R.id.em2_wifi);
		drinkText = (TextView) itemView.findViewById(R.id.em2_drink);
		buffetText = (TextView) itemView.findViewById(R.id.em2_buffet);
		return itemView;
	}

	/**
	 * Needs createView to have run first, since every child view used here is cached by it.
	 */
	public void bindScheme(final ConsumeScheme scheme, DateUtil dateUtil) {
		nameText.setText(scheme.name);
		Log.d("套餐描述",String.valueOf(scheme.description));
		// Only an exact empty description hides the text; a null description is not equal to "",
		// so the text stays visible.
		if("".equals(scheme.description)){
			contentText.setVisibility(View.GONE);
		}else{
		contentText.setVisibility(View.VISIBLE);
		contentText.setText(scheme.description);
		}
		// 时间段
		
		timeText.setText("时间段：" +dateUtil.describeScheme(scheme));
		// intValue drops any fractional part, so a price of 58.9 shows as "￥58".
		priceText.setText("￥" + scheme.price.intValue());
		// Each flag hides its badge only when it is 0; any other value, for example 1 or 2, shows
		// it.
		if(scheme.haveWifi == 0) {
			wifiText.setVisibility(View.GONE);
		} else{
			wifiText.setVisibility(View.VISIBLE);
		}
		if(scheme.haveDrink == 0) {
			drinkText.setVisibility(View.GONE);
		} else{
			drinkText.setVisibility(View.VISIBLE);
		}
		if(scheme.haveFood == 0) {
			buffetText.setVisibility(View.GONE);
		}else {
			buffetText.setVisibility(View.VISIBLE);
		}
		// A fresh listener on each bind captures this scheme, so a reused row never buys the
		// scheme it showed before.
		buyButton.setOnClickListener(new SchemeBuyClickListener(this, scheme));
	}

}
