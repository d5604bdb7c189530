/*
 * Shows a paged, pull-to-refresh list of parties and lets the user open one. onCreate sets the
 * shared AppState.FIRST_LOAD flag, binds partyList to a PartyListAdapter through pullToRefresh,
 * and then starts LoadHuodongListTask for page 0. The task builds the URL from pageNo and
 * AppState.PAGE_LIMIT and fetches it in the background through getHuodongList into houdongList.
 * Back on the UI thread it appends that page to partyList and refreshes the adapter. The refresh
 * and item-click listeners are given this activity, so they can reach its package-visible fields
 * pageNo, partyList and mPullListView.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.common.model.Party;
import com.dravofen.em.adapter.PartyListAdapter;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class HuodongCheckActivity extends BaseActivity implements View.OnClickListener {
	//返回
	private LinearLayout back;
	//无数据显示
	TextView nullAreaText;
	//新增加载，刷新等
	PullToRefreshListView mPullListView;
	private ListView mListView;
	/**
	 * Called only from setLastUpdateTime, which runs on the UI thread (onCreate and
	 * onPostExecute), so this one SimpleDateFormat is never shared across threads.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private Context context = this;

	private PartyListAdapter mAdapter;

	//页数
	int pageNo;

	/**
	 * Grows by one page per successful load and is never replaced, because the adapter keeps this
	 * same instance.
	 */
	ArrayList<Party> partyList = new ArrayList<Party>();
	
	/**
	 * Holds only the most recent page. It is written on the background thread and read in
	 * onPostExecute, which AsyncTask runs after doInBackground returns.
	 */
	private ArrayList<Party> houdongList = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment2);
		AppState.FIRST_LOAD = true;
		initUI();
		pullToRefresh();
		// FIRST_LOAD is set true on the line above, so the first page always loads; the flag is
		// then reset to false.
		if (AppState.FIRST_LOAD || partyList.size() == 0) {
			firstRun();
			AppState.FIRST_LOAD = false;
		}
	}
	
	private void initUI() {
		TextView add_title=(TextView) findViewById(R.id.add_title);
		add_title.setText(R.string.title_check_huodong);
		back=(LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
		nullAreaText.setVisibility(View.GONE);
		// The text is set while the view is still hidden; the view itself is handed to the adapter
		// in pullToRefresh.
		nullAreaText.setText("没数据");
	}
	
	final void firstRun() {
		pageNo = 0;
		new LoadHuodongListTask().execute();
	}
	
	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		mListView = mPullListView.getRefreshableView();
		// The adapter holds partyList itself, so appending to that list and then calling
		// notifyDataSetChanged refreshes the view.
		mAdapter = new PartyListAdapter(this, partyList, nullAreaText);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new HuodongCheckItemClickListener(this));
		mPullListView.setOnRefreshListener(new HuodongCheckRefreshListener(this));
		setLastUpdateTime();
	}

	/**
	 * Runs on the background thread from doInBackground. It sets the static cookie before each
	 * request and returns the client's result code, which onPostExecute treats as success only
	 * when it is 0.
	 */
	private int getHuodongList(String urlPath) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<Party>> jsonClient = new JsonHttpClient<ArrayList<Party>>();
		houdongList = jsonClient.get(new HuodongCheckPartyCallback(this).getType(), urlPath);

		return jsonClient.getResultCode();
	}

	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	/**
	 * A time of 0 gives an empty label; any other time gives month-day hour:minute.
	 */
	private String formatDateTime(long time) {
		if (0 == time) {
			return "";
		}

		return mDateFormat.format(new Date(time));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		}
	}

	class LoadHuodongListTask extends AsyncTask<Void, Void, Integer> {
		/**
		 * Looked up when the task object is created, which happens on the UI thread in firstRun.
		 */
		private LinearLayout progressBarLayout = (LinearLayout) findViewById(R.id.progressbar_linearlayout);

		@Override
		protected void onPreExecute() {
			// By the time this runs, onCreate has reset FIRST_LOAD to false, so the first load
			// started there does not show the progress bar.
			if (AppState.FIRST_LOAD) {
				progressBarLayout.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}

		protected Integer doInBackground(Void... params) {
			// Reads pageNo when the background step starts, so the request uses whatever page
			// number the caller set before execute().
			String urlPath = ApiUrls.partyListUrl(pageNo, AppState.PAGE_LIMIT);
			Log.d("获取活动列表", urlPath);
			return getHuodongList(urlPath);
		}

		protected void onPostExecute(Integer resultcode) {
			progressBarLayout.setVisibility(View.GONE);
			if (resultcode == 0) {
				boolean hasMoreData = true;
				// Any empty page, including page 0, stops further loading; for example, 0 parties
				// on page 0 gives hasMoreData false and adds nothing.
				if (houdongList.size() == 0)
					hasMoreData = false;
				else
					partyList.addAll(houdongList);
				mAdapter.notifyDataSetChanged();
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				mPullListView.setHasMoreData(hasMoreData);
				setLastUpdateTime();
			} else {
				// On failure, partyList, pageNo and the has-more state are left as they were.
				ResultDispatcher.showResult(context, resultcode, "列表加载");
			}
			super.onPostExecute(resultcode);
		}
	}
}
