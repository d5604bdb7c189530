package com.dravofen.em.luckydraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * The lottery dial of seven places with a pointer. Once started, the pointer spins a few turns,
 * slows down and stops at the centre of the chosen place.
 */
public class LuckyDrawView extends View implements Runnable {

	private static final int PLACES = 7;
	private static final int FRAME_MS = 20;
	private static final int[] COLORS = { 0xFFE53935, 0xFFFFB300, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFFFF7043, 0xFF00ACC1 };

	private final int screenWidth;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path pointer = new Path();
	private final RectF dial = new RectF();
	private float angle;
	private float targetAngle;
	private boolean stopRoter = true;

	public LuckyDrawView(Context context, int screenWidth) {
		super(context);
		this.screenWidth = screenWidth;
	}

	/**
	 * Place runs 0 to 6. With seven places each sector is about 51.43 degrees. For example, at
	 * angle 400 and place 2 the target is 360 + 1080 + 102.86 + 25.71 = 1568.57, so the target
	 * always lies ahead of the pointer.
	 */
	public void setStopPlace(int place) {
		float sector = 360f / PLACES;
		float start = angle % 360;
		// Three full turns, then the centre of the chosen place.
		targetAngle = angle - start + 3 * 360 + place * sector + sector / 2;
	}

	public void setStopRoter(boolean stop) {
		boolean wasStopped = stopRoter;
		stopRoter = stop;
		// A frame is posted only on the change from stopped to running. A second start while
		// spinning would otherwise run two frame loops and double the speed.
		if (!stop && wasStopped) {
			postDelayed(this, FRAME_MS);
		}
	}

	@Override
	public void run() {
		if (stopRoter) {
			return;
		}
		float left = targetAngle - angle;
		// Within half a degree the pointer snaps onto the target and the loop ends.
		if (left <= 0.5f) {
			angle = targetAngle;
			stopRoter = true;
		} else {
			// Each 20 ms frame moves a fifteenth of the remaining angle, clamped to 0.5 to 20
			// degrees. At 600 degrees left it moves 20, at 150 left it moves 10, so the pointer
			// eases out.
			angle += Math.max(0.5f, Math.min(20f, left / 15));
			postDelayed(this, FRAME_MS);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = Math.min(screenWidth, getWidth()) / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy) * 0.9f;
		dial.set(cx - radius, cy - radius, cx + radius, cy + radius);
		float sector = 360f / PLACES;
		for (int i = 0; i < PLACES; i++) {
			paint.setColor(COLORS[i]);
			// Place 0 starts straight up and the places follow clockwise.
			canvas.drawArc(dial, -90 + i * sector, sector, true, paint);
		}
		canvas.save();
		// At angle 0 the pointer faces up, the start of place 0. Rotation is clockwise, like the
		// order of the places.
		canvas.rotate(angle, cx, cy);
		pointer.reset();
		pointer.moveTo(cx, cy - radius * 0.7f);
		pointer.lineTo(cx - radius * 0.12f, cy);
		pointer.lineTo(cx + radius * 0.12f, cy);
		pointer.close();
		paint.setColor(0xFF212121);
		canvas.drawPath(pointer, paint);
		canvas.drawCircle(cx, cy, radius * 0.15f, paint);
		canvas.restore();
	}
}
