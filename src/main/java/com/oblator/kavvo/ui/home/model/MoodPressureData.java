/*
 * Holds one mood value, one pressure value and a long timestamp, all zero until their setters run;
 * no units or ranges are enforced here.
 */
package com.oblator.kavvo.ui.home.model;

public class MoodPressureData {


    private int mood, pressure;
    private long timeStamp;

    public int getMood() {
        return mood;
    }

    public int getPressure() {
        return pressure;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
