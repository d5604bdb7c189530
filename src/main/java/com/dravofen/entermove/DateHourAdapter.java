package com.dravofen.entermove;

/**
 * Feeds the get24Hours labels to the hour wheel.
 */
class DateHourAdapter implements com.dravofen.em.dateselectutil.WheelAdapter {
	final DialogDateAndTimeActivity activity;
	DateHourAdapter(DialogDateAndTimeActivity activity){
		this.activity=activity;
	}
    @Override
    public int getItemsCount() {
        return activity.get24Hours.length;
    }

    @Override
    public int getMaximumLength() {
        // Returns the item count, not a label length.
        return activity.get24Hours.length;
    }
    @Override
    public String getItem(int index) {
        return activity.get24Hours[index];
    }

}
