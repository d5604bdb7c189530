/*
 * Captures Resp<ArrayList<IndexAd>> as a Gson TypeToken, so an ad list reply parses into IndexAd
 * elements despite erasure.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.IndexAd;

import java.util.ArrayList;

@SuppressWarnings("serial")
class Em2IndexAdCallback extends com.google.gson.reflect.TypeToken<Resp<ArrayList<IndexAd>>> {
	final Em2_Fragment1 fragment;
	Em2IndexAdCallback (Em2_Fragment1 fragment){
		this.fragment=fragment;
	}
}
