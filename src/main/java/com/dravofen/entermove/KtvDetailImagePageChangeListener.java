/*
 * Keeps an image pager's position caption in step by rewriting it each time a new page is
 * selected.
 */
package com.dravofen.entermove;

import android.support.v4.view.ViewPager;

class KtvDetailImagePageChangeListener implements ViewPager.OnPageChangeListener {
		final KtvDetialImagePagerActivity activity;

		KtvDetailImagePageChangeListener(KtvDetialImagePagerActivity activity) {
			this.activity = activity;
		}

		// 这个方法会在屏幕滚动过程中不断被调用
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		// 这个方法是在新的页面被选中时调用
		@Override
		public void onPageSelected(int position) {
			// Positions start at zero, so selecting the first of 5 pages formats the indicator
			// string with 1 and 5.
			String text = activity.getString(R.string.viewpager_indicator, position + 1,
					activity.mPager.getAdapter().getCount());
			activity.indicator.setText(text);
		}

		// 当滚动状态改变时调用
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		
	}
