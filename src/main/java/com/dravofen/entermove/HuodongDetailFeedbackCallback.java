/*
 * Gson TypeToken capturing Resp<ArrayList<PartyFeedback>>, so a JSON reply for the detail screen
 * parses into a typed feedback list.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.PartyFeedback;

import java.util.ArrayList;

class HuodongDetailFeedbackCallback extends TypeToken<Resp<ArrayList<PartyFeedback>>>
{

    final HuodongDetailActivity activity;

    HuodongDetailFeedbackCallback(HuodongDetailActivity houdongDetailActivity)
    {
        activity = houdongDetailActivity;
    }
}
