/*
 * Builds an AlphaAnimation that fades from one opacity to another over the given milliseconds,
 * with the caller's listener attached. Starting it is left to the caller.
 */
package com.dravofen.em.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationHelper {

	public AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha, Animation.AnimationListener listener,
			long durationMillis) {
		AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
		animation.setDuration(durationMillis);
		animation.setAnimationListener(listener);
		return animation;
	}
}
