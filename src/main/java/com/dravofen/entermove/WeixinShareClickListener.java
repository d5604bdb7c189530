package com.dravofen.entermove;

import android.view.View;

/**
 * The strings are captured when the listener is created, not at click time.
 */
class WeixinShareClickListener implements View.OnClickListener {
	final Fragment3 fragment;
	final String title, message, targetUrl;
	
	WeixinShareClickListener(Fragment3 fragment, 
			String title, String message, String targetUrl) {
		this.fragment = fragment;
		this.title = title;
		this.message = message;
		this.targetUrl = targetUrl;
	}

	@Override
	public void onClick(View v) {
		// Forwards the three stored strings to shareToWeixin in the order given.
		fragment.shareHelper.shareToWeixin(title, message, targetUrl);
	}
}
