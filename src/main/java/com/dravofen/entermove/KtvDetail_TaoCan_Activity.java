/*
 * Shows a shop's set-meal detail screen: the shop comes from the launching intent, and a
 * ShopDetailViews helper builds a header gallery, the shop info and a list of consume schemes.
 * onCreate also schedules a handler message that drives the picture gallery. Three AsyncTasks
 * start together in onCreate, loading the schemes, the first page of comments and the favourite
 * state. Each one fetches on a background thread through JsonHttpClient, stores the parsed result
 * in an activity field, and then updates views in onPostExecute based on the result code, where 0
 * means success. Clicks on the map, picture, room, intro, comment and collect views all go through
 * one onClick switch.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.FavoriteShop;
import com.dravofen.common.model.Shop;
import com.dravofen.em.adapter.EmptyHintAdapters;
import com.dravofen.em.adapter.SetMealAdapter;
import com.dravofen.em.adapter.ShopDetailViews;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.task.ShopCollectHelper;
import com.dravofen.em.util.DialogUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.map.GeocoderActivity;
import com.dravofen.em.widget.MyListView;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * @名称：套餐详细
 */
@SuppressLint("HandlerLeak")
public class KtvDetail_TaoCan_Activity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * 图片
	 */
	private FrameLayout ktvdetail_framelayout;
	/**
	 * 适配
	 */
	com.dravofen.em.adapter.ShopDetailViews detailAdapter;
	/**
	 * Held as a field so the tasks and the click handler can pass it to dialogs, adapters and
	 * intents; it is this activity itself.
	 */
	private Context context = KtvDetail_TaoCan_Activity.this;
	private LinearLayout back;
	private RelativeLayout collect;
	private LinearLayout share;
	private TextView collectText;
	/**
	 * True when the shop is shown as collected; FavoriteCheckTask sets it from the server, and
	 * each collect click flips it.
	 */
	private Boolean collect_tag = false;
	private Shop mShop;
	/**
	 * Scheme type sent with the scheme list, favourite and collect requests and given to the
	 * set-meal adapter; the shown code keeps it at 1.
	 */
	private int schemeType = 1;
	private ProgressBar collect_progress;

	/**
	 * Delay in milliseconds (2000) before the first AUTO_MSG reaches mHandler.
	 */
	private static final int PHOTO_CHANGE_TIME = 2000;
	private final int AUTO_MSG = 1;
	private final int HANDLE_MSG = 2;
	/**
	 * Written by getFavoriteShopItem on the background thread and read by showFavorite on the UI
	 * thread after the task ends; it stays null until then, or when the request yields nothing.
	 */
	private FavoriteShop mFavoriteShop;
	private ProgressDialog dialog;
	private MyListView msg_list;
	private com.dravofen.em.adapter.SetMealAdapter taocanAdapter;
	/**
	 * Scheme rows collected by getDetail_TaoCan; this list is handed to the set-meal adapter
	 * before it is filled.
	 */
	private ArrayList<ConsumeScheme> consumeSchemeList = new ArrayList<ConsumeScheme>();
	private ArrayList<Comment> shownComments = new ArrayList<Comment>();
	/**
	 * Latest comment page parsed by getDetail_Comment; it stays null until a page has been parsed.
	 */
	ArrayList<Comment> commentList = null;
	// 加载列表的参数
	private int pageNo = 0;
	/**
	 * Comment page size; showComments fills at most three comment slots, which matches this value.
	 */
	private int pageCount = 3;
	private LinearLayout progressbar_linearlayout;

	private String beginTime = "";// 开始时间
	private String hours = "";// 时长

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ktv_detail);
		dialog = DialogUtil.createProgressDialog(context, "加载中...");
		detailAdapter = new ShopDetailViews();
		// 接收传过来的商家信息
		Intent intent = getIntent();
		// The shop is required, because onCreate dereferences it at once; the launching intent
		// must carry a Shop under "shop".
		mShop = (Shop) intent.getSerializableExtra("shop");
		// Counts the semicolon-separated picture paths, so "a.jpg;b.jpg" gives 2; this is stored
		// before the first gallery message is sent.
		picLength = mShop.picturePath.split(";").length;
		// Both layout steps run before the tasks start, because the tasks touch
		// progressbar_linearlayout, msg_list and collectText, which are looked up here.
		init_activity_ktv_detail();
		initView();
		// mHandler already exists at this point because field initializers run before onCreate.
		mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
		// 加载套餐、评论和收藏状态
		new TaoCanLoadTask().execute();
		new CommentLoadTask().execute();
		new FavoriteCheckTask().execute();
	}

	@Override
	protected void onDestroy() {
		// Ends the gallery loop, which would otherwise go on after the screen is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 
	 * @功能 页面布局
	 * 
	 */
	private void init_activity_ktv_detail() {

		TextView add_title = (TextView) findViewById(R.id.add_title);
		add_title.setText(mShop.name);

		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		collect = (RelativeLayout) findViewById(R.id.collect);
		collectText = (TextView) findViewById(R.id.collect2);
		collect.setVisibility(View.VISIBLE);
		collect.setOnClickListener(this);
		collect_progress = (ProgressBar) findViewById(R.id.collect_progress);
		share = (LinearLayout) findViewById(R.id.share);
		share.setVisibility(View.GONE);
		share.setOnClickListener(this);

		// 初始化广告栏
		ktvdetail_framelayout = (FrameLayout) findViewById(R.id.ktvdetail_framelayout);
		// Index 0 places the gallery beneath any children the frame layout already holds from the
		// layout file.
		ktvdetail_framelayout.addView(detailAdapter.createGalleryView(context),
				0);
		// 绑定广告栏
		detailAdapter.bindGallery(context, mShop);
		// 调整控件文字和可见性
		detailAdapter.roomLinkText.setText("跳转到房间");
		detailAdapter.roomLinkText.setVisibility(View.GONE);
	}

	/**
	 * 
	 * @功能 初始化view
	 * 
	 */
	private void initView() {
		progressbar_linearlayout = (LinearLayout) findViewById(R.id.progressbar_linearlayout);
		// 加载套餐列表
		msg_list = (MyListView) findViewById(R.id.msg_list);
		msg_list.setSelector(R.color.text_color_white);
		// The header and footer are added before showTaoCan sets any adapter on the list.
		msg_list.addHeaderView(detailAdapter.createTopView(KtvDetail_TaoCan_Activity.this));
		msg_list.addFooterView(detailAdapter.createBottomView(KtvDetail_TaoCan_Activity.this));
		// 商家介绍
		detailAdapter.bindNone(context, mShop, 1);
		// 商家信息
		detailAdapter.bindShopInfo(context, mShop);
		/** 以下设为不可见 **/
		// 标题栏跳转到房间文字标签不可见
		detailAdapter.toRoomText.setVisibility(View.GONE);
		// 不显示价格
		detailAdapter.priceLayout.setVisibility(View.GONE);
	}

	/**
	 * Posts a form-encoded request and stores the parsed favourite in mFavoriteShop; it is called
	 * only from FavoriteCheckTask's background step and returns the client's result code, with 0
	 * taken as success.
	 */
	private int getFavoriteShopItem(String url) {
		JsonHttpClient<Object> helper = new JsonHttpClient<Object>();
		helper.setContentType("application/x-www-form-urlencoded");
		mFavoriteShop = (FavoriteShop) helper.post(
				new KtvDetailTaoCanFavoriteCallback(this).getType(), url);
		return helper.getResultCode();
	}

	@Override
	public void onClick(View v) {
		// Several ids share a branch: the map button and the map link both open the geocoder
		// screen, and the intro text and its toggle button both expand or collapse the intro.
		switch (v.getId()) {
		case R.id.detail_address_image_btn:
		case R.id.em2_to_map:
			// 点击地图,到导航
			Intent intent = new Intent(context,
					com.dravofen.em.map.GeocoderActivity.class);
			intent.putExtra("shopDetail", mShop);
			startActivity(intent);
			break;
		case R.id.detail_pic:
			// 点击商家广告栏,查看大图
			Intent intent_pic = new Intent(context,
					KtvDetialImagePagerActivity.class);
			// The pager opens on the first picture, and the array comes from the same semicolon
			// split used for picLength.
			intent_pic.putExtra("position", 0);
			intent_pic.putExtra("pic_Array", mShop.picturePath.split(";"));
			context.startActivity(intent_pic);
			break;
		case R.id.em2_to_room:
			// 点击跳转到房间
			Intent roomIntent = new Intent(context, KtvDetail_Room_Activity.class);
			roomIntent.putExtra("shop", mShop);
			roomIntent.putExtra("来自套餐详情", "来自套餐详情");
			startActivity(roomIntent);
			// Finishing here removes this screen, so going back from the room screen does not
			// return to it.
			finish();
			break;
		case R.id.detail_shangjia_msg_open:
		case R.id.detail_shangjia_msg:
			// 点击"商家介绍",展开或者折叠
			if (isZhanKai) {
				detailAdapter.shopMsgText.setMaxLines(Integer.MAX_VALUE);
				detailAdapter.shopMsgText.requestLayout();
				isZhanKai = false;
				detailAdapter.shopMsgOpenButton
						.setBackgroundResource(R.drawable.em_zhankai_open);
			} else {
				detailAdapter.shopMsgText.setMaxLines(3);
				detailAdapter.shopMsgText.requestLayout();
				isZhanKai = true;
				detailAdapter.shopMsgOpenButton
						.setBackgroundResource(R.drawable.em_zhankai_close);
			}
			break;
		case R.id.comment_lookmore:

			Intent commentIntent = new Intent(context, KtvDetailCommentActivity.class);
			commentIntent.putExtra("shop", mShop);
			startActivity(commentIntent);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.collect:
			// The flag flips when the request starts, not when it completes; ShopCollectHelper is
			// given the progress bar and text view to update itself.
			if (!collect_tag) {
				ShopCollectHelper collectHelper = new ShopCollectHelper(
						context, mShop, collect_progress, collectText, schemeType);
				collectHelper.collect();
				collect_tag = true;
			} else {
				ShopCollectHelper collectHelper = new ShopCollectHelper(
						context, mShop, collect_progress, collectText, schemeType);
				collectHelper.cancelCollect();
				collect_tag = false;
			}
			break;
		}

	}

	/** 开启图片轮播 */
	Handler mHandler = new KtvDetailTaoCanPicSwitchHandler(this);

	/**
	 * 
	 * @功能 创建套餐适配器
	 * 
	 */
	private void createTaoCanAdapter() {
		// Called from TaoCanLoadTask.onPreExecute, before the background load fills
		// consumeSchemeList; beginTime and hours are passed with the values they hold at that
		// moment.
		taocanAdapter = new SetMealAdapter(context, consumeSchemeList, mShop,
				beginTime, hours, schemeType);
	}

	/**
	 * 加载套餐列表
	 */
	private int getDetail_TaoCan(String url) {
		// The session cookie is set before the client is created so that the request carries it.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<Object> helper = new JsonHttpClient<Object>();
		ArrayList<ConsumeScheme> newList = (ArrayList<ConsumeScheme>) helper
				.get(new KtvDetailTaoCanSchemeCallback(this).getType(), url);

		// A null result leaves the list as it is; otherwise the new rows are appended, so a second
		// call would add to the earlier rows rather than replace them.
		if (newList != null) {
			consumeSchemeList.addAll(newList);
			Log.d("详细页面---套餐数组", "" + newList.size());
			Log.d("详细页面---套餐数组_consumeSchemeList", "" + consumeSchemeList.size());
		}
		return helper.getResultCode();
	}

	/**
	 * 套餐加载
	 */
	private class TaoCanLoadTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the adapter exists by the time
			// showTaoCan may attach it.
			createTaoCanAdapter();
			progressbar_linearlayout.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return fetchTaoCan(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			showTaoCan(result);
			super.onPostExecute(result);
		}

		protected Integer fetchTaoCan(Void[] params) {
			String url = ApiUrls.consumeSchemeListUrl(mShop.id,
					URLEncoder.encode(beginTime), hours, schemeType);
			Log.d("详细页面---套餐信息开始时间", beginTime);
			Log.d("详细页面---套餐信息url", mShop.name + "," + url);
			return getDetail_TaoCan(url);
		}

		protected void showTaoCan(Integer resultCode) {
			progressbar_linearlayout.setVisibility(View.GONE);
			// Result 0 with no rows shows an empty-message adapter instead of the scheme list; any
			// other code goes to ResultDispatcher with a label.
			if (resultCode == 0) {
				if (consumeSchemeList.size() <= 0) {
					msg_list.setAdapter(new EmptyHintAdapters()
							.createEmptyMessageHintAdapter(context));
				} else {
					msg_list.setAdapter(taocanAdapter);
				}
			} else {
				ResultDispatcher.showResult(context, resultCode, "套餐加载");
			}
			// The dialog is dismissed on both the success path and the failure path.
			dialog.dismiss();
		}

	}

	/** 以下是评论专区 */
	/**
	 * 加载评论列表
	 */
	private int getDetail_Comment(String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<Object> helper = new JsonHttpClient<Object>();
		ArrayList<Comment> newList = (ArrayList<Comment>) helper.get(
				new KtvDetailTaoCanCommentCallback(this).getType(), url);

		if (newList != null) {
			// The list is replaced rather than appended, so commentList holds only the latest
			// page.
			commentList = newList;
			Log.d("详细页面---评论数组", "" + newList.size());
		}
		return helper.getResultCode();
	}

	/**
	 * 
	 * @功能 去加载评论
	 * 
	 */
	private class CommentLoadTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected void onPreExecute() {
			// The hint stays hidden until showComments decides whether the no-comment case
			// applies.
			detailAdapter.noCommentText.setVisibility(View.GONE);
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return fetchComments(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			showComments(result);
			super.onPostExecute(result);
		}

		protected Integer fetchComments(Void[] params) {
			// pageNo 0 and pageCount 3 request the first page of three comments.
			String url = ApiUrls.commentListUrl(mShop.id, pageNo, pageCount);
			Log.d("详细页面---评论加载首页url", mShop.name + "," + url);
			return getDetail_Comment(url);
		}

		protected void showComments(Integer resultCode) {
			if (resultCode == 0) {
				// shownComments now refers to the same list as commentList.
				shownComments = commentList;
				if (shownComments.size() <= 0) {
					// 未查询到评论时显示无评论提示
					detailAdapter.noCommentText.setVisibility(View.VISIBLE);
					detailAdapter.lookMoreText.setVisibility(View.GONE);
					detailAdapter.comment1Layout.setVisibility(View.GONE);
					detailAdapter.comment2Layout.setVisibility(View.GONE);
					detailAdapter.comment3Layout.setVisibility(View.GONE);
				} else {
					// Slots are filled in order and unused ones hidden: two comments fill slots 1
					// and 2 and hide slot 3, while a size above three takes the default branch and
					// fills nothing.
					switch (shownComments.size()) {
					case 3:
						detailAdapter.bindComment1(shownComments.get(0));
						detailAdapter.bindComment2(shownComments.get(1));
						detailAdapter.bindComment3(shownComments.get(2));
						break;
					case 2:
						detailAdapter.bindComment1(shownComments.get(0));
						detailAdapter.bindComment2(shownComments.get(1));
						detailAdapter.comment3Layout.setVisibility(View.GONE);
						break;
					case 1:
						detailAdapter.bindComment1(shownComments.get(0));
						detailAdapter.comment2Layout.setVisibility(View.GONE);
						detailAdapter.comment3Layout.setVisibility(View.GONE);
						break;
					default:
						break;
					}
				}
			} else {
				ResultDispatcher.showResult(context, resultCode, "评论加载");
			}
		}

	}

	/** 以上是评论专区end */

	/**
	 * 
	 * @功能 检查收藏
	 * 
	 */
	class FavoriteCheckTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return checkFavorite(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			showFavorite(result);
			super.onPostExecute(result);
		}

		protected Integer checkFavorite(Void[] params) {
			// mShop.id is turned into a string for the URL builder, and schemeType picks the kind
			// of favourite.
			String url = ApiUrls.favoriteGetUrl(mShop.id + "", schemeType);
			Log.d("是否收藏Url=", url);
			return getFavoriteShopItem(url);
		}

		protected void showFavorite(Integer resultCode) {
			// Unlike the other two tasks, this one does not report a non-zero result, and the
			// collect button keeps its current look.
			if (resultCode == 0) {
				if (mFavoriteShop != null) {
					// Status 0 shows the uncollected button and status 1 the collected one; any
					// other status leaves both the button and collect_tag unchanged.
					if (mFavoriteShop.status == 0) {
						collectText.setBackgroundResource(R.drawable.btn_collect);
						collect_tag = false;
					} else if (mFavoriteShop.status == 1) {
						collectText.setBackgroundResource(R.drawable.btn_collect_2);
						collect_tag = true;
					}
				}
			}
		}
	}

	/** 商家介绍展开状态和图片轮播 */
	boolean isZhanKai = true;
	int index = 0;

	/**
	 * Number of gallery pictures, set in onCreate from picturePath.
	 */
	int picLength;

}
