// Stand-in for Umeng Social 4.x's WeChat handler, under the obfuscated names the app uses (d: to Moments, i: add to the SDK); the share itself is recorded by UMSocialService.
package com.umeng.socialize.weixin.a;

import android.content.Context;

public class a_2 {

	public a_2(Context context, String appId, String appSecret) {
	}

	public void d(boolean toCircle) {
	}

	public void i() {
	}
}
