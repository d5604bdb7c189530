package com.dravofen.em.task;

import com.b.a.c.a_2;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;

import java.util.ArrayList;

/**
 * Subclass of a_2 that pins the parse type Resp<ArrayList<Shop>> for collect requests.
 */
class ShopCollectType extends a_2<Resp<ArrayList<Shop>>> {
    final ShopCollectHelper owner;

    ShopCollectType(ShopCollectHelper shopcollect) {
        super();
        owner = shopcollect;
    }
}
