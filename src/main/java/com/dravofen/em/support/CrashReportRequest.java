/*
 * Subclasses Gson's TypeToken to capture Resp<String> as a generic type, which CrashHandler passes
 * to the JSON client when posting crash reports.
 */
package com.dravofen.em.support;

import com.google.gson.reflect.TypeToken;
import com.dravofen.common.Resp;

class CrashReportRequest extends TypeToken<Resp<String>> {
	final CrashHandler owner;
	CrashReportRequest(CrashHandler owner) {
		this.owner = owner;
	}
	
}
