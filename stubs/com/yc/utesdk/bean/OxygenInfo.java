/*
 * Stand-in for the UTE watch SDK's bean OxygenInfo (no registry serves that SDK):
 * one blood oxygen record; calendarTime is "yyyy-MM-dd HH:mm".
 */
package com.yc.utesdk.bean;

public class OxygenInfo {
    private String calendarTime;
    private int oxygen;

    public OxygenInfo() {
    }

    public OxygenInfo(String calendarTime, int oxygen) {
        this.calendarTime = calendarTime;
        this.oxygen = oxygen;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public int getOxygen() {
        return oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }
}
