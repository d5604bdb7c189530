/*
 * Lets the user pick a day, an hour slot and, in some modes, a duration on three wheels, then
 * returns the chosen time to the caller. onCreate reads the starting time and the mode from the
 * intent, builds the day and hour labels with DateUtil, and registers the listeners. initWheel
 * then sets each wheel to the item matching the starting time. The wheels keep the day string, the
 * hour string and the duration string up to date, and selectTime turns the day and hour strings
 * into date_selectTime. The OK button puts that Date into the result, with a result code that
 * depends on the mode.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.em.dateselectutil.OnWheelChangedListener;
import com.dravofen.em.dateselectutil.OnWheelScrollListener;
import com.dravofen.em.dateselectutil.WheelAdapter;
import com.dravofen.em.dateselectutil.WheelView;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.ViewDimmer;

import java.util.Date;

@SuppressLint("SimpleDateFormat")
@TargetApi(9)
public class DialogDateAndTimeActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton time_ok_btn, time_cancel_btn;
	private TextView what_day;

	/**
	 * riqi holds the chosen day as "yyyy-MM-dd" and shi holds the chosen hour label; selectTime
	 * joins the two, so both must be set before the result is meaningful.
	 */
	private String riqi = null, shi = null, weekStr;
	private String long_hours = null;
	/**
	 * The mode comes from the "来自" extra: 1 and 2 hide the duration wheel, and 3 also returns the
	 * duration. Any other value, including the default 0, finishes without setting a result.
	 */
	private int whereToTime = 0;
	private boolean isHalfHour = false;

	private Date date_nowPager, date_selectTime;
	// 选择时间的滚轮
	private OnWheelChangedListener mOnWheelChangedListener;
	private OnWheelScrollListener mScrolledListener;
	private WheelView wheelHour, wheelDuration, wheelDate;

	private Date[] dateArray;
	private DateUtil dataUtil;

	String[] dayLabels, hourLabels;
	
	/**
	 * Each index is the number of hours minus one, so a duration of "3" maps to wheel item 2 and
	 * back.
	 */
	String[] durations = new String[] { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "10" };// 时长

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wheel);
		initView();

		Intent intent = getIntent();
		date_nowPager = (Date) intent.getSerializableExtra("当前时间");
		whereToTime = intent.getIntExtra("来自", 0);
		isHalfHour = intent.getBooleanExtra("isHalfHour", isHalfHour);

		// long_hours is read only when the duration wheel is shown, so it stays null in modes 1
		// and 2.
		if (whereToTime == 1 || whereToTime == 2) {
			wheelDuration.setVisibility(View.GONE);
		} else {
			long_hours = intent.getStringExtra("欢唱时长");
			wheelDuration.setVisibility(View.VISIBLE);
		}

		dataUtil = new DateUtil();
		dateArray = dataUtil.getNextDays();
		dayLabels = dataUtil.formatDates(dateArray);

		// Only mode 2 uses timeSlots with the half-hour flag; every other mode gets halfHourSlots.
		if (whereToTime == 2) {
			hourLabels = dataUtil.timeSlots(isHalfHour);
		} else {
			hourLabels = dataUtil.halfHourSlots();
		}

		weekStr = dataUtil.getChineseWeekday(date_nowPager);
		what_day.setText(weekStr);

		// The listeners must be stored before initWheel runs, because initWheel attaches whatever
		// the fields hold at that moment.
		setWheelListener(new WheelChangeListener(), new NoOpScrollListener());
		initWheel();
		selectTime();
	}

	private void initView() {
		LinearLayout datetime_l = (LinearLayout) this.findViewById(R.id.datetime_l);
		what_day = (TextView) this.findViewById(R.id.what_day);
		time_ok_btn = (ImageButton) this.findViewById(R.id.time_ok_btn);
		time_ok_btn.setOnClickListener(this);
		time_cancel_btn = (ImageButton) this.findViewById(R.id.time_cancel_btn);
		time_cancel_btn.setOnClickListener(this);

		ViewDimmer viewDimmer = new ViewDimmer();
		viewDimmer.dim(datetime_l);

		this.findViewById(R.id.view_click_33).setOnClickListener(this);
		wheelDate = (WheelView) this.findViewById(R.id.wv1);
		wheelHour = (WheelView) this.findViewById(R.id.wv2);
		wheelDuration = (WheelView) this.findViewById(R.id.wv3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_click_33:
			this.finish();
			break;
		case R.id.time_cancel_btn:
			this.finish();
			break;
		case R.id.time_ok_btn:
			// Result codes 50, 51 and 52 tell the caller which mode picked the time; only mode 3
			// adds the duration string.
			if (whereToTime == 1) {
				Intent intentStart = new Intent(DialogDateAndTimeActivity.this,
						HuodongStartActivity.class);
				intentStart.putExtra("选择的时间", date_selectTime);
				DialogDateAndTimeActivity.this.setResult(50, intentStart);
			} else if (whereToTime == 2) {
				Intent intentStart = new Intent(DialogDateAndTimeActivity.this,
						HuodongStartActivity.class);
				intentStart.putExtra("选择的时间", date_selectTime);
				DialogDateAndTimeActivity.this.setResult(51, intentStart);
			} else if (whereToTime == 3) {// 私人订制
				Intent intentStart = new Intent(DialogDateAndTimeActivity.this,
						PrivateBookActivity.class);
				intentStart.putExtra("选择的时间", date_selectTime);
				intentStart.putExtra("欢唱时长", long_hours);
				DialogDateAndTimeActivity.this.setResult(52, intentStart);
			}
			this.finish();
			break;
		}
	}

	public void setWheelListener(
			OnWheelChangedListener changedListener,
			OnWheelScrollListener scrollListener) {
		this.mOnWheelChangedListener = changedListener;
		this.mScrolledListener = scrollListener;
	}

	/**
	 * @param arrayValues
	 * @return 当前时间在数组中得下表
	 */
	private int getDateArrayInt(String[] arrayValues) {
		// Formats the starting time as "MM月dd日" and scans every label for it, so the last match
		// wins. If no label matches, it returns 0 and the wheel falls back to the first day.
		int dateArrayInt = 0;
		String date_nowPager_str = dataUtil.formatDate(date_nowPager,
				"MM月dd日");
		for (int i = 0; i < arrayValues.length; i++) {
			if (date_nowPager_str.equals(arrayValues[i])) {
				dateArrayInt = i;
			}
		}
		return dateArrayInt;
	}
	
	/**
	 * @return 当前时间在数组中得下表
	 */
	private int getHourInt( ) {
		// Same scan with "HH:mm" against hourLabels. A time that is not exactly on a slot, for
		// example 14:10 against half-hour slots, matches nothing, so the first slot is selected.
		int dateArrayInt = 0;
		String date_nowPager_str = dataUtil.formatDate(date_nowPager, "HH:mm");
		for (int i = 0; i < hourLabels.length; i++) {
			if (date_nowPager_str.equals(hourLabels[i])) {
				dateArrayInt = i;
			}
		}
		return dateArrayInt;
	}

	private void selectTime() {
		// The hour label is padded with ":00" to fit "yyyy-MM-dd HH:mm:ss", so for example "14:30"
		// becomes "14:30:00" after the day string.
		date_selectTime = dataUtil.parseDate(riqi + " "
				+ shi + ":00", "yyyy-MM-dd HH:mm:ss");

	}

	/**
	 * Finds the wheel by id, sets its adapter and starting item, and seeds the matching field
	 * (riqi, shi or long_hours) before recomputing the selection. An exception, such as parseInt
	 * failing on long_hours, is only printed, and the wheel is left without listeners.
	 */
	protected void initWheel(int id, WheelAdapter wheelAdapter) {
		WheelView wheel = (WheelView) findViewById(id);// 获得滚动时间控件
		try {
			if (wheel.getId() == R.id.wv1) {// 日期选择
				wheel.setAdapter(wheelAdapter);
				int dateArrayInt = getDateArrayInt(dayLabels);
				wheel.setCurrentItem(dateArrayInt);
				riqi = dataUtil.formatDate(dateArray[dateArrayInt],
						"yyyy-MM-dd");
				weekStr = dataUtil.getChineseWeekday(dateArray[dateArrayInt]);
				what_day.setText(weekStr);
			} else if (wheel.getId() == R.id.wv2) {// 时间小时
				wheel.setAdapter(wheelAdapter);
				wheel.setCurrentItem(getHourInt());
				shi = hourLabels[getHourInt()];
			} else if (wheel.getId() == R.id.wv3) {// 时长选择
				wheel.setAdapter(wheelAdapter);
				// For example, long_hours "4" selects item 3, and reading durations[3] back keeps
				// the string in the same form as the wheel's labels.
				wheel.setCurrentItem(Integer.parseInt(long_hours) - 1);
				long_hours = durations[wheel.getCurrentItem()];
			}
			selectTime();
			if (mScrolledListener != null) {
				wheel.addScrollingListener(mScrolledListener);
			}
			if (mOnWheelChangedListener != null) {
				wheel.addChangingListener(mOnWheelChangedListener);
			}
			wheelHour.addChangingListener(mOnWheelChangedListener);
			wheelDuration.addChangingListener(mOnWheelChangedListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// These run even when the try block failed, so every wheel ends up non-cyclic with the
		// overshoot interpolator.
		wheel.setCyclic(false);
		wheel.setInterpolator(new AnticipateOvershootInterpolator());
	}

	/**
	 * Order matters: the day wheel sets riqi, then the hour wheel sets shi, so the last selectTime
	 * call sees both.
	 */
	private void initWheel() {
		initWheel(R.id.wv1, new DateWeekAdapter(this));
		initWheel(R.id.wv2, new DateHourAdapter(this));
		initWheel(R.id.wv3, new DateDurationAdapter(this));
	}

	// Wheel change listener
	class WheelChangeListener implements OnWheelChangedListener {
		/**
		 * newValue is used directly as an index into dateArray, hourLabels or durations, so each
		 * adapter must list items in the same order as its array.
		 */
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {

			if (wheel.getId() == R.id.wv1) {
				riqi = dataUtil.formatDate(dateArray[newValue],
						"yyyy-MM-dd");
				weekStr = dataUtil.getChineseWeekday(dateArray[newValue]);
				what_day.setText(weekStr);
			} else if (wheel.getId() == R.id.wv2) {
				shi = hourLabels[newValue];
			} else if (wheel.getId() == R.id.wv3) {
				long_hours = durations[newValue];
			}
			selectTime();
		}
	}

	// Wheel scrolled listener
	class NoOpScrollListener implements OnWheelScrollListener {
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
		}
	}

}
