/*
 * Backs a ViewPager with one full-stretch ImageView per IndexAd, loaded asynchronously through the
 * shared ImageLoader. instantiateItem adds the view and returns it as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.dravofen.common.model.IndexAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Pages of the ad pager: each shows an ad picture and opens the ad's page when tapped; shop
 * pictures come without a link.
 */
public class BasPagerAdapter extends PagerAdapter {

	final Context context;
	private final List<IndexAd> ads;

	public BasPagerAdapter(Context context, List<IndexAd> ads) {
		this.context = context;
		this.ads = ads;
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		IndexAd ad = ads.get(position);
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(ad.picturePath, imageView);
		// An ad with a null adUrl, such as a shop picture, stays a plain image with no click
		// handler.
		if (ad.adUrl != null) {
			imageView.setOnClickListener(new HelpClickListener(this, ad.adUrl));
		}
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
