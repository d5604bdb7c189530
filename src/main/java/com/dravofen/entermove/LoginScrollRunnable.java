package com.dravofen.entermove;

import android.widget.ScrollView;

/**
 * Scrolls the register scroll view to the bottom, the same as the register runnable.
 */
class LoginScrollRunnable implements Runnable {
		final LoginActivity activity;

		LoginScrollRunnable(LoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			 //条件下，可以下滑到最底部 
			activity.register_scrollView.fullScroll(ScrollView.FOCUS_DOWN); 
		}

	}
