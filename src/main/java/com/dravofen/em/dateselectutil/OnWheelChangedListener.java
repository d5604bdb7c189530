/*
 * WheelView calls onChanged with the old and new index when its current item changes.
 */
package com.dravofen.em.dateselectutil;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
