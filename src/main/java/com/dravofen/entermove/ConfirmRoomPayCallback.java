/*
 * Captures Resp<PayVo> as a Gson TypeToken, so a JSON reply can be parsed into that generic type
 * despite erasure.
 */
package com.dravofen.entermove;

import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.PayVo;

@SuppressWarnings("serial")
class ConfirmRoomPayCallback extends com.google.gson.reflect.TypeToken<Resp<PayVo>>{
	final ConfirmOrder_Room_Activity  activity;
	ConfirmRoomPayCallback(ConfirmOrder_Room_Activity  activity){
		this.activity=activity;
	}
	
}
