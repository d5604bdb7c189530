/*
 * Draws up to seven adapter labels around a shaded middle band, shifted by a pixel offset. Drags,
 * flings and snap animations all feed doScroll, which turns each full itemHeight of offset into a
 * clamped or wrapped step of currentItem and keeps the remainder. computeScroll runs the Scroller
 * frames, and settle snaps the leftover offset onto a row and reports when motion ends.
 */
package com.dravofen.em.dateselectutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical spinning picker: the row in the middle band is the current item. Dragging or flinging
 * moves the rows, and on release the wheel settles on the nearest row.
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;
	private static final int SETTLE_DURATION = 400;

	private WheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private Scroller scroller;
	private final GestureDetector gestureDetector;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bandPaint = new Paint();
	private final int itemHeight;
	/**
	 * Pixel shift of the rows from rest, positive when pulled down. doScroll keeps its size under
	 * one itemHeight.
	 */
	private int scrollOffset;
	/**
	 * Scroller Y of the previous frame, so doScroll gets only the change. It is zeroed whenever an
	 * animation starts.
	 */
	private int lastScrollY;
	private float lastTouchY;
	private boolean scrolling;
	/**
	 * Marks the running animation as a snap rather than a fling, so its end zeroes the offset.
	 */
	private boolean settling;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
		textPaint.setTextAlign(Paint.Align.CENTER);
		bandPaint.setColor(0xFFEEEEEE);
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				settling = false;
				lastScrollY = 0;
				// Starts from 0 with near-unbounded Y limits. On a non-cyclic wheel, doScroll
				// stops the Scroller at the first or last row.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				invalidate();
				return true;
			}
		});
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Wraps on a cyclic wheel: with 10 items, -1 gives 9 and 12 gives 2. A non-cyclic
			// wheel ignores such indices.
			index = (index % count + count) % count;
		}
		// Clears any partial offset even when the index is unchanged, which is why doScroll saves
		// its remainder before calling here and restores it after.
		scrollOffset = 0;
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
		invalidate();
	}

	private void doScroll(int delta) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		scrollOffset += delta;
		// Division truncates toward zero. With 40px rows, offset 100 gives 2 steps to earlier
		// items and 20px left, and -100 gives 2 steps on and -20 left.
		int steps = scrollOffset / itemHeight;
		int pos = currentItem - steps;
		if (cyclic) {
			pos = (pos % count + count) % count;
		} else if (pos <= 0 || pos >= count - 1) {
			pos = Math.max(0, Math.min(pos, count - 1));
			steps = currentItem - pos;
			// The first and last rows go no further.
			if ((pos == 0 && scrollOffset - steps * itemHeight > 0) || (pos == count - 1 && scrollOffset - steps * itemHeight < 0)) {
				// Pins the offset so nothing remains past an end, and stops any fling. For
				// example, with currentItem 1, offset 100 and 40px rows, pos -1 clamps to 0 and
				// steps becomes 1. The rest is then 60, so the offset becomes 40 and the remainder
				// 0.
				scrollOffset = steps * itemHeight;
				scroller.forceFinished(true);
			}
		}
		int rest = scrollOffset - steps * itemHeight;
		setCurrentItem(pos);
		scrollOffset = rest;
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void settle() {
		int half = itemHeight / 2;
		// Picks the nearest rest point. With 40px rows, offset 25 aims at 40 (one more row), -25
		// aims at -40, and 15 goes back to 0.
		int target = scrollOffset > half ? itemHeight : scrollOffset < -half ? -itemHeight : 0;
		if (target == scrollOffset) {
			settling = false;
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			return;
		}
		settling = true;
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, target - scrollOffset, SETTLE_DURATION);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// The last frame still returns true with the Scroller marked finished, so the end is
		// handled below exactly once.
		if (!scroller.computeScrollOffset()) {
			return;
		}
		int y = scroller.getCurrY();
		doScroll(y - lastScrollY);
		lastScrollY = y;
		if (scroller.isFinished()) {
			// A snap ends on a row that doScroll has already turned into a step, so the offset is
			// set to 0 and settle finishes. After a fling, settle instead starts the snap.
			if (settling) {
				scrollOffset = 0;
			}
			settle();
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			scroller.forceFinished(true);
			break;
		case MotionEvent.ACTION_MOVE:
			startScrolling();
			doScroll((int) (event.getY() - lastTouchY));
			lastTouchY = event.getY();
			invalidate();
			break;
		}
		// On release, settle runs only if the detector did not report a fling. A fling's end
		// reaches settle through computeScroll.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			settle();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float width = 0;
		int count = adapter == null ? 0 : adapter.getItemsCount();
		for (int i = 0; i < count; i++) {
			width = Math.max(width, textPaint.measureText(adapter.getItem(i)));
		}
		// Width is the widest label plus one itemHeight, and height is five rows. resolveSize lets
		// an exact spec win and caps the size at an at-most limit.
		setMeasuredDimension(resolveSize((int) width + itemHeight, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int centerY = getHeight() / 2;
		canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, bandPaint);
		int count = adapter == null ? 0 : adapter.getItemsCount();
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float baseline = -(fm.ascent + fm.descent) / 2;
		// Draws rows -3 to 3. The extra row past each end of the five visible rows fills the gap
		// while the offset shifts them by up to one row.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (cyclic && count > 0) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			textPaint.setColor(i == 0 ? 0xFF333333 : 0xFF999999);
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, centerY + i * itemHeight + scrollOffset + baseline, textPaint);
		}
	}
}
