/*
 * Inflates and fills the sections of the shop detail screen: a top price bar, a middle block for
 * the recommended scheme, a bottom block with shop info and up to three comments, and a picture
 * gallery with address and rating. Each create method inflates its layout and caches its child
 * views in public fields. The matching bind methods then fill those fields, so each section's
 * create call must come before its binds. Most taps are sent to the passed context as a
 * View.OnClickListener, which must handle them. topView and bottomView are kept because the
 * bottom's comment helpers look up their views in bottomView.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravofen.common.model.Comment;
import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.DiscountScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.entermove.R;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.widget.MyViewPager;

public class ShopDetailViews {

	/**
	 * Static, so one formatter serves every instance; only the comment dates use it, while
	 * bindConsumeScheme uses the DateUtil it is given.
	 */
	private static final DateUtil formatter = new DateUtil();
	public TextView recommendShopName;
	public TextView recommendSchemeName;
	public TextView recommendPrice;
	public TextView recommendOriginPrice;
	public TextView recommendTimeText;
	public TextView recommendDescText;

	public View middleLine;
	public View topLine;

	/**
	 * Stores topView; the map, picture, room, comment and buy taps all go to the context.
	 */
	public View createTopView(Context context) {
		topView = View.inflate(context, R.layout.layout_detial_top, null);
		toRoomText = (TextView) topView.findViewById(R.id.em2_to_room);
		toRoomText.setOnClickListener((View.OnClickListener) context);
		topView.findViewById(R.id.em2_to_map).setOnClickListener((View.OnClickListener) context);
		topView.findViewById(R.id.detail_pic).setOnClickListener((View.OnClickListener) context);

		commentEntry = ((TextView) topView.findViewById(R.id.em2_to_comment));
		commentEntry.setOnClickListener((View.OnClickListener) context);
		discountPriceText = (TextView) topView.findViewById(R.id.discountPrice);
		originPriceText = (TextView) topView.findViewById(R.id.originPrice);
		originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线
		buyButton = (Button) topView.findViewById(R.id.rightnow_buy);
		buyButton.setOnClickListener((View.OnClickListener) context);
		leftCountText = (TextView) topView.findViewById(R.id.leftCount);
		priceLayout = (LinearLayout) topView.findViewById(R.id.jiaqian_linearlayout);
		topLine = topView.findViewById(R.id.line_2);
		return topView;
	}

	/**
	 * The recommend fields set here are what bindDiscountScheme and bindConsumeScheme fill.
	 */
	public View createMiddleView(Context context) {
		View itemView = View.inflate(context, R.layout.em2_layout_detial_middle, null);

		recommendShopName = (TextView) itemView.findViewById(R.id.tuijian_shop_name);
		recommendSchemeName = (TextView) itemView.findViewById(R.id.tuijian_taocan_name);
		recommendPrice = (TextView) itemView.findViewById(R.id.discountPrice1);
		recommendOriginPrice = (TextView) itemView.findViewById(R.id.originPrice1);
		recommendOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线
		recommendTimeText = (TextView) itemView.findViewById(R.id.order_msg_time_long);
		recommendDescText = (TextView) itemView.findViewById(R.id.order_msg);

		return itemView;
	}

	/**
	 * Must run before any bindComment method, because the comment helpers below search bottomView.
	 */
	public View createBottomView(Context context) {
		bottomView = View.inflate(context, R.layout.layout_detail_bottom, null);

		shopMsgText = (TextView) bottomView.findViewById(R.id.detail_shangjia_msg);
		shopMsgOpenButton = (Button) bottomView.findViewById(R.id.detail_shangjia_msg_open);
		noCommentText = (TextView) bottomView.findViewById(R.id.comment_text_nomsg);
		lookMoreText = (TextView) bottomView.findViewById(R.id.comment_lookmore);
		bottomRating = (RatingBar) bottomView.findViewById(R.id.ktv_comment_star);
		bottomAvgText = (TextView) bottomView.findViewById(R.id.comment_avg);
		comment1Layout = (LinearLayout) bottomView.findViewById(R.id.item_comment_1);
		comment2Layout = (LinearLayout) bottomView.findViewById(R.id.item_comment_2);
		comment3Layout = (LinearLayout) bottomView.findViewById(R.id.item_comment_3);
		bindComment1Views();
		bindComment2Views();
		bindComment3Views();
		return bottomView;
	}

	/**
	 * Looks up ktv_comment_star and comment_avg inside its own layout, so middleRating and
	 * middleAvgText are separate views from their bottom counterparts.
	 */
	public View createGalleryView(Context context) {
		View itemView = View.inflate(context, R.layout.em2_layout_detail_bg_msg, null);

		gallery = (MyViewPager) itemView.findViewById(R.id.bas_gallery);
		galleryIndicator = (RadioGroup) itemView.findViewById(R.id.bas_radiogroup);
		picCountText = (TextView) itemView.findViewById(R.id.detail_howmany_pic);
		addressButtonLayout = (LinearLayout) itemView.findViewById(R.id.detail_address_image_btn);
		addressText = (TextView) itemView.findViewById(R.id.detail_address);
		middleRating = (RatingBar) itemView.findViewById(R.id.ktv_comment_star);
		middleAvgText = (TextView) itemView.findViewById(R.id.comment_avg);
		roomLinkText = (TextView) itemView.findViewById(R.id.em2_to_room_text);
		roomLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		middleLine = itemView.findViewById(R.id.line_1);
		return itemView;
	}

	/**
	 * Clears the time text and shows the original price, which bindConsumeScheme may have hidden.
	 */
	public void bindDiscountScheme(Context context, Shop shop, DiscountScheme scheme) {
		recommendShopName.setText(shop.name);
		recommendSchemeName.setText(scheme.name);
		recommendPrice.setText("￥" + scheme.discountPrice);
		recommendOriginPrice.setText(scheme.originPrice + "");
		recommendOriginPrice.setVisibility(View.VISIBLE);
		recommendTimeText.setText("");
		recommendDescText.setText(scheme.description);
	}

	/**
	 * Hides the original price with INVISIBLE, not GONE, so it keeps its place in the layout.
	 */
	public void bindConsumeScheme(final Context context, DateUtil dateUtil, Shop shop, ConsumeScheme scheme) {
		recommendShopName.setText(shop.name);
		recommendSchemeName.setText(scheme.name);
		recommendPrice.setText("￥" + scheme.price);
		recommendOriginPrice.setVisibility(View.INVISIBLE);
		// Days run Monday to Sunday, in the order describeDays receives them.
		int[] dayOfWeek = { scheme.mon, scheme.tue, scheme.wed, scheme.thu, scheme.fri, scheme.sat,
				scheme.sun };
		// Reads, for example, "时间段：10:00 -14:00" followed by the hour and day descriptions
		// DateUtil returns.
		recommendTimeText.setText("时间段：" + dateUtil.formatDate(scheme.beginTime, "HH:mm") + " -"
				+ dateUtil.formatDate(scheme.endTime, "HH:mm") + dateUtil.describeHours(scheme) + "  "
				+ dateUtil.describeDays(dayOfWeek));
		recommendDescText.setText(scheme.description);
	}

	public TextView discountPriceText;
	public TextView originPriceText;
	public Button buyButton;
	public TextView leftCountText;
	public LinearLayout priceLayout;

	public TextView commentEntry;
	public RatingBar bottomRating;
	public TextView bottomAvgText;
	public TextView noCommentText;
	public TextView lookMoreText;
	public LinearLayout comment1Layout;
	public LinearLayout comment2Layout;
	public LinearLayout comment3Layout;
	public TextView shopMsgText;
	public Button shopMsgOpenButton;
	public RatingBar middleRating;
	public TextView middleAvgText;
	public TextView addressText;
	public LinearLayout addressButtonLayout;
	public MyViewPager gallery;
	public RadioGroup galleryIndicator;
	public TextView picCountText;
	public TextView toRoomText;
	public TextView roomLinkText;

	/**
	 * Fills the top price bar from a discount; needs createTopView first.
	 */
	public void bindDiscountPrice(DiscountScheme discountScheme) {
		discountPriceText.setText("￥" + discountScheme.discountPrice);
		originPriceText.setText(discountScheme.originPrice + "");
		int leftCount = discountScheme.leftCount;
		// Shows the remaining count only when it is at most 5: 3 shows "剩余3", while 6 hides the
		// text and frees its space.
		if (leftCount < 5 || leftCount == 5) {
			leftCountText.setVisibility(View.VISIBLE);
			leftCountText.setText("剩余" + leftCount);
		} else {
			leftCountText.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the original price and the count but keeps their space, so the price stays where it
	 * is.
	 */
	public void bindConsumePrice(ConsumeScheme consumeScheme) {
		discountPriceText.setText("￥" + consumeScheme.price);
		originPriceText.setVisibility(View.INVISIBLE);
		leftCountText.setVisibility(View.INVISIBLE);
	}

	/**
	 * Does nothing; calling it leaves all views as they are.
	 */
	public void bindNone(Context context, Shop shop, int typeFlag) {
	}

	/**
	 * Needs createBottomView first; the ratings become read-only displays of the shop average.
	 */
	public void bindShopInfo(final Context context, Shop shop) {
		lookMoreText.setOnClickListener((View.OnClickListener) context);
		bottomRating.setRating(shop.avgCommentLevel);
		bottomRating.setIsIndicator(true);
		// Shows the raw average, so 4.5 appears as "4.5".
		bottomAvgText.setText(shop.avgCommentLevel + "");
		shopMsgText.setText(shop.description);
		shopMsgText.setOnClickListener((View.OnClickListener) context);
		shopMsgOpenButton.setOnClickListener((View.OnClickListener) context);
	}

	public void bindGallery(Context context, Shop shop) {
		// picturePath must not be null; each semicolon-separated entry becomes one picture.
		String[] picPathString = shop.picturePath.split(";");
		// A separate pager is built only to run initPictures on the cached gallery and indicator.
		MyViewPager pager = new MyViewPager(context);
		pager.initPictures(context, gallery, galleryIndicator, picPathString);
		addressButtonLayout.setOnClickListener((View.OnClickListener) context);
		addressText.setText(shop.address);
		middleRating.setRating(shop.avgCommentLevel);
		middleRating.setIsIndicator(true);
		middleAvgText.setText(shop.avgCommentLevel + "");
	}

	private RatingBar comment1Rating;
	private TextView comment1Nickname;
	private TextView comment1Time;
	private TextView comment1Content;

	/**
	 * Reads bottomView, so it only works once createBottomView has assigned it; the same holds for
	 * the next two helpers.
	 */
	private void bindComment1Views() {
		comment1Rating = (RatingBar) bottomView.findViewById(R.id.ktv_comment_star_1);
		comment1Nickname = (TextView) bottomView.findViewById(R.id.comment_nicheng_1);
		comment1Time = (TextView) bottomView.findViewById(R.id.comment_time_1);
		comment1Content = (TextView) bottomView.findViewById(R.id.comment_content_1);
	}

	private RatingBar comment2Rating;
	private TextView comment2Nickname;
	private TextView comment2Time;
	private TextView comment2Content;

	private void bindComment2Views() {
		comment2Rating = (RatingBar) bottomView.findViewById(R.id.ktv_comment_star_2_2);
		comment2Nickname = (TextView) bottomView.findViewById(R.id.comment_nicheng_2);
		comment2Time = (TextView) bottomView.findViewById(R.id.comment_time_2);
		comment2Content = (TextView) bottomView.findViewById(R.id.comment_content_2);
	}

	private RatingBar comment3Rating;
	private TextView comment3Nickname;
	private TextView comment3Time;
	private TextView comment3Content;

	private void bindComment3Views() {
		comment3Rating = (RatingBar) bottomView.findViewById(R.id.ktv_comment_star_3);
		comment3Nickname = (TextView) bottomView.findViewById(R.id.comment_nicheng_3);
		comment3Time = (TextView) bottomView.findViewById(R.id.comment_time_3);
		comment3Content = (TextView) bottomView.findViewById(R.id.comment_content_3);
	}

	/**
	 * Shows the date as yyyy-MM-dd and makes the stars read-only; bindComment2 and bindComment3 do
	 * the same for the other two slots.
	 */
	public void bindComment1(Comment comment) {
		comment1Nickname.setText(comment.userName);
		comment1Time.setText(formatter.formatDate(comment.createTime, "yyyy-MM-dd"));
		comment1Content.setText(comment.content);
		comment1Rating.setRating(comment.level);
		comment1Rating.setIsIndicator(true);
	}

	public void bindComment2(Comment comment) {
		comment2Nickname.setText(comment.userName);
		comment2Time.setText(formatter.formatDate(comment.createTime, "yyyy-MM-dd"));
		comment2Content.setText(comment.content);
		comment2Rating.setRating(comment.level);
		comment2Rating.setIsIndicator(true);
	}

	public void bindComment3(Comment comment) {
		comment3Nickname.setText(comment.userName);
		comment3Time.setText(formatter.formatDate(comment.createTime, "yyyy-MM-dd"));
		comment3Content.setText(comment.content);
		comment3Rating.setRating(comment.level);
		comment3Rating.setIsIndicator(true);
	}

	/**
	 * Both stay null until createTopView and createBottomView run.
	 */
	public View topView;
	public View bottomView;

}
