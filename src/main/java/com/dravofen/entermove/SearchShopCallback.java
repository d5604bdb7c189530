/*
 * Captures Resp<ArrayList<Shop>> as a Gson TypeToken, so search result replies parse into typed
 * Shop elements.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;

import java.util.ArrayList;

@SuppressWarnings("serial")
class SearchShopCallback extends com.google.gson.reflect.TypeToken<Resp<ArrayList<Shop>>> {

	final SearchActivity activity;

	SearchShopCallback(SearchActivity activity) {
		this.activity = activity;
	}
}
