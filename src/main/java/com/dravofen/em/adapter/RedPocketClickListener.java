/*
 * When the owning adapter is selectable, a tap puts the chosen GiftMoney into an intent under
 * GiftMoney, sets that intent as the result with code 1000, and finishes the adapter's activity.
 * When it is not selectable, the tap does nothing.
 */
package com.dravofen.em.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravofen.common.model.GiftMoney;
import com.dravofen.entermove.ConfirmOrder_Taocan_Activity;

class RedPocketClickListener implements OnClickListener {

	final GiftMoney money;
	final RedPocketAdapter adapter;
	
	RedPocketClickListener(RedPocketAdapter adapter, GiftMoney money) {
		this.adapter = adapter;
		this.money = money;
	}
	
	public void onClick(View v) {
		if (adapter.selectable) {
			Intent intent = new Intent(adapter.context,
					ConfirmOrder_Taocan_Activity.class);
			intent.putExtra("GiftMoney", money);
			((Activity) adapter.context).setResult(1000, intent);
			((Activity) adapter.context).finish();
		}
	}
}
