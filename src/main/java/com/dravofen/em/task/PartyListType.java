package com.dravofen.em.task;

import com.b.a.c.a_2;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Party;

import java.util.ArrayList;

/**
 * Subclass of a_2 that fixes the response type Resp<ArrayList<Party>> for parsing.
 */
class PartyListType extends a_2<Resp<ArrayList<Party>>> {
    final PartyListTask owner;

    PartyListType(PartyListTask partylist) {
        super();
        owner = partylist;
    }
}
