/*
 * Shows the daily discount list in a pull-to-refresh list that loads more pages on scroll.
 * onCreate builds the views, then firstRun starts LoadRecommendTask for page 0. The task fetches
 * one page into pageDiscounts on a background thread. showList then appends that page to
 * discountList, which the adapter shares, and updates the refresh and has-more state. pageNo is
 * the page requested next; the task reads it, and it is stepped back when a later page fails.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.common.model.vo.DiscountVo;
import com.dravofen.em.adapter.DiscountListAdapter;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 每日特价
 * 
 * @ClassName: EverydayTeJiaActivity
 * 
 */
@SuppressLint("SimpleDateFormat")
public class EverydayTeJiaActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout back;
	private DiscountListAdapter mAdapter;
	private ListView mListView;
	PullToRefreshListView mPullListView;
	TextView nullAreaText;

	/**
	 * Index of the page to request; page 0 is the first, and it is decremented after a failed
	 * later page.
	 */
	int pageNo;

	/**
	 * The same list object is given to the adapter, so appending to it and calling
	 * notifyDataSetChanged updates the list.
	 */
	ArrayList<DiscountVo> discountList = new ArrayList<DiscountVo>();

	/**
	 * The last fetched page: written on the background thread in getTuijianList and read on the UI
	 * thread in showList.
	 */
	private ArrayList<DiscountVo> pageDiscounts = null;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment2);
		// FIRST_LOAD is set so that onPreExecute, which runs
		// inside execute() on this thread, shows the progress bar. It is cleared only after that.
		AppState.FIRST_LOAD = true;
		initUI();
		pullToRefresh();

		// FIRST_LOAD was set to true just above, so this branch runs every time the activity is
		// created.
		if (AppState.FIRST_LOAD || discountList.size() == 0) {
			firstRun();
			AppState.FIRST_LOAD = false;
		}

	}

	private void initUI() {
		TextView title = (TextView) this.findViewById(R.id.add_title);
		title.setText(R.string.title_tuijian);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);

		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
		nullAreaText.setVisibility(View.GONE);
	}

	/**
	 * Loads one page (pageNo) of discount items and appends it to discountList, which backs the
	 * adapter.
	 */
	class LoadRecommendTask extends AsyncTask<Void, Void, Integer> {

		/**
		 * Looked up when the task is constructed, which happens on the UI thread in firstRun.
		 */
		private LinearLayout progressBar = (LinearLayout) EverydayTeJiaActivity.this
				.findViewById(R.id.progressbar_linearlayout);

		public LoadRecommendTask() {
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return fetchList(params);
		}

		@Override
		protected void onPreExecute() {
			if (AppState.FIRST_LOAD) {
				progressBar.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {
			showList(result);
			super.onPostExecute(result);
		}

		protected Integer fetchList(Void... params) {
			// Request parameters: default city, an empty second field, the stored latitude and
			// longitude, the page number and the page size.
			String url = ApiUrls.discountListUrl(AppState.DEFAULT_CITY,
					"",
					AppState.latitude, AppState.longitude, pageNo,
					AppState.PAGE_LIMIT);
			Log.d("获取每日推荐列表", url);

			return getTuijianList(url);
		}

		protected void showList(Integer result) {
			progressBar.setVisibility(View.GONE);
			boolean hasMore = true;
			// A result of 0 means success. An empty page 0 adds nothing but keeps hasMore true; an
			// empty later page, for example page 2 with zero items, sets hasMore to false so
			// scrolling stops loading.
			if (result == 0) {
				if (pageDiscounts.size() != 0 || pageNo == 0) {
					discountList.addAll(pageDiscounts);
				} else {
					hasMore = false;
				}

				mAdapter.notifyDataSetChanged();
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				mPullListView.setHasMoreData(hasMore);
				setLastUpdateTime();
			} else {

				// On failure the list stays as it was; a failed next page ends the load and is
				// asked for again on the next pull-up.
				ToastUtil.showVisibleText(nullAreaText, "请重新设置网络，或下拉刷新");
				// For example, a failure on page 3 resets pageNo to 2, so the next load asks for
				// page 3 again.
				if (pageNo > 0) pageNo--;
				mPullListView.onPullUpRefreshComplete();

			}

		}

	}

	/**
	 * Restarts from page 0. Items already in discountList are not cleared here.
	 */
	final void firstRun() {
		pageNo = 0;
		new LoadRecommendTask().execute();
	}

	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		// 设置上拉加载更多功能关闭即可
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);

		mListView = mPullListView.getRefreshableView();
		mAdapter = new DiscountListAdapter(this, discountList);

		//添加标题
		View titleView = getLayoutInflater().inflate(R.layout.em2_layout_everyday_time,
				null); // 加到listview 的header
		
		// Because the header sits at position 0, the positions passed to the item click listener
		// are one higher than the indexes in discountList.
		mListView.addHeaderView(titleView);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new EverydayTeJiaItemClickListener(
				EverydayTeJiaActivity.this));

		mPullListView.setOnRefreshListener(new EverydayTeJiaRefreshListener(
				this));
		setLastUpdateTime();
	}

	private int getTuijianList(final String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<DiscountVo>> httpClient = new JsonHttpClient<ArrayList<DiscountVo>>();
		Type type = new EverydayTeJiaCallback(this).getType();
		// This is a blocking network call, so it must run in doInBackground.
		pageDiscounts = httpClient.get(type, url);

		return httpClient.getResultCode();
	}

	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A time of 0 gives an empty label instead of a formatted date.
		if (0 == time) {
			return "";
		}

		return mDateFormat.format(new Date(time));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

}
