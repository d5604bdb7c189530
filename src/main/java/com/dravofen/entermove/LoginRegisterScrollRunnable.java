/*
 * Runnable that, when run, scrolls the registration ScrollView all the way down to its bottom
 * edge.
 */
package com.dravofen.entermove;

import android.widget.ScrollView;

class LoginRegisterScrollRunnable implements Runnable {
		final LoginActivity activity;

		LoginRegisterScrollRunnable(LoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.register_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
		}

	}
