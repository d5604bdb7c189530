/*
 * Lists shops in recycled rows held by CollectionItemHolder. Each getView call binds the shop at
 * the position and attaches new listeners: a row tap opens the shop through ShopClickListener, and
 * the delete button removes it through ShopDeleteListener. Those listeners share the shops list
 * and emptyView: they change the list and show emptyView.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravofen.common.model.Shop;
import com.dravofen.entermove.R;

import java.util.ArrayList;

public class ShopListAdapter extends BaseAdapter {

	Context	context;
	ArrayList<Shop>	shops;
	TextView	emptyView;

	public ShopListAdapter(Context context, ArrayList<Shop> shops, TextView emptyView) {
		this.context = context;
		this.shops = shops;
		this.emptyView = emptyView;
	}

	public int getCount() {
		return shops.size();
	}

	public Object getItem(int position) {
		return shops.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		final Shop shop = shops.get(position);

		CollectionItemHolder itemHolder = null;
		if (convertView == null) {
			itemHolder = new CollectionItemHolder(context);
			convertView = itemHolder.createView();
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (CollectionItemHolder) convertView.getTag();
			itemHolder.shopImage.setImageResource(R.drawable.tupian);
		}
		itemHolder.bindData(shop);

		// Listeners are replaced on every bind, so a recycled row no longer refers to the shop and
		// position it showed before.
		convertView.setOnClickListener(new ShopClickListener(this,shop));
		
		itemHolder.deleteButton.setOnClickListener(new ShopDeleteListener(this, position, shop));
			
		return convertView;
	}

}
