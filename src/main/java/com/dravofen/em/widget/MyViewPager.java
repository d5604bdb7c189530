/*
 * Fills a target pager with BasPagerAdapter pages, built either from ads or from bare picture
 * paths, and adds one radio dot per page to a RadioGroup. bindIndicator checks the first dot and,
 * unless the target already has a page listener, adds one that checks the dot of each selected
 * page. The overridden setOnPageChangeListener records each listener so that check can see it.
 * Both set methods act on the target argument, not on this instance, and touch dispatch claims
 * sideways drags from the enclosing scroll container.
 */
package com.dravofen.em.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravofen.common.model.IndexAd;
import com.dravofen.em.adapter.BasPagerAdapter;
import com.dravofen.em.util.DensityUtil;
import com.dravofen.entermove.R;

import java.util.ArrayList;

/**
 * The ad and picture pager. The set methods fill the given target pager and its radio indicator;
 * the screens advance the pages themselves.
 */
public class MyViewPager extends ViewPager {

	/**
	 * Where the last ACTION_DOWN landed; each move is measured from here.
	 */
	private float mDownX, mDownY;
	private OnPageChangeListener pageListener;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdData(Context context, MyViewPager target, RadioGroup indicator, ArrayList<IndexAd> ads) {
		target.setAdapter(new BasPagerAdapter(context, ads));
		bindIndicator(context, target, indicator, ads.size());
	}

	/**
	 * Each path becomes an IndexAd with only picturePath set, so three paths give three pages and
	 * three dots.
	 */
	public void initPictures(Context context, MyViewPager target, RadioGroup indicator, String[] picPaths) {
		ArrayList<IndexAd> pictures = new ArrayList<IndexAd>();
		for (String path : picPaths) {
			IndexAd picture = new IndexAd();
			picture.picturePath = path;
			pictures.add(picture);
		}
		target.setAdapter(new BasPagerAdapter(context, pictures));
		bindIndicator(context, target, indicator, pictures.size());
	}

	private void bindIndicator(Context context, MyViewPager target, final RadioGroup indicator, int count) {
		// Clearing first keeps a rebind from adding dots after the old ones.
		indicator.removeAllViews();
		int size = DensityUtil.dpToPx(context, 15);
		for (int i = 0; i < count; i++) {
			RadioButton radioButton = new RadioButton(context);
			radioButton.setButtonDrawable(R.drawable.radio_checked);
			radioButton.setLayoutParams(new RadioGroup.LayoutParams(size, size));
			indicator.addView(radioButton);
		}
		// With no pages there is no child 0 to cast and check.
		if (count > 0) {
			((RadioButton) indicator.getChildAt(0)).setChecked(true);
		}
		// A screen that follows the pages itself (the home carousel) keeps its own listener.
		if (target.pageListener != null) {
			return;
		}
		target.setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// A position past the last dot is skipped instead of casting a null child.
				if (position < indicator.getChildCount()) {
					((RadioButton) indicator.getChildAt(position)).setChecked(true);
				}
			}
		});
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		pageListener = listener;
		super.setOnPageChangeListener(listener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A sideways drag belongs to the pager, not to the list or scroll view around it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && getParent() != null
				&& Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
			// E.g. 40 px across and 10 down: 40 > 10, so the parent stops intercepting for the
			// rest of this gesture; equal distances leave it free to scroll.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchTouchEvent(ev);
	}
}
