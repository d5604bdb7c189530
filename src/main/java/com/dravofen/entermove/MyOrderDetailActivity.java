/*
 * Shows one order handed over as a serialized "orderVo" intent extra. onCreate unpacks the order
 * and its consume scheme, looks up every view, then fills the shop header through setShopValue and
 * the order body through setOrderValue. setOrderValue branches on whether mConsumeScheme is set,
 * so the unpacking must come before both setters. Tapping the shop row opens the shop detail
 * screen for the same shop; the back row finishes the screen.
 */
package com.dravofen.entermove;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.Order;
import com.dravofen.common.model.Shop;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.DateUtil;

import java.util.Date;

/**
 * 我的订单详细界面
 */
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * The activity itself, so the cast to Activity in onClick always succeeds.
	 */
	private Context context = this;

	/** 订单详情内容对象 */
	private OrderVo mOrderVo;

	/** 套餐或房间订单 */
	private Order mOrder;

	/** 订单的消费方案类型 */
	private int type = 0;

	/** 店名 */
	public TextView ktv_name;

	/** 人均价格 */
	public TextView ktv_price;

	/** 地址名 */
	public TextView ktv_address;

	/** 图标 */
	public ImageView ktv_icon;

	/** 评分 */
	private RatingBar ktv_comment_star;

	/**
	 * Made INVISIBLE in setShopValue, so the distance row keeps its layout space but shows
	 * nothing.
	 */
	private LinearLayout ktv_distance_linearlayout;

	/** 消费套餐方案 */
	private ConsumeScheme mConsumeScheme;

	private TextView order_detial_yinmuNum;

	private TextView order_detial_yudingPhone;

	private TextView order_detial_yudingname;

	private TextView order_detial_yudingTime;

	private TextView order_detial_Number_text;

	private TextView order_detial_Number;

	private TextView order_detial_totalPrice;

	private TextView order_detial_yudingf_or_t;
	
	/**
	 * Shared formatter for the scheme description and the room time range in setOrderValue.
	 */
	public static final DateUtil DATA_UTIL = new DateUtil();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_detail);
		TextView add_title = (TextView) findViewById(R.id.add_title);
		add_title.setText(R.string.title_myorderdetail);
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		// 返回按钮
		back.setOnClickListener(this);

		// Precondition: the starting intent must carry an OrderVo under "orderVo"; without it
		// mOrderVo is null and the next line throws.
		mOrderVo = (OrderVo) getIntent().getSerializableExtra("orderVo");
		mOrder = mOrderVo.order;
		mConsumeScheme = mOrderVo.consumeScheme;
		// Stored only; the display branch below is chosen by whether mConsumeScheme is null and by
		// its own type.
		type = mOrder.consumeSchemeType;

		ktv_icon = (ImageView) findViewById(R.id.ktv_icon);
		ktv_name = (TextView) findViewById(R.id.ktv_name);

		ktv_price = (TextView) findViewById(R.id.ktv_price);
		ktv_address = (TextView) findViewById(R.id.ktv_address);

		ktv_comment_star = (RatingBar) findViewById(R.id.ktv_comment_star);

		ktv_distance_linearlayout = (LinearLayout) findViewById(R.id.ktv_distance_linearlayout);

		order_detial_yinmuNum = (TextView) findViewById(R.id.order_detial_yinmuNum);

		order_detial_yudingPhone = (TextView) findViewById(R.id.order_detial_yudingPhone);

		order_detial_yudingTime = (TextView) findViewById(R.id.order_detial_yudingTime);

		order_detial_Number = (TextView) findViewById(R.id.order_detial_Number);

		order_detial_totalPrice = (TextView) findViewById(R.id.order_detial_totalPrice);

		order_detial_Number_text = (TextView) findViewById(R.id.order_detial_Number_text);
		order_detial_yudingf_or_t = (TextView) findViewById(R.id.order_detial_yudingf_or_t);
		order_detial_yudingname = (TextView) findViewById(R.id.order_detial_yudingname);

		LinearLayout to_detial = (LinearLayout) findViewById(R.id.to_detial);
		to_detial.setOnClickListener(this);
		// 设置值
		setShopValue(mOrderVo.shop);
		// Both setters read fields assigned above, and setOrderValue also reads mOrderVo and
		// mConsumeScheme directly rather than only its argument.
		setOrderValue(mOrder);
	}

	/** 设置ktv信息 */
	public void setShopValue(Shop shop) {
		ktv_name.setText(shop.name);
		// intValue drops the fraction, so an average of 88.9 shows as "￥88".
		ktv_price.setText("￥" + shop.avgPrice.intValue());
		ktv_address.setText(shop.address);
		ktv_distance_linearlayout.setVisibility(View.INVISIBLE);
		ktv_comment_star.setRating(shop.avgCommentLevel);
		// Indicator mode makes the stars display-only, so the user cannot change the shop's rating
		// here.
		ktv_comment_star.setIsIndicator(true);
		// picturePath holds ';'-separated paths and only the first is loaded; a path without ';'
		// is used whole.
		ImageLoader.getInstance().displayImage(shop.picturePath.split(";")[0], ktv_icon);
	}

	/** 设置订单信息 */
	public void setOrderValue(Order order) {
		String yinmuNumer = new DateUtil().groupByFour(order.payNo);
		order_detial_yinmuNum.setText(yinmuNumer);

		// Collects the time text for the booking-time field: the scheme description for package
		// orders, or a begin-to-end range for room orders, written at the end of the method.
		String str = null;
		// A non-null scheme marks a package order; otherwise the order is treated as a room order,
		// a discount order showing its discount scheme's name.
		if (mConsumeScheme != null) {
			// Package orders show the logged-in user's phone while room orders show the phone
			// stored on the order, so AppState.currentUser must be set here.
			order_detial_yudingPhone.setText(AppState.currentUser.phonenum);
			order_detial_yudingf_or_t.setText("套餐：");
			order_detial_yudingname.setText(mConsumeScheme.name);
			str = DATA_UTIL.describeScheme(mConsumeScheme);
			// Only types 1 and 2 set the count label (people for 1, portions for 2); any other
			// type leaves the count row untouched.
			switch (mConsumeScheme.type) {

			case 1:
				order_detial_Number_text.setText("预订人数：");
				order_detial_Number.setText(order.consumeCount + "");
				break;
			case 2:
				order_detial_Number_text.setText("预订份数：");
				order_detial_Number.setText(order.consumeCount + "");
				break;
			}
		} else {
			order_detial_yudingPhone.setText(order.phonenum);
			order_detial_yudingf_or_t.setText("房间：");
			// Uses the room scheme's name when present, otherwise the discount scheme's; if both
			// are null this line throws.
			order_detial_yudingname.setText(mOrderVo.roomScheme != null ? mOrderVo.roomScheme.name : mOrderVo.discountScheme.name);
			Date beginTime = mOrder.consumeBeginTime;
			// End time is begin plus the order's hours, e.g. a 20:00 start with hours 3 gives an
			// end of 23:00, shown as "HH:mm" after the formatted begin date.
			Date endTime = DateUtil.addHours(mOrder.consumeBeginTime,
					mOrder.hours);
			str = DATA_UTIL.formatChineseDate(beginTime) + "-"
					+ DATA_UTIL.formatDate(endTime, "HH:mm");
			order_detial_Number_text.setText("预订时长：");
			
			order_detial_Number.setText(order.hours + "");
		}
		// Unlike the average price, the total is concatenated as stored, without rounding.
		order_detial_totalPrice.setText("￥" + order.totalPrice);
		order_detial_yudingTime.setText(str);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.to_detial:
			Intent intent = new Intent(context, KtvDetail_TaoCan_Activity.class);
			// Schema type 1 is sent whatever kind of order this is.
			intent.putExtra("schemeType", 1);

			intent.putExtra("shop", mOrderVo.shop);
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
			break;
		case R.id.back:
			finish();
			break;

		default:
			break;
		}

	}
}
