package com.dravofen.em.task;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;

/**
 * Subclass of TypeToken that fixes the parse type Resp<Integer>.
 */
class OrderStatusType extends TypeToken<Resp<Integer>> {
    final OrderStatusTask owner;

    OrderStatusType(OrderStatusTask orderstatus) {
        super();
        owner = orderstatus;
    }
}
