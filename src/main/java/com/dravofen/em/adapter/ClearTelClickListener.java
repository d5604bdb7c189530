/*
 * Empties the phone field of the owning RoomConfirmOrderView whenever that field is clicked.
 */
package com.dravofen.em.adapter;

import android.view.View;

class ClearTelClickListener implements View.OnClickListener {
	
	final RoomConfirmOrderView owner;
	
	ClearTelClickListener(RoomConfirmOrderView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.telEdit.setText("");
	}
}
