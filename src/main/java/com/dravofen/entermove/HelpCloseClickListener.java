/*
 * Click handler that closes the given HelpActivity by finishing it when the listened view is
 * tapped.
 */
package com.dravofen.entermove;

import android.view.View;

class HelpCloseClickListener implements View.OnClickListener {
	final HelpActivity activity;
	
	HelpCloseClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
