/*
 * Supplies a ViewPager with one ImageView page per drawable resource id in the list.
 * instantiateItem creates each page view, adds it to the container and returns the view itself as
 * the page key. That is why isViewFromObject compares by identity and destroyItem removes that
 * same object.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.List;

/**
 * @ClassName: PicViewPagerAdapter
 * @Description: 图片轮播adapter
 */
public class PicViewPagerAdapter extends PagerAdapter {
	
	private Context context;
	private List<Integer> images;

	public PicViewPagerAdapter(Context context, List<Integer> images) {
		super();
		this.context = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		// A null list reports zero pages instead of throwing.
		return null == images ? 0 : images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		// FIT_XY stretches each image to fill the page without keeping its aspect ratio.
		imageView.setScaleType(ScaleType.FIT_XY);
		imageView.setImageResource(images.get(position));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
