/*
 * Shows a fixed toast message in the activity that hosts the given Fragment3 whenever the listened
 * view is clicked.
 */
package com.dravofen.entermove;

import android.view.View;

import com.dravofen.em.util.ToastUtil;

class Fragment3BackClickListener implements View.OnClickListener {
	final Fragment3 fragment;

	Fragment3BackClickListener(Fragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.showToast(fragment.getActivity(), "1243");
	}
}
