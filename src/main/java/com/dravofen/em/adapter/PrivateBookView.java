/*
 * Inflates the layout_private_book form and holds its controls: quantity buttons and field, date
 * and time texts, hours, price and content fields, a booking button and a time-selection area. The
 * context passed to createView must implement OnClickListener. The add, subtract and booking
 * buttons and the time area all send their clicks to it, so the receiver tells them apart by view.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.entermove.R;

public class PrivateBookView {

	public Button	addButton;
	public Button	subtractButton;
	public EditText	orderNumEdit;
	public TextView	dateText, beginTimeText, hoursText;
	public EditText	priceEdit, contentEdit;
	public Button	bookingButton;
	public LinearLayout selectTimeLayout;

	public View createView(Context context) {
		View rView = View.inflate(context, R.layout.layout_private_book, null);

		addButton = (Button) rView.findViewById(R.id.order_add_num);
		addButton.setOnClickListener((OnClickListener) context);
		subtractButton = (Button) rView.findViewById(R.id.order_subtract_num);
		subtractButton.setOnClickListener((OnClickListener) context);
		// Subtract starts disabled, so the quantity cannot be lowered from its starting value
		// until something re-enables the button.
		subtractButton.setEnabled(false);
		orderNumEdit = (EditText) rView.findViewById(R.id.order_num);
		orderNumEdit.setCursorVisible(false);
		orderNumEdit.clearFocus();

		dateText = (TextView) rView.findViewById(R.id.detail_time_date);
		beginTimeText = (TextView) rView.findViewById(R.id.detail_time_begin_time);
		hoursText = (TextView) rView.findViewById(R.id.em2_privateBook_hours);
		priceEdit = (EditText) rView.findViewById(R.id.em2_privateBook_price);
		contentEdit = (EditText) rView.findViewById(R.id.em2_privateBook_content);

		bookingButton = (Button) rView.findViewById(R.id.em2_begin_to_booking);
		bookingButton.setOnClickListener((OnClickListener) context);
		
		selectTimeLayout = (LinearLayout) rView.findViewById(R.id.em2_to_selectTime);
		selectTimeLayout.setOnClickListener((OnClickListener) context);
		
		return rView;
	}
}
