/*
 * Renders each OrderVo as a row showing shop name, scheme kind and name, total price and start
 * time. For payStatus 1 it also shows the paid mark and a button that starts
 * OrderWillCommentActivity with the OrderVo as the "orderVo" extra. Views are recycled, so every
 * text and both visibilities are set again on each bind.
 */
package com.dravofen.em.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.em.util.DateUtil;
import com.dravofen.entermove.OrderWillCommentActivity;
import com.dravofen.entermove.R;

import java.util.ArrayList;

/**
 * My order rows; a paid order shows the paid mark and the button that opens its comment screen.
 */
public class OrderListAdapter extends BaseAdapter {

	Context context;
	ArrayList<OrderVo> orders;
	DateUtil dateUtil = new DateUtil();

	public OrderListAdapter(Context context, ArrayList<OrderVo> orders) {
		this.context = context;
		this.orders = orders;
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int position) {
		return orders.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_orderlist, null);
		}
		final OrderVo vo = orders.get(position);
		((TextView) convertView.findViewById(R.id.orderlist_name)).setText(vo.shop.name);
		// A package order carries its consume scheme, a room order its room, a discount its discount scheme.
		boolean taocan = vo.consumeScheme != null, room = vo.roomScheme != null;
		((TextView) convertView.findViewById(R.id.orderlist_taocan_or_room)).setText(taocan ? "套餐：" : room ? "房间：" : "折扣套餐：");
		((TextView) convertView.findViewById(R.id.orderlist_taocan_or_room_name)).setText(
				taocan ? vo.consumeScheme.name : room ? vo.roomScheme.name : vo.discountScheme.name);
		((TextView) convertView.findViewById(R.id.orderlist_price)).setText("￥" + vo.order.totalPrice);
		((TextView) convertView.findViewById(R.id.orderlist_time)).setText(dateUtil.formatDate(vo.order.consumeBeginTime, "yyyy-MM-dd HH:mm"));
		// The paid mark and the comment button share this one visibility, so any payStatus other
		// than 1 hides both; for example, 0 gives GONE.
		int paid = vo.order.payStatus == 1 ? View.VISIBLE : View.GONE;
		convertView.findViewById(R.id.orderlist_yipay_2).setVisibility(paid);
		View comment = convertView.findViewById(R.id.orderlist_gotoComment);
		comment.setVisibility(paid);
		// A fresh listener is attached on each bind, so the captured final vo is this row's order
		// even on a recycled view.
		comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, OrderWillCommentActivity.class);
				intent.putExtra("orderVo", vo);
				// overridePendingTransition has to follow startActivity to change that transition.
				// For the cast below to work, the context must be an Activity.
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
		return convertView;
	}
}
