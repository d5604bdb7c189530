/*
 * Turns the Alipay result posted as message 1 into the next step of the order flow, on the thread
 * whose looper this Handler uses. Only status 9000 acts: it starts OrderStatusTask with
 * activity.payVo, opens ConfirmReturnActivity carrying the same payVo and a success flag of 1, and
 * finishes the current screen. Every other status leaves the screen as it is. Message 2 only shows
 * its object in a toast.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dravofen.em.pay.PayResult;
import com.dravofen.em.task.OrderStatusTask;

class ConfirmTaocanPayHandler extends Handler {
	final ConfirmOrder_Taocan_Activity activity;

	ConfirmTaocanPayHandler(ConfirmOrder_Taocan_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
			String resultInfo = payResult.getResultInfo();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			if (TextUtils.equals(resultStatus, "9000")) {
				Log.d("支付宝支付成功", "支付宝支付成功");
				// 通知淘餐支付成功
				OrderStatusTask orderstatusTask = new OrderStatusTask(activity.payVo);
				orderstatusTask.execute();

				Intent intent = new Intent(activity, ConfirmReturnActivity.class);
				intent.putExtra("payVo", activity.payVo);
				intent.putExtra("successOrfail", 1);// 1,代表支付成功
				activity.startActivity(intent);
				// Finishing after startActivity drops the order screen from the back stack, so
				// Back from the result page cannot reach the paid order again.
				activity.finish();
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
				}
			}
			break;
		}

		case 2:
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
