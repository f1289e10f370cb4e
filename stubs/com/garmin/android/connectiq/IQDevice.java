// Stand-in for the Garmin Connect IQ SDK's watch handle (the SDK is not served here): a watch's
// identifier and name; its status lives in ConnectIQ's watch list.
package com.garmin.android.connectiq;

public final class IQDevice {
    private final long id;
    private final String name;

    public IQDevice(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getDeviceIdentifier() {
        return id;
    }

    public String getFriendlyName() {
        return name;
    }

    public enum IQDeviceStatus {
        NOT_PAIRED, NOT_CONNECTED, CONNECTED, UNKNOWN
    }
}
