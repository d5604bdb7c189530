/*
 * Builds a WeChat Pay request from a server-prepared PayVo and hands it to the WeChat app. The
 * constructor registers the app id, and sendPayRequest then copies the signed payment fields into
 * a PayReq. It also packs a trimmed copy of the order into extData as JSON so WXPayEntryActivity
 * can rebuild it when the result arrives. Only selected order fields, the scheme matching
 * consumeSchemeType and the shop name are copied.
 */
package com.dravofen.em.wxapi;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.DiscountScheme;
import com.dravofen.common.model.Order;
import com.dravofen.common.model.RoomScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.em.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付服务
 */
public class WeChatPaySender {
	
	private IWXAPI api;
	private Context context;
	
	/**
	 * 初始化两个参数：
	 * 1. 上下文(用于显示信息框)
	 * 2. APPID（在微信开放平台注册的APPID）
	 * @param context
	 * @param appId
	 */
	public WeChatPaySender(Context context, String appId){
		this.context = context;
    	// The API is created without an app id; registerApp on the next line supplies it.
    	api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp(appId);
	}

	public void sendPayRequest(PayVo payVo) {
		// The toast only informs; the method carries on and still builds and sends the request.
		if(!api.isWXAppInstalled()){
			ToastUtil.showToast(context, "请安装微信后支付");
		}
		
		// These seven fields are passed through unchanged from the server's wxPay data.
		PayReq request = new PayReq();
		request.appId = payVo.wxPay.appId;
		request.partnerId = payVo.wxPay.partnerId;
		request.prepayId = payVo.wxPay.prepayId;
		request.nonceStr = payVo.wxPay.nonceStr;
		request.timeStamp = payVo.wxPay.timestamp;
		request.packageValue = payVo.wxPay.packageValue;
		request.sign = payVo.wxPay.sign;
		
		
		// A fresh OrderVo holds only the fields copied below, not the whole incoming orderVo.
		OrderVo orderVo = new OrderVo();
		Order order = new Order();
		order.consumeSchemeType = payVo.orderVo.order.consumeSchemeType;
		order.constomer = payVo.orderVo.order.constomer;
		order.totalPrice = payVo.orderVo.order.totalPrice;
		order.orderNo  = payVo.orderVo.order.orderNo;
		order.payNo = payVo.orderVo.order.payNo;
		order.consumeBeginTime = payVo.orderVo.order.consumeBeginTime;
		order.hours = payVo.orderVo.order.hours;
		order.consumeCount = payVo.orderVo.order.consumeCount;
		orderVo.order  = order;
		//把用到的套餐发进去
		if(payVo.orderVo.order.consumeSchemeType==1){
			ConsumeScheme consumeScheme = new ConsumeScheme();
			consumeScheme.id = payVo.orderVo.consumeScheme.id;
			consumeScheme.name = payVo.orderVo.consumeScheme.name;
			consumeScheme.beginTime = payVo.orderVo.consumeScheme.beginTime;
			consumeScheme.endTime = payVo.orderVo.consumeScheme.endTime;
			consumeScheme.mon = payVo.orderVo.consumeScheme.mon;
			consumeScheme.tue = payVo.orderVo.consumeScheme.tue;
			consumeScheme.wed = payVo.orderVo.consumeScheme.wed;
			consumeScheme.thu = payVo.orderVo.consumeScheme.thu;
			consumeScheme.fri = payVo.orderVo.consumeScheme.fri;
			consumeScheme.sat = payVo.orderVo.consumeScheme.sat;
			consumeScheme.sun = payVo.orderVo.consumeScheme.sun;
			orderVo.consumeScheme = consumeScheme;
		}
		else if(payVo.orderVo.order.consumeSchemeType==2){
			RoomScheme roomScheme = new RoomScheme();
			roomScheme.name = payVo.orderVo.roomScheme.name;
			orderVo.roomScheme = roomScheme;
		}
		else if(payVo.orderVo.order.consumeSchemeType==3){
			DiscountScheme discountScheme = new DiscountScheme();
			discountScheme.id = payVo.orderVo.discountScheme.id;
			discountScheme.name = payVo.orderVo.discountScheme.name;
			discountScheme.beginTime = payVo.orderVo.discountScheme.beginTime;
			discountScheme.endTime = payVo.orderVo.discountScheme.endTime;
			orderVo.discountScheme = discountScheme;
		}
		//把店名发进去
		Shop shop = new Shop();
		shop.name = payVo.orderVo.shop.name;
		orderVo.shop = shop;
		
		// This PayVo carries only orderVo, so wxPay and its signature are not repeated in extData.
		PayVo payVoDefault = new PayVo();
		payVoDefault.orderVo = orderVo;
		
		// The date pattern matches the one WXPayEntryActivity parses with; changing one side alone
		// breaks dates on return.
		request.extData = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(payVoDefault);
		
		// sendReq's boolean result is only logged.
		Log.d("weixin", "payreq: ret=" + api.sendReq(request) + ", appid=" + request.appId + ", partnerId=" + request.partnerId + ", prepayid=" + request.prepayId);
	}
	
}
