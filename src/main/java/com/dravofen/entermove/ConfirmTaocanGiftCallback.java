/*
 * Captures the nested type Resp<ArrayList<GiftMoney>> as a Gson TypeToken, so a list reply parses
 * into GiftMoney elements rather than untyped maps.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.GiftMoney;

import java.util.ArrayList;

@SuppressWarnings("serial")
class ConfirmTaocanGiftCallback extends com.google.gson.reflect.TypeToken<Resp<ArrayList<GiftMoney>>> {
	final ConfirmOrder_Taocan_Activity activity;

	ConfirmTaocanGiftCallback(ConfirmOrder_Taocan_Activity activity) {
		this.activity = activity;
	}
}
