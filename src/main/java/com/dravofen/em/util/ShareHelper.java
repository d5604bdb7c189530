/*
 * Shares a title, a link and the app icon to one of three targets; each method is a separate path
 * with its own listener class. Every call fetches a controller from a_2.a under the key
 * "com.umeng.share", and the circle path also passes g.SOCIAL. Both WeChat paths build a fresh
 * handler from appId and appSecret. Only the context and these two fields are kept between calls.
 */
package com.dravofen.em.util;

import android.content.Context;

import com.dravofen.entermove.R;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.a_2;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 分享助手。
 */
public class ShareHelper {
	/**
	 * Package-private so the three listener classes in this package can use it to show their
	 * toasts.
	 */
	Context context;

	private String appId = "YOUR_WEIXIN_APP_ID";
	private String appSecret = "YOUR_WEIXIN_APP_SECRET";

	public ShareHelper(Context context) {
		this.context = context;
	}

	public void shareToSina(String title, String targetUrl) {
		UMSocialService mController = a_2.a("com.umeng.share");
		// The Sina text joins title and link with a full-width comma, e.g. title "Tea" and link
		// "u" give "Tea，u".
		mController.a(title + "，" + targetUrl);
		mController.a(new UMImage(context, R.drawable.em_icon));

		// The listener keeps this helper so that any failure toast appears in the same context.
		mController.a(context, h.SINA, new SinaShareListener(this));
	}

	public void shareToWeixin(String title, String message, String targetUrl) {
		UMSocialService mController = a_2.a("com.umeng.share");
		// 这里需要替换成你在微信开放平台注册的AppID
		com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(context, appId, appSecret);
		wxHandler.i();

		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.d(message);
		weixinContent.a(title);
		weixinContent.b(targetUrl);
		weixinContent.a(new UMImage(context, R.drawable.em_icon));
		mController.a(weixinContent);
		mController.a(context, h.WEIXIN, new WeixinShareListener(this));
	}

	public void shareToCircle(String title, String message, String targetUrl) {
		UMSocialService mController = a_2.a("com.umeng.share", g.SOCIAL);

		com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(context, appId, appSecret);
		// Only the circle path calls d(true) on the handler before i(); the plain WeChat path
		// calls i() alone.
		wxHandler.d(true);
		wxHandler.i();

		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.d(message);
		circleMedia.a(title);
		circleMedia.a(new UMImage(context, R.drawable.em_icon));
		circleMedia.b(targetUrl);

		mController.a(circleMedia);

		// CircleShareListener reports failures for this path.
		mController.a(context, h.WEIXIN_CIRCLE, new CircleShareListener(this));
	}
}
