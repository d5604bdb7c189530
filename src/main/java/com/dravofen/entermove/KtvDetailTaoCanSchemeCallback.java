/*
 * Gson TypeToken that captures Resp<ArrayList<ConsumeScheme>>, so a JSON reply can be parsed into
 * a typed list of ConsumeScheme entries.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.ConsumeScheme;

import java.util.ArrayList;

class KtvDetailTaoCanSchemeCallback extends TypeToken<Resp<ArrayList<ConsumeScheme>>>
{

    final KtvDetail_TaoCan_Activity activity;

    KtvDetailTaoCanSchemeCallback(KtvDetail_TaoCan_Activity ktvDetail_TaoCan_Activity)
    {
        activity = ktvDetail_TaoCan_Activity;
    }
}
