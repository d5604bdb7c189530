package com.dravofen.entermove;

import android.view.View;

class Fragment3TripleActionClickListener implements View.OnClickListener {
	final Fragment3 fragment;
	final String firstArg, secondArg, thirdArg;
	
	Fragment3TripleActionClickListener(Fragment3 fragment, 
			String firstArg, String secondArg, String thirdArg) {
		this.fragment = fragment;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
	}

	@Override
	public void onClick(View v) {
		// Forwards the three stored strings to shareToCircle in the same order as they were passed
		// in.
		fragment.inviteManager.shareToCircle(firstArg, secondArg, thirdArg);
	}
}
