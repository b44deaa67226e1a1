/*
 * Stand-in for the UTE watch SDK's bean HeartRateInfo (no registry serves that SDK):
 * one heart rate record; calendarTime is "yyyy-MM-dd HH:mm".
 */
package com.yc.utesdk.bean;

public class HeartRateInfo {
    private String calendarTime;
    private int heartRate;

    public HeartRateInfo() {
    }

    public HeartRateInfo(String calendarTime, int heartRate) {
        this.calendarTime = calendarTime;
        this.heartRate = heartRate;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
