/*
 * Gson TypeToken subclass that captures the generic type Resp<GiftMoneyExchange> for parsing, and
 * holds the AlterNameActivity it was created for.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.GiftMoneyExchange;

class GiftMoneyExchangeCallback extends com.google.gson.reflect.TypeToken<Resp<GiftMoneyExchange>> {
	final AlterNameActivity alterNameActivity;
	
	GiftMoneyExchangeCallback(AlterNameActivity alterNameActivity) {
		this.alterNameActivity = alterNameActivity;
	}
}
