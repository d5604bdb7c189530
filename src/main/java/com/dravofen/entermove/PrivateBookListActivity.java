/*
 * Shows shops that match a private-room booking request, using criteria passed in through the
 * launching Intent. onCreate reads those criteria into fields, sets up the title and back button,
 * and connects the pull-to-refresh list to an adapter over shopList. It then starts a
 * FetchShopsTask for page 0. The task builds the request URL from the criteria, pageNo and
 * AppState location, and fetches one page into pageShops on a background thread. Back on the UI
 * thread it appends that page to shopList and tells the adapter and the list widget that loading
 * is done.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.common.model.vo.ShopCustomVo;
import com.dravofen.em.adapter.PrivateListAdapter;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 包房预订列表页面.
 */
@SuppressLint("SimpleDateFormat")
public class PrivateBookListActivity extends Activity implements OnClickListener {
	/**
	 * Wraps the ListView that shows shopList. showResult completes both of its refresh directions
	 * after every successful load.
	 */
	PullToRefreshListView mPullListView;
	private ListView mListView;
	private PrivateListAdapter mAdapter;
	private LinearLayout back;
	TextView nullAreaText;

	/**
	 * Backing list for the adapter. Each successful page is appended, never swapped in, so the
	 * list grows across loads.
	 */
	ArrayList<ShopCustomVo> shopList = new ArrayList<ShopCustomVo>();

	/**
	 * Gives the last-updated label as month-day and hour:minute. It is only called from onCreate
	 * and onPostExecute, which both run on the UI thread.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * Zero-based page index sent with each request. firstRun sets it to 0; in showResult a
	 * non-zero value marks the load as a next page.
	 */
	int pageNo;

	/**
	 * Holds only the newest response. It is null when JsonHttpClient returned no list.
	 */
	private ArrayList<ShopCustomVo> pageShops = null;
	/**
	 * Search criteria taken from the Intent. loadShops passes hours to Integer.parseInt and passes
	 * beginTime and topic to URLEncoder.encode, so all three must be present.
	 */
	private String beginTime;
	private String cosumeCount;
	private String hours;
	private String avgPrice;
	private String topic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment2);
		AppState.FIRST_LOAD = true;

		// The criteria must be read and the list widget built before firstRun, because the task
		// reads the fields and then pushes its result into mPullListView.
		getParamsForPre();
		initUI();
		pullToRefresh();
		// FIRST_LOAD was just set to true, so this branch always runs on create, and the first page
		// always loads.
		if ((AppState.FIRST_LOAD) || (shopList.size() == 0)) {
			firstRun();
			// This is cleared only after execute returns. onPreExecute runs inside execute on this
			// thread, so the first task still sees true and shows the progress bar.
			AppState.FIRST_LOAD = false;
		}

	}

	private void getParamsForPre() {
		Intent intent_zhidingyuding = getIntent();
		beginTime = intent_zhidingyuding.getStringExtra("beginTime");
		cosumeCount = intent_zhidingyuding.getStringExtra("cosumeCount");
		hours = intent_zhidingyuding.getStringExtra("hours");
		avgPrice = intent_zhidingyuding.getStringExtra("avgPrice");
		topic = intent_zhidingyuding.getStringExtra("topic");
	}

	/**
	 * UI初始化
	 */
	private void initUI() {
		((TextView) findViewById(R.id.add_title))
				.setText(R.string.title_private_book_shop);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
	}

	/**
	 * 首次运行
	 */
	final void firstRun() {
		// Resets to page 0, but shopList is not cleared here, so the results join whatever the
		// list already holds.
		pageNo = 0;
		new FetchShopsTask().execute();
	}

	/**
	 * 下拉刷新
	 */
	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		mListView = mPullListView.getRefreshableView();
		mAdapter = new PrivateListAdapter(this, shopList);
		mListView.setAdapter(mAdapter);
		mListView.setSelector(R.color.text_color_white);
		mListView.setOnItemClickListener(new PrivateBookItemClickListener(this));
		// Item clicks and refresh gestures go to separate listener classes, each given this
		// activity.
		mPullListView.setOnRefreshListener(new PrivateBookRefreshListener(this));
		setLastUpdateTime();
	}

	/**
	 * 获取推荐商家的列表
	 */
	private int getTuijianList(String url) {
		// Copies AppState.cookie into JsonHttpClient's static setting before every request.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<ShopCustomVo>> jsonHttpClient = new JsonHttpClient<ArrayList<ShopCustomVo>>();
		// pageShops is replaced by each response, not merged. showResult then appends it to
		// shopList, which the adapter displays.
		pageShops = jsonHttpClient.get(new PrivateBookListCallback(this).getType(), url);
		// Called from doInBackground, so it runs off the UI thread. showResult treats code 0 as
		// success.
		return jsonHttpClient.getResultCode();
	}

	/**
	 * 设置上次刷新时间
	 */
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	/**
	 * AsyncTask加载数据
	 */
	class FetchShopsTask extends AsyncTask<Void, Void, Integer> {
		/**
		 * Looked up once, when the task object is created, and hidden again in showResult.
		 */
		private LinearLayout progressBar = (LinearLayout) findViewById(R.id.progressbar_linearlayout);

		@Override
		protected void onPreExecute() {
			if (AppState.FIRST_LOAD) {
				progressBar.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return loadShops(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			showResult(result);
		}

		/**
		 * 获取包间预定列表
		 */
		protected Integer loadShops(Void... params) {
			// URLEncoder.encode without a charset uses the platform default encoding.
			String url = ApiUrls.shopCustomUrl(AppState.DEFAULT_CITY,
					URLEncoder.encode(beginTime), Integer.parseInt(hours),
					avgPrice, cosumeCount, AppState.latitude,
					AppState.longitude, pageNo, AppState.PAGE_LIMIT,
					URLEncoder.encode(topic));
			Log.d("获取定制商家列表", url);// 调试

			return getTuijianList(url);
		}

		/**
		 * 显示数据
		 */
		protected void showResult(Integer code) {
			// Runs on the UI thread through onPostExecute. The progress bar is hidden whatever the
			// code is.
			progressBar.setVisibility(View.GONE);

			if (code.intValue() == 0) {
				boolean hasMore = true;
				// There are three outcomes. A null page shows the no-match text. An empty page
				// after page 0 ends paging. Anything else, including an empty page 0, is appended.
				if (pageShops == null) {
					ToastUtil
							.showVisibleText(nullAreaText, "没有匹配到你要的商家￣へ￣");
				} else if (pageShops.size() == 0 && pageNo != 0) {// 当用户上拉没有更多数据时
					hasMore = false;
				} else {
					shopList.addAll(pageShops);
				}

				mAdapter.notifyDataSetChanged();

				// Both directions are completed because this method does not know which gesture
				// started the load.
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();

				mPullListView.setHasMoreData(hasMore);
				setLastUpdateTime();

			} else {
				// Any non-zero code, including a failed connection, shows the retry hint.
				ToastUtil.showVisibleText(nullAreaText, "请重新设置网络，或下拉刷新");
				// A failed next page ends the load and is asked for again on the next pull-up.
				if (pageNo > 0) pageNo--;
				mPullListView.onPullUpRefreshComplete();
			}
			super.onPostExecute(code);
		}
	}

}
