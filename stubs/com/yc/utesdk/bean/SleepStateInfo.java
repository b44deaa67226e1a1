/*
 * Stand-in for the UTE watch SDK's bean SleepStateInfo (no registry serves that SDK):
 * one sleep segment: status (1, 2, 3 or 4), start and end in minutes of the day.
 */
package com.yc.utesdk.bean;

public class SleepStateInfo {
    private int sleepStatus;
    private int startTime;
    private int endTime;

    public SleepStateInfo(int sleepStatus, int startTime, int endTime) {
        this.sleepStatus = sleepStatus;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
