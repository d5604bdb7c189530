/*
 * Click handler that ends the comment activity it holds by calling finish when the view is tapped.
 */
package com.dravofen.entermove;

import android.view.View;

class KtvDetailCommentBackClickListener implements View.OnClickListener {
		final KtvDetailCommentActivity activity;

		KtvDetailCommentBackClickListener(KtvDetailCommentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
		
	}
