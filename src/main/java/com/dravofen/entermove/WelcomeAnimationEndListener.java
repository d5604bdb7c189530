/*
 * Leaves the welcome screen when its animation ends: the activity finishes, MainActivity starts
 * and the push_in and push_out animations are applied.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.view.animation.Animation;

class WelcomeAnimationEndListener implements Animation.AnimationListener {
	final WelcomeActivity activity;

	WelcomeAnimationEndListener(WelcomeActivity activity) {
		this.activity = activity;
	}
	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationEnd(Animation animation) {
		activity.finish();
		Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Must follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.push_in, R.anim.push_out);
	}

}
