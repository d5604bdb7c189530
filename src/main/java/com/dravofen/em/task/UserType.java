package com.dravofen.em.task;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.User;

/**
 * Subclass of TypeToken that fixes the parse type Resp<User> for the update response.
 */
class UserType extends TypeToken<Resp<User>> {
    final UserUpdateTask owner;

    UserType(UserUpdateTask userupdate) {
        super();
        owner = userupdate;
    }
}
