// Stand-in for the WeChat SDK (no WeChat app here): a sent PayReq comes back, as on a phone, to the app's <package>.wxapi.WXPayEntryActivity as a PayResp; unpaid (cancelled, -2) unless a test sets the next answer.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	private static final String COMMAND = "wxapi_command";
	private static final String ERR_CODE = "wxapi_err_code";
	private static final String EXT_DATA = "wxapi_ext_data";
	private static int nextPayErrCode = -2;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(context);
	}

	/** For tests only: the errCode of the next pay answer (0 paid, -1 failed); later answers are cancelled again. */
	public static synchronized void setNextPayErrCode(int errCode) {
		nextPayErrCode = errCode;
	}

	private static synchronized int takePayErrCode() {
		int errCode = nextPayErrCode;
		nextPayErrCode = -2;
		return errCode;
	}

	private static final class Api implements IWXAPI {
		private final Context context;

		Api(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			// Always true; the WeChat SDK checks for WeChat.
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (!(req instanceof PayReq)) {
				return false;
			}
			Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
			intent.putExtra(COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX);
			intent.putExtra(ERR_CODE, takePayErrCode());
			intent.putExtra(EXT_DATA, ((PayReq) req).extData);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			// Only pay answers; the WeChat SDK also hands share answers to the handler.
			if (intent == null || intent.getIntExtra(COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
				return false;
			}
			PayResp resp = new PayResp();
			resp.errCode = intent.getIntExtra(ERR_CODE, -1);
			resp.extData = intent.getStringExtra(EXT_DATA);
			handler.onResp(resp);
			return true;
		}
	}
}
