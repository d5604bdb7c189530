/*
 * Shows one shop's detail page with its bookable room schemes, comments and a picture gallery.
 * onCreate reads the shop and booking times from the Intent, builds the title bar and gallery,
 * then adds the shop header and footer from ShopDetailViews to msg_list. It then schedules the
 * first gallery switch on mHandler and starts two independent AsyncTasks. RoomLoadTask fills
 * roomSchemeList off the UI thread and then sets either the room adapter or an empty hint on the
 * list. CommentLoadTask fetches the first page of comments and binds up to three of them into
 * fixed slots; onClick routes taps by view id.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravofen.common.model.Comment;
import com.dravofen.common.model.RoomScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.em.adapter.EmptyHintAdapters;
import com.dravofen.em.adapter.RoomMessageAdapter;
import com.dravofen.em.adapter.ShopDetailViews;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.map.GeocoderActivity;
import com.dravofen.em.task.ShopCollectHelper;
import com.dravofen.em.util.FileUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.widget.MyListView;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 详细页面，房间预定Activity
 */
@SuppressLint("HandlerLeak")
public class KtvDetail_Room_Activity extends BaseActivity implements
		View.OnClickListener {
	
	/**
	 * Read from the "shop" extra; getParameters reads its picturePath at once, so the extra must
	 * be present.
	 */
	private Shop shop;
	private Context context = KtvDetail_Room_Activity.this;

	private LinearLayout back;
	private RelativeLayout collect;
	private TextView collectText;
	private LinearLayout share;
	private FrameLayout ktvdetail_framelayout;
	private ProgressBar collect_progress;
	/**
	 * Flipped right after collect() or cancelCollect() is called, so taps alternate between the
	 * two calls.
	 */
	private Boolean collect_tag = false;
	/**
	 * Delay in milliseconds before the first AUTO_MSG reaches mHandler.
	 */
	private static final int PHOTO_CHANGE_TIME = 2000; // 相册切换时间
	private LinearLayout progressbar_linearlayout;

	private ArrayList<Comment> commentList = null;
	/**
	 * Page 0 with pageCount 3 asks for at most three comments, the number of comment slots
	 * showComments can fill.
	 */
	private int pageNo = 0;
	private int pageCount = 3;
	
	private MyListView msg_list;

	private RoomMessageAdapter roomMessageAdapter;
	/**
	 * Filled on a background thread by getDetail_Room and read on the UI thread in showRooms; the
	 * adapter made in onPreExecute holds this same list.
	 */
	private ArrayList<RoomScheme> roomSchemeList = new ArrayList<RoomScheme>();
	/**
	 * Replaced by the commentList reference on a successful load rather than copied.
	 */
	private ArrayList<Comment> shownComments = new ArrayList<Comment>();
	
	private String beginTime = "";
	private String endTime = "";
	private String hours = "";
	private int schemeType = 2;

	/**
	 * True while the shop description is collapsed to three lines; each tap on either description
	 * view flips it.
	 */
	boolean isZhanKai = true;
	int picLength = 0;
	private String taoCanDetail = null;
	
	/**
	 * Passed to ShopCollectHelper for both collect and cancel.
	 */
	private int type=2;
	ShopDetailViews kdv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ktv_detail);
		kdv=new ShopDetailViews();
		getParameters();
		// Must run before initView and the tasks, because it creates the gallery and binds kdv to
		// the shop.
		init_activity_ktv_detail();
		// Sets msg_list and progressbar_linearlayout, which RoomLoadTask uses, so it must come
		// before the tasks start.
		initView();

		mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
		// The two loads run independently, and either may finish first.
		new RoomLoadTask().execute();
		new CommentLoadTask().execute();

	}

	@Override
	protected void onDestroy() {
		// Ends the gallery auto-switch, which would otherwise go on after the screen is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/** 获取其它页面传过来的参数 */
	private void getParameters() {
		Intent intent = getIntent();
		shop = (Shop) intent.getSerializableExtra("shop");
		if (intent.getStringExtra("来自套餐详情") == null) {
			beginTime = intent.getStringExtra("BeginTimeString");
			endTime = intent.getStringExtra("EndTimeString");
			hours = intent.getIntExtra("Duration", 0) + "";
			// Only reached when the extra is absent. With it present, the times stay "". A
			// missing Duration becomes "0".
		}
		// String.split drops trailing empty strings, so "a.jpg;b.jpg;" gives 2, the same as
		// "a.jpg;b.jpg".
		picLength = shop.picturePath.split(";").length;
	}

	/** 初始化ActionBar和底部布局 */
	private void init_activity_ktv_detail() {
		
		TextView title=(TextView)findViewById(R.id.add_title);
		title.setText(shop.name);
		
		// context is this activity, so the cast always holds.
		back = (LinearLayout) ((Activity) context)
				.findViewById(R.id.back);
		back.setOnClickListener(this);

		collect = (RelativeLayout) findViewById(R.id.collect);
		collectText = (TextView) findViewById(R.id.collect2);
		collect.setVisibility(View.VISIBLE);
		collect.setOnClickListener(this);
		collect_progress = (ProgressBar) findViewById(R.id.collect_progress);
		collect.setVisibility(View.GONE);
		share = (LinearLayout) findViewById(R.id.share);
		share.setVisibility(View.GONE);
		share.setOnClickListener(this);
		ktvdetail_framelayout = (FrameLayout) findViewById(R.id.ktvdetail_framelayout);
		// Index 0 puts the gallery beneath the FrameLayout's other children.
		ktvdetail_framelayout.addView(kdv.createGalleryView(context), 0);
		kdv.bindGallery(context, shop);
		
		kdv.roomLinkText.setText("跳转到套餐");
	}

	/** 初始化页面 */
	private void initView() {

		progressbar_linearlayout = (LinearLayout) findViewById(R.id.progressbar_linearlayout);
		msg_list = (MyListView) findViewById(R.id.msg_list);
		msg_list.setSelector(R.color.text_color_white);
		
		// Header and footer are added here, before showRooms sets any adapter on the list.
		msg_list.addHeaderView(kdv.createTopView(this));
		msg_list.addFooterView(kdv.createBottomView(this));
		
		kdv.bindNone(context, shop,1);
		kdv.bindShopInfo(context, shop);
		
		kdv.priceLayout.setVisibility(View.GONE);
	}

	/** 事件监听 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;

		case R.id.share:
			FileUtil fileUtil = new FileUtil();
			fileUtil.share(KtvDetail_Room_Activity.this);
			break;

		case R.id.collect:
			if (!collect_tag) {
				ShopCollectHelper collectUtil = new ShopCollectHelper(context,shop,collect_progress, collectText,type);
				collectUtil.collect();
				collect_tag = true;
			} else {
				ShopCollectHelper cancelCollectUtil=new ShopCollectHelper(context,shop,collect_progress, collectText, type);
				cancelCollectUtil.cancelCollect();
				collect_tag = false;
			}
			break;

		case R.id.detail_address_image_btn:	//查看地址
			intent = new Intent(context, GeocoderActivity.class);
			intent.putExtra("shopDetail", shop);
			startActivity(intent);
			break;

		case R.id.em2_to_map:	//跳转到导航
			intent = new Intent(context, GeocoderActivity.class);
			intent.putExtra("shopDetail", shop);
			startActivity(intent);
			break;

		// Finishes after starting the package screen, so Back does not return here.
		case R.id.em2_to_room:	//跳转到套餐
			intent = new Intent(context, KtvDetail_TaoCan_Activity.class);
			intent.putExtra("shop", shop);
			startActivity(intent);
			this.finish();
			break;

		case R.id.comment_lookmore:	//查看其它评论
			intent = new Intent(context, KtvDetailCommentActivity.class);
			intent.putExtra("shop", shop);
			startActivity(intent);
			break;

		case R.id.detail_pic:	//查看大图
			intent = new Intent(context,KtvDetialImagePagerActivity.class);
			intent.putExtra("position",0);
			// Uses the same ';' split as picLength and opens the viewer on the first picture.
			intent.putExtra("pic_Array", shop.picturePath.split(";"));
			context.startActivity(intent);
			break;

		// Expanding lifts the line limit to Integer.MAX_VALUE; collapsing restores 3 and swaps the
		// toggle icon.
		case R.id.detail_shangjia_msg:	//开关商家简介
			if (isZhanKai) {
				kdv.shopMsgText.setMaxLines(Integer.MAX_VALUE);
				kdv.shopMsgText.requestLayout();
				isZhanKai = false;
				kdv.shopMsgOpenButton.setBackgroundResource(R.drawable.em_zhankai_open);
			} else {
				kdv.shopMsgText.setMaxLines(3);
				kdv.shopMsgText.requestLayout();
				isZhanKai = true;
				kdv.shopMsgOpenButton.setBackgroundResource(R.drawable.em_zhankai_close);
			}
			break;

		// Same toggle as the description text, so tapping either view keeps isZhanKai and the icon
		// in step.
		case R.id.detail_shangjia_msg_open:	//开关商家简介
			if (isZhanKai) {
				kdv.shopMsgText.setMaxLines(Integer.MAX_VALUE);
				kdv.shopMsgText.requestLayout();
				isZhanKai = false;
				kdv.shopMsgOpenButton.setBackgroundResource(R.drawable.em_zhankai_open);
			} else {
				kdv.shopMsgText.setMaxLines(3);
				kdv.shopMsgText.requestLayout();
				isZhanKai = true;
				kdv.shopMsgOpenButton.setBackgroundResource(R.drawable.em_zhankai_close);
			}

			break;
		}
	}

	/** 创建房间适配器 */
	private void createRoomMsgAdapter() {
		// Reset to 2 before each adapter is built.
		schemeType = 2;
		roomMessageAdapter = new RoomMessageAdapter(context, shop,roomSchemeList, beginTime, endTime, hours, schemeType);
	}

	/** 加载套餐方案 */
	private int getDetail_Room(String url) {
		// The shared cookie is set before each request so the call carries the current session.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<RoomScheme>> client = new JsonHttpClient<ArrayList<RoomScheme>>();
		ArrayList<RoomScheme> newList = client.get(
				new KtvDetailRoomSchemeCallback(this).getType(), url);
		// Appends to the shared list; a null result leaves the list as it was, and only the result
		// code is returned.
		if (newList != null) {
			roomSchemeList.addAll(newList);
			Log.d("详细页面---房间数组", "" + newList.size());
			Log.d("详细页面---房间数组_roomSchemeList", "" + roomSchemeList.size());
		}
		return client.getResultCode();
	}

	/** 房间加载任务 */
	private class RoomLoadTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the adapter already holds the list
			// that the load fills.
			createRoomMsgAdapter();
			progressbar_linearlayout.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... paras) {
			// beginTime is URL-encoded because it goes into the query; hours is passed as is, for
			// example "0" when no Duration was given.
			String detail_url = ApiUrls.roomSchemeListUrl(shop.id,
					URLEncoder.encode(beginTime), hours);
			Log.d("详细页面---房间信息开始时间", beginTime);
			Log.d("详细页面---房间信息url", shop.name + "," + detail_url);
			return getDetail_Room(detail_url);
		}

		@Override
		protected void onPostExecute(Integer result) {
			showRooms(result);
			super.onPostExecute(result);
		}

		protected void showRooms(Integer retCode) {
			progressbar_linearlayout.setVisibility(View.GONE);
			// Code 0 is success: an empty list shows the hint adapter, otherwise the room adapter.
			// Any other code goes to ResultDispatcher with the "套餐加载" label.
			if (retCode == 0) {
				if (roomSchemeList.size() <= 0) {
					msg_list.setAdapter(new EmptyHintAdapters().createEmptyHintAdapter(context));
				} else {
					msg_list.setAdapter(roomMessageAdapter);
				}
			} else
				ResultDispatcher.showResult(context, retCode, "套餐加载");
		}
	}
	
	/** 加载评论 */
	private int getDetail_Comment(String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<Comment>> client = new JsonHttpClient<ArrayList<Comment>>();
		ArrayList<Comment> newList = client.get(
				new KtvDetailRoomCommentCallback(this).getType(), url);
		if (newList != null) {
			// Replaces the whole list; a null result keeps the previous one.
			commentList = newList;
			Log.d("详细页面---评论数组", "" + newList.size());
		}
		return client.getResultCode();
	}

	/** 评论任务 */
	private class CommentLoadTask extends AsyncTask<Void, Void, Integer> {
		protected void onPreExecute() {
			// Hidden while loading and shown again only if the load returns no comments.
			kdv.noCommentText.setVisibility(View.GONE);
			super.onPreExecute();
		};

		protected Integer doInBackground(Void... paras) {
			String url = ApiUrls.commentListUrl(shop.id, pageNo, pageCount);
			Log.d("详细页面---评论加载首页url", shop.name + "," + url);
			return getDetail_Comment(url);

		};

		protected void onPostExecute(Integer result) {
			showComments(result);
			super.onPostExecute(result);
		};

		protected void showComments(Integer retCode) {
			if (retCode == 0) {
				shownComments = commentList;
				if (shownComments.size() <= 0) {
					kdv.noCommentText.setVisibility(View.VISIBLE);
					kdv.lookMoreText.setVisibility(View.GONE);
					kdv.comment1Layout.setVisibility(View.GONE);
					kdv.comment2Layout.setVisibility(View.GONE);
					kdv.comment3Layout.setVisibility(View.GONE);
				} else {
					// Each comment fills a fixed slot in order and the unused slots are hidden;
					// for example, two comments bind slots 1 and 2 and hide slot 3.
					switch (shownComments.size()) {
					case 1:
						kdv.bindComment1(shownComments.get(0));
						kdv.comment2Layout.setVisibility(View.GONE);
						kdv.comment3Layout.setVisibility(View.GONE);
						break;
					case 2:
						kdv.bindComment1(shownComments.get(0));
						kdv.bindComment2(shownComments.get(1));
						kdv.comment3Layout.setVisibility(View.GONE);
						break;
					case 3:
						kdv.bindComment1(shownComments.get(0));
						kdv.bindComment2(shownComments.get(1));
						kdv.bindComment3(shownComments.get(2));
						break;
					}
				}
			} else
				ResultDispatcher.showResult(context, retCode, "评论加载");
		}
	};

	
	/**
	 * Message code for the gallery auto-switch, first sent from onCreate.
	 */
	private final int AUTO_MSG = 1;
	private final int HANDLE_MSG = 2;
	/**
	 * Current gallery position, starting at the first picture.
	 */
	int index = 0; // 相册下标
	/**
	 * Built with this activity; onDestroy clears its pending messages.
	 */
	Handler mHandler = new KtvDetailRoomPicSwitchHandler(this);

}
