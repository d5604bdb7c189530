/*
 * Supplies city names to an adapter view, building each row from the item_address_city layout,
 * showing the row at selectedIndex as pressed and showing a divider on some rows.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravofen.entermove.R;

public class CityAdapter extends BaseAdapter {

	String[] cities;
	Context context;
	int selectedIndex = 0;

	/**
	 * Leaves cities and context null, and getCount and getView dereference them, so both must be
	 * assigned before the adapter is used.
	 */
	public CityAdapter() {

	}

	public CityAdapter(int selectedIndex, String[] cities, Context context) {
		this.cities = cities;
		this.context = context;
		this.selectedIndex = selectedIndex;
	}

	public int getCount() {
		return cities.length;
	}

	public Object getItem(int position) {
		return cities[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = View.inflate(context,R.layout.item_address_city, null);
		TextView view = (TextView) convertView.findViewById(R.id.address_text);
		TextView rightLine = (TextView) convertView.findViewById(R.id.right_line);
		rightLine.setVisibility(View.GONE);
		view.setText(cities[position]);
		if (position == selectedIndex)
			view.setPressed(true);
		// The divider shows on every third row and on the last row, but never on row 0. With 5
		// cities, rows 3 and 4 show it and the others keep the GONE set above.
		if (position % 3 == 0 || position == cities.length - 1) {
			if (position == 0)
				rightLine.setVisibility(View.GONE);
			else
				rightLine.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
