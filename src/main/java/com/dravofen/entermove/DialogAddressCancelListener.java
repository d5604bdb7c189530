package com.dravofen.entermove;

import android.view.View;

/**
 * Closes the address dialog without returning a result.
 */
class DialogAddressCancelListener implements View.OnClickListener {
	final DialogAddressActivity activity;

	DialogAddressCancelListener(DialogAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
