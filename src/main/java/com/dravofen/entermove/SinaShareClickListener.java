/*
 * Click handler that keeps a title and link and, on a click, hands them to the fragment's share
 * helper for the Sina share.
 */
package com.dravofen.entermove;

import android.view.View;

class SinaShareClickListener implements View.OnClickListener {
	final Fragment3 fragment;
	final String title, targetUrl;
	
	SinaShareClickListener(Fragment3 fragment, String title, String targetUrl) {
		this.fragment = fragment;
		this.title = title;
		this.targetUrl = targetUrl;
	}

	@Override
	public void onClick(View v) {
		// Forwards the two stored strings to shareToSina.
		fragment.shareHelper.shareToSina(title, targetUrl);
	}
}
