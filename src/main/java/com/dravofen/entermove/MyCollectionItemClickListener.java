/*
 * Opens KtvDetail_TaoCan_Activity for a tapped collected shop and passes the shop and a schemeType
 * of 1 as extras.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravofen.common.model.Shop;

class MyCollectionItemClickListener implements AdapterView.OnItemClickListener {
		final MyCollectionActivity activity;

		MyCollectionItemClickListener(MyCollectionActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
			// position indexes oneList directly, so the adapter must list the shops in that same
			// order.
			Shop shop = activity.oneList.get(position);
		    Intent intent = new Intent(activity.context, KtvDetail_TaoCan_Activity.class);
			intent.putExtra("shop", shop);
	        // schemeType is set to 1 for every shop, whatever the shop is.
	        intent.putExtra("schemeType", 1);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}

	}
