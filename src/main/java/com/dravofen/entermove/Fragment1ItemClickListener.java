/*
 * Opens a shop detail screen for a tapped row: schemeType 1 opens KtvDetail_TaoCan_Activity, and 2
 * opens KtvDetail_Room_Activity with begin, end and duration copied from the intent that started
 * this activity.
 */
package com.dravofen.entermove;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class Fragment1ItemClickListener implements AdapterView.OnItemClickListener {
	final Fragment1_1Activity activity;

	Fragment1ItemClickListener(Fragment1_1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		if (activity.schemeType == 1) {
			intent = new Intent(activity.context, KtvDetail_TaoCan_Activity.class);
		} else if (activity.schemeType == 2) {
			intent = new Intent(activity.context, KtvDetail_Room_Activity.class);
			intent.putExtra("BeginTimeString", activity.startIntent.getStringExtra("BeginTimeString"));
			intent.putExtra("EndTimeString", activity.startIntent.getStringExtra("EndTimeString"));
			// Duration falls back to 0 when the starting intent carries none.
			intent.putExtra("Duration", activity.startIntent.getIntExtra("Duration", 0));
		}
		// position - 1 skips one header row, so row 1 maps to oneList index 0.
		intent.putExtra("shop", activity.oneList.get(position - 1));
		activity.context.startActivity(intent);
		((Activity) activity.context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

	}
}
