/*
 * Pages the party list behind a pull-to-refresh ListView. A downward pull reloads from scratch
 * only when the list is empty, and an upward pull asks for the next page.
 */
package com.dravofen.entermove;

import android.view.View;
import android.widget.ListView;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshBase;

class HuodongCheckRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final HuodongCheckActivity activity;

	HuodongCheckRefreshListener(HuodongCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// With parties already shown, pull down does nothing except end the refresh animation.
		if (activity.partyList.size() == 0) {
			activity.nullAreaText.setVisibility(View.GONE);
			// FIRST_LOAD is set true only around firstRun and left false afterwards.
			AppState.FIRST_LOAD = true;
			activity.firstRun();
			AppState.FIRST_LOAD = false;
		}
		activity.mPullListView.onPullDownRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page number advances before the load task is started.
		activity.pageNo += 1;
        activity.new LoadHuodongListTask().execute();
	}
}
