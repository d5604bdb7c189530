/*
 * Handler that resets the static MainActivity.isExit flag to false for every message it receives,
 * whatever its what value.
 */
package com.dravofen.entermove;

import android.os.Handler;
import android.os.Message;

class MainExitHandler extends Handler {
    final MainActivity activity;

	MainExitHandler(MainActivity activity) {
        this.activity = activity;
    }

	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		MainActivity.isExit=false;
	}
}
