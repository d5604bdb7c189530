/*
 * Runnable that scrolls the fragment's registerScroll view fully down to its bottom edge each time
 * it runs.
 */
package com.dravofen.entermove;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
	final Fragment3 fragment;

	ScrollToBottomRunnable(Fragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.registerScroll.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
