/*
 * Stand-in for the UTE watch SDK's bean AlarmClockInfo (no registry serves that SDK):
 * one alarm as the app sets it on the watch (cycle: bit 0..6 = the weekdays).
 */
package com.yc.utesdk.bean;

public class AlarmClockInfo {
    private int alarmId;
    private int alarmStatus;
    private int alarmShakeCount;
    private int alarmCycle;
    private int alarmHour;
    private int alarmMinute;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setAlarmShakeCount(int alarmShakeCount) {
        this.alarmShakeCount = alarmShakeCount;
    }

    public void setAlarmCycle(int alarmCycle) {
        this.alarmCycle = alarmCycle;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }
}
