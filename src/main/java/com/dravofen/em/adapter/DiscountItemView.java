/*
 * Holds the child views of one discount row in the recommendation list. createView inflates the
 * row once and sets its fixed look: struck-through original price, hidden start and buy views, a
 * translucent, left-padded price bar. bindDiscount then fills the row from a DiscountVo on each
 * bind. DiscountListAdapter keeps the instance as the row's view tag so that a recycled row can be
 * rebound without further lookups.
 */
package com.dravofen.em.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravofen.common.model.vo.DiscountVo;
import com.dravofen.entermove.R;
import com.dravofen.em.util.DensityUtil;

public class DiscountItemView {
	/**
	 * Public so the adapter can reset the picture to a placeholder before a rebind.
	 */
	public ImageView pictureView;
	public TextView discountPriceText;
	public TextView originPriceText;
	public TextView leftCountText;
	public TextView discountStartText;
	public TextView shopNameText;
	public TextView leftHoursText;
	public Button buyButton;
	private LinearLayout priceLayout;
	private Context context;
	
	public DiscountItemView(Context context) {
		this.context = context;
	}
	
	public View createView() {
		View itemView = View.inflate(context, R.layout.item_tuijian_ktvlist, null);
		
		pictureView = (ImageView) itemView.findViewById(R.id.tuijian_ktv_icon);
		discountPriceText = (TextView) itemView.findViewById(R.id.discountPrice);
		originPriceText = (TextView) itemView.findViewById(R.id.originPrice);
		originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线
		leftCountText = (TextView) itemView.findViewById(R.id.leftCount);
		discountStartText = (TextView) itemView.findViewById(R.id.discount_start);
		// Hidden at creation even though bindDiscount still writes its text.
		discountStartText.setVisibility(View.GONE);
		shopNameText = (TextView) itemView.findViewById(R.id.tuijian_ktv_name);
		leftHoursText = (TextView) itemView.findViewById(R.id.leftHours);
		buyButton = (Button) itemView.findViewById(R.id.rightnow_buy);
		buyButton.setVisibility(View.GONE);
		priceLayout = (LinearLayout) itemView.findViewById(R.id.jiaqian_linearlayout);
		// Alpha runs from 0 to 255, so 180 leaves the bar about 70 percent opaque.
		priceLayout.getBackground().setAlpha(180);
		// The 60 dp left inset is turned into pixels for the current screen before it is applied.
		priceLayout.setPadding(DensityUtil.dpToPx(context, 60.0F), 0, 0, 0);
		return itemView;
	}

	@SuppressLint("NewApi")
	public void bindDiscount(final DiscountVo discount) {
		discountPriceText.setText("￥" + discount.discountScheme.discountPrice);
		originPriceText.setText(discount.discountScheme.originPrice + "");
		leftCountText.setText("剩余" + discount.discountScheme.leftCount);
		discountStartText.setText("2折起");
		shopNameText.setText(discount.shop.name);
		leftHoursText.setText("剩下" + discount.discountScheme.leftHours);
		// Only the first entry of the semicolon-separated path list is shown, so "a.jpg;b.jpg"
		// loads "a.jpg"; picturePath must not be null.
		ImageLoader.getInstance().displayImage(discount.shop.picturePath.split(";")[0], pictureView);
	}

}
