package com.dravofen.entermove;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the detail screen for the tapped item.
 */
class HuodongCheckItemClickListener implements AdapterView.OnItemClickListener {
		final HuodongCheckActivity activity;

		HuodongCheckItemClickListener(HuodongCheckActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(activity, HuodongDetailActivity.class);
			// The position indexes partyList directly, so the adapter must show that list in the
			// same order.
			intent.putExtra("Party", (Serializable) activity.partyList.get(position));
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}

	}
