package com.dravofen.entermove;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the tapped city and loads its areas.
 */
class DialogCityClickListener implements AdapterView.OnItemClickListener {

	final DialogAddressActivity activity;

	DialogCityClickListener(DialogAddressActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// getChildAt counts only visible rows: a scrolled-off previous city has no view to un-press.
		View previous = parent.getChildAt(activity.city_note - parent.getFirstVisiblePosition());
		if (previous != null) previous.setPressed(false); // 设置前一次点击的城市背景为不按压
		activity.city_note = position; // 更新选中城市的标记
		// Picking a new city resets the area choice to the first entry.
		activity.area_note = 0;
		view.setPressed(true);
		activity.new AreaLoadTask(position).execute();
	}
}
