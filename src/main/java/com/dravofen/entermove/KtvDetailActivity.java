/*
 * Shows a KTV shop's detail screen. onCreate only inflates the layout, and two private helpers do
 * the rest. initBackgroundView fills the picture count, address and average rating from picLength
 * and shopDetail. initView attaches the ShopDetailViews header and footer to the list and binds
 * the shop into them. Both helpers read shopDetail, so it must be set before either one runs.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravofen.common.model.Comment;
import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.RoomScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.em.adapter.RoomMessageAdapter;
import com.dravofen.em.adapter.SetMealAdapter;
import com.dravofen.em.adapter.ShopDetailViews;
import com.dravofen.em.widget.MyListView;
import com.dravofen.em.widget.MyViewPager;

import java.util.ArrayList;

/**
 * 商铺详情页（KTV）
 */
@SuppressLint("HandlerLeak")
public class KtvDetailActivity extends BaseActivity {

	/**
	 * Milliseconds between picture changes, so 2000 is two seconds.
	 */
	static final int PHOTO_CHANGE_TIME = 2000;// ViewPager切换的时间
	public

	MyViewPager bas_gallery;
	public RadioGroup bas_radiogroup;
	public TextView detail_howmany_pic;// 有多少张商家图的文本
	public LinearLayout detail_address_image_btn;
	public TextView detail_address;// 商铺地址
	public RatingBar ktv_comment_star;
	public TextView comment_avg;
	private MyListView msg_list;
   
	private TextView collectText;
	private ShopDetailViews ktv_detail_view;
private LinearLayout progressbar_linearlayout;
private LinearLayout back;
private RelativeLayout collect;
private ProgressBar collect_progress;

	private SetMealAdapter taocanAdapter;
	private RoomMessageAdapter roomMessageAdapter;

	private Shop shopDetail;
	private ProgressDialog dialog;
private LinearLayout share;
private Context context = this;
private String beginTime;
int picLength;
private String hours;
private Boolean collect_tag = false;
ArrayList<Comment> commentList = null;
private int pageNo = 0;
private int pageCount = 3;
private ArrayList<RoomScheme> roomSchemeList = new ArrayList<RoomScheme>();
private ArrayList<ConsumeScheme> consumeSchemeList = new ArrayList<ConsumeScheme>();
private ArrayList<Comment> oneList = new ArrayList<Comment>();

private int schemeType = 2;
boolean isZhanKai = true;

private String time_return = null;

private final int AUTO_MSG = 0x0001;
private final int HANDLE_MSG = 0x0002;
int index = 0;
Handler mHandler = new KtvDetailPicSwitchHandler(this);
Bundle bundle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// No view fields are bound here; they stay null until the helpers below run.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ktv_detail);

	}

	/*
	 * 初始化头部背景区域及店铺信息
	 */
	private void initBackgroundView() {
		bas_gallery = (MyViewPager) findViewById(R.id.bas_gallery);
		bas_radiogroup = (RadioGroup) findViewById(R.id.bas_radiogroup);
		detail_howmany_pic = (TextView) findViewById(R.id.detail_howmany_pic);
		detail_address_image_btn = (LinearLayout) findViewById(R.id.detail_address_image_btn);

		detail_address = (TextView) findViewById(R.id.detail_address);

		ktv_comment_star = (RatingBar) findViewById(R.id.ktv_comment_star);
		comment_avg = (TextView) findViewById(R.id.comment_avg);

		// picLength must be set first. The count is shown as the number followed by 张, so 5
		// becomes 5张.
		detail_howmany_pic.setText(picLength + "张");
		// The cast needs this activity to be a View.OnClickListener through its type hierarchy;
		// otherwise it throws ClassCastException.
		detail_address_image_btn.setOnClickListener((View.OnClickListener) context);
		detail_address.setText(shopDetail.address);
		// The average rating is shown twice: as indicator-mode stars the user cannot change, and
		// as the plain text of the same value.
		ktv_comment_star.setRating(shopDetail.avgCommentLevel);
		ktv_comment_star.setIsIndicator(true);
		comment_avg.setText(shopDetail.avgCommentLevel + "");
	}

	/*
	 * 初始化列表及其头尾视图
	 */
	private void initView() {
		progressbar_linearlayout = (LinearLayout) findViewById(R.id.progressbar_linearlayout);
		msg_list = (MyListView) findViewById(R.id.msg_list);
		
		msg_list.setSelector(R.color.text_color_white);
		// The header and footer come from ShopDetailViews before bindNone and bindShopInfo fill
		// them with shopDetail, so shopDetail must already be loaded.
		msg_list.addHeaderView(ktv_detail_view.createTopView(this));
		msg_list.addFooterView(ktv_detail_view.createBottomView(this));

		ktv_detail_view.bindNone(context, shopDetail, 1);

		ktv_detail_view.bindShopInfo(context, shopDetail);

	}

}
