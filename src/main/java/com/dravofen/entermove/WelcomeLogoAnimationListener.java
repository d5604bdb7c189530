/*
 * When the logo animation ends, sets up the shared image loader, shows the launch ad from
 * ApiUrls.launchAdUrl() in em2_welcomeLogo, and then holds it for 3000 ms before
 * activity.adHoldListener takes over.
 */
package com.dravofen.entermove;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dravofen.em.anim.AnimationHelper;
import com.dravofen.em.constant.ApiUrls;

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

		// An empty or failed ad URL still shows welcome_ad_defaut in the logo view.
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.welcome_ad_defaut).showImageOnFail(R.drawable.welcome_ad_defaut).build();

		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(activity
				.getApplicationContext()).threadPoolSize(10).imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(activity.getApplicationContext())).imageDecoder(new com.nostra13.universalimageloader.core.decode.BaseImageDecoder(true)).defaultDisplayImageOptions(options).build();
		com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// init must come before displayImage; getInstance returns one shared loader, and the
		// library keeps the first configuration if init runs again.
		imageLoader.init(config);
		imageLoader.displayImage(ApiUrls.launchAdUrl(), activity.em2_welcomeLogo, options);

		AnimationHelper animationHelper = new AnimationHelper();
		// Alpha from 1.0 to 1.0 changes nothing visible; it only times a 3000 ms hold, with
		// activity.adHoldListener handling the end.
		AlphaAnimation holdAnimation = animationHelper.createAlphaAnimation(1.0f, 1.0f, activity.adHoldListener, 3000);
		// displayImage loads asynchronously, so the 3000 ms hold counts from the request, not from
		// when the picture appears.
		activity.em2_welcomeLogo.startAnimation(holdAnimation);
	}
}
