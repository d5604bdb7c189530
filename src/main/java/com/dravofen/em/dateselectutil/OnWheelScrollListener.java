/*
 * WheelView calls these once when a touch drag begins and once after the wheel comes to rest.
 */
package com.dravofen.em.dateselectutil;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
