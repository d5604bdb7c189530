/*
 * All movement is one offset, clamped between 0 and the menu width, which setOffset turns into
 * translations. The surface slides away from the drag edge and, in pull-out mode, the menu slides
 * in behind it. onLayout pins the menu to the drag edge and reapplies the offset, so a layout pass
 * keeps an open row open. Drags are recognised in both the intercept path and the touch path. Once
 * a drag starts, the parent may no longer take the gesture, and a release snaps to fully open or
 * fully closed.
 */
package com.dravofen.em.scrolldelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.dravofen.entermove.R;

/**
 * A row of two children: the first is the menu, the second the surface above it. Dragging the
 * surface sideways reveals the menu; a tap on an open row closes it, on a closed row clicks the
 * list item.
 */
public class SwipeLayout extends FrameLayout {

	/**
	 * Compared against drag_edge and show_mode; any other value means the left edge, or a menu
	 * that stays put.
	 */
	private static final int EDGE_RIGHT = 1;
	private static final int MODE_PULL_OUT = 1;

	private final int dragEdge;
	private final int showMode;
	private final int touchSlop;
	private float downX, downY;
	private int startOffset;
	private int offset;
	private boolean dragging;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout);
		dragEdge = a.getInt(R.styleable.SwipeLayout_drag_edge, EDGE_RIGHT);
		showMode = a.getInt(R.styleable.SwipeLayout_show_mode, MODE_PULL_OUT);
		a.recycle();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void close() {
		setOffset(0);
	}

	private int menuWidth() {
		// Width of the first child, or zero with fewer than two children, which pins the offset at
		// 0.
		return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
	}

	private void setOffset(int value) {
		// The clamp runs even with one child, so offset always stays in range; e.g. 250 with a 200
		// px menu stores 200.
		offset = Math.max(0, Math.min(value, menuWidth()));
		if (getChildCount() < 2) {
			return;
		}
		int sign = dragEdge == EDGE_RIGHT ? -1 : 1;
		getChildAt(1).setTranslationX(sign * offset);
		// Right edge, 200 px menu, offset 50: the surface moves to -50 and the menu to +150, so
		// the menu's left 50 px show in the gap.
		getChildAt(0).setTranslationX(showMode == MODE_PULL_OUT ? -sign * (menuWidth() - offset) : 0);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getChildCount() < 2) {
			return;
		}
		View menu = getChildAt(0);
		// The menu is placed flush with the drag edge, overriding the horizontal position
		// FrameLayout gave it.
		int menuLeft = dragEdge == EDGE_RIGHT ? getWidth() - getPaddingRight() - menu.getMeasuredWidth() : getPaddingLeft();
		menu.layout(menuLeft, menu.getTop(), menuLeft + menu.getMeasuredWidth(), menu.getBottom());
		// Reapplied here because child widths are only known after layout; a close() before the
		// first layout clamps against a width of 0.
		setOffset(offset);
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		// The move must pass the slop and be more horizontal than vertical: dx 30 with dy 10
		// starts a drag, but dx 30 with dy 40 leaves the gesture to the list's vertical scroll.
		return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
	}

	private void beginDrag() {
		dragging = true;
		if (getParent() != null) {
			// Stops the list from intercepting for the rest of this gesture.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startOffset = offset;
			dragging = false;
			// A touch on the surface of an open row is taken here, so that it closes the row.
			View surface = getChildCount() < 2 ? null : getChildAt(1);
			// Translation is added because getLeft and getRight report the untranslated layout
			// position.
			return offset > 0 && surface != null && downX >= surface.getLeft() + surface.getTranslationX()
					&& downX < surface.getRight() + surface.getTranslationX();
		case MotionEvent.ACTION_MOVE:
			if (!dragging && startsDrag(ev)) {
				beginDrag();
			}
			break;
		}
		// Once this returns true, child views such as menu buttons receive a cancel for the
		// gesture.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startOffset = offset;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && startsDrag(ev)) {
				beginDrag();
			}
			if (dragging) {
				int dx = (int) (ev.getX() - downX);
				// The offset follows the finger from where the gesture began; with the right edge,
				// moving 60 px left from offset 0 gives 60.
				setOffset(startOffset + (dragEdge == EDGE_RIGHT ? -dx : dx));
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				// Snaps to fully open past half the menu width: with a 200 px menu, 110 opens and
				// 90 closes.
				setOffset(offset > menuWidth() / 2 ? menuWidth() : 0);
			} else if (offset > 0) {
				close();
			} else {
				// This view consumes every touch itself, so a tap on a closed row is passed on to
				// the list as an item click.
				performItemClick();
			}
			dragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture snaps the same way as a release but never clicks.
			setOffset(offset > menuWidth() / 2 ? menuWidth() : 0);
			dragging = false;
			break;
		}
		return true;
	}

	private void performItemClick() {
		View row = this;
		ViewParent parent = getParent();
		// Climbs to the direct child of the AdapterView, the row for which the list knows a
		// position.
		while (parent instanceof View && !(parent instanceof AdapterView)) {
			row = (View) parent;
			parent = parent.getParent();
		}
		if (parent instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) parent;
			int position = list.getPositionForView(row);
			if (position != AdapterView.INVALID_POSITION) {
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
		}
	}
}
