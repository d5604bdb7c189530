package com.dravofen.entermove;

import android.view.View;

import com.dravofen.em.util.ToastUtil;

class ContactClickListener implements View.OnClickListener {
	final Fragment3 fragment;

	ContactClickListener(Fragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Shows a fixed toast text on every click.
		ToastUtil.showToast(fragment.getActivity(), "1243");
	}
}
