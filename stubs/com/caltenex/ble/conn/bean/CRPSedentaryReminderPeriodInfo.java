// Stand-in for the CRP watch SDK's CRPSedentaryReminderPeriodInfo (com.caltenex.ble.conn.bean), written from its callers: period in minutes, steps that count as moving, active hours.
package com.caltenex.ble.conn.bean;

public class CRPSedentaryReminderPeriodInfo {
    private int period;
    private int steps;
    private int startHour;
    private int endHour;

    public CRPSedentaryReminderPeriodInfo(int period, int steps, int startHour, int endHour) {
        this.period = period;
        this.steps = steps;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    @Override
    public String toString() {
        return "CRPSedentaryReminderPeriodInfo{" + "period=" + period + ", " + "steps=" + steps + ", " + "startHour=" + startHour + ", " + "endHour=" + endHour + "}";
    }
}
