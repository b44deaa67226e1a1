package com.oblator.kavvo.database.bean;

//久坐提醒
public class LongSitSetting {
    /**
     * Sedentary reminder of the watch: off by default, every 60 minutes between 9:00 and 18:00. The interval is
     * in minutes (30, 60 or 120 on the screen); start and end are minutes since midnight.
     */
    boolean enable = false;
    int interval = 60;
    int startTime = 9*60; //9:00
    int endTime = 18*60; //18:00

    public int getEndTime() {
        return endTime;
    }

    public int getInterval() {
        return interval;
    }

    public int getStartTime() {
        return startTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "LongSitSetting{" +
                "enable=" + enable +
                ", interval=" + interval +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
