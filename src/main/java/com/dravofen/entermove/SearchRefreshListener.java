/*
 * Pull-down only closes the refresh header and loads nothing; pull-up advances pageNo, clears
 * mIsStart and starts a new SearchTask for the next page.
 */
package com.dravofen.entermove;

import android.widget.ListView;

import com.dravofen.em.pulltorefresh.PullToRefreshBase;

class SearchRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final SearchActivity activity;

	SearchRefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.mPullListView.onPullDownRefreshComplete();
	}

	// 上拉刷新
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.pageNo = activity.pageNo + 1;
		activity.mIsStart = false;
		activity.new SearchTask().execute();
	}
}
