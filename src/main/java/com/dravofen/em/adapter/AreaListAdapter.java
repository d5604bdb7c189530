/*
 * Supplies a grid with one text cell per entry of the areas array and marks the entry at
 * selectedIndex as pressed. The array and index are fixed at construction, and an index outside
 * the array leaves every cell unpressed.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravofen.entermove.R;

/**
 * Districts of the chosen city in a grid; selectedIndex shows pressed.
 */
public class AreaListAdapter extends BaseAdapter {

	String[] areas;
	Context context;
	int selectedIndex;

	public AreaListAdapter(int selectedIndex, String[] areas, Context context) {
		this.selectedIndex = selectedIndex;
		this.areas = areas;
		this.context = context;
	}

	public int getCount() {
		return areas.length;
	}

	public Object getItem(int position) {
		return areas[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_address, null);
		}
		TextView view = (TextView) convertView.findViewById(R.id.address_text);
		view.setText(areas[position]);
		// Set on every bind, true or false, because a recycled cell may still carry another
		// position's pressed look.
		view.setPressed(position == selectedIndex);
		return convertView;
	}
}
