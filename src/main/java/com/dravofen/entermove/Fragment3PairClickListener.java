package com.dravofen.entermove;

import android.view.View;

class Fragment3PairClickListener implements View.OnClickListener {
	final Fragment3 fragment;
	final String firstArg, secondArg;
	
	Fragment3PairClickListener(Fragment3 fragment, String firstArg, String secondArg) {
		this.fragment = fragment;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
	}

	@Override
	public void onClick(View v) {
		// Forwards the two stored strings to shareToSina.
		fragment.inviteManager.shareToSina(firstArg, secondArg);
	}
}
