/*
 * Handles pulls on the discount list: pulling down reloads from scratch only while discountList is
 * empty, and pulling up asks LoadRecommendTask for the next page.
 */
package com.dravofen.entermove;

import android.view.View;
import android.widget.ListView;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshBase;

class EverydayTeJiaRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final EverydayTeJiaActivity activity;

	EverydayTeJiaRefreshListener(EverydayTeJiaActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		if (activity.discountList.size() == 0) {
			// The empty-area message is hidden before firstRun, so it does not stay on screen
			// while the list reloads.
			activity.nullAreaText.setVisibility(View.GONE);

			// FIRST_LOAD is forced true only around firstRun, then set back to false whatever it
			// was before.
			AppState.FIRST_LOAD = true;
			activity.firstRun();
			AppState.FIRST_LOAD = false;
		}
		// Runs even when nothing was reloaded, so the pull-down header is closed on a non-empty
		// list too.
		activity.mPullListView.onPullDownRefreshComplete();
	}

	// 上拉刷新
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.pageNo = activity.pageNo + 1;
		activity.new LoadRecommendTask().execute();
	}
}
