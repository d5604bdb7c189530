/*
 * Captures the generic type Resp<ArrayList<PartyFeedback>> as a Gson TypeToken, so a JSON reply
 * can be parsed into a typed list of feedback entries.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.PartyFeedback;

import java.util.ArrayList;

class HoudongDialogListFeedbackCallback extends TypeToken<Resp<ArrayList<PartyFeedback>>>
{

    final HoudongDialogListActivity activity;

    HoudongDialogListFeedbackCallback(HoudongDialogListActivity houdongDialogListActivity)
    {
        activity = houdongDialogListActivity;
    }
}
