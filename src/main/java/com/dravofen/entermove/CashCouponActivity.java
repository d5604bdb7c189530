/*
 * Paged list of cash coupons (GiftMoney) shown in a pull-to-refresh list view. onCreate reads
 * whether items should react to taps and wires the list and adapter through pullToRefresh.
 * firstRun then resets paging and starts GiftMoneyLoadTask. The task fetches one page into
 * giftMoneyList using the session cookie, and showResult appends that page to oneList (the list
 * the adapter holds) and updates the empty message, the refresh state and the last-update label.
 * The AppState FIRST_LOAD flag makes only the first load show the progress layout.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.common.model.GiftMoney;
import com.dravofen.em.adapter.RedPocketAdapter;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 现金券
 * 
 */
@SuppressLint("SimpleDateFormat")
public class CashCouponActivity extends Activity implements View.OnClickListener {
	private TextView zanshiNoMessage;// 列表为空或加载失败时的提示
	PullToRefreshListView mPullListView;
	private ListView mListView;
	private RedPocketAdapter mAdapter;
	private Context context = this;
	/**
	 * List the adapter displays. Pages are appended here and never cleared in this class, so it
	 * grows with each non-empty page that loads.
	 */
	ArrayList<GiftMoney> oneList = new ArrayList<GiftMoney>();
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Zero-based page index sent to the list API. firstRun resets it to 0, and a failed load steps
	 * it back by one.
	 */
	int pageNo = 0;
	/**
	 * Holds only the latest fetched page; each getGiftMoney call overwrites it and showResult
	 * reads it.
	 */
	ArrayList<GiftMoney> giftMoneyList = null;
	private boolean clickItemOrNot; // 传给适配器，决定列表项点击是否响应
	TextView nullAreaText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		
		// Defaults to true when the caller passes no extra, so items respond to taps unless told
		// otherwise.
		clickItemOrNot = getIntent().getBooleanExtra("clickItemOrNot", true);

		TextView mTitle = (TextView) findViewById(R.id.add_title);
		mTitle.setText(R.string.title_redpocket);
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);

		zanshiNoMessage = (TextView) findViewById(R.id.zanshiNoMessage);
		zanshiNoMessage.setVisibility(View.GONE);
		zanshiNoMessage.setOnClickListener(this);
		
		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
		nullAreaText.setVisibility(View.GONE);

		// 动态显示pullToRefresh和滚动到最底部才加载
		pullToRefresh();
		// 首次启动页面
		firstRun();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 第一次进入界面 加载页面
	 */
	final void firstRun() {
		// Set before the task starts so that onPreExecute shows the progress layout and then
		// clears the flag.
		AppState.FIRST_LOAD = true;
		pageNo = 0;
		// 加载代金券列表
		new GiftMoneyLoadTask().execute();
	};


	/**
	 * 动态隐藏和显示pullToRefresh及滚动到最底部自动加载数据
	 */
	private void pullToRefresh() {
		// 获得ListView
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		mListView = mPullListView.getRefreshableView();
		mAdapter = new RedPocketAdapter(context, oneList, clickItemOrNot);
		mListView.setAdapter(mAdapter);
		mListView.setBackgroundResource(R.color.pager_bg_color);
		mListView.setSelector(R.color.text_color_white);
		
		//增加下拉刷新的监听器
		mPullListView.setOnRefreshListener(new CashCouponRefreshListener(this));

		// 设置更新时间
		setLastUpdateTime();

	}

	/**
	 * 请求代金券列表，返回结果码
	 */
	private int getGiftMoney(String url) {
		// Sets the session cookie before the request, so the list is
		// fetched for the logged-in user.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient client = new JsonHttpClient<ArrayList<GiftMoney>>();
		// The callback supplies only the generic type used for parsing; the raw cast stores the
		// parsed page in giftMoneyList.
		giftMoneyList = (ArrayList) client.get(new CashCouponCallback(CashCouponActivity.this).getType(), url);
		return client.getResultCode();
	}

	class GiftMoneyLoadTask extends
			AsyncTask<Void, Void, Integer> {

		private LinearLayout progressLayout;

		public GiftMoneyLoadTask() {
			progressLayout = (LinearLayout) CashCouponActivity.this
					.findViewById(R.id.progressbar_linearlayout);
		}

		@Override
		protected void onPreExecute() {
			if (AppState.FIRST_LOAD) {
				progressLayout.setVisibility(View.VISIBLE);
				AppState.FIRST_LOAD = false;
			}
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return loadPage(params);
		}
		
		@Override
		protected void onPostExecute(final Integer result) {
			showResult(result);
			super.onPostExecute(result);
		}

		protected Integer loadPage(Void... params) {
			// 请求接口：代金券列表
			String url = ApiUrls.giftMoneyListUrl(0, pageNo,
					10);
			Log.d("RedPocketActivity", "红包列表url==" + url);
			int result = getGiftMoney(url);
			Log.e("RedPocketActivity", "" + result);
			return result;
		}

		/**
		 *  根据返回码进行界面显示
		 * @param result
		 */
		protected void showResult(Integer result) {
			// Hidden on every result, including loads that never showed it.
			progressLayout.setVisibility(View.GONE);
			boolean hasMoreData = false;
			if (result == 0) {
				// Runs when the page has items or is the first page. Example: page 0 with no items
				// shows the no-coupon message; page 2 with no items skips the block and leaves
				// hasMoreData false, so the list stops loading more; any page with items is
				// appended and keeps loading enabled.
				if (giftMoneyList.size() != 0 || pageNo == 0) {
					if (giftMoneyList.size() == 0) {
						zanshiNoMessage.setVisibility(View.VISIBLE);
						zanshiNoMessage.setText("没有代金券呢");
						hasMoreData = false;
					} else {
						oneList.addAll(giftMoneyList);
						hasMoreData = true;
					}
				}
				mAdapter.notifyDataSetChanged();
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				mPullListView.setHasMoreData(hasMoreData);
				setLastUpdateTime();
			} else {
				//进行错误码处理
				ResultDispatcher.showResult(context, result,"数据加载");
				
				// On failure the list keeps its old items and the empty-message view shows a
				// network error; a failed later page is asked for again by the next scroll.
				zanshiNoMessage.setVisibility(View.VISIBLE);
				zanshiNoMessage.setText(R.string.em_network_problem);
				if (pageNo > 0) pageNo--;
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
			}
		}
	}

	/**
	 * 设置刷新时间
	 */
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A zero time gives an empty label. setLastUpdateTime, the only caller here, always passes
		// the current time.
		if (0 == time) {
			return "";
		}

		return mDateFormat.format(new Date(time));
	}
}
