/*
 * Drives a verification-code button: while counting it can't be clicked and shows the whole
 * seconds left, and on finish it becomes clickable again with retry text.
 */
package com.dravofen.em.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SmsCountdownTimer extends CountDownTimer {

	// 内部定义一个TextView
	private TextView button;

	public SmsCountdownTimer(long millisInFuture, long countDownInterval, TextView button) {

		// 构造函数调用父类
		super(millisInFuture, countDownInterval);

		// 引入一个TextView用来显示时间
		this.button = button;

	}

	// 结束时的操作
	@Override
	public void onFinish() {
		button.setText("重新验证");
		button.setClickable(true);
	}

	// 时间间隔
	@Override
	public void onTick(long millisUntilFinished) {

		button.setClickable(false);
		// Integer division truncates, so 59500 ms left shows 59.
		button.setText(millisUntilFinished / 1000 + "秒");

	}

}
