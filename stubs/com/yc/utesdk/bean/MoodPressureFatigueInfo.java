/*
 * Stand-in for the UTE watch SDK's bean MoodPressureFatigueInfo (no registry serves that SDK):
 * one mood / pressure / fatigue record; startDate is "yyyy-MM-dd HH:mm".
 */
package com.yc.utesdk.bean;

public class MoodPressureFatigueInfo {
    private String startDate;
    private int pressureValue;
    private int moodValue;
    private int fatigueValue;

    public MoodPressureFatigueInfo() {
    }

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

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }
}
