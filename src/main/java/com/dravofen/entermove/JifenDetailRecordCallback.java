/*
 * Gson TypeToken that captures Resp<ArrayList<IntegralRecord>>, so a JSON reply parses into a
 * typed list of IntegralRecord entries.
 */
package com.dravofen.entermove;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;
import com.dravofen.common.model.IntegralRecord;

import java.util.ArrayList;

class JifenDetailRecordCallback extends TypeToken<Resp<ArrayList<IntegralRecord>>> {

    final JifenDetailActivity activity;

    JifenDetailRecordCallback(JifenDetailActivity jifenDetailActivity){
        activity = jifenDetailActivity;
    }

}
