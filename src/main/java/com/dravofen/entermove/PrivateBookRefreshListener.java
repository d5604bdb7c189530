package com.dravofen.entermove;

import android.view.View;
import android.widget.ListView;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshBase;

/**
 * Pull down reloads only when shopList is empty, and FIRST_LOAD is true only during firstRun. Pull
 * up advances pageNo, then loads.
 */
class PrivateBookRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final PrivateBookListActivity activity;

	PrivateBookRefreshListener(PrivateBookListActivity activity) {
		this.activity = activity;
	}

	@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (activity.shopList.size() == 0) {
					activity.nullAreaText.setVisibility(View.GONE);
					AppState.FIRST_LOAD = true;
					activity.firstRun();
					AppState.FIRST_LOAD = false;
				}
				activity.mPullListView.onPullDownRefreshComplete();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	        activity.pageNo += 1;
	        activity.new FetchShopsTask().execute();
	    }
	}
