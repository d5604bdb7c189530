package com.dravofen.em.report;

import com.b.a.r;
import com.dravofen.common.model.Env;
import com.dravofen.em.util.JsonHttpClient;

import java.io.File;

public class ReportClient {
	public static int uploadEnv(Env env) {
		JsonHttpClient client = new JsonHttpClient<>();
		client.postJson(new EnvResultType().b(), "http://www.venuebooking.example/api/v1/assist/env", new r().a("yyyy-MM-dd HH:mm:ss").i().b(env));
		return client.getResultCode();
	}
	
	public static int uploadClick(File file) {
		JsonHttpClient client = new JsonHttpClient<>();
		client.postFile(new ClickResultType().b(), "http://www.venuebooking.example/api/v1/assist/click", file);
		return client.getResultCode();
	}
}
