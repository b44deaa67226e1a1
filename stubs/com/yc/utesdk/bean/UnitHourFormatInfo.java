/*
 * Stand-in for the UTE watch SDK's bean UnitHourFormatInfo (no registry serves that SDK):
 * units (1 metric, 0 imperial) and hour format (0 = 12 h, 1 = 24 h) as the app sends them; a field the
 * caller leaves unset stays -1, and the watch keeps its own value for it.
 */
package com.yc.utesdk.bean;

public class UnitHourFormatInfo {
    private int deviceUnit = -1;
    private int deviceHourFormat = -1;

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
