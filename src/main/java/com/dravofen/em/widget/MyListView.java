/*
 * Lets a list inside a vertically scrolling parent measure every row instead of one: an unbounded
 * height request is swapped for a bounded one before the normal measure runs.
 */
package com.dravofen.em.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that, inside a scrolling parent, grows to show all its rows.
 */
public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			// MeasureSpec keeps the mode in the top two bits, so the size must fit the low 30;
			// Integer.MAX_VALUE >> 2 (536870911) does, and AT_MOST lets the list measure all its
			// rows up to it.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
