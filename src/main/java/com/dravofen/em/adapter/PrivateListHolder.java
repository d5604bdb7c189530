/*
 * Holds the views of one item_privatelist row and fills them from a ShopCustomVo. It reads the
 * shop's name, rating and first picture, and the price from the entry's consumeScheme. createView
 * must run before bindData. The row shows either the price text or the no-price text, never both.
 */
package com.dravofen.em.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravofen.common.model.vo.ShopCustomVo;
import com.dravofen.entermove.R;

public class PrivateListHolder {

	public FrameLayout coverFrame;
	public ImageView shopImage;
	public TextView ktvNameText, priceText, noPriceText, mealNameText;

	private RatingBar ratingBar;
	private Context context;

	public PrivateListHolder(Context context) {
		this.context = context;

	}

	public View createView() {

		View rView = View.inflate(context, R.layout.item_privatelist, null);

		coverFrame = (FrameLayout) rView.findViewById(R.id.ktv_framelayout);
		shopImage = (ImageView) rView.findViewById(R.id.ktv_icon);
		ktvNameText = (TextView) rView.findViewById(R.id.em2_privateBook_ktvName);
		priceText = (TextView) rView.findViewById(R.id.em2_private_price);
		noPriceText = (TextView) rView.findViewById(R.id.ktv_price_no);
		mealNameText = (TextView) rView.findViewById(R.id.em2_privateBook_mealName);
		ratingBar = (RatingBar) rView.findViewById(R.id.ktv_comment_star);

		return rView;

	}

	@SuppressLint({ "NewApi", "ResourceAsColor", "UseValueOf" })
	public void bindData(ShopCustomVo shopVo) {

		ktvNameText.setText(shopVo.shop.name);

		// A price of zero or below shows the no-price text instead. A positive price such as 128.6
		// appears as 128 after the fixed prefix character, because intValue drops the fraction.
		if (shopVo.consumeScheme.price.doubleValue() <= 0) {
			noPriceText.setVisibility(View.VISIBLE);
			priceText.setVisibility(View.GONE);
		} else {
			noPriceText.setVisibility(View.GONE);
			priceText.setVisibility(View.VISIBLE);
			priceText.setText("\uffe5" + shopVo.consumeScheme.price.intValue());
		}

		ratingBar.setRating(shopVo.shop.avgCommentLevel);
		ratingBar.setIsIndicator(true);

		// Only the part of picturePath before the first ';' is loaded, and ImageLoader fills
		// shopImage asynchronously.
		ImageLoader.getInstance().displayImage(shopVo.shop.picturePath.split(";")[0], shopImage);
	}

}
