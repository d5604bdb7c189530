/*
 * Opens TuijianDetailActivity for a tapped entry of the private-book list. It marks the source
 * with an integer flag of 1 and passes the selected shop object.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class PrivateBookItemClickListener implements AdapterView.OnItemClickListener {
		final PrivateBookListActivity activity;

		PrivateBookItemClickListener(PrivateBookListActivity activity) {
			this.activity = activity;
		}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id)
	{
		Intent intent = new Intent(activity, TuijianDetailActivity.class);
		intent.putExtra("来自定制列表", 1);
		// position indexes shopList directly, so the adapter must show that list in the same
		// order.
		intent.putExtra("ShopCustomVo", (Serializable) activity.shopList.get(position));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	}
