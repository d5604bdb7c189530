/*
 * Plain serializable holder of app and device details, from package and version to model, imei,
 * imsi, mac, channel and guid.
 */
package com.dravofen.common.model;

import java.io.Serializable;

/**
 * The device and app environment reported to the server.
 */
public class Env implements Serializable {
	public String packageName;
	public int versionCode;
	public String versionName;
	public String release;
	public int sdkCode;
	public String manufacturer;
	public String model;
	public String cpuAbi;
	public String imei;
	public String imsi;
	public String mac;
	public String channel;
	public String guid;
	private static final long serialVersionUID = -7990690130101691931L;

	public Env() {
		super();
	}
}
