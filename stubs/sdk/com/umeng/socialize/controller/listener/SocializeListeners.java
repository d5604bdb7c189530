// Stand-in for Umeng Social 4.x's listeners; SnsPostListener's members keep the obfuscated names the app uses.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;

public class SocializeListeners {

	public interface SnsPostListener {
		void a();

		void a(h platform, int eCode, n entity);
	}
}
