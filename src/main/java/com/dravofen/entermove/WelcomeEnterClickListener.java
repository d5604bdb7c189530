/*
 * Same exit as the animation-end path, triggered by a click through activity.context, which is
 * cast to Activity and so must be one.
 */
package com.dravofen.entermove;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class WelcomeEnterClickListener implements View.OnClickListener {
	final WelcomeActivity activity;

	WelcomeEnterClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((Activity) activity.context).finish();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.context.startActivity(intent);
		((Activity) activity.context).overridePendingTransition(R.anim.push_in, R.anim.push_out);
	}
}
