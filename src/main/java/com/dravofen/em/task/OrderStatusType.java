package com.dravofen.em.task;

import com.b.a.c.a_2;
import com.dravofen.common.Resp;

/**
 * Subclass of a_2 that fixes the parse type Resp<Integer>.
 */
class OrderStatusType extends a_2<Resp<Integer>> {
    final OrderStatusTask owner;

    OrderStatusType(OrderStatusTask orderstatus) {
        super();
        owner = orderstatus;
    }
}
