/*
 * Inflates the em2_layout_start_houdong form and exposes its inputs: start and end date and time
 * texts, theme and content edits, and share buttons. The start and end areas are two includes of
 * one layout with the same ids inside. Each id is therefore looked up inside its own include's
 * view to get separate text views.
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

public class HoudongEditView {

	public TextView	startDateText;
	public TextView	startTimeText;
	public TextView	endDateText;
	public TextView	endTimeText;
	public EditText	themeEdit;
	public EditText	contentEdit;
	public LinearLayout	shareGroup;
	public Button	weixinButton;
	public Button	momentButton;
	public Button	weiboButton;

	public View createView(Context context) {
		View view = View.inflate(context, R.layout.em2_layout_start_houdong, null);

		LinearLayout startLayout = (LinearLayout) view.findViewById(R.id.em2_include_start_time);
		LinearLayout endLayout = (LinearLayout) view.findViewById(R.id.em2_include_end_time);
		// The context passed to createView must implement OnClickListener. Otherwise this cast
		// throws ClassCastException, and both time areas report their clicks to that context.
		startLayout.setOnClickListener((OnClickListener) context);
		endLayout.setOnClickListener((OnClickListener) context);

		startDateText = (TextView) startLayout.findViewById(R.id.detail_time_date);
		startTimeText = (TextView) startLayout.findViewById(R.id.detail_time_begin_time);
		endDateText = (TextView) endLayout.findViewById(R.id.detail_time_date);
		endTimeText = (TextView) endLayout.findViewById(R.id.detail_time_begin_time);

		themeEdit = (EditText) view.findViewById(R.id.em2_zhuti_edit);
		contentEdit = (EditText) view.findViewById(R.id.em2_content_edit);
		shareGroup = (LinearLayout) view.findViewById(R.id.em2_share_group);
		weixinButton = (Button) view.findViewById(R.id.em2_share_weixin);
		momentButton = (Button) view.findViewById(R.id.em2_share_moment);
		weiboButton = (Button) view.findViewById(R.id.em2_share_weibo);

		return view;
	}
}
