/*
 * Reads activity.dayLabels live on each call; getItem passes the index straight to the array, so
 * it must lie between 0 and length minus 1.
 */
package com.dravofen.entermove;

/**
 * Feeds dayLabels to the date wheel.
 */
class DateWeekAdapter implements com.dravofen.em.dateselectutil.WheelAdapter {
	final DialogDateAndTimeActivity activity;
	DateWeekAdapter (DialogDateAndTimeActivity activity){
		this.activity=activity;
	}
    @Override
    public int getItemsCount() {
        return activity.dayLabels.length;
    }

    @Override
    public int getMaximumLength() {
        return activity.dayLabels.length;
    }
    @Override
    public String getItem(int index) {
        return activity.dayLabels[index];
    }

}
