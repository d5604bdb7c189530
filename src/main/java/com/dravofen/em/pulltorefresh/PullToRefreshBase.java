/*
 * Subclasses supply the refreshable view and report when it is scrolled to its top. This class
 * puts the header above that view, hides the header behind a negative top padding, and moves both
 * by scrolling the whole layout. Touches run a three-state machine: normal; ready, once the drag
 * exceeds the header height; and refreshing, after a release in the ready state. Refreshing blocks
 * new drags until onPullDownRefreshComplete resets the state and the scroll. onPullDownToRefresh
 * is the only callback fired here; the pull-up callback is left to subclasses.
 */
package com.dravofen.em.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravofen.entermove.R;

/**
 * A vertical layout holding a refresh header above the refreshable view: pulling down past the
 * header's height and releasing starts a refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_REFRESHING = 2;
	/**
	 * The header moves half as far as the finger: a 100 px drag scrolls it 50 px.
	 */
	private static final float FRICTION = 2.0f;

	/**
	 * Package-private so that PullToRefreshListView, in the same package, can read the view and
	 * the listener directly.
	 */
	T mRefreshableView;
	OnRefreshListener<T> mRefreshListener;
	boolean mPullLoadEnabled;
	private View mHeader;
	private ProgressBar mHeaderProgress;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	/**
	 * Set on every measure. It is both the negative top padding and the drag distance needed to
	 * reach the ready state.
	 */
	private int mHeaderHeight;
	private int mState = STATE_NORMAL;
	private float mLastY;
	private boolean mBeingDragged;
	private final int mTouchSlop;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeader = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		mHeaderProgress = (ProgressBar) mHeader.findViewById(R.id.pull_to_refresh_header_progressbar);
		mHeaderHint = (TextView) mHeader.findViewById(R.id.pull_to_refresh_header_hint_textview);
		mHeaderTime = (TextView) mHeader.findViewById(R.id.pull_to_refresh_header_time);
		// The header is child 0 and the refreshable view is child 1. createRefreshableView runs
		// inside this constructor, before the subclass constructor body, so implementations must
		// not rely on their own fields being set.
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mRefreshListener = listener;
	}

	// Loading the next page is offered by scrolling (PullToRefreshListView), not by dragging up.
	public void setPullLoadEnabled(boolean enabled) {
		mPullLoadEnabled = enabled;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		mHeaderTime.setText(label);
	}

	public void onPullDownRefreshComplete() {
		// Also used when a release never reached ready; scrollTo(0, 0) hides the header behind the
		// padding again.
		mState = STATE_NORMAL;
		scrollTo(0, 0);
		updateHeader();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The header sits above the top edge until it is pulled into view.
		mHeader.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mHeaderHeight = mHeader.getMeasuredHeight();
		// The header is measured with unlimited height just above, so its full natural height is
		// known before the padding is set.
		if (getPaddingTop() != -mHeaderHeight) {
			setPadding(0, -mHeaderHeight, 0, 0);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While refreshing no drag can start, so the header stays in its refresh position.
		if (mState == STATE_REFRESHING) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			mBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a downward move beyond the touch slop, with the view at its top, takes the
			// gesture from the child; upward moves are never intercepted. mLastY restarts at the
			// point where the drag is taken.
			if (ev.getY() - mLastY > mTouchSlop && isReadyForPullDown()) {
				mBeingDragged = true;
				mLastY = ev.getY();
			}
			break;
		}
		return mBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touches reaching here without an intercepted drag are refused, so they can go elsewhere.
		if (!mBeingDragged) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// getScrollY is minus the current offset, so this adds half the finger's movement
			// since the last event to the current offset, floored at 0. For example, at offset 40
			// a 20 px move gives 20 / 2 + 40 = 50.
			float offset = Math.max(0, (ev.getY() - mLastY) / FRICTION - getScrollY());
			mLastY = ev.getY();
			scrollTo(0, -(int) offset);
			// Crossing the header height switches the hint to ready; pulling back above it returns
			// to normal before release.
			mState = offset > mHeaderHeight ? STATE_READY : STATE_NORMAL;
			updateHeader();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mBeingDragged = false;
			if (mState == STATE_READY) {
				mState = STATE_REFRESHING;
				// Keeps the header fully in view while the listener works.
				scrollTo(0, -mHeaderHeight);
				updateHeader();
				if (mRefreshListener != null) {
					mRefreshListener.onPullDownToRefresh(this);
				}
			} else {
				// A short pull snaps back without any callback.
				onPullDownRefreshComplete();
			}
			break;
		}
		return true;
	}

	private void updateHeader() {
		mHeaderProgress.setVisibility(mState == STATE_REFRESHING ? View.VISIBLE : View.GONE);
		mHeaderHint.setText(mState == STATE_READY ? R.string.pull_to_refresh_header_hint_ready
				: mState == STATE_REFRESHING ? R.string.pull_to_refresh_header_hint_loading
						: R.string.pull_to_refresh_header_hint_normal);
	}
}
