/*
 * Stand-in for the UTE watch SDK's bean UnitHourFormatInfo (no registry serves that SDK):
 * units (0 metric, 1 imperial) and hour format (0 = 24 h, 1 = 12 h) as set on the watch.
 */
package com.yc.utesdk.bean;

public class UnitHourFormatInfo {
    private int deviceUnit;
    private int deviceHourFormat;

    public int getDeviceUnit() {
        return deviceUnit;
    }

    public void setDeviceUnit(int deviceUnit) {
        this.deviceUnit = deviceUnit;
    }

    public int getDeviceHourFormat() {
        return deviceHourFormat;
    }

    public void setDeviceHourFormat(int deviceHourFormat) {
        this.deviceHourFormat = deviceHourFormat;
    }
}
