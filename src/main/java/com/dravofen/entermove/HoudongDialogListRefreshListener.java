/*
 * Pages the activity's pull-to-refresh feedback list. Pulling down reloads from the start only
 * when nothing is loaded yet. Pulling up requests the next page.
 */
package com.dravofen.entermove;

import android.view.View;
import android.widget.ListView;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshBase;

class HoudongDialogListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		final HoudongDialogListActivity activity;

		HoudongDialogListRefreshListener(HoudongDialogListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// When the list already has entries, nothing is reloaded, but the pull-down spinner is
			// still closed below.
			if (activity.feedbackList.size() == 0) {
				activity.nullAreaText.setVisibility(View.GONE);
				// FIRST_LOAD is forced true just for the firstRun call and then reset to false,
				// whatever it held before.
				AppState.FIRST_LOAD = true;
				activity.firstRun();
				AppState.FIRST_LOAD = false;
			}
			activity.mPullListView.onPullDownRefreshComplete();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// pageNo is raised before the load task starts, so the task sees the next page number;
			// for example, page 1 becomes page 2.
			activity.pageNo += 1;
			activity.new LoadHoudongListTask().execute();
		}

	}
