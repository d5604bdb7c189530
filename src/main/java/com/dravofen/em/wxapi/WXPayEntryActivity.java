/*
 * Receives the outcome of a WeChat Pay request and routes the user to the return screen. onCreate
 * and onNewIntent both hand the launching intent to the WeChat API, which calls back onResp here.
 * The order data comes back inside the response's extData JSON, written by WeChatPaySender, and is
 * rebuilt into a PayVo. Success and failure both open ConfirmReturnActivity with a status flag,
 * cancellation only logs, and any pay-type response closes this activity.
 */
package com.dravofen.em.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.entermove.BaseActivity;
import com.dravofen.entermove.ConfirmOrder_Taocan_Activity;
import com.dravofen.entermove.ConfirmReturnActivity;
import com.dravofen.em.task.OrderStatusTask;
import com.dravofen.em.util.ToastUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPayEntryActivity";
	
    private IWXAPI api;
    private PayVo payVo;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest intent when this activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
	    	// errCode 0 means success and -2 a user cancel; every other value takes the failure
	    	// branch.
	    	if(resp.errCode == 0){
	    		Log.d(TAG, "支付成功");
	    		// 支付成功
				ToastUtil.showToast(this, "支付成功("+resp.errCode+")");
				PayResp payResp = (PayResp)resp;
				// The date pattern must match the one WeChatPaySender serializes with, or date
				// fields fail to parse.
				payVo = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(payResp.extData, PayVo.class);
				
				OrderStatusTask task=new OrderStatusTask(payVo);
	            task.execute();
				Intent intent=new Intent(this, ConfirmReturnActivity.class);// 确认返回界面
				intent.putExtra("payVo", payVo);
				intent.putExtra("successOrfail", 1);//表示是支付成功
				startActivity(intent);
				// Finishes the order confirmation screen through its static instance field.
				ConfirmOrder_Taocan_Activity.instance.finish();
				Log.e("支付成功", "支付成功");
	    	}else if(resp.errCode == -2) {
	    		Log.d(TAG, "用户取消， errcode=" + resp.errCode);
	    	}else {// 支付失败
	    		Log.d(TAG, "支付失败， errcode=" + resp.errCode);
				
				ToastUtil.showToast(this, "支付失败("+resp.errCode+")");
				payVo = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(((PayResp)resp).extData, PayVo.class);
				
				Intent intent=new Intent(this, ConfirmReturnActivity.class);
				intent.putExtra("payVo", payVo);
				intent.putExtra("successOrfail", 2);//表示是支付失败
				startActivity(intent);

			}
	    	
	    	// Reached for success, cancel and failure alike, so no pay response leaves this
	    	// activity open.
	    	this.finish();
		}
	}
	
}
