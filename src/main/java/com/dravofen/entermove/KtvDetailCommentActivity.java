/*
 * Shows all comments of one shop in a list that loads more as the user scrolls. The shop comes
 * from the intent extra shop, and its average rating fills a list header. LoadCommentTask fetches
 * page pageNo, of size AppState.PAGE_LIMIT, in the background, then appends it to oneList, the
 * data behind the adapter. Loading state is shared through pageNo, isFirstRun and commentList: the
 * background step writes commentList and the UI step reads it.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravofen.common.model.Comment;
import com.dravofen.common.model.Shop;
import com.dravofen.em.adapter.CommentAdapter;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 所有评论页
 */
@SuppressLint("SimpleDateFormat")
public class KtvDetailCommentActivity extends Activity {

	private TextView add_title;
	private LinearLayout back;

	PullToRefreshListView mPullListView;
    private LinearLayout progressbar_linearlayout;
    private ListView mListView;
	private CommentAdapter commentListAdapter;
	private TextView comment_avg;
	private RatingBar ktv_comment_star;
	private View headerView;

	private Context context = this;
	private Shop shop;
	private ArrayList<Comment> commentList = null;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private ArrayList<Comment> oneList = new ArrayList<Comment>();
	/**
	 * Package-visible page index, read by each load; it starts at 0.
	 */
	int pageNo = 0;
	/**
	 * Stays true until a successful non-empty batch arrives. While it is true, each load shows the
	 * full-screen spinner, even after an empty first result.
	 */
	private boolean isFirstRun=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ktv_detail_comment);
		// The shop extra must be present, because its name, id and rating are read without a null
		// check.
		shop = (Shop) getIntent().getSerializableExtra("shop");
		add_title = (TextView) findViewById(R.id.add_title);
		back = (LinearLayout) findViewById(R.id.back);
		progressbar_linearlayout = (LinearLayout) findViewById(R.id.progressbar_linearlayout);

		add_title.setText(shop.name);
		back.setOnClickListener(new KtvDetailCommentBackClickListener(this));
		// 实现查看更多评论
		pullToRefresh();

	}

	/**
	 * 下拉刷新、上提加载
	 */
	private void pullToRefresh() {

		// 设置是否上提加载
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview_comment);
		// Pull-up loading is off and scroll loading is on, so further pages load when the list is
		// scrolled to its end.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);

		mListView = mPullListView.getRefreshableView();
        
		// The header is added before any adapter is set, because older Android ListView versions
		// reject addHeaderView after setAdapter.
		mListView.addHeaderView(createHeaderView());
		
		// The adapter is given oneList but is attached to the list only when the first non-empty
		// batch arrives.
		commentListAdapter = new CommentAdapter(context, oneList);

		// 未选中颜色
		mListView.setSelector(R.color.text_color_white);

		mPullListView
				.setOnRefreshListener(new KtvDetailCommentRefreshListener(this));

		// 设置更新时间
		setLastUpdateTime();
		
		new LoadCommentTask().execute();
	}

	/**
	 * 设置刷新完成后更新时间
	 */
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A time of 0 gives an empty label. Any other value is formatted as MM-dd HH:mm: month and
		// day, then 24-hour time.
		if (0 == time) {
			return "";
		}

		return mDateFormat.format(new Date(time));
	}

	/**
	 * 获取评论
	 * 
	 * @param url
	 */
	private int getDetail_Comment(String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		
		JsonHttpClient<ArrayList<Comment>> httpClient = new JsonHttpClient<ArrayList<Comment>>();
		ArrayList<Comment> comments = httpClient.get(
				new KtvDetailCommentCallback(KtvDetailCommentActivity.this)
						.getType(), url);
		// A null response leaves commentList null, so the batch before is not shown again. The
		// result code decides what happens next.
		commentList = comments;
		if (comments != null) {
			Log.d("详细页面---评论数组",comments.size()+"");
		}

		return httpClient.getResultCode();
	}

	/**
	 * 评论列表头部（评分）
	 */
	private View createHeaderView() {

		headerView = LayoutInflater.from(context).inflate(
				R.layout.layout_comment_detail_top, null);
		
		ktv_comment_star = (RatingBar) headerView.findViewById(R.id.ktv_comment_star);
		comment_avg = (TextView) headerView.findViewById(R.id.comment_avg);
			
		
		ktv_comment_star.setRating(shop.avgCommentLevel);
		comment_avg.setText(shop.avgCommentLevel + "");
		return headerView;

	}

	/**
	 * 加载评论
	 */
	class LoadCommentTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... v) {
			return loadCommentsInBackground(v);
		}

		@Override
		protected void onPostExecute(Integer resultCode) {
			showCommentsResult(resultCode);
		}

		@Override
		protected void onPreExecute() {
			// 第一次加载图标显示，非第一次不显示
						if (isFirstRun) {
							progressbar_linearlayout.setVisibility(View.VISIBLE);
						} else {
							progressbar_linearlayout.setVisibility(View.GONE);
						}
				
			super.onPreExecute();
		}

		protected Integer loadCommentsInBackground(Void... v) {

			// Requests the current pageNo, with AppState.PAGE_LIMIT items, for this shop's id.
			String url = ApiUrls.commentListUrl(shop.id, pageNo,
					AppState.PAGE_LIMIT);
			Log.d("详细页面---评论加载第二页开始url", shop.name+","+url);
			return getDetail_Comment(url);
		}

		protected void showCommentsResult(Integer resultCode) {
			// 隐藏加载图标
			progressbar_linearlayout.setVisibility(View.GONE);
            boolean hasMoreData = false;
			switch (resultCode) {
			case ResultCodes.SUCCESS: {
				   
				// A non-empty batch is appended and more data is assumed. An empty or missing batch
				// sets hasMoreData to false, which stops scroll loading.
				if (commentList != null && commentList.size() != 0) {
					isFirstRun=false;
					hasMoreData = true;// 有更多
					oneList.addAll(commentList);
					// The adapter is attached once; later batches only notify it and do not
					// replace it.
					if (mListView.getAdapter() == null) mListView.setAdapter(commentListAdapter);

				}
				
				commentListAdapter.notifyDataSetChanged();
				// Both pull states are completed, whichever one started this load.
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
					
				mPullListView.setHasMoreData(hasMoreData);
				setLastUpdateTime();// 更新“更新时间”
				break;
			}
			// On failure the pull list is finished, hasMoreData is left unchanged and the failed
			// page is asked for again by the next load.
			default:
				if (pageNo > 0) pageNo--;
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				ResultDispatcher.showResult(context, resultCode, "评论加载");
				
			
			}
			super.onPostExecute(resultCode);
		}

	}

}
