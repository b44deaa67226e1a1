/*
 * Holds the enable flag, interval and daily window for a mood check, with times stored as minutes
 * after midnight: 9*60 = 540 for 9:00 and 20*60 = 1200 for 20:00. Setters store values unchecked,
 * so nothing keeps startTime before endTime. toString begins with the runtime class's simple name,
 * so a subclass would print its own name.
 */
package com.oblator.kavvo.database.bean;

//心情预警
public class PreMoodSetting {
    boolean enable = true;
    int interval = 10;
    int startTime = 9*60; //9:00
    int endTime = 20*60; //20:00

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
        return getClass().getSimpleName() + "{" +
                "enable=" + enable +
                ", interval=" + interval +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
