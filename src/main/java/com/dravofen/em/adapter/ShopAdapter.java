/*
 * Binds each Shop to a list row with name, address, a read-only star rating, the whole-number
 * average price or a no-price label, the distance when a location is known, and the first picture.
 * Recycled rows have every one of these reset on each bind.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravofen.common.model.Shop;
import com.dravofen.em.constant.AppState;
import com.dravofen.entermove.R;

import java.util.ArrayList;

/**
 * Shop rows of the venue and search lists; the activities handle row clicks.
 */
public class ShopAdapter extends BaseAdapter {

	Context context;
	ArrayList<Shop> shops;

	public ShopAdapter(Context context, ArrayList<Shop> shops, int schemeType) {
		this.context = context;
		this.shops = shops;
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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_ktvlist, null);
		}
		Shop shop = shops.get(position);
		((TextView) convertView.findViewById(R.id.ktv_name)).setText(shop.name);
		((TextView) convertView.findViewById(R.id.ktv_address)).setText(shop.address);
		RatingBar rating = (RatingBar) convertView.findViewById(R.id.ktv_comment_star);
		rating.setRating(shop.avgCommentLevel);
		// Indicator mode keeps the user from changing the stars by touch.
		rating.setIsIndicator(true);
		// A shop without a positive average price shows the no-price label.
		boolean hasPrice = shop.avgPrice != null && shop.avgPrice.intValue() > 0;
		TextView price = (TextView) convertView.findViewById(R.id.ktv_price);
		price.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
		// intValue truncates, so an avgPrice of 58.9 shows as ￥58, and one of 0.5 counts as no
		// price.
		price.setText(hasPrice ? "￥" + shop.avgPrice.intValue() : "");
		convertView.findViewById(R.id.ktv_price_no).setVisibility(hasPrice ? View.GONE : View.VISIBLE);
		// The distance shows only once the location has filled AppState (-1 means unknown).
		View distanceLayout = convertView.findViewById(R.id.ktv_distance_linearlayout);
		if (AppState.latitude == -1 || AppState.longitude == -1) {
			distanceLayout.setVisibility(View.GONE);
		} else {
			float[] meters = new float[1];
			Location.distanceBetween(AppState.latitude, AppState.longitude, shop.lat, shop.lng, meters);
			// Under 1000 m the whole meters show, so 850.7 gives "850m". From 1000 m up the
			// distance shows in km with one decimal, so 2345 gives "2.3km". String.format uses the
			// default locale for the decimal mark.
			String text = meters[0] < 1000 ? (int) meters[0] + "m" : String.format("%.1fkm", meters[0] / 1000);
			((TextView) convertView.findViewById(R.id.ktv_distance)).setText(text);
			distanceLayout.setVisibility(View.VISIBLE);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.ktv_icon);
		// The placeholder is set first, so a recycled row does not show the previous shop's
		// picture while loading or when picturePath is null.
		icon.setImageResource(R.drawable.tupian);
		if (shop.picturePath != null) {
			// Only the first of the ";"-separated URLs is loaded, and a path with no ";" is used
			// whole.
			ImageLoader.getInstance().displayImage(shop.picturePath.split(";")[0], icon);
		}
		return convertView;
	}
}
