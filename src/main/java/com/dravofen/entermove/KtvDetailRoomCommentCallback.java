/*
 * Gson TypeToken that captures Resp<ArrayList<Comment>>, so a JSON reply for the room screen
 * parses into a typed comment list.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Comment;

import java.util.ArrayList;

class KtvDetailRoomCommentCallback extends TypeToken<Resp<ArrayList<Comment>>>
{

    final KtvDetail_Room_Activity activity;

    KtvDetailRoomCommentCallback(KtvDetail_Room_Activity ktvDetail_Room_Activity)
    {
        activity = ktvDetail_Room_Activity;
    }
}
