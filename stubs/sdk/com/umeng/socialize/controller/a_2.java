// Stand-in for Umeng Social 4.x's service factory, under the obfuscated name the app uses: one service per descriptor.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.g;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService a(String descriptor) {
		UMSocialService service = services.get(descriptor);
		if (service == null) {
			service = new UMSocialService(descriptor);
			services.put(descriptor, service);
		}
		return service;
	}

	public static UMSocialService a(String descriptor, g type) {
		return a(descriptor);
	}
}
