/*
 * Shows the detail page for one recommended offer. onCreate reads a ShopCustomVo from the intent
 * when the "来自定制列表" extra is 1, and a DiscountVo otherwise. It fills the title, buy row and
 * activity section from that value, then binds the shop sections both cases share. A
 * ShopDetailViews instance creates the content views in initContentUI and later has data bound
 * into them. A Handler loop moves the picture gallery forward every 2000 ms until onDestroy clears
 * it, and an AsyncTask fetches the first page of comments to fill up to three comment slots.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravofen.common.model.Comment;
import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.DiscountScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.common.model.vo.DiscountVo;
import com.dravofen.common.model.vo.ShopCustomVo;
import com.dravofen.em.adapter.ShopDetailViews;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.task.ShopCollectHelper;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.map.GeocoderActivity;

import java.util.ArrayList;

@SuppressLint({ "ClickableViewAccessibility", "HandlerLeak" })
public class TuijianDetailActivity extends BaseActivity implements View.OnClickListener {
	private Context context =this;
	private LinearLayout back;
	private RelativeLayout collect;
	private LinearLayout share;
	private TextView add_title;
	private TextView collectText;
	// Decides what the next collect tap does: false sends a collect request and true sends a
	// cancel. It flips as soon as the request starts, not when its result comes back.
	private Boolean collect_tag=false;
	private ProgressBar collect_progress;

	private TextView discountPrice, originPrice,leftCount;	
	private Button rightnow_buy;
	LinearLayout  jiaqian_linearlayout ;
	
	ShopDetailViews detailAdapter;
	ArrayList<Comment> commentList = null;
	// Page index for the comment request. Nothing in this class changes it, so only page 0 is
	// requested, with pageCount items per page.
	private int pageNo=0;
	// Number of gallery pictures, counted from the ';'-separated picturePath. The auto-advance
	// wraps back to the start when it reaches this value.
	int picLength;
	private int pageCount = 3;
	private String beginTime;
	private ArrayList<Comment> shownComments = new ArrayList<Comment>();
	private ScrollView tuijian_sc;
	private ShopCustomVo mShopCustomVo;
	private ConsumeScheme mConsumeScheme;
	private Shop mShop;
	private DiscountScheme mDiscountScheme;
	private DiscountVo disCountVo;
	private FrameLayout tuijian_framelayout;
	// Delay in milliseconds between two automatic gallery advances.
	private final static int PHOTO_CHANGE_TIME = 2000;
	private String hours="1";
	// True means the next tap on the shop message expands it; each tap flips the value.
	boolean isZhanKai=true;
	// 1 when the screen was opened from the custom list with a ShopCustomVo; any other value means
	// a DiscountVo was passed.
	private int fromBookList =0;
	// Passed unchanged to ShopCollectHelper with every collect and cancel request.
	private int type=3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuijian_detail);
		
		detailAdapter = new ShopDetailViews();
		
		initUI();
		initContentUI();
		initQianGouRow();
		Intent mIntent = getIntent();
		// Keeps 0 when the extra is missing, which selects the discount branch below.
		fromBookList = mIntent.getIntExtra("来自定制列表", fromBookList);
		if(fromBookList== 1){
			mShopCustomVo = (ShopCustomVo) mIntent.getSerializableExtra("ShopCustomVo");
			// mShop comes from whichever value object was passed, and the shared bindings after
			// the if/else depend on it.
			mShop = mShopCustomVo.shop;
			mConsumeScheme = mShopCustomVo.consumeScheme;
			add_title.setText(mConsumeScheme.name);
			//设置前购行
			setQianGouRow(mConsumeScheme);

			//设置活动
			detailAdapter.bindConsumePrice(mConsumeScheme);
			detailAdapter.bindConsumeScheme(context, new DateUtil(), mShop, mConsumeScheme);
		}else{
			disCountVo = (DiscountVo) mIntent.getSerializableExtra("disCountVo");
			mShop = disCountVo.shop;
			mDiscountScheme = disCountVo.discountScheme;	
			add_title.setText(mDiscountScheme.name);
			//设置前购行
			setQianGouRow(mDiscountScheme);
			
			//设置活动
			detailAdapter.bindDiscountPrice(mDiscountScheme);
			detailAdapter.bindDiscountScheme(context, mShop, mDiscountScheme);
		}
		//公用部分
		detailAdapter.bindGallery(context, mShop);
		// Example: "a.jpg;b.jpg;c.jpg" gives 3, so the gallery index cycles through 0, 1, 2.
		picLength = mShop.picturePath.split(";").length;
		detailAdapter.bindNone(context, mShop,2);
		detailAdapter.bindShopInfo(context, mShop);
		
		// Starts the gallery loop, with the first advance 2000 ms after creation; each AUTO_MSG
		// then schedules the next one.
		mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
		new LoadCommentsTask().execute();

	}

	@Override
	protected void onDestroy() {
		// Ends the auto-advance loop, which would otherwise go on after the screen is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	// Gives the scroll view a touch listener that also receives the top navigation bar, then sets
	// up the header views.
	private void initUI() {
		RelativeLayout topNavigation=(RelativeLayout) findViewById(R.id.top_navigation);
		tuijian_sc=(ScrollView) findViewById(R.id.tuijian_sc);
		tuijian_sc.setOnTouchListener(new TuijianTouchListener(this,topNavigation));
		
		initTop_navigation();
	}
	//详细抬头模块模块
	private void initTop_navigation() {
		add_title =(TextView) findViewById(R.id.add_title);
		back  =(LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		//收藏按钮和即将过期提示:
		collect =(RelativeLayout) findViewById(R.id.collect);
		collectText =(TextView) findViewById(R.id.collect2);
		collect.setVisibility(View.VISIBLE);
		
		collect.setOnClickListener(this);
		collect.setVisibility(View.GONE);
		
		share =(LinearLayout) findViewById(R.id.share);
		share.setVisibility(View.GONE);
		share.setOnClickListener(this);
		collect_progress = (ProgressBar) findViewById(R.id.collect_progress);
	}
	// Looks up the "_2" variants of the price, buy and stock views; rightnow_buy_2 is one of the
	// two buy ids that onClick handles.
	private void initQianGouRow() {
		discountPrice = (TextView) findViewById(R.id.discountPrice_2);
		originPrice = (TextView) findViewById(R.id.originPrice_2);
		originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);	// 中划线
		rightnow_buy = (Button) findViewById(R.id.rightnow_buy_2);	
		leftCount = (TextView) findViewById(R.id.leftCount_2);
		jiaqian_linearlayout = (LinearLayout) findViewById(R.id.jiaqian_linearlayout_2);
		jiaqian_linearlayout.setVisibility(View.GONE);
	}
	private void setQianGouRow(DiscountScheme mDiscountScheme) {
		discountPrice.setText("￥"+mDiscountScheme.discountPrice);
		// The original price is shown without a currency sign; the strike-through flag set in
		// initQianGouRow marks it as the old price.
		originPrice.setText(""+mDiscountScheme.originPrice);
		rightnow_buy.setOnClickListener(this);
		// The stock count is shown only when fewer than 6 remain: with leftCount 5 the text is
		// "剩余5", and with 6 or more it is hidden.
		if(mDiscountScheme.leftCount<6){
			leftCount.setText("剩余"+mDiscountScheme.leftCount);
		}else{
			leftCount.setVisibility(View.GONE);
		}
	}
	private void setQianGouRow(ConsumeScheme mConsumeScheme) {
		discountPrice.setText("￥"+mConsumeScheme.price);
		// Only scheme.price is shown. INVISIBLE hides the original price and stock count but,
		// unlike GONE, keeps their space in the row.
		originPrice.setVisibility(View.INVISIBLE);
		rightnow_buy.setOnClickListener(this);
		leftCount.setVisibility(View.INVISIBLE);
		}
	private void initContentUI() {
		tuijian_framelayout=(FrameLayout) findViewById(R.id.tuijian_framelayout);
		View viewGallery = detailAdapter.createGalleryView(context);
		// Index 0 makes the gallery the first child of the FrameLayout, so any children it already
		// has draw on top of it.
		tuijian_framelayout.addView(viewGallery, 0);
		detailAdapter.roomLinkText.setVisibility(View.GONE);
		detailAdapter.middleLine.setVisibility(View.VISIBLE);//加中间横线
		
		LinearLayout tuijian_linearlayout=(LinearLayout) findViewById(R.id.tuijian_linearlayout);
		
		//参数0代表加到第一位
		View viewTop = detailAdapter.createTopView(context);
		tuijian_linearlayout.addView(viewTop, 0);
		detailAdapter.toRoomText.setVisibility(View.GONE);
		detailAdapter.topLine.setVisibility(View.VISIBLE);
		View viewMiddle = detailAdapter.createMiddleView(context);
		// addView at index 2 needs at least two children already present, so the layout file
		// provides at least one child that sits between the top and middle views.
		tuijian_linearlayout.addView(viewMiddle, 2);
		
		View viewBottom = detailAdapter.createBottomView(context);
		tuijian_linearlayout.addView(viewBottom, 3);

		
	}
	@Override
	public void onClick(View v) {
		// Both buy ids open the same order screen, both map ids open GeocoderActivity with mShop,
		// and both shop-message ids toggle the description.
		switch (v.getId()) {
		case R.id.rightnow_buy:
			toConfrimOrderPager(null);
			break;
		case R.id.rightnow_buy_2:
			toConfrimOrderPager(null);
			break;
		case R.id.detail_address_image_btn:
			Intent mapIntent = new Intent(context, GeocoderActivity.class);
			mapIntent.putExtra("shopDetail", mShop);
			startActivity(mapIntent);	
			break;
		case R.id.comment_lookmore:
			Intent intent=new Intent(context,KtvDetailCommentActivity.class);
			intent.putExtra("shop", mShop);
			startActivity(intent);
			break;
		case R.id.em2_to_map:
			Intent navigationIntent = new Intent(context, GeocoderActivity.class);
			navigationIntent.putExtra("shopDetail", mShop);
			startActivity(navigationIntent);	
			break;
		case R.id.detail_shangjia_msg:
			zhanKaiText();
			break;
		case R.id.detail_shangjia_msg_open:
			zhanKaiText();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.collect:
			if(collect_tag==false){
				new ShopCollectHelper(context, mShop, collect_progress, collectText,type).collect();
				collect_tag=true;
			} else{
				new ShopCollectHelper(context, mShop, collect_progress, collectText,type).cancelCollect();
				collect_tag=false;
			}
			break;

		default:
			break;
		}
	}

	private void zhanKaiText() {
		if(isZhanKai){
			detailAdapter.shopMsgText.setMaxLines(Integer.MAX_VALUE);//解除最大行数限制
			detailAdapter.shopMsgText.requestLayout();
			isZhanKai=false;
			detailAdapter.shopMsgOpenButton.setBackgroundResource(R.drawable.em_ktvdetail_shopdetail_open);//改变标志
		}else{
			// Collapses the text back to 3 lines; requestLayout makes the view remeasure with the
			// new limit.
			detailAdapter.shopMsgText.setMaxLines(3);
			detailAdapter.shopMsgText.requestLayout();
			isZhanKai=true;
			detailAdapter.shopMsgOpenButton.setBackgroundResource(R.drawable.em_ktvdetail_shopdetail_close);//改变标志
		}
	}
	private void toConfrimOrderPager(Intent intent) {
		Intent toIntent = new Intent(this,
				ConfirmOrder_Taocan_Activity.class);
		// Sends the order screen the same data that onCreate loaded: the ConsumeScheme in the
		// custom-list case, otherwise the whole DiscountVo plus fromWhere 3.
		if(fromBookList== 1){
			toIntent.putExtra("ConsumeScheme", mConsumeScheme);
		}else{
			toIntent.putExtra("fromWhere", 3);
			toIntent.putExtra("disCountVo", disCountVo);
		}
		startActivity(toIntent);
	}
	//获得评论信息:
	private int getDetail_Comment(String url) {
		// Sets the session cookie before every comment fetch.
		JsonHttpClient.setCookie(AppState.cookie);
		// Synchronous HTTP GET whose response is parsed with the type captured by
		// TuijianCommentCallback; it runs on LoadCommentsTask's background thread.
		JsonHttpClient<ArrayList<Comment>> client = new JsonHttpClient<ArrayList<Comment>>();
		ArrayList<Comment> list = client.get(new TuijianCommentCallback(this).getType(), url);
		// A null result leaves commentList unchanged, which is null before any successful load;
		// the client's result code decides what showComments does.
		if (list != null) {
			commentList = list;
		}
		return client.getResultCode();
	}
	// Fetches the comment page in doInBackground and updates the comment views in onPostExecute on
	// the main thread; onPreExecute hides the no-comments text first.
	private class LoadCommentsTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected Integer doInBackground(Void... params) {
			return loadComments(params);
		}
		@Override
		protected void onPostExecute(Integer result) {
			showComments(result);
		}
		protected void onPreExecute() {
			detailAdapter.noCommentText.setVisibility(View.GONE);
			super.onPreExecute();
		}
		protected Integer loadComments(Void... params) {
			final String url = ApiUrls.commentListUrl(mShop.id, pageNo, pageCount);
			Log.d("详细页面---评论加载首页url",mShop.name+","+url);
			return getDetail_Comment(url);
		}
		protected void showComments(Integer resultCode) {
			// Result code 0 means success, and commentList is read only in that case; any other
			// code goes to ResultDispatcher with the "评论加载" label.
			if(resultCode == 0){
				shownComments = commentList;
				if(shownComments.size()<=0){
					detailAdapter.noCommentText.setVisibility(View.VISIBLE);//"暂无评论"
					detailAdapter.lookMoreText.setVisibility(View.GONE);//看更多评论的提示字符串
					detailAdapter.comment1Layout.setVisibility(View.GONE);//评论内容_一
					detailAdapter.comment2Layout.setVisibility(View.GONE);//评论内容_二
					detailAdapter.comment3Layout.setVisibility(View.GONE);//评论内容_三
				} else{
					//逐个添加评论_限定最多三条评论
					switch(shownComments.size()){
					case 1:
						detailAdapter.bindComment1(shownComments.get(0));
						detailAdapter.comment2Layout.setVisibility(View.GONE);//评论内容_二
						detailAdapter.comment3Layout.setVisibility(View.GONE);//评论内容_三
						break;
					case 2:
						detailAdapter.bindComment1(shownComments.get(0));
						detailAdapter.bindComment2(shownComments.get(1));
						detailAdapter.comment3Layout.setVisibility(View.GONE);//评论内容_三
						break;
					case 3:
						detailAdapter.bindComment1(shownComments.get(0));
						detailAdapter.bindComment2(shownComments.get(1));
						detailAdapter.bindComment3(shownComments.get(2));
						break;
					}
				}
			}else{
				ResultDispatcher.showResult(context, resultCode, "评论加载");
			}
			super.onPostExecute(resultCode);
		}
		
	}
	
	// Current gallery position, advanced by mHandler.
	int index=0;
	//图片自动滑动	
	private final int AUTO_MSG = 1;
	private final int HANDLE_MSG = 2;
	// Created while the activity is being constructed on the main thread, so its messages run on
	// the UI thread and can update the gallery.
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case AUTO_MSG:
				// Wraps back to 0 after the last picture.
				++index;
				// With picLength 3 the index goes 1, then 2, then 3, which wraps to 0.
				if (index >= picLength) {
					index = 0;
				}
				detailAdapter.gallery.setCurrentItem(index);
				// Posting the next message each time keeps the loop going until onDestroy removes
				// the pending messages.
				mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
				break;
			case HANDLE_MSG:
				// HANDLE_MSG triggers an immediate advance, and that advance schedules the
				// following ones as usual.
				mHandler.sendEmptyMessage(AUTO_MSG);
				break;
			}
		}
	};

}
