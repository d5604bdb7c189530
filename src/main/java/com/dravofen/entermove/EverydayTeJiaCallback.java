/*
 * Captures Resp<ArrayList<DiscountVo>> as a Gson TypeToken, letting a discount list reply parse
 * into DiscountVo elements despite type erasure.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.DiscountVo;

import java.util.ArrayList;

@SuppressWarnings("serial")
class EverydayTeJiaCallback extends com.google.gson.reflect.TypeToken<Resp<ArrayList<DiscountVo>>> {
	final EverydayTeJiaActivity activity;

	EverydayTeJiaCallback(EverydayTeJiaActivity activity) {
		this.activity = activity;

	}
}
