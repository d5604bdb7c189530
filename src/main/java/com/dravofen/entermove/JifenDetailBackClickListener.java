/*
 * Click handler that closes the activity it was built with by calling finish on it.
 */
package com.dravofen.entermove;

import android.view.View;

class JifenDetailBackClickListener implements View.OnClickListener {
		final JifenDetailActivity activity;

		JifenDetailBackClickListener(JifenDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
		
	}
