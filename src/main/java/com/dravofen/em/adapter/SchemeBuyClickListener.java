/*
 * Opens the package order screen when a row's buy button is tapped. It passes along the chosen
 * scheme, plus the scheme type, begin time, hours and shop held by the owning
 * ConsumeSchemeItemView. It also sets fromWhere to 1.
 */
package com.dravofen.em.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.entermove.ConfirmOrder_Taocan_Activity;
import com.dravofen.entermove.R;

class SchemeBuyClickListener implements View.OnClickListener {
	final ConsumeScheme scheme;
	final ConsumeSchemeItemView owner;
	
	SchemeBuyClickListener(ConsumeSchemeItemView owner, ConsumeScheme scheme) {
		this.owner = owner;
		this.scheme = scheme;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner.context,ConfirmOrder_Taocan_Activity.class);
		intent.putExtra("schemeType", owner.schemeType);
		// putExtra only accepts such objects when ConsumeScheme and Shop are Serializable or
		// Parcelable.
		intent.putExtra("ConsumeScheme",scheme);
		intent.putExtra("beginTime", owner.beginTime);
		intent.putExtra("hours", owner.hours);
		intent.putExtra("shopDetail", owner.shop);
		intent.putExtra("fromWhere", 1);
		// After it starts the activity, the context is cast to Activity for the slide-up
		// transition, so the row must be built with an Activity context.
		owner.context.startActivity(intent);
		((Activity)owner.context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

}
