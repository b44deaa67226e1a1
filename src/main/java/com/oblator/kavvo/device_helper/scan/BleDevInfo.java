/*
 * A serializable record of one Bluetooth LE scan result: the device MAC address, its advertised
 * name and its signal strength. BleScanUtil builds one from each result that passes its filters
 * and hands it to the scan callback.
 */
package com.oblator.kavvo.device_helper.scan;

import java.io.Serializable;

public class BleDevInfo implements Serializable {
    public String address;
    public String devName;
    /**
     * Copied from the scan record's getRssi() value. No range is enforced here.
     */
    public int rssi;

    public BleDevInfo() {
    }

    public String getAddress() {
        return address;
    }

    public String getDevName() {
        return devName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "BleDevInfo{" +
                "address='" + address + '\'' +
                ", devName='" + devName + '\'' +
                ", rssi=" + rssi +
                '}';
    }
}
