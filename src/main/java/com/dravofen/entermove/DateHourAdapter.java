/*
 * Reads activity.hourLabels on every call rather than keeping a copy, so the wheel sees whatever
 * array the activity holds at that moment.
 */
package com.dravofen.entermove;

/**
 * Feeds hourLabels to the hour wheel.
 */
class DateHourAdapter implements com.dravofen.em.dateselectutil.WheelAdapter {
	final DialogDateAndTimeActivity activity;
	DateHourAdapter(DialogDateAndTimeActivity activity){
		this.activity=activity;
	}
    @Override
    public int getItemsCount() {
        return activity.hourLabels.length;
    }

    @Override
    public int getMaximumLength() {
        return activity.hourLabels.length;
    }
    @Override
    public String getItem(int index) {
        return activity.hourLabels[index];
    }

}
