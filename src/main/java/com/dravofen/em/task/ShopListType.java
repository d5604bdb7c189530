package com.dravofen.em.task;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;

import java.util.ArrayList;

/**
 * Subclass of TypeToken that fixes the response type Resp<ArrayList<Shop>>.
 */
class ShopListType extends TypeToken<Resp<ArrayList<Shop>>> {
    final FavoriteDeleteTask owner;

    ShopListType(FavoriteDeleteTask task) {
        super();
        owner = task;
    }
}
