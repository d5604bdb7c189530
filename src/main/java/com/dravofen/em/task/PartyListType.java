package com.dravofen.em.task;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Party;

import java.util.ArrayList;

/**
 * Subclass of TypeToken that fixes the response type Resp<ArrayList<Party>> for parsing.
 */
class PartyListType extends TypeToken<Resp<ArrayList<Party>>> {
    final PartyDeleteTask owner;

    PartyListType(PartyDeleteTask task) {
        super();
        owner = task;
    }
}
