/*
 * Creates a plain ListView and registers itself as its scroll listener; the scroll state decides
 * when onPullUpToRefresh fires. mLoading blocks repeat calls until the caller reports
 * onPullUpRefreshComplete. mHasMoreData, set by the caller, stops further loads. updateFooter
 * turns these flags into the footer's look.
 */
package com.dravofen.em.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.entermove.R;

/**
 * A pull-to-refresh ListView; with scroll loading on, scrolling to the last row asks the listener
 * for the next page, and a footer shows the loading and no-more-data states.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	private View mFooter;
	private boolean mScrollLoadEnabled;
	private boolean mHasMoreData = true;
	private boolean mLoading;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		listView.setOnScrollListener(this);
		return listView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView list = mRefreshableView;
		// An empty list counts as at the top. Otherwise the first visible row must be position 0
		// and must not be scrolled above the top padding.
		return list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	private boolean isReadyForPullUp() {
		ListAdapter adapter = mRefreshableView.getAdapter();
		// True when the last position the list's adapter reports is on screen; with no adapter
		// set, always false.
		return adapter != null && mRefreshableView.getLastVisiblePosition() >= adapter.getCount() - 1;
	}

	public void setScrollLoadEnabled(boolean enabled) {
		mScrollLoadEnabled = enabled;
		if (enabled && mFooter == null) {
			// Added before the callers set their adapter, as older ListViews require.
			mFooter = LayoutInflater.from(getContext()).inflate(R.layout.pull_to_load_footer, mRefreshableView, false);
			// isSelectable false keeps the footer from being clicked as an item.
			mRefreshableView.addFooterView(mFooter, null, false);
			// The footer is created only once; disabling later only stops loads and leaves the
			// footer in place.
			updateFooter();
		}
	}

	public void setHasMoreData(boolean hasMoreData) {
		mHasMoreData = hasMoreData;
		updateFooter();
	}

	public void onPullUpRefreshComplete() {
		mLoading = false;
		updateFooter();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollLoadEnabled && mHasMoreData && !mLoading
				&& (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) && isReadyForPullUp()) {
			// Set before the callback, so a scroll event during the callback cannot start a second
			// load.
			mLoading = true;
			updateFooter();
			if (mRefreshListener != null) {
				mRefreshListener.onPullUpToRefresh(this);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private void updateFooter() {
		if (mFooter == null) {
			return;
		}
		mFooter.findViewById(R.id.pull_to_load_footer_progressbar).setVisibility(mLoading ? View.VISIBLE : View.GONE);
		TextView hint = (TextView) mFooter.findViewById(R.id.pull_to_load_footer_hint_textview);
		// The hint shows the loading text while loading, or the no-more text once data runs out;
		// otherwise only the empty footer remains.
		hint.setVisibility(mLoading || !mHasMoreData ? View.VISIBLE : View.GONE);
		hint.setText(mLoading ? R.string.pushmsg_center_load_more_ongoing_text : R.string.pushmsg_center_no_more_msg);
	}
}
