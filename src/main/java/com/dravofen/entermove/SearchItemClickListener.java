/*
 * Opens a shop detail screen for the tapped search result, KtvDetail_TaoCan_Activity for
 * schemeType 1 or KtvDetail_Room_Activity for 2, passing the Shop as the shop extra.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d("position=", "" + position);
		Intent intent = null;
		if (activity.schemeType == 1) {
			intent = new Intent(activity, KtvDetail_TaoCan_Activity.class);

		} else if (activity.schemeType == 2) {
			intent = new Intent(activity, KtvDetail_Room_Activity.class);
		}
		// Position is used unshifted here, so row 0 maps to oneList index 0.
		intent.putExtra("shop", activity.oneList.get(position));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

	}
}
