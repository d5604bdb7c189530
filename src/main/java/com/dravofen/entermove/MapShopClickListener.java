/*
 * Opens the detail screen for one shop on the map. It picks the target activity from the map's
 * schemeType and passes the shop as an extra.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.view.View;

import com.dravofen.common.model.Shop;

class MapShopClickListener implements View.OnClickListener {
		final MapActivity activity;
		final Shop shop;
		Intent intent;
		MapShopClickListener(MapActivity activity,Shop shop) {
			this.activity = activity;
			this.shop = shop;
			this.intent = null;
		}

		@Override
		public void onClick(View v) {
			// schemeType 1 opens KtvDetail_TaoCan_Activity, and schemeType 2 opens
			// KtvDetail_Room_Activity.
			if(activity.schemeType == 1){
		       intent = new Intent(activity.context,KtvDetail_TaoCan_Activity.class);
            }else if(activity.schemeType == 2){
			    intent = new Intent(activity.context,KtvDetail_Room_Activity.class);
            }
			intent.putExtra("shop", shop);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}

	}
