/*
 * On each touch, compares the on-screen top of the adapter's priceLayout with the given layout's
 * bottom, then shows either priceLayout or jiaqian_linearlayout and hides the other.
 */
package com.dravofen.entermove;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class TuijianTouchListener implements View.OnTouchListener{
	final TuijianDetailActivity activity;
	final RelativeLayout layout;
	TuijianTouchListener(TuijianDetailActivity activity,RelativeLayout layout){
		this.activity=activity;
		this.layout=layout;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int[] locations = new int[2];  
		int y = 0;  
		activity.detailAdapter.priceLayout.getLocationOnScreen(locations);
        y = locations[1]; 
		// True when y exceeds twice the bottom: with bottom 100, y 250 shows priceLayout and y 150
		// shows jiaqian_linearlayout.
		if(	y-layout.getBottom() > layout.getBottom()	){
			activity.detailAdapter.priceLayout.setVisibility(View.VISIBLE);
			activity.jiaqian_linearlayout.setVisibility(View.GONE);
			}else{
				activity.detailAdapter.priceLayout.setVisibility(View.GONE);
				activity.jiaqian_linearlayout.setVisibility(View.VISIBLE);
				}
		// Returning false leaves the touch unconsumed, so the view keeps scrolling.
		return false;
	}

}
