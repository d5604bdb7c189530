/*
 * Lists the user's saved shops in a pull-to-refresh list that loads page by page, with a tappable
 * empty-state message that leads to the main screen. onCreate wires the views and starts the first
 * load once. Each CollectionTask builds the favourites URL from pageNo and PAGE_LIMIT, fetches it
 * in the background into ktvList, and then appends it on the UI thread to oneList, which the swipe
 * adapter displays. The adapter also receives the empty-state text view. The shared
 * AppState.FIRST_LOAD flag makes only a first load show the full-screen progress bar.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.common.model.Shop;
import com.dravofen.em.adapter.SwipeCollectionAdapter;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class MyCollectionActivity extends BaseActivity implements
		View.OnClickListener {
	Context context = this;
	/**
	 * Backing list shared with the adapter; this class only appends to it and never clears it.
	 */
	ArrayList<Shop> oneList = new ArrayList<Shop>();
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private ListView mListView;
	PullToRefreshListView mPullListView;
	private SwipeCollectionAdapter mAdapter;
	private TextView zanshiNoMessage;
	TextView nullAreaText;
	int pageNo = 0;
	ArrayList<Shop> ktvList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		TextView topbar_title = (TextView) findViewById(R.id.add_title);
		topbar_title.setText(R.string.title_mycollection);
		LinearLayout topbar_left = (LinearLayout) findViewById(R.id.back);
		topbar_left.setOnClickListener(this);
		zanshiNoMessage = (TextView) findViewById(R.id.zanshiNoMessage);
		zanshiNoMessage.setVisibility(View.GONE);
		// The text is set in advance and stays hidden until a successful first page comes back
		// empty.
		zanshiNoMessage.setText("您还没有收藏,点击此去浏览商家");
		zanshiNoMessage.setOnClickListener(this);
		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
		nullAreaText.setVisibility(View.GONE);
		pullToRefresh();

		firstRun();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.zanshiNoMessage:
			// Tapping the empty-state text opens MainActivity with two extras; the failure branch
			// reuses the same view for its error text, so a tap there also navigates.
			Intent intent = new Intent(MyCollectionActivity.this, MainActivity.class);
			intent.putExtra("main", 0);
			intent.putExtra("main2", "main2");
			startActivity(intent);
			break;
		}
	}

	/**
	 * Called only from onCreate, so the list loads once per activity instance; unlike the message
	 * list, it does not clear oneList first.
	 */
	final void firstRun() {
		AppState.FIRST_LOAD = true;
		pageNo = 0;
		new CollectionTask().execute();
	}

	class CollectionTask extends AsyncTask<Void, Void, Integer> {
		private LinearLayout progressBar = (LinearLayout) findViewById(R.id.progressbar_linearlayout);

		public CollectionTask() {
		}

		@Override
		protected void onPreExecute() {

			if (AppState.FIRST_LOAD) {
				progressBar.setVisibility(View.VISIBLE);
				// The flag is lowered here, so scroll-triggered page loads skip the progress bar.
				AppState.FIRST_LOAD = false;
			}
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			String url = ApiUrls.favoriteListUrl(pageNo, AppState.PAGE_LIMIT);
			Log.d("MyCollectionActivity", "收藏url==" + url);
			return getTuijianList(url);
		}

		@Override
		protected void onPostExecute(Integer result) {
			showResult(result);
			super.onPostExecute(result);
		}

		protected void showResult(Integer result) {
			progressBar.setVisibility(View.GONE);
			boolean hasnext = false;
			if (result == ResultCodes.SUCCESS) {
				// On success, an empty later page adds nothing and turns paging off. An empty
				// first page shows the empty-state text but still reports more data. A non-empty
				// page is appended and paging stays on.
				if (ktvList.size() == 0 && pageNo != 0) {

				} else if (ktvList.size() == 0) {
					zanshiNoMessage.setVisibility(View.VISIBLE);
					hasnext = true;
				} else {
					oneList.addAll(ktvList);
					hasnext = true;
				}
				// Both refresh indicators are completed because either kind of refresh may have
				// started the task.
				mAdapter.notifyDataSetChanged();
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				mPullListView.setHasMoreData(hasnext);
				MyCollectionActivity.this.setLastUpdateTime();
			} else {
				// The refresh views are completed, and the failed page is asked for again by the next
				// pull-up.
				if (pageNo > 0) pageNo--;
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				zanshiNoMessage.setVisibility(View.VISIBLE);
				zanshiNoMessage.setText(R.string.em_network_problem);
				// The error text replaces the empty-state text, and the result code is turned into
				// a message for the user.
				ResultDispatcher.showResult(context, result, "数据加载");
			}
		}
	}

	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		// Pull-up loading is disabled; later pages load when the list is scrolled to its end.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		// 获取到实际的ListView
		mListView = mPullListView.getRefreshableView();
		// ListView数据的适配器
		mAdapter = new SwipeCollectionAdapter(context, oneList, zanshiNoMessage);
		mListView.setAdapter(mAdapter);
		// Replaces the default row selector with the white colour resource.
		mListView.setSelector(R.color.text_color_white);
		// 给ListView添加点击事件
		mListView.setOnItemClickListener(new MyCollectionItemClickListener(this));
		mPullListView
				.setOnRefreshListener(new MyCollectionRefreshListener(this));
		this.setLastUpdateTime();
	}

	private int getTuijianList(String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<Shop>> ktvClient = new JsonHttpClient<ArrayList<Shop>>();
		ktvList = ktvClient.get(new MyCollectionCallback(this).getType(), url);
		// The session cookie is set on the client class before the request; the returned code is
		// compared with ResultCodes.SUCCESS in showResult to decide whether ktvList holds a valid
		// page.
		return ktvClient.getResultCode();
	}

	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A zero time gives an empty label.
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}
}
