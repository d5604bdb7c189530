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

import com.dravofen.common.model.PartyFeedback;
import com.dravofen.em.adapter.PartyFeedbackListAdapter;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 活动反馈显示
 * 
 */
@SuppressLint("SimpleDateFormat")
public class HoudongDialogListActivity extends BaseActivity implements View.OnClickListener{
	
	private LinearLayout back;
	//页数
	int pageNo;
	//为空显示
	TextView nullAreaText;
	PullToRefreshListView mPullListView;
	private ListView mListView;
	private Context context=this;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private PartyFeedbackListAdapter mAdapter;
	/**
	 * 活动id
	 */
	private int partyId = 0;
	/**
	 * 活动对话列表
	 */
	ArrayList<PartyFeedback> feedbackList = new ArrayList<PartyFeedback>();
	private ArrayList<PartyFeedback> houdongList = null;

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_houdong_dialog_list);
		//设置该值为 true
		AppState.FIRST_LOAD = true;
		
		// Falls back to 0 when the caller passes no "partyId" extra; the request is still sent
		// with that id.
		this.partyId = this.getIntent().getIntExtra("partyId", 0);
		initUI();
		pullToRefresh();
		// FIRST_LOAD was set true just above, so this branch always runs and the first page is
		// always requested; the flag is reset to false right after starting the task.
		if (AppState.FIRST_LOAD||feedbackList.size() == 0) {
			firstRun();
			//FIRST_LOAD 设置为 false
			AppState.FIRST_LOAD = false;
		}
	}
	/**
	 * 初始化布局
	 */
	private void initUI() {
		//标题
		TextView add_title=(TextView) findViewById(R.id.add_title);
		//设置显示内容
		add_title.setText(R.string.title_check_huodong);
		//返回
		back=(LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		//空视图显示
		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
		nullAreaText.setVisibility(View.GONE);
	}
	/**
	 * 数据请求
	 */
	final void firstRun() {
		// Page numbering starts at 0; the refresh listener is what moves to later pages.
		pageNo = 0;
		new LoadHoudongListTask().execute();
	}
	/**
	 * 初始化列表及刷新
	 */
	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		mListView = mPullListView.getRefreshableView();	
		// The adapter holds feedbackList itself, so appending to that list and calling
		// notifyDataSetChanged is what updates the screen.
		mAdapter = new PartyFeedbackListAdapter(this, feedbackList);
		mListView.setAdapter(mAdapter);
		mListView.setSelector(R.color.text_color_white);
		mPullListView.setOnRefreshListener(new HoudongDialogListRefreshListener(this));
		setLastUpdateTime();
	}
	
	/**
	 * 执行 urlpath 对应的请求
	 */
	private int getHuodongList(String urlPath){
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<PartyFeedback>> jsonClient = new JsonHttpClient<ArrayList<PartyFeedback>>();
		// Runs on the background thread; houdongList is read later by onPostExecute on the UI
		// thread.
		houdongList=jsonClient.get(new HoudongDialogListFeedbackCallback(this).getType(),urlPath);
		
		return jsonClient.getResultCode();
	}
	
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);	
	}
	
	/**
	 * 系统时间转换为需要的时间
	 */
	private String formatDateTime(long time) {
        // A time of 0 gives an empty label instead of a 1970 date.
        if (0 == time) {
            return "";
        }
        return mDateFormat.format(new Date(time));
    }
	/**
	 * 返回
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		}
		
	}
	/**
	 * 加载活动对话列表
	 */
	class LoadHoudongListTask extends AsyncTask<Void, Void, Integer> {
		/**
		 * Looked up when the task is created, which is on the UI thread, before execute.
		 */
		private LinearLayout progressBarLayout = (LinearLayout) findViewById(R.id.progressbar_linearlayout);

		@Override
		protected void onPreExecute() {
			// By this point onCreate has already reset FIRST_LOAD to false, so a first load started
			// from onCreate does not show the progress bar.
			if (AppState.FIRST_LOAD) {
				progressBarLayout.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}

		protected Integer doInBackground(Void... params) {
			String urlPath = ApiUrls.partyFeedbackListUrl(partyId, pageNo, AppState.PAGE_LIMIT);
			Log.d("活动对话列表", urlPath);
			return getHuodongList(urlPath);
		}

		protected void onPostExecute(Integer resultcode) {
			progressBarLayout.setVisibility(View.GONE);
			// Only result code 0 counts as success; any other code is passed to ResultDispatcher,
			// the list stays as it was and a failed later page is asked for again by the next scroll.
			if(resultcode == 0) {
				boolean hasMoreData = true;
				// An empty result ends paging only after page 0. An empty first page keeps
				// hasMoreData true and adds nothing.
				if (houdongList.size() == 0 && pageNo != 0)
					hasMoreData = false;
				else
					feedbackList.addAll(houdongList);
				mAdapter.notifyDataSetChanged();
				// Both refresh states are closed on every success, whether a pull-down or a scroll
				// load triggered the request.
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				mPullListView.setHasMoreData(hasMoreData);
				setLastUpdateTime();
			} else {
				if (pageNo > 0) pageNo--;
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				ResultDispatcher.showResult(context, resultcode, "列表加载");
			}
			super.onPostExecute(resultcode);
		}
	}
}
