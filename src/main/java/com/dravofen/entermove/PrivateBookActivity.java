/*
 * Booking form for a private room. onCreate builds the form through PrivateBookView, puts it in
 * the scroll view and fills the date and start time with the next half hour and a duration of "1".
 * The plus and minus buttons change the head count, the time row opens a picker with request code
 * 101 whose result code 52 returns a new time and duration, and the booking button copies the form
 * into fields through collectParams and hands them to PrivateBookListActivity. The string fields
 * hold the form only as of the last collectParams call.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravofen.em.adapter.PrivateBookView;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.ToastUtil;

import java.util.Date;

/**
 * 我要预订-包房界面
 */
public class PrivateBookActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Tag for the log lines written when the head count cannot be parsed.
	 */
	private String TAG = "PrivateBookActivity";

	private Context context = this;

	private PrivateBookView bookingView;

	private String avgPrice;
	private String beginTime;
	private String cosumeCount;
	private String hours;
	private String topic;
	private int num;
	/**
	 * The time chosen in the picker; it also replaces date_nowPager.
	 */
	private Date date_selectStartTime;

	private DateUtil dataUtil;

	/** 现在该界面显示的时间 */
	private Date date_nowPager;
	/**
	 * Container that receives the form view built by bookingView.
	 */
	private ScrollView em2_private_sv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_book);

		bookingView = new PrivateBookView();

		dataUtil = new DateUtil();
		// The first shown time is the next half hour; this value is also sent to the picker as its
		// starting time.
		date_nowPager = dataUtil.nextHalfHour();

		initView();
		setTime(date_nowPager, "1");
	}

	/** 初始化界面 */
	private void initView() {
		TextView add_title = (TextView) findViewById(R.id.add_title);
		add_title.setText(R.string.title_private_book);
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		// 返回按钮
		back.setOnClickListener(this);

		em2_private_sv = (ScrollView) findViewById(R.id.em2_private_sv);

		// onCreate calls setTime only after this, because setTime writes into bookingView's text
		// views.
		em2_private_sv.addView(bookingView.createView(this));
	}

	/** 收集参数 */
	private void collectParams() {
		// Joins the date and start-time texts and appends seconds, giving "yyyy-MM-dd HH:mm:00",
		// e.g. a start of 20:30 becomes "... 20:30:00".
		beginTime = bookingView.dateText.getText().toString().trim() + " "
				+ bookingView.beginTimeText.getText().toString().trim() + ":00";
		cosumeCount = bookingView.orderNumEdit.getText().toString().trim();
		hours = bookingView.hoursText.getText().toString().trim();
		avgPrice = bookingView.priceEdit.getText().toString().trim();
		topic = bookingView.contentEdit.getText().toString().trim();

	}

	/** 设置时间日期 */
	private void setTime(Date date,String hours) {

		// 日期
		bookingView.dateText.setText(dataUtil.formatDate(date, "yyyy-MM-dd"));

		// 开始时间
		bookingView.beginTimeText.setText(dataUtil.formatDate(date, "HH:mm"));

		// 预订时长
		bookingView.hoursText.setText(hours);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.em2_begin_to_booking:
			collectParams();
			Intent intent = new Intent(this, PrivateBookListActivity.class);
			intent.putExtra("beginTime", beginTime);
			intent.putExtra("hours", hours);
			intent.putExtra("avgPrice", avgPrice);
			intent.putExtra("cosumeCount", cosumeCount);
			intent.putExtra("topic", topic);
			startActivity(intent);
			break;
		/** 减 */
		case R.id.order_subtract_num:
			try {
				num = Integer.parseInt(bookingView.orderNumEdit.getText()
						.toString());
				// A count above 1 goes down by one, e.g. 3 becomes 2; at 1 the minus button is
				// disabled and a toast shows, so the count never drops below 1 this way.
				if (num > 1) {
					num--;
					bookingView.orderNumEdit.setText(num + "");

				} else {
					bookingView.subtractButton.setEnabled(false);
					bookingView.subtractButton.setPressed(true);
					ToastUtil.showToast(context, "人数小于1");
				}
				// Any minus tap re-enables plus.
				bookingView.addButton.setEnabled(true);
			} catch (Exception e) {
				// Non-numeric text throws in parseInt; it is only logged and the count is left
				// unchanged.
				Log.d(TAG, e.toString());
			}

			break;
			/** 加 */
		case R.id.order_add_num:
			try {
				num = Integer.parseInt(bookingView.orderNumEdit.getText()
						.toString());
				// There is no upper bound; each tap adds one and re-enables minus.
				num++;
				bookingView.orderNumEdit.setText(num + "");

				bookingView.subtractButton.setEnabled(true);
			} catch (Exception e) {
				Log.d(TAG, e.toString());
			}

			break;
		/** 进入时间日期选择界面 */
		case R.id.em2_to_selectTime:
			// Collecting first makes hours match the form before it goes to the picker.
			collectParams();
			Intent pickerIntent = new Intent(this, DialogDateAndTimeActivity.class);
			// Extras use Chinese string keys, and the picker must read the same keys; "来自" 3 is
			// the value this screen sends.
			pickerIntent.putExtra("当前时间", date_nowPager);
			pickerIntent.putExtra("欢唱时长", hours);
			pickerIntent.putExtra("来自", 3);
			startActivityForResult(pickerIntent, 101);
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 52 表示在时间选择界面已选定时间
		if (resultCode == 52) {
			// The data intent is read only when the picker returns 52, and the view is updated
			// only if a time came back.
			date_selectStartTime = (Date) data
					.getSerializableExtra("选择的时间");
			hours = data.getStringExtra("欢唱时长");
			if (date_selectStartTime != null) {
				setTime(date_selectStartTime, hours);
				// Keeping the chosen time makes a reopened picker start from the last choice.
				date_nowPager = date_selectStartTime;

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
