package com.dravofen.entermove;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * Keeps the home ad dots and the carousel position in step with the pager; a drag pauses the
 * three-second loop until the pager settles.
 */
class Em2PageChangeListener implements ViewPager.OnPageChangeListener {
	final Em2_Fragment1 fragment;

	Em2PageChangeListener(Em2_Fragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		// The handler shows pageIndex next, so it moves on from the page now shown.
		fragment.pageIndex = position + 1;
		// getChildAt gives null for a position with no dot, and that case is skipped.
		RadioButton dot = (RadioButton) fragment.indicatorGroup.getChildAt(position);
		if (dot != null) {
			dot.setChecked(true);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			// Dropping message 1 is what pauses the loop during a drag.
			fragment.handler.removeMessages(1);
		} else if (state == ViewPager.SCROLL_STATE_IDLE && fragment.adList != null && !fragment.handler.hasMessages(1)) {
			fragment.handler.sendEmptyMessage(2);
		}
	}
}
