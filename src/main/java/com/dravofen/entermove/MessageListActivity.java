/*
 * Shows the signed-in user's in-site messages in a pull-to-refresh list that loads page by page.
 * Each time the screen becomes visible, firstRun empties the shared backing list, resets the page
 * to 0 and starts a MessageListTask. The task builds the page URL from pageNo, PAGE_LIMIT and
 * status, fetches it in the background into messageList, and then appends it on the UI thread to
 * oneList, which the adapter renders. The static AppState.FIRST_LOAD flag is raised before a first
 * load and lowered by the task, and it decides whether the full-screen progress bar shows.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.common.model.Message;
import com.dravofen.em.adapter.MessageAdapter;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class MessageListActivity extends BaseActivity {
	private Context context = this;
	/**
	 * Backing list held by the adapter; pages are appended here and only firstRun clears it, so
	 * the adapter must be notified after each change.
	 */
	private ArrayList<Message> oneList = new ArrayList<Message>();
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private ListView mListView;
	private PullToRefreshListView mPullListView;
	private MessageAdapter mAdapter;
	private TextView zanshiNoMessage;
	/**
	 * Status filter passed unchanged into every message-list URL; nothing here changes it from 0.
	 */
	private int status = 0;
	int pageNo;
	/**
	 * Latest page fetched by the background task; it is written off the UI thread and read in
	 * showResult, which relies on AsyncTask running onPostExecute after doInBackground has
	 * finished.
	 */
	ArrayList<Message> messageList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		TextView topbar_title = (TextView) findViewById(R.id.add_title);
		topbar_title.setText(R.string.title_messagelist);
		LinearLayout topbar_left = (LinearLayout) findViewById(R.id.back);
		topbar_left.setOnClickListener(clickLister);
		zanshiNoMessage = (TextView) findViewById(R.id.zanshiNoMessage);
		zanshiNoMessage.setVisibility(View.GONE);
		this.pullToRefresh();
	}

	@Override
	protected void onStart() {
		// Runs on every start, including a return from another screen, so the list is rebuilt from
		// page 0 each time it becomes visible.
		this.firstRun();
		super.onStart();
	}

	private View.OnClickListener clickLister = new MessageListClickListener(this);

	private void firstRun() {
		if (oneList != null) {
			oneList.clear();
		}
		// Makes the next task show the progress bar; the task lowers the flag again, so later page
		// loads show only the list's own loading footer.
		AppState.FIRST_LOAD = true;
		pageNo = 0;
		new MessageListTask().execute();
	}

	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		// Pull-up loading is off; further pages are requested by scrolling to the end instead.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		mListView = mPullListView.getRefreshableView();
		mAdapter = new MessageAdapter(context, oneList);
		mListView.setAdapter(mAdapter);
		mPullListView
				.setOnRefreshListener(new MessageListRefreshListener(this));
		this.setLastUpdateTime();
	}

	// 得到站内信信息
	private int getZhanNeiXinList(String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<Message>> client = new JsonHttpClient<ArrayList<Message>>();
		// The cookie is set statically before the request so it carries the session; the result
		// code, not the list, tells the caller whether the fetch worked.
		messageList = client.get(new MessageListCallback(this).getType(), url);
		return client.getResultCode();
	}

	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A zero timestamp yields an empty label instead of a formatted epoch.
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}

	class MessageListTask extends AsyncTask<Void, Void, Integer> {
		/**
		 * Looked up when the task object is built, which happens on the UI thread in firstRun.
		 */
		LinearLayout progressBar = (LinearLayout) findViewById(R.id.progressbar_linearlayout);

		@Override
		protected void onPreExecute() {
			if (AppState.FIRST_LOAD) {
				progressBar.setVisibility(View.VISIBLE);
				AppState.FIRST_LOAD = false;
			}
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			String url = ApiUrls.messageListUrl(pageNo, AppState.PAGE_LIMIT,
					status);
			return getZhanNeiXinList(url);
		}

		@Override
		protected void onPostExecute(Integer result) {
			showResult(result);
			super.onPostExecute(result);
		}

		protected void showResult(Integer result) {
			progressBar.setVisibility(View.GONE);
			boolean hasnext = false;
			// Code 0 is success. An empty later page just ends paging, and an empty first page
			// shows a clickable no-messages text. Otherwise the page is appended and more data is
			// assumed, so paging stops only when a page comes back empty.
			if (result == 0) {
				if (messageList.size() == 0 && pageNo != 0) {

				} else if (messageList.size() == 0) {
					zanshiNoMessage.setVisibility(View.VISIBLE);
					zanshiNoMessage.setText("没有站内信信息");
					zanshiNoMessage.setOnClickListener(clickLister);
					hasnext = false;
				} else {
					oneList.addAll(messageList);
					hasnext = true;
				}
				// Both refresh indicators are completed because either a pull-down or a scroll
				// load may have started this task.
				mAdapter.notifyDataSetChanged();
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				mPullListView.setHasMoreData(hasnext);
				MessageListActivity.this.setLastUpdateTime();
			} else {
				// The refresh views are completed, and a failed later page is asked for again by
				// the next scroll.
				if (pageNo > 0) pageNo--;
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				// Shows a message for the result code and replaces the empty-state text with the
				// network error text.
				ResultDispatcher.showResult(context, result, "站内信加载");
				zanshiNoMessage.setVisibility(View.VISIBLE);
				zanshiNoMessage.setText(R.string.em_network_problem);
			}
		}
	}
}
