package com.dravofen.em.task;

import com.b.a.c.a_2;
import com.dravofen.common.Resp;
import com.dravofen.common.model.User;

/**
 * Subclass of a_2 that fixes the parse type Resp<User> for the update response.
 */
class UserType extends a_2<Resp<User>> {
    final UserUpdateTask owner;

    UserType(UserUpdateTask userupdate1) {
        super();
        owner = userupdate1;
    }
}
