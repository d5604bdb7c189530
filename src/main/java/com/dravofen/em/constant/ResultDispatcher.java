/*
 * Turns a result code into user feedback: each handled code shows a toast through ToastUtil with
 * its message from ResultCodes and logs the same text at debug level. Two codes also act on the
 * screen: SUCCESS closes the current activity and SESSION_EXPIRED opens LoginActivity. Codes with
 * no case, such as OLD_PASSWORD_WRONG or any unknown value, produce no toast, log or action.
 */
package com.dravofen.em.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dravofen.entermove.LoginActivity;
import com.dravofen.em.util.ToastUtil;

/**
 * @Description 根据结果码弹出提示
 *
 */
public class ResultDispatcher {
	/**
	 * opName only changes the success text; for example opName "注册" with SUCCESS gives the toast
	 * "注册成功". Every branch logs under the same fixed tag whoever the caller is.
	 */
	public static void showResult(Context context, int resultCode, String opName){
		switch(resultCode){
		case ResultCodes.NETWORK_ERROR:
			ToastUtil.showToast(context, ResultCodes.NETWORK_ERROR_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.NETWORK_ERROR_MESSAGE);
			break;
		case ResultCodes.NETWORK_DISCONNECTED:
			ToastUtil.showToast(context, ResultCodes.NETWORK_DISCONNECTED_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.NETWORK_DISCONNECTED_MESSAGE);
			break;
		case ResultCodes.NETWORK_UNAVAILABLE:
			ToastUtil.showToast(context, ResultCodes.NETWORK_UNAVAILABLE_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.NETWORK_UNAVAILABLE_MESSAGE);
			break;
		// This branch casts context to Activity and finishes it, so context must be an Activity
		// here or a ClassCastException follows.
		case ResultCodes.SUCCESS:
			ToastUtil.showToast(context, opName + ResultCodes.SUCCESS_MESSAGE);
			Log.d("RegisterActivity", opName + ResultCodes.SUCCESS_MESSAGE);
			((Activity)context).finish();
			break;
		case ResultCodes.INVALID_USERNAME:
			ToastUtil.showToast(context, ResultCodes.INVALID_USERNAME_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.INVALID_USERNAME_MESSAGE);
			break;
		case ResultCodes.INVALID_PASSWORD:
			ToastUtil.showToast(context, ResultCodes.INVALID_PASSWORD_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.INVALID_PASSWORD_MESSAGE);
			break;
		case ResultCodes.INVALID_PHONE:
			ToastUtil.showToast(context, ResultCodes.INVALID_PHONE_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.INVALID_PHONE_MESSAGE);
			break;
		case ResultCodes.INVALID_CAPTCHA:
			ToastUtil.showToast(context, ResultCodes.INVALID_CAPTCHA_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.INVALID_CAPTCHA_MESSAGE);
			break;
		case ResultCodes.CAPTCHA_FAILED:
			ToastUtil.showToast(context, ResultCodes.CAPTCHA_FAILED_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.CAPTCHA_FAILED_MESSAGE);
			break;
		case ResultCodes.USERNAME_EXISTS:
			ToastUtil.showToast(context, ResultCodes.USERNAME_EXISTS_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.USERNAME_EXISTS_MESSAGE);
			break;
		// Starts LoginActivity from the given context after the toast; the current activity is not
		// finished here.
		case ResultCodes.SESSION_EXPIRED:
			ToastUtil.showToast(context, ResultCodes.SESSION_EXPIRED_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.SESSION_EXPIRED_MESSAGE);
			context.startActivity(new Intent(context, LoginActivity.class));
			break;
		case ResultCodes.GENERAL_ERROR:
			ToastUtil.showToast(context, ResultCodes.GENERAL_ERROR_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.GENERAL_ERROR_MESSAGE);
			break;
		case ResultCodes.PHONE_EXISTS:
			ToastUtil.showToast(context, ResultCodes.PHONE_EXISTS_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.PHONE_EXISTS_MESSAGE);
			break;
		case ResultCodes.INVALID_ACCOUNT:
			ToastUtil.showToast(context, ResultCodes.INVALID_ACCOUNT_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.INVALID_ACCOUNT_MESSAGE);
			break;
		case ResultCodes.PASSWORD_TOO_SHORT:
			ToastUtil.showToast(context, ResultCodes.PASSWORD_TOO_SHORT_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.PASSWORD_TOO_SHORT_MESSAGE);
			break;
		// The payment and reservation messages already carry their numeric code, so the toast ends
		// with e.g. "错误码：2000".
		case ResultCodes.ILLEGAL_PAYMENT_STATUS:
			ToastUtil.showToast(context, ResultCodes.ILLEGAL_PAYMENT_STATUS_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.ILLEGAL_PAYMENT_STATUS_MESSAGE);
			break;
		case ResultCodes.ILLEGAL_PAYMENT_CHANGE:
			ToastUtil.showToast(context, ResultCodes.ILLEGAL_PAYMENT_CHANGE_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.ILLEGAL_PAYMENT_CHANGE_MESSAGE);
			break;
		case ResultCodes.INVALID_RESERVATION_TIME:
			ToastUtil.showToast(context, ResultCodes.INVALID_RESERVATION_TIME_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.INVALID_RESERVATION_TIME_MESSAGE);
			break;
		case ResultCodes.INVALID_PRICE_PACKAGE:
			ToastUtil.showToast(context, ResultCodes.INVALID_PRICE_PACKAGE_MESSAGE);
			Log.d("RegisterActivity", ResultCodes.INVALID_PRICE_PACKAGE_MESSAGE);
			break;
			
		}
			
	}
}
