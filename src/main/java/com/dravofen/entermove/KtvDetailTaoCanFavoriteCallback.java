/*
 * Gson TypeToken capturing Resp<FavoriteShop>, so a JSON reply can be parsed into a single typed
 * FavoriteShop result.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.FavoriteShop;

class KtvDetailTaoCanFavoriteCallback extends TypeToken<Resp<FavoriteShop>> {
	final KtvDetail_TaoCan_Activity activity;

	KtvDetailTaoCanFavoriteCallback(KtvDetail_TaoCan_Activity ktvDetail_TaoCan_Activity) {
		this.activity = ktvDetail_TaoCan_Activity;
	}

}
