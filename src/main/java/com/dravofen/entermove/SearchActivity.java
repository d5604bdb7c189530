/*
 * Searches shops by keyword and shows the matches in a pull-to-refresh list. A search starts from
 * the button or from every edit of the text box. Each start clears oneList, resets pageNo to 0 and
 * runs a SearchTask. The task builds the search URL from the keyword, location and page, and
 * fetches a page into ktvList on a background thread. On the UI thread it appends that page to
 * oneList, unless a newer task has started or the box text has changed. searchCount, keyword,
 * mIsStart and pageNo are shared state that every task reads.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.common.model.Shop;
import com.dravofen.em.adapter.ShopAdapter;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 搜索页面.
 */
@SuppressLint("SimpleDateFormat")
public class SearchActivity extends BaseActivity implements OnClickListener {
	private Context context = SearchActivity.this;
	PullToRefreshListView mPullListView;
	private ListView mListView;
	private ShopAdapter mAdapter;
	private EditText search_edt;
	private Button search_btn;

	/**
	 * Backing list for the adapter. It is cleared at each new search and grows page by page.
	 */
	ArrayList<Shop> oneList = new ArrayList<Shop>();

	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * True for a fresh search. It decides whether an empty page shows the no-results text or just
	 * ends paging.
	 */
	boolean mIsStart = false;

	int pageNo = 0;

	/**
	 * Only the newest page fetched, replaced by each request.
	 */
	private ArrayList<Shop> ktvList = new ArrayList<Shop>();

	private TextView nullAreaText;
	/**
	 * Read from the Intent with a default of 1, and passed to the adapter.
	 */
	int schemeType = 0;
	private String keyword;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		schemeType = this.getIntent().getIntExtra("schemeType", 1);
		initUI();
	}

	private void initUI() {
		((TextView) findViewById(R.id.add_title))
				.setText(R.string.title_search);
		((LinearLayout) findViewById(R.id.back)).setOnClickListener(this);
		search_edt = (EditText) findViewById(R.id.search_edt);
		search_btn = (Button) findViewById(R.id.search_btn);
		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
		search_btn.setOnClickListener(this);
		search_edt.addTextChangedListener(new KeywordWatcher());
		pullToRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_btn:
			// Same reset as typing a keyword: page 0, empty list, then a new task.
			mIsStart = true;
			pageNo = 0;
			keyword = search_edt.getText().toString();
			oneList.clear();
			mAdapter.notifyDataSetInvalidated();
			new SearchTask().execute();
			break;
		case R.id.back:
			finish();
			break;
		}
	}

	@SuppressLint("NewApi")
	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);

		mListView = mPullListView.getRefreshableView();
		mAdapter = new ShopAdapter(context, oneList, schemeType);
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(new SearchItemClickListener(this));

		// 上下拉刷新的监听事件
		mPullListView.setOnRefreshListener(new SearchRefreshListener(this));
		// 设置上次刷新的时间
		setLastUpdateTime();
	}

	/**
	 * Called from doInBackground. It sets ktvList, which showResult reads afterwards on the UI
	 * thread.
	 */
	private int getShouyeList(String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<Shop>> jsonHttpClient = new JsonHttpClient<ArrayList<Shop>>();
		ktvList = jsonHttpClient.get(
				new SearchShopCallback(SearchActivity.this).getType(), url);
		return jsonHttpClient.getResultCode();
	}

	/**
	 * Number of SearchTask objects created. The newest task's number always equals it.
	 */
	private int searchCount = 0;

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

	/**
	 * 搜索框实时对比数据
	 */
	class KeywordWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable text) {
			oneList.clear();
			mAdapter.notifyDataSetInvalidated();
			// Whitespace-only input counts as empty. The list stays cleared and no task starts.
			if (text.toString().trim().length() < 1) {
				nullAreaText.setVisibility(View.GONE);
				ToastUtil.showToast(context, "请输入关键字");
			} else {
				mIsStart = true;
				pageNo = 0;
				// The keyword is taken untrimmed, so leading and trailing spaces are sent with it.
				keyword = search_edt.getText().toString();
				// A task is started on every text change; SearchTask shows only the newest answer.
				new SearchTask().execute();
			}
		}
	}

	/**
	 * AsyncTask加载数据
	 */
	class SearchTask extends AsyncTask<Void, Void, Integer> {
		private LinearLayout progressBar;
		/**
		 * Keyword captured when the task is created, so later typing does not change what this
		 * task compares against.
		 */
		private final String word = keyword;
		private final int number;

		public SearchTask() {
			// Numbers constructed search tasks. The constructor runs on the caller's thread, so the
			// hide and lookup happen before execute.
			number = ++searchCount;
			nullAreaText.setVisibility(View.GONE);
			progressBar = (LinearLayout) findViewById(R.id.progressbar_linearlayout);
		}

		@Override
		protected void onPreExecute() {
			// Shows the progress bar only for a fresh search.
			if (mIsStart) {
				progressBar.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return loadResults(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			showResult(result);
		}

		/**
		 * 获取搜索结果
		 */
		protected Integer loadResults(Void... params) {
			// Encoded as the city is in Fragment1_1Activity; a raw space makes the URL illegal.
			String url = ApiUrls.shopSearchUrl(URLEncoder.encode(keyword), AppState.latitude,
					AppState.longitude, pageNo, AppState.PAGE_LIMIT);
			Log.d("Fragment1", "搜索列表url==" + url);// 调试
			return getShouyeList(url);
		}

		/**
		 * 显示结果
		 */
		protected void showResult(Integer code) {
			// Hidden before the staleness check, so a dropped answer still removes the bar. For
			// example, typing "ab" quickly creates tasks 1 and 2; if task 1 finishes late, 1 != 2
			// and its page is ignored.
			progressBar.setVisibility(View.GONE);
			// An answer is dropped once a newer task started or its keyword left the box.
			if (number != searchCount || !word.equals(search_edt.getText().toString())) return;
			if (code.intValue() == ResultCodes.SUCCESS) {
				boolean hasMore = true;
				// An empty page on a fresh search names the keyword in the no-results text. An
				// empty page otherwise only marks the end of paging.
				if (ktvList.size() == 0) {
					if (mIsStart) {
						nullAreaText.setVisibility(View.VISIBLE);
						nullAreaText.setText("没有“" + keyword + "”关键字的内容");
					} else {
						hasMore = false;
					}
				} else {
					oneList.addAll(ktvList);
				}

				mAdapter.notifyDataSetChanged();

				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();

				mPullListView.setHasMoreData(hasMore);
				setLastUpdateTime();
			} else {
				// Failure codes go to ResultDispatcher, which shows a message for the "数据加载"
				// action.
				ResultDispatcher.showResult(context, code, "数据加载");
			}
			super.onPostExecute(code);
		}
	}
}
