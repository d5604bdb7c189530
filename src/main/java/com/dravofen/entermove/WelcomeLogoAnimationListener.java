package com.dravofen.entermove;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dravofen.em.animation.AnimationHelper;
import com.dravofen.em.constant.ApiUrls;

/**
 * After the logo animation, loads the launch ad into the logo view and holds it three seconds.
 */
class WelcomeLogoAnimationListener  implements Animation.AnimationListener {
	final WelcomeActivity activity;
	WelcomeLogoAnimationListener(WelcomeActivity activity){
		this.activity=activity;
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// Uses the default welcome picture both while loading and on failure.
		com.d.a.b.c_2 options1 = new com.d.a.b.c_2.a_2().c(R.drawable.welcome_ad_defaut).d(R.drawable.welcome_ad_defaut).d();

		com.d.a.b.e_2 thumbnailconfig = new com.d.a.b.e_2.a_2(activity
				.getApplicationContext()).a(10).a(new com.d.a.b.d.a_2(activity.getApplicationContext())).a(new com.d.a.b.b.a_2(true)).a(options1).c();
		com.d.a.b.d_2 thumbnailloader = com.d.a.b.d_2.a();
		// The loader is configured before the display call that needs it.
		thumbnailloader.a(thumbnailconfig);
		thumbnailloader.a(ApiUrls.launchAdUrl(), activity.em2_welcomeLogo, options1);

		AnimationHelper animationHelper = new AnimationHelper();
		// Alpha from 1.0 to 1.0 changes nothing visible; it only times a 3000 ms hold, with
		// activity.animation2 handling the end.
		AlphaAnimation animation2 = animationHelper.createAlphaAnimation(1.0f, 1.0f, activity.animation2, 3000);
		activity.em2_welcomeLogo.startAnimation(animation2);
	}
}
