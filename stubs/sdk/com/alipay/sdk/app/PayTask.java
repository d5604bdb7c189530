// Stand-in for the Alipay SDK's PayTask (no Alipay here): answers unpaid, status 6001 (cancelled by the user), in Alipay's resultStatus={..};memo={..};result={..} form, unless a test sets the next status.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static String nextStatus = "6001";

	public PayTask(Activity activity) {
	}

	/** For tests only: the resultStatus of the next answer ("9000" paid, "4000" failed); later answers are cancelled again. */
	public static synchronized void setNextResultStatus(String status) {
		nextStatus = status;
	}

	private static synchronized String takeStatus() {
		String status = nextStatus;
		nextStatus = "6001";
		return status;
	}

	public String pay(String payInfo) {
		String status = takeStatus();
		// Answers at once and shows no payment screen, unlike Alipay's PayTask.
		return "resultStatus={" + status + "};memo={};result={" + ("9000".equals(status) ? payInfo : "") + "}";
	}
}
