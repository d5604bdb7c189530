/*
 * Handles a tap on a swipe row's delete area. It drops the shop at the stored position, refreshes
 * the list, starts a FavoriteDeleteTask, shows the empty view when the list is empty, and closes
 * the row.
 */
package com.dravofen.em.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.dravofen.common.model.Shop;
import com.dravofen.em.scrolldelet.SwipeLayout;
import com.dravofen.em.task.FavoriteDeleteTask;

class CollectionDeleteListener implements OnClickListener {
	
	final SwipeCollectionAdapter	adapter;
	final int		position;
	final SwipeLayout layout;
	
	CollectionDeleteListener(SwipeCollectionAdapter adapter, int position,SwipeLayout layout) {
		this.adapter=adapter;
		this.position=position;
		this.layout=layout;
	}
	
	public void onClick(View v) {
		// The shop is read before removal because the task needs its id and collectType.
		Shop shop = adapter.shops.get(position);
		adapter.shops.remove(position);
		adapter.notifyDataSetChanged();
		new FavoriteDeleteTask(shop.id, shop.collectType).execute();
		
		if (adapter.shops.size()==0) {
			adapter.emptyView.setVisibility(View.VISIBLE);
		}
		
		layout.close();
	}
}
