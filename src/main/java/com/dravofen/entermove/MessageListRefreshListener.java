/*
 * Pages the message list. Pull down does nothing, and pull up increments pageNo and then starts a
 * MessageListTask.
 */
package com.dravofen.entermove;

import android.widget.ListView;

import com.dravofen.em.pulltorefresh.PullToRefreshBase;

class MessageListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		final MessageListActivity activity;

		MessageListRefreshListener(MessageListActivity messageListActivity) {
			this.activity = messageListActivity;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			activity.pageNo += 1;
			activity.new MessageListTask().execute();
		}

	}
