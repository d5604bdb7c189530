/*
 * Captures Resp<ArrayList<ShopCustomVo>> as a Gson TypeToken, so a list reply parses into
 * ShopCustomVo elements rather than untyped maps.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.ShopCustomVo;

import java.util.ArrayList;

@SuppressWarnings("serial")
class PrivateBookListCallback extends com.google.gson.reflect.TypeToken<Resp<ArrayList<ShopCustomVo>>> {
	final PrivateBookListActivity activity;

	PrivateBookListCallback(PrivateBookListActivity activity) {
		this.activity = activity;
	}

}
