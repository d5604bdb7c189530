/*
 * Inflates and wires the order-confirmation form for booking a room: time range, customer name and
 * phone, price, room details and a quantity row. createView must run before any public field is
 * read, because it fills every one of them. The quantity buttons are hidden and the subtract
 * button is disabled, so no quantity change is offered from this form. When a user is stored, the
 * name and phone are filled from it, and tapping either field clears it through
 * ClearNameClickListener and ClearTelClickListener.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravofen.entermove.R;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.DensityUtil;
import com.dravofen.em.util.SessionStore;

public class RoomConfirmOrderView {

	/**
	 * The context must implement View.OnClickListener, or the casts below throw
	 * ClassCastException; its onClick gets the subtract, add and confirm clicks.
	 */
	public View createView(Context context) {
		View itemView = View.inflate(context, R.layout.layout_confirm_order_room_view, null);

		bindTimeViews(itemView);
		bindUserViews(context, itemView);

		priceText = (TextView) itemView.findViewById(R.id.order_price);
		bindRoomViews(itemView);

		hourUnitText = (TextView) itemView.findViewById(R.id.xiaoshi);
		// Sets the hour unit and makes it visible, since this form always counts hours.
		hourUnitText.setText("小时");
		hourUnitText.setVisibility(View.VISIBLE);
		yudingOrTimeText = (TextView) itemView.findViewById(R.id.order_yuding_or_time_long);

		subtractButton = (Button) itemView.findViewById(R.id.order_subtract_num);
		subtractButton.setOnClickListener((View.OnClickListener) context);
		subtractButton.setEnabled(false);
		subtractButton.setVisibility(View.GONE);

		addButton = (Button) itemView.findViewById(R.id.order_add_num);
		addButton.setOnClickListener((View.OnClickListener) context);
		addButton.setVisibility(View.GONE);

		numberEdit = (EditText) itemView.findViewById(R.id.order_num);
		// With no cursor and no focus, the field reads as a plain display of the number, not as
		// something to type in.
		numberEdit.setCursorVisible(false);
		numberEdit.clearFocus();
		numberEdit.setBackgroundColor(context.getResources().getColor(R.color.em2_confirmorder_content_bg));
		DensityUtil.dpToPx(context, 0.0F);
		// Wraps the field to its content and drops any margins from the layout.
		LinearLayout.LayoutParams layoutParams = createLayoutParams();
		layoutParams.setMargins(0, 0, 0, 0);
		numberEdit.setLayoutParams(layoutParams);

		confirmButton = (Button) itemView.findViewById(R.id.order_comfirm_btn);
		confirmButton.setOnClickListener((View.OnClickListener) context);
		return itemView;
	}

	private LinearLayout.LayoutParams createLayoutParams() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	public TextView yudingOrTimeText;
	public Button addButton;
	public Button subtractButton;
	public EditText numberEdit;
	public Button confirmButton;

	public TextView beginHourText;
	public TextView beginDateText;
	public TextView endHourText;
	public TextView endDateText;

	public TextView roomNameText;
	public TextView roomPeopleText;
	public TextView roomTimeText;
	public TextView roomDescText;
	public TextView hourUnitText;

	private void bindRoomViews(View itemView) {
		roomNameText = (TextView) itemView.findViewById(R.id.order_room_msg_name);
		roomPeopleText = (TextView) itemView.findViewById(R.id.order_room_msg_renshufanwei);
		roomTimeText = (TextView) itemView.findViewById(R.id.order_room_msg_time_long);
		roomDescText = (TextView) itemView.findViewById(R.id.order_room_msg_desc);
	}

	public TextView priceText;
	public EditText nameEdit;
	public EditText telEdit;
	public RadioButton firstRadio;
	public RadioButton secondRadio;

	private void bindUserViews(Context context, View itemView) {
		nameEdit = (EditText) itemView.findViewById(R.id.order_user_msg_name);
		telEdit = ((EditText) itemView.findViewById(R.id.order_user_msg_tel));
		// Reads the stored session twice; the second read becomes the app-wide
		// AppState.currentUser. With no stored user, both fields stay empty and get no clear
		// listeners.
		if (new SessionStore(context).getUser() != null) {
			AppState.currentUser = new SessionStore(context).getUser();
			nameEdit.setText(AppState.currentUser.nickName);
			// Puts the cursor after the name, for example at index 3 for "Tom".
			nameEdit.setSelection(nameEdit.getText().toString().length());
			// Any tap on the field clears the whole name; the same holds for the phone below.
			nameEdit.setOnClickListener(new ClearNameClickListener(this));

			telEdit.setText(AppState.currentUser.phonenum);
			telEdit.setOnClickListener(new ClearTelClickListener(this));
		}
	}

	private void bindTimeViews(View itemView) {
		beginHourText = ((TextView) itemView.findViewById(R.id.em2_begin_hour));
		beginDateText = ((TextView) itemView.findViewById(R.id.em2_begin_date));
		endHourText = ((TextView) itemView.findViewById(R.id.em2_end_hour));
		endDateText = ((TextView) itemView.findViewById(R.id.em2_end_date));
	}

}
