/*
 * Inflates the order-confirmation form for buying a package and caches its views in public fields
 * for the calling activity to fill. The form holds the package name, description and time, a
 * quantity row with price, a red-packet and discount-code area, and a payment choice. createView
 * must run before any field is read. The subtract, add, confirm and red-packet taps are all sent
 * to the context, which must implement View.OnClickListener.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravofen.entermove.R;

public class TaocanConfirmOrderView {

	/**
	 * Unlike the room form, both quantity buttons stay visible; subtract starts disabled and
	 * nothing in this class enables it.
	 */
	public View createView(Context context) {
		View itemView = View.inflate(context, R.layout.layout_confirm_order_taocan_view, null);

		msgLayout = (LinearLayout) itemView.findViewById(R.id.order_taocan_msg);
		nameText = (TextView) itemView.findViewById(R.id.order_msg_name);
		descText = (TextView) itemView.findViewById(R.id.order_msg);
		yudingText = (TextView) itemView.findViewById(R.id.order_yuding_or_time_long);
		subtractButton = (Button) itemView.findViewById(R.id.order_subtract_num);
		subtractButton.setOnClickListener((View.OnClickListener) context);
		subtractButton.setEnabled(false);
		addButton = (Button) itemView.findViewById(R.id.order_add_num);
		addButton.setOnClickListener((View.OnClickListener) context);
		priceText = (TextView) itemView.findViewById(R.id.order_price);
		numberEdit = (EditText) itemView.findViewById(R.id.order_num);
		// Without a cursor or focus, the count field acts as a display that the add and subtract
		// buttons change.
		numberEdit.setCursorVisible(false);
		numberEdit.clearFocus();
		confirmButton = (Button) itemView.findViewById(R.id.order_comfirm_btn);
		confirmButton.setOnClickListener((View.OnClickListener) context);
		yudingLayout = (LinearLayout) itemView.findViewById(R.id.order_yuding_linearlayout);
		yudingLayout.setBackgroundResource(R.drawable.em2_confirmorder_content_bg);
		timeText = (TextView) itemView.findViewById(R.id.order_msg_time_long);

		// The red-packet row is the only part of the discount area given a click handler here; the
		// code field, its layouts and the payment group are just cached.
		redPocketLayout = (LinearLayout) itemView.findViewById(R.id.pay_redpocket);
		redPocketCountText = (TextView) itemView.findViewById(R.id.howmang_redpocket);
		redPocketLayout.setOnClickListener((View.OnClickListener) context);
		youhuiInputLayout = (LinearLayout) itemView.findViewById(R.id.input_youhuima);
		youhuiLayout = (LinearLayout) itemView.findViewById(R.id.youhui_msg);
		redPocketArrow = (ImageView) itemView.findViewById(R.id.redpocket_zhankai);
		redPocketText = (TextView) itemView.findViewById(R.id.redpocket_text);
		payGroup = (RadioGroup) itemView.findViewById(R.id.radioGroup_pay);
		youhuiEdit = (EditText) itemView.findViewById(R.id.em2_putin_youhuima);
		return itemView;
	}

	public LinearLayout msgLayout;
	public TextView nameText;
	public TextView descText;
	public TextView yudingText;
	public TextView timeText;
	public Button subtractButton;
	public Button addButton;
	public EditText numberEdit;
	public Button confirmButton;
	public TextView priceText;
	public LinearLayout yudingLayout;

	public LinearLayout youhuiInputLayout;
	public LinearLayout youhuiLayout;
	public ImageView redPocketArrow;
	public TextView redPocketText;
	public LinearLayout redPocketLayout;
	public TextView redPocketCountText;
	public RadioGroup payGroup;
	public EditText youhuiEdit;
	public LinearLayout innerLayout;
}
