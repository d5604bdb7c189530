/*
 * Gathers package, OS, hardware, telephony and Wi-Fi identifiers into one shared static Env, adds
 * a channel read from the APK's entry names, and derives guid by hashing imei joined with mac.
 */
package com.dravofen.em.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dravofen.common.model.Env;
import com.dravofen.em.util.HashUtil;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceInfo {
	public static Env env = new Env();

	/**
	 * All steps share one try, so the first exception leaves the later fields, such as mac,
	 * channel and guid, at their previous values.
	 */
	public static void collect(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			env.packageName = pi.packageName;
			env.versionCode = pi.versionCode;
			env.versionName = pi.versionName;
			
			env.release = Build.VERSION.RELEASE;
			env.sdkCode = Build.VERSION.SDK_INT;
			env.manufacturer = Build.MANUFACTURER;
			env.model = Build.MODEL;
			env.cpuAbi = Build.CPU_ABI;

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE); // 取得相关系统服务
			env.imei = tm.getDeviceId() == null ? "": tm.getDeviceId();
			env.imsi = tm.getSubscriberId() == null ? "" : tm.getSubscriberId();
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
			if (info != null)
				env.mac = info.getMacAddress();
			env.channel = readChannel(context);
			// If mac was never set it is null, and the concatenation then uses the text "null".
			String s = env.imei + env.mac;
			env.guid = HashUtil.encode(s.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the first APK entry whose name starts with META-INF/cid and returns the text after its
	 * first underscore: for "META-INF/cid_abc" the part before it has length 12, so substring(13)
	 * gives "abc", and "META-INF/cid_a_b" gives "a_b". A match without an underscore, or no match
	 * at all, returns "".
	 */
	public static String readChannel(Context context) {
		String channelNum = "";
		String sourceDir = context.getApplicationInfo().sourceDir;
		ZipFile zf = null;
		try {
			zf = new ZipFile(sourceDir);
			Enumeration<?> entries = zf.entries();
			while (entries.hasMoreElements()) {
				String entryName = ((ZipEntry) entries.nextElement()).getName();
				if (entryName.startsWith("META-INF/cid")) {
					String[] strings = entryName.split("_");
					if (strings != null && strings.length >= 2) {
						channelNum = entryName.substring(strings[0].length() + 1);
					}
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try{
				if(zf != null)
					zf.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return channelNum;
	}

}
