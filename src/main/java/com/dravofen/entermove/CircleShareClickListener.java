package com.dravofen.entermove;

import android.view.View;

/**
 * The three strings are fixed when the listener is built, not read at click time.
 */
class CircleShareClickListener implements View.OnClickListener {
	final Fragment3 fragment;
	final String title, message, targetUrl;
	
	CircleShareClickListener(Fragment3 fragment, 
			String title, String message, String targetUrl) {
		this.fragment = fragment;
		this.title = title;
		this.message = message;
		this.targetUrl = targetUrl;
	}

	@Override
	public void onClick(View v) {
		// Forwards the three stored strings to shareToCircle in the same order as they were passed
		// in.
		fragment.shareHelper.shareToCircle(title, message, targetUrl);
	}
}
