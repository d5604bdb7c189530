/*
 * Exposes the device's hardware identifier, read through DeviceInfoCache, as the device id.
 */
package com.app.device;

import android.content.Context;

import com.app.sdk.util.base.StringUtils;

/**
 * 设备号
 */
public class DeviceIdProvider {

    private static final String UUID_PLACEHOLDER = "ffffffffffffffffffffffff";

    public DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        String retVal;
        DeviceInfo deviceInfo = DeviceInfoCache.getDeviceInfo(context);

        // Null info, from a null context or a failed build, and an empty hardware id both fall
        // back to the fixed placeholder constant.
        if(deviceInfo != null && !StringUtils.isEmpty(deviceInfo.getHardwareId())) {
            retVal = deviceInfo.getHardwareId();
        } else {
            retVal = UUID_PLACEHOLDER;
        }

        return retVal;
    }
}
