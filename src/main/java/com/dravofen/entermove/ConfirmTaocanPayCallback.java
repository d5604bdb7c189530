/*
 * Captures Resp<PayVo> as a Gson TypeToken; the type argument survives erasure because this
 * subclass declares it.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.PayVo;

@SuppressWarnings("serial")
class ConfirmTaocanPayCallback extends com.google.gson.reflect.TypeToken<Resp<PayVo>> {
	final ConfirmOrder_Taocan_Activity activity;

	ConfirmTaocanPayCallback(ConfirmOrder_Taocan_Activity activity) {
		this.activity = activity;
	}
}
