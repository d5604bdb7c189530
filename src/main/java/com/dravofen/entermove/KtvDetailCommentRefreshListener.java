/*
 * Handles pull gestures on the comment list. Pulling down only closes the refresh indicator, and
 * pulling up loads the next page of comments.
 */
package com.dravofen.entermove;

import android.widget.ListView;

import com.dravofen.em.pulltorefresh.PullToRefreshBase;

class KtvDetailCommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		final KtvDetailCommentActivity activity;

		KtvDetailCommentRefreshListener(KtvDetailCommentActivity ktvDetailCommentActivity) {
			this.activity = ktvDetailCommentActivity;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Pull down never reloads here; it only dismisses the spinner.
			activity.mPullListView.onPullDownRefreshComplete();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			activity.pageNo += 1;
            activity.new LoadCommentTask().execute();
		}

	}
