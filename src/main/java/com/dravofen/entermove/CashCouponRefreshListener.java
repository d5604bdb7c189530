package com.dravofen.entermove;

import android.view.View;
import android.widget.ListView;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshBase;

/**
 * Pull down reloads only when the coupon list is empty, and FIRST_LOAD is forced true just around
 * firstRun. Pull up loads the next page.
 */
class CashCouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		final CashCouponActivity activity;

		CashCouponRefreshListener(CashCouponActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			if (activity.oneList.size() == 0) {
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
	        activity.new GiftMoneyLoadTask().execute();
		}
	}
