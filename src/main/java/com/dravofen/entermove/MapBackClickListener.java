/*
 * Click handler that closes the map activity by calling finish on it.
 */
package com.dravofen.entermove;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
		final MapActivity activity;

		MapBackClickListener(MapActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}

	}
