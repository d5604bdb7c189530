/*
 * Handles the result passed back after ShareHelper.shareToWeixin. When eCode is anything other
 * than 200, it toasts a failure message in the helper's context; -101 adds a "not authorised"
 * note, and a 200 shows nothing.
 */
package com.dravofen.em.util;

import android.widget.Toast;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

class WeixinShareListener implements SocializeListeners.SnsPostListener {
	final ShareHelper shareHelper;

	WeixinShareListener(ShareHelper shareHelper) {
		this.shareHelper = shareHelper;
	}

	@Override
	public void a(h platform, int eCode, n entity) {
		if (eCode != 200) {
			String eMsg = "";
			if (eCode == -101) {
				eMsg = "没有授权";
			}
			Toast.makeText(shareHelper.context, "分享失败 " + eMsg, Toast.LENGTH_SHORT).show();
		}
	}

	public void a() {
	}

}
