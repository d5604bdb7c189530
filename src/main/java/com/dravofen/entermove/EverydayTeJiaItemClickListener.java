/*
 * Opens TuijianDetailActivity for a tapped discount row, passing its DiscountVo as a Serializable
 * extra and sliding the new screen up.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class EverydayTeJiaItemClickListener implements AdapterView.OnItemClickListener {
	final EverydayTeJiaActivity activity;
	EverydayTeJiaItemClickListener(EverydayTeJiaActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		  // The header row (position 0) holds no special and opens nothing.
		  if (position == 0) return;
		  Intent intent = new Intent(activity, TuijianDetailActivity.class);
		  // Positions are shifted by the one header row, so position 3 maps to discountList index
		  // 2.
		  intent.putExtra("disCountVo", (Serializable) activity.discountList.get(position - 1));
		   activity.startActivity(intent);
		   activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

	}
}
