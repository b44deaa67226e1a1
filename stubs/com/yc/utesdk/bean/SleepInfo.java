/*
 * Stand-in for the UTE watch SDK's bean SleepInfo (no registry serves that SDK):
 * one night of sleep: calendar is the "yyyy-MM-dd" the night ends on.
 */
package com.yc.utesdk.bean;

import java.util.List;

public class SleepInfo {
    private String calendar;
    private List<SleepStateInfo> sleepStateInfoList;

    public SleepInfo(String calendar, List<SleepStateInfo> sleepStateInfoList) {
        this.calendar = calendar;
        this.sleepStateInfoList = sleepStateInfoList;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public List<SleepStateInfo> getSleepStateInfoList() {
        return sleepStateInfoList;
    }
}
