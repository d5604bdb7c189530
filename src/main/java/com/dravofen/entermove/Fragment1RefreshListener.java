/*
 * Handles pulls on the shop list: pulling down reloads through firstRun only while oneList is
 * empty, and pulling up fetches the next page with ShopLoadTask.
 */
package com.dravofen.entermove;

import android.view.View;
import android.widget.ListView;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshBase;

class Fragment1RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final Fragment1_1Activity activity;

	Fragment1RefreshListener(Fragment1_1Activity activity) {
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		if (activity.oneList.size() == 0) {
			activity.nullAreaText.setVisibility(View.GONE);

			// FIRST_LOAD is forced true only around firstRun, then left false afterwards.
			AppState.FIRST_LOAD = true;
			activity.firstRun();
			AppState.FIRST_LOAD = false;
		}
		// Runs on every pull-down, including when nothing was reloaded, so the refresh header
		// always closes.
		activity.mPullListView.onPullDownRefreshComplete();
	}

	// 上拉刷新
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.isAreaTag = false;
		activity.pageNo = activity.pageNo + 1;
		// getUrl() is evaluated after isAreaTag and pageNo change, so the URL it builds sees both
		// new values.
		activity.new ShopLoadTask(activity.getUrl()).execute();
	}
}
