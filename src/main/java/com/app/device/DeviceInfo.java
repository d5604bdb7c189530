/*
 * Holds one snapshot of device identifiers, plus the time it was taken and a checksum over them.
 * The setters and the timestamp getter are package-private, so only classes in this package, such
 * as the cache's builder, fill it in. Outside code sees only the four string getters.
 */
package com.app.device;

/**
 * 设备信息
 */
public final class DeviceInfo {
    /**
     * String fields start as empty strings rather than null, so a field that was never set still
     * reads as an empty string.
     */
    private String deviceId = "";
    private String subscriberId = "";
    private String macAddress = "";
    private String hardwareId = "";
    private long timestamp = 0L;
    private long checksum = 0L;

    final void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    final long getTimestamp() {
        return this.timestamp;
    }

    final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getSubscriberId() {
        return this.subscriberId;
    }

    final void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    final void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public final String getHardwareId() {
        return this.hardwareId;
    }

    final void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
}
