// Stand-in for the CRP watch SDK's CRPDrinkWaterPeriodInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

public class CRPDrinkWaterPeriodInfo {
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

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public String toString() {
        return "CRPDrinkWaterPeriodInfo{" + "enable=" + enable + ", " + "startHour=" + startHour + ", " + "startMinute=" + startMinute + ", " + "count=" + count + ", " + "period=" + period + "}";
    }
}
