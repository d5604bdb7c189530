/*
 * Builds a DeviceInfo once and keeps it in a static field for later callers. getDeviceInfo is
 * synchronized on the class and returns the cached object when one exists. Otherwise it builds one
 * from the hardware id read via DeviceSource, the device and subscriber ids from DeviceUtils, and
 * the current time, then stamps it with an Adler-32 checksum of a formatted string. A failed build
 * returns null, which leaves the field null, so the next call tries the build again.
 */
package com.app.device;

import android.content.Context;

import com.app.sdk.util.base.DeviceUtils;
import com.app.sdk.util.base.StringUtils;

import java.util.zip.Adler32;

/**
 * 设备信息缓存器
 */
public final class DeviceInfoCache {

    /**
     * Stays null until a build succeeds; after that it is only read, never replaced.
     */
    private static DeviceInfo cachedInfo = null;

    static String cachedString = "";
    static final Object lock = new Object();

    private static DeviceInfo buildDeviceInfo(Context context) {
        if(context != null) {
            new DeviceInfo();
            synchronized(lock) {
                String hardwareId = DeviceSource.getSource(context).read();
                // An empty read aborts the build, so no DeviceInfo exists without a hardware id.
                if(StringUtils.isEmpty(hardwareId)) {
                    return null;
                }

                // Removes at most one trailing newline: "id\n" becomes "id", but "id\n\n" keeps
                // one newline.
                if(hardwareId.endsWith("\n")) {
                    hardwareId = hardwareId.substring(0, hardwareId.length() - 1);
                }

                DeviceInfo deviceInfo = new DeviceInfo();
                long timestamp = System.currentTimeMillis();
                String deviceId = DeviceUtils.getDeviceId(context);
                String subscriberId = DeviceUtils.getSubscriberId(context);
                deviceInfo.setMacAddress(deviceId);
                deviceInfo.setDeviceId(deviceId);
                deviceInfo.setTimestamp(timestamp);
                deviceInfo.setSubscriberId(subscriberId);
                deviceInfo.setHardwareId(hardwareId);

                String text = String.format("", deviceInfo.getHardwareId(),
                        deviceInfo.getMacAddress(),
                        Long.valueOf(deviceInfo.getTimestamp()),
                        deviceInfo.getSubscriberId(),
                        deviceInfo.getDeviceId());

                long checksum = 0L;
                // With an empty formatted string, the checksum is left at 0 and Adler32 is not
                // run.
                if(!StringUtils.isEmpty(text)) {
                    Adler32 adler32 = new Adler32();
                    adler32.reset();
                    adler32.update(text.getBytes());
                    checksum = adler32.getValue();
                }

                deviceInfo.setChecksum(checksum);
                return deviceInfo;
            }
        } else {
            return null;
        }
    }

    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo retVal;
        if(cachedInfo != null) {
            retVal = cachedInfo;
        } else if(context != null) {
            retVal = buildDeviceInfo(context);
            cachedInfo = retVal;
        } else {
            retVal = null;
        }

        return retVal;
    }
}
