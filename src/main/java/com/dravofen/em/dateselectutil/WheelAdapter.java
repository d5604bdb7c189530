package com.dravofen.em.dateselectutil;

/**
 * The labels a WheelView shows.
 */
public interface WheelAdapter {
	int getItemsCount();

	/**
	 * WheelView calls this only with indexes from 0 to getItemsCount() - 1.
	 */
	String getItem(int index);

	// A width hint only; the wheel never indexes with it.
	int getMaximumLength();
}
