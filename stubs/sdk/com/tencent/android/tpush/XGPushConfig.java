// Stand-in for XG push's settings: records the debug switch.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
	public static boolean debug;

	public static void enableDebug(Context context, boolean enabled) {
		debug = enabled;
	}
}
