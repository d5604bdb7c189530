/*
 * Keeps the welcome pager's dot row and enter button in step with the page: each selection checks
 * the RadioButton at the same index in bas_radiogroup and shows em2_to_Main only on the last page
 * of imageIdList.
 */
package com.dravofen.entermove;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
	final WelcomeActivity activity;

	/**
	 * Page last reported by onPageSelected, starting at 0; reused when scrolling settles.
	 */
	int currentPosition;

	WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
		currentPosition = 0;
	}

	@Override
	public void onPageSelected(int position) {

		// 设置底部小点选中状态
		currentPosition = position;
		// bas_radiogroup needs a RadioButton child at every page index, in page order.
		RadioButton radioButton = (RadioButton) activity.bas_radiogroup.getChildAt(position);
		radioButton.setChecked(true);

		// With 4 images, only position 3 shows the button.
		if (position == activity.imageIdList.size() - 1) {
			activity.em2_to_Main.setVisibility(View.VISIBLE);
		} else {
			activity.em2_to_Main.setVisibility(View.GONE);
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Once the pager settles, the dot of the page shown (kept by onPageSelected) is checked.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// 设置底部小点选中状态
			RadioButton radioButton = (RadioButton) activity.bas_radiogroup.getChildAt(currentPosition);
			radioButton.setChecked(true);

		}
	}

}
