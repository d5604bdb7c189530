package com.dravofen.em.scrolldelet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter whose rows hold a SwipeLayout: rows are created once by newView and bound on every
 * getView by bindView; a reused row comes back closed.
 */
public abstract class SwipeAdapter extends BaseAdapter {

	/**
	 * This is the id of the SwipeLayout inside the row. When none is found, the row is not closed.
	 */
	public abstract int getSwipeViewId(int position);

	public abstract View newView(int position, ViewGroup parent);

	public abstract void bindView(int position, View convertView);

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = newView(position, parent);
		} else {
			// A recycled row may still be open from its previous item. It is closed before binding
			// so the new item does not show up swiped.
			SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeViewId(position));
			if (swipeLayout != null) {
				swipeLayout.close();
			}
		}
		bindView(position, view);
		return view;
	}
}
