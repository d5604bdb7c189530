/*
 * Closes the address dialog on click and sets no result itself; if none was set earlier, the
 * caller gets RESULT_CANCELED.
 */
package com.dravofen.entermove;

import android.view.View;

class DialogAddressCloseListener implements View.OnClickListener {
	final DialogAddressActivity activity;

	DialogAddressCloseListener(DialogAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
