// Stand-in for the CRP watch SDK's CRPHandWashingPeriodInfo (com.caltenex.ble.conn.bean), written from its callers (com.caltenex.command.HandWashingCommand).
package com.caltenex.ble.conn.bean;

public class CRPHandWashingPeriodInfo {
    private boolean enable;
    private int startHour;
    private int startMinute;
    private int count;
    private int period;

    public boolean isEnable() {
        return enable;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getCount() {
        return count;
    }

    public int getPeriod() {
        return period;
    }
}
