/*
 * Captures Resp<GiftMoneyExchange> for Gson; the concrete subclass keeps the type argument
 * readable at runtime, which a plain generic reference would lose.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.GiftMoneyExchange;

@SuppressWarnings("serial")
class ConfirmTaocanExchangeCallback extends com.google.gson.reflect.TypeToken<Resp<GiftMoneyExchange>> {
	final ConfirmOrder_Taocan_Activity activity;

	ConfirmTaocanExchangeCallback(ConfirmOrder_Taocan_Activity activity) {
		this.activity = activity;
	}
}
