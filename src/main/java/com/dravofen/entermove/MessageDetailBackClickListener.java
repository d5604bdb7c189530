/*
 * Click handler that finishes the message detail activity it holds when the view is tapped.
 */
package com.dravofen.entermove;

import android.view.View;

class MessageDetailBackClickListener implements View.OnClickListener {
		final MessageDetailActivity activity;

		MessageDetailBackClickListener(MessageDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
		
	}
