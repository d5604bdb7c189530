/*
 * Inflates the sort layout as its content and passes the caller's listener straight to the sort
 * RadioGroup, so each choice reaches the caller as a checked change.
 */
package com.dravofen.em.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.dravofen.entermove.R;

/**
 * The sort panel of the shop list as a drop-down; a tap outside closes it.
 */
public class FilterPopup extends PopupWindow {

	public FilterPopup(Activity activity, RadioGroup.OnCheckedChangeListener listener) {
		super(View.inflate(activity, R.layout.activity_shai_xuan, null), ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		((RadioGroup) getContentView().findViewById(R.id.shaixuan_rg_sort)).setOnCheckedChangeListener(listener);
		setOutsideTouchable(true);
		// On older Android versions a background is needed before touches outside can dismiss a
		// PopupWindow; this one is fully transparent.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
