/*
 * Stand-in for the Realtek DFU library's OtaDeviceInfo (shipped inside the UTE watch SDK, which no
 * registry serves): what the DFU link read from the watch.
 */
package com.realsil.sdk.dfu.model;

public class OtaDeviceInfo {
    private final String address;
    private final String version;
    private final int battery;

    public OtaDeviceInfo(String address, String version, int battery) {
        this.address = address;
        this.version = version;
        this.battery = battery;
    }

    public String getAddress() {
        return address;
    }

    public String getVersion() {
        return version;
    }

    public int getBattery() {
        return battery;
    }
}
