/*
 * Calls Alipay's blocking PayTask.pay with holder.activity.payVo.tbPay.payInfo, then posts the
 * returned result string to activity.mHandler as message what=1, where the status is read.
 */
package com.dravofen.entermove;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class ConfirmTaocanPayRunnable implements Runnable{
	final ConfirmOrder_Taocan_Activity.SubmitOrderTask holder;
	 ConfirmTaocanPayRunnable (ConfirmOrder_Taocan_Activity.SubmitOrderTask holder){
		 this.holder=holder;
	 }
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(holder.activity);
		// 调用支付接口，获取支付结果
		 String result = alipay.pay(holder.activity.payVo.tbPay.payInfo);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		holder.activity.mHandler.sendMessage(msg);
	}
}
