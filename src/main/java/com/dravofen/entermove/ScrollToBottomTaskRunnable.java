package com.dravofen.entermove;

import android.widget.ScrollView;

class ScrollToBottomTaskRunnable implements Runnable {
	final Fragment3 fragment;
	
	ScrollToBottomTaskRunnable(Fragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Does the same as ScrollToBottomRunnable: scrolls registerScroll to the bottom.
		fragment.registerScroll.fullScroll(ScrollView.FOCUS_DOWN); 
	}
}
