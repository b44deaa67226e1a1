/*
 * Stand-in for the UTE watch SDK's bean StepOneHourInfo (no registry serves that SDK):
 * steps of one hour: calendar "yyyy-MM-dd", time = the hour's start in minutes of the day.
 */
package com.yc.utesdk.bean;

public class StepOneHourInfo {
    private String calendar;
    private int time;
    private int step;

    public StepOneHourInfo() {
    }

    public StepOneHourInfo(String calendar, int time, int step) {
        this.calendar = calendar;
        this.time = time;
        this.step = step;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
