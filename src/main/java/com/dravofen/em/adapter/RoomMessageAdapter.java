/*
 * Shows each RoomScheme of one shop as a row with name, people range and per-hour price, and wires
 * its booking button to ConfirmOrder_Room_Activity. The shop and the begin time, end time and
 * hours strings are fixed at construction. Every row's button sends those same values unchanged.
 */
package com.dravofen.em.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravofen.common.model.RoomScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.entermove.ConfirmOrder_Room_Activity;
import com.dravofen.entermove.R;

import java.util.ArrayList;

/**
 * Room rows of a shop; the booking button opens the room order for the chosen time window.
 */
public class RoomMessageAdapter extends BaseAdapter {

	Context context;
	Shop shop;
	ArrayList<RoomScheme> schemes;
	String beginTime;
	String endTime;
	String hours;

	public RoomMessageAdapter(Context context, Shop shop, ArrayList<RoomScheme> schemes, String beginTime,
			String endTime, String hours, int schemeType) {
		this.context = context;
		this.shop = shop;
		this.schemes = schemes;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.hours = hours;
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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_room_msg, null);
		}
		// Captured as final so the click listener below books this row's scheme. A scheme with
		// minCount 2 and maxCount 6 reads "2-6人".
		final RoomScheme scheme = schemes.get(position);
		((TextView) convertView.findViewById(R.id.item_detail_room_size)).setText(scheme.name);
		((TextView) convertView.findViewById(R.id.item_detail_room_num)).setText(scheme.minCount + "-" + scheme.maxCount + "人");
		((TextView) convertView.findViewById(R.id.item_detail_room_price_now)).setText("￥" + scheme.price);
		// The listener is replaced on each bind, so a recycled row never books the room it showed
		// before.
		convertView.findViewById(R.id.item_detail_room_mianfei_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The extra keys are those ConfirmOrder_Room_Activity reads, "RomScheme" included.
				Intent intent = new Intent(context, ConfirmOrder_Room_Activity.class);
				intent.putExtra("RomScheme", scheme);
				intent.putExtra("shop", shop);
				intent.putExtra("beginTime", beginTime);
				intent.putExtra("EndTime", endTime);
				intent.putExtra("hours", hours);
				// startActivity comes before overridePendingTransition, which applies to the
				// transition just started. The context has to be an Activity for the cast.
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
		return convertView;
	}
}
