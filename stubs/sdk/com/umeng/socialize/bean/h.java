// Stand-in for Umeng Social 4.x's share platform enum, under the obfuscated name the app uses.
package com.umeng.socialize.bean;

public enum h {
	SINA, WEIXIN, WEIXIN_CIRCLE
}
