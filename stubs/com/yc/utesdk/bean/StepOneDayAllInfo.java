/*
 * Stand-in for the UTE watch SDK's bean StepOneDayAllInfo (no registry serves that SDK):
 * the hourly steps of one day; calendar is "yyyy-MM-dd".
 */
package com.yc.utesdk.bean;

import java.util.ArrayList;

public class StepOneDayAllInfo {
    private String calendar;
    private ArrayList<StepOneHourInfo> stepOneHourArrayInfo;

    public StepOneDayAllInfo(String calendar, ArrayList<StepOneHourInfo> stepOneHourArrayInfo) {
        this.calendar = calendar;
        this.stepOneHourArrayInfo = stepOneHourArrayInfo;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public ArrayList<StepOneHourInfo> getStepOneHourArrayInfo() {
        return stepOneHourArrayInfo;
    }
}
