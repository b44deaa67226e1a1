/*
 * Mutable record for one alarm: an integer id, an on/off flag, a cycle string, a time string and a
 * label. The fields have no validation and keep whatever strings are given. The four-argument
 * constructor routes through the setters and leaves id at 0.
 */
package com.oblator.kavvo.ui.bean;

public class DesayAlarm {
    int id=0;
    boolean enable = false;
    String cycle_time;
    String alarm_time;
    /**
     * Default label, kept by the no-argument constructor until setLable is called.
     */
    String lable="alarm";

    public DesayAlarm() {
    }

    public String getAlarmTime() {
        return alarm_time;
    }

    public String getCycleTime() {
        return cycle_time;
    }

    public boolean getEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public String getLable() {
        return lable;
    }

    public void setAlarmTime(String alarm_time) {
        this.alarm_time = alarm_time;
    }

    public void setCycleTime(String cycle_time) {
        this.cycle_time = cycle_time;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    @Override
    public String toString() {
        return "DesayAlarm{" +
                "enable=" + enable +
                ", cycle_time='" + cycle_time + '\'' +
                ", alarm_time='" + alarm_time + '\'' +
                ", lable='" + lable + '\'' +
                '}';
    }

    /**
     * Passing null for lable replaces the "alarm" default with null, and id is never set here, so
     * it stays 0.
     */
    public DesayAlarm(boolean enable, String cycle_time, String alarm_time, String lable) {
        setAlarmTime(alarm_time);
        setCycleTime(cycle_time);
        setEnable(enable);
        setLable(lable);
    }
}
