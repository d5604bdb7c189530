/*
 * Opens KtvDetail_TaoCan_Activity for a tapped row's shop, passing the shop as the shop extra and
 * applying the push_up transition. The adapter's context must be an Activity, because the
 * transition call casts it.
 */
package com.dravofen.em.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravofen.common.model.Shop;
import com.dravofen.entermove.KtvDetail_TaoCan_Activity;
import com.dravofen.entermove.R;

class ShopClickListener implements OnClickListener {

	final ShopListAdapter adapter;
	final Shop shop;
	
	ShopClickListener(ShopListAdapter adapter, Shop shop) {
		this.adapter = adapter;
		this.shop = shop;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				KtvDetail_TaoCan_Activity.class);
		intent.putExtra("shop", shop);
		adapter.context.startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_up_in,
				R.anim.push_up_out);
	}

}
