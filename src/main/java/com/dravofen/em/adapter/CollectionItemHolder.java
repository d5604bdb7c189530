/*
 * Holds the views of one item_collection_list row so an adapter can inflate the row once and
 * refill it later. createView must run before bindData, because bindData writes into the views
 * that createView looks up. ShopListAdapter calls createView for a new row, stores the holder as
 * the row's tag, and calls bindData for each shop shown.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravofen.common.model.Shop;
import com.dravofen.entermove.R;
import com.dravofen.em.scrolldelet.SwipeLayout;

public class CollectionItemHolder {
	
	public LinearLayout			menuLayout,contentLayout;
	public Button				detailButton, deleteButton;

	public ImageView			shopImage;
	public TextView				nameText, priceText, addressText;
	
	public SwipeLayout	swipeLayout;
	private Context				context;
	private RatingBar			ratingBar;

	public CollectionItemHolder(Context context) {
		this.context = context;
	}

	public View createView() {
		View rView = View.inflate(context, R.layout.item_collection_list, null);
		
		shopImage = (ImageView) rView.findViewById(R.id.ktv_icon);
		nameText = (TextView) rView.findViewById(R.id.collection_ktv_name);
		priceText = (TextView) rView.findViewById(R.id.collection_ktv_price);
		addressText = (TextView) rView.findViewById(R.id.collection_ktv_address);
		ratingBar = (RatingBar) rView.findViewById(R.id.ktv_comment_star);
		deleteButton = (Button) rView.findViewById(R.id.collection_ktv_delete);
		menuLayout = (LinearLayout) rView.findViewById(R.id.ll_menu);
		
		return rView;

	}

	public void bindData(Shop shop) {
		nameText.setText(shop.name);
		// avgPrice is concatenated as is, so the text is whatever string form that value has.
		priceText.setText(""+shop.avgPrice);
		addressText.setText(shop.address);
		ratingBar.setRating(shop.avgCommentLevel);
		ratingBar.setIsIndicator(true);
		
		// picturePath may hold several paths separated by ';'. Only the first is loaded, and a
		// value without ';' is used whole.
		ImageLoader.getInstance().displayImage(shop.picturePath.split(";")[0], shopImage);
	}
}
