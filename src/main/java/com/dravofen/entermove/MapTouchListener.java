/*
 * Touch handler that hides the map's info window, if one exists, on every touch event.
 */
package com.dravofen.entermove;

import android.view.MotionEvent;
import android.view.View;

class MapTouchListener implements View.OnTouchListener {
		final MapActivity activity;

		MapTouchListener(MapActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (activity.infoWindow != null) {
				activity.infoWindow.setVisibility(View.GONE);
			}
			// Returning true consumes the event.
			return true;
		}
	}
