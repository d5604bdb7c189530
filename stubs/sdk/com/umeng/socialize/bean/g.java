// Stand-in for Umeng Social 4.x's request type enum, under the obfuscated name the app uses.
package com.umeng.socialize.bean;

public enum g {
	SOCIAL
}
