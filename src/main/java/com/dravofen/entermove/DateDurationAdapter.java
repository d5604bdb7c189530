/*
 * Supplies the duration wheel with one entry per element of activity.durations, each shown as 唱 N
 * 小时; an element 3, for example, becomes 唱 3 小时.
 */
package com.dravofen.entermove;

class DateDurationAdapter implements com.dravofen.em.dateselectutil.WheelAdapter {
	final DialogDateAndTimeActivity activity;
	DateDurationAdapter(DialogDateAndTimeActivity activity){
		this.activity=activity;
	}
    @Override
    public int getItemsCount() {
        return activity.durations.length;
    }

    @Override
    public int getMaximumLength() {
        return activity.durations.length;
    }
    @Override
    public String getItem(int index) {
        return "唱 " + activity.durations[index] + " 小时";
    }

}
