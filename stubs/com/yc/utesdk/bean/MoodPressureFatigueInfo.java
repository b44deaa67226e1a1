/*
 * Stand-in for the UTE watch SDK's bean MoodPressureFatigueInfo (no registry serves that SDK):
 * one mood / pressure / fatigue record; startDate is "yyyy-MM-dd HH:mm", mood 0 negative, 1 peaceful, 2 positive.
 */
package com.yc.utesdk.bean;

public class MoodPressureFatigueInfo {
    private String startDate;
    private int pressureValue;
    private int moodValue;
    private int fatigueValue;

    public MoodPressureFatigueInfo(String startDate, int pressureValue, int moodValue, int fatigueValue) {
        this.startDate = startDate;
        this.pressureValue = pressureValue;
        this.moodValue = moodValue;
        this.fatigueValue = fatigueValue;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public int getMoodValue() {
        return moodValue;
    }
}
