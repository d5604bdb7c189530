/*
 * Deletes a favorite row when tapped. It drops the stored position from the adapter's list,
 * refreshes the list, starts a FavoriteDeleteTask with the shop id and type 0, and shows the empty
 * view once no shops remain.
 */
package com.dravofen.em.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.dravofen.common.model.Shop;
import com.dravofen.em.task.FavoriteDeleteTask;

class ShopDeleteListener implements OnClickListener {
	
	final ShopListAdapter adapter;
	final int position;
	final Shop shop;
	
	ShopDeleteListener(ShopListAdapter adapter, int position, Shop shop) {
		this.adapter = adapter;
		this.position = position;
		this.shop = shop;
	}
	
	public void onClick(View v) {
		adapter.shops.remove(position);
		adapter.notifyDataSetChanged();
		new FavoriteDeleteTask(shop.id, 0).execute();
		
		if (adapter.shops.size()==0) {
			adapter.emptyView.setVisibility(View.VISIBLE);
		}
	}

}
