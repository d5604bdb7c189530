/*
 * Gives Gson the full generic type Resp<ArrayList<GiftMoney>> at runtime, because subclassing
 * TypeToken keeps the type argument that erasure would drop.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.GiftMoney;

import java.util.ArrayList;

@SuppressWarnings("serial")
class CashCouponCallback extends  com.google.gson.reflect.TypeToken<Resp<ArrayList<GiftMoney>>> {
	final CashCouponActivity activity;

	CashCouponCallback(CashCouponActivity activity) {
		this.activity = activity;
	}
}
