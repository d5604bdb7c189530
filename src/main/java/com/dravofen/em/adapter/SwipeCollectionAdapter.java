/*
 * Lists shops in swipeable rows built on SwipeAdapter. newView inflates an item_collection_list
 * row and wires its ll_menu area to a CollectionDeleteListener. bindView looks up the row's views
 * and fills them from the shop at that position. CollectionDeleteListener reads and changes the
 * shops list and emptyView directly.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravofen.common.model.Shop;
import com.dravofen.entermove.R;
import com.dravofen.em.scrolldelet.SwipeAdapter;
import com.dravofen.em.scrolldelet.SwipeLayout;

import java.util.ArrayList;

public class SwipeCollectionAdapter extends SwipeAdapter {

	/**
	 * These fields refer to the row last passed to bindView. initViews overwrites them, so
	 * bindData must follow initViews for the same row.
	 */
	public LinearLayout			menuLayout, extraLayout;
	public Button				detailButton, deleteButton;

	public ImageView			shopImage;
	public TextView				nameText, priceText, addressText;

	private Context				context;
	private RatingBar			ratingBar;
	ArrayList<Shop>				shops;
	TextView					emptyView;

	public SwipeCollectionAdapter(Context context, ArrayList<Shop> shops,TextView emptyView) {
		this.context = context;
		this.shops = shops;
		this.emptyView=emptyView;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSwipeViewId(int position) {
		// Every position returns the same id, so each row's SwipeLayout is the child with id
		// swipe.
		return R.id.swipe;
	}
	
	@Override
	public View newView(int position,ViewGroup viewGroup){
		View convertView = View.inflate(context, R.layout.item_collection_list, null);
		SwipeLayout swipeLayout=(SwipeLayout) convertView.findViewById(getSwipeViewId(position));
		View deleteView = convertView.findViewById(R.id.ll_menu);
		deleteView.setOnClickListener(new CollectionDeleteListener(this, position,swipeLayout));
		return convertView;
	}
	
	@Override
	public void bindView(int position,View convertView){
		initViews(convertView);
		bindData(shops.get(position));
	}

	public void initViews(View view) {
		shopImage = (ImageView) view.findViewById(R.id.ktv_icon);
		nameText = (TextView) view.findViewById(R.id.collection_ktv_name);
		priceText = (TextView) view.findViewById(R.id.collection_ktv_price);
		addressText = (TextView) view.findViewById(R.id.collection_ktv_address);
		ratingBar = (RatingBar) view.findViewById(R.id.ktv_comment_star);
		deleteButton = (Button) view.findViewById(R.id.collection_ktv_delete);
	}

	public void bindData(Shop shop) {
		nameText.setText(shop.name);
		// avgPrice is cut to its whole part, so 88.5 shows as 88.
		priceText.setText(""+shop.avgPrice.intValue());
		addressText.setText(shop.address);
		ratingBar.setRating(shop.avgCommentLevel);
		ratingBar.setIsIndicator(true);
		
		ImageLoader.getInstance().displayImage(shop.picturePath.split(";")[0], shopImage);
	}
	
}
