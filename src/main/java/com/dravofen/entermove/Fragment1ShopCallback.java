/*
 * Captures Resp<ArrayList<Shop>> as a Gson TypeToken, so a shop list reply parses into typed Shop
 * elements.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;

import java.util.ArrayList;

@SuppressWarnings("serial")
class Fragment1ShopCallback extends com.google.gson.reflect.TypeToken<Resp<ArrayList<Shop>>> {
	final Fragment1_1Activity activity;

	Fragment1ShopCallback(Fragment1_1Activity activity) {

		this.activity = activity;
	}
}
