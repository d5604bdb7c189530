/*
 * Empties the name field of the owning RoomConfirmOrderView whenever that field is clicked.
 */
package com.dravofen.em.adapter;

import android.view.View;

class ClearNameClickListener implements View.OnClickListener {
	
	final RoomConfirmOrderView owner;
	
	ClearNameClickListener(RoomConfirmOrderView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.nameEdit.setText("");
	}
}
