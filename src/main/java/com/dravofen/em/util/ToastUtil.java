/*
 * Shows short messages as toasts or in a TextView; every toast uses the shared static duration.
 */
package com.dravofen.em.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
	static int duration = 1000;

	// 普通的提示
	public static void showToast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}

	// 使用字符串资源的提示
	public static void showToastRes(Context context, int stringId) {
		Toast toast = Toast.makeText(context, stringId, duration);
		toast.show();
	}

	public static void showVisibleText(TextView textView, String text){
		// The view is made visible before its text is set, so one call shows a hidden label with
		// its content.
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
	}


}
