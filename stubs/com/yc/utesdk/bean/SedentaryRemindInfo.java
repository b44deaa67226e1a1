/*
 * Stand-in for the UTE watch SDK's bean SedentaryRemindInfo (no registry serves that SDK):
 * a reminder period: switch 0/1, interval in minutes, from/to hour and minute.
 */
package com.yc.utesdk.bean;

public class SedentaryRemindInfo {
    private int remindSwitch;
    private int remindInterval;
    private int lunchBreakNoRemind;
    private int fromTimeHour;
    private int fromTimeMinute;
    private int toTimeHour;
    private int toTimeMinute;

    public int getRemindSwitch() {
        return remindSwitch;
    }

    public void setRemindSwitch(int remindSwitch) {
        this.remindSwitch = remindSwitch;
    }

    public int getRemindInterval() {
        return remindInterval;
    }

    public void setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
    }

    public int getLunchBreakNoRemind() {
        return lunchBreakNoRemind;
    }

    public void setLunchBreakNoRemind(int lunchBreakNoRemind) {
        this.lunchBreakNoRemind = lunchBreakNoRemind;
    }

    public int getFromTimeHour() {
        return fromTimeHour;
    }

    public void setFromTimeHour(int fromTimeHour) {
        this.fromTimeHour = fromTimeHour;
    }

    public int getFromTimeMinute() {
        return fromTimeMinute;
    }

    public void setFromTimeMinute(int fromTimeMinute) {
        this.fromTimeMinute = fromTimeMinute;
    }

    public int getToTimeHour() {
        return toTimeHour;
    }

    public void setToTimeHour(int toTimeHour) {
        this.toTimeHour = toTimeHour;
    }

    public int getToTimeMinute() {
        return toTimeMinute;
    }

    public void setToTimeMinute(int toTimeMinute) {
        this.toTimeMinute = toTimeMinute;
    }
}
