package com.dravofen.em.task;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;

import java.util.ArrayList;

/**
 * Subclass of TypeToken that pins the parse type Resp<ArrayList<Shop>> for collect requests.
 */
class ShopCollectType extends TypeToken<Resp<ArrayList<Shop>>> {
    final ShopCollectHelper owner;

    ShopCollectType(ShopCollectHelper shopcollect) {
        super();
        owner = shopcollect;
    }
}
