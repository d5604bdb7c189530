/*
 * Handles a tap in the area list: it moves the pressed highlight from the row at area_note to the
 * tapped row, then returns the city name, the tapped area name and both indexes with result code
 * 102 and closes.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DialogAreaClickListener implements AdapterView.OnItemClickListener {

	final DialogAddressActivity activity;

	DialogAreaClickListener(DialogAddressActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		activity.address_listview_area.getChildAt(activity.area_note).setPressed(false);
		view.setPressed(true);

		// The city is taken from the stored city_note, not from this list, so a city must have
		// been chosen before.
		String city = activity.stringArray_city[activity.city_note];
		String area = activity.stringArray_area[position];
		Intent intent = new Intent(activity.context, Fragment1_1Activity.class);
		intent.putExtra("city", city);
		intent.putExtra("area", area);
		intent.putExtra("city_note", activity.city_note);
		intent.putExtra("area_note", position);
		activity.setResult(102, intent);
		activity.finish();
		

	}
}
