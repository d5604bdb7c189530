/*
 * Gson TypeToken that captures Resp<ArrayList<RoomScheme>>, so a JSON reply can be parsed into a
 * typed list of RoomScheme entries.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.RoomScheme;

import java.util.ArrayList;

class KtvDetailRoomSchemeCallback extends TypeToken<Resp<ArrayList<RoomScheme>>>
{

    final KtvDetail_Room_Activity activity;

    KtvDetailRoomSchemeCallback(KtvDetail_Room_Activity ktvDetail_Room_Activity)
    {
        activity = ktvDetail_Room_Activity;
    }
}
