// Stand-in for Umeng Social 4.x's social entity (the descriptor a share belongs to), under the obfuscated name the app uses.
package com.umeng.socialize.bean;

public class n {
	public final String descriptor;

	public n(String descriptor) {
		this.descriptor = descriptor;
	}
}
