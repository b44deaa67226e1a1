// Stand-in for the CRP watch SDK's CRPPhysiologcalPeriodInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

import java.util.Date;

public class CRPPhysiologcalPeriodInfo {
    private int physiologcalPeriod;
    private int menstrualPeriod;
    private Date startDate;
    private int reminderHour;
    private int reminderMinute;
    private boolean menstrualReminder;
    private boolean ovulationReminder;
    private boolean ovulationDayReminder;
    private boolean ovulationEndReminder;

    public int getPhysiologcalPeriod() {
        return physiologcalPeriod;
    }

    public int getMenstrualPeriod() {
        return menstrualPeriod;
    }

    public Date getStartDate() {
        return startDate;
    }

    public int getReminderHour() {
        return reminderHour;
    }

    public int getReminderMinute() {
        return reminderMinute;
    }

    public boolean isMenstrualReminder() {
        return menstrualReminder;
    }

    public boolean isOvulationReminder() {
        return ovulationReminder;
    }

    public boolean isOvulationDayReminder() {
        return ovulationDayReminder;
    }

    public boolean isOvulationEndReminder() {
        return ovulationEndReminder;
    }

    public void setPhysiologcalPeriod(int physiologcalPeriod) {
        this.physiologcalPeriod = physiologcalPeriod;
    }

    public void setMenstrualPeriod(int menstrualPeriod) {
        this.menstrualPeriod = menstrualPeriod;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setReminderHour(int reminderHour) {
        this.reminderHour = reminderHour;
    }

    public void setReminderMinute(int reminderMinute) {
        this.reminderMinute = reminderMinute;
    }

    public void setMenstrualReminder(boolean menstrualReminder) {
        this.menstrualReminder = menstrualReminder;
    }

    public void setOvulationReminder(boolean ovulationReminder) {
        this.ovulationReminder = ovulationReminder;
    }

    public void setOvulationDayReminder(boolean ovulationDayReminder) {
        this.ovulationDayReminder = ovulationDayReminder;
    }

    public void setOvulationEndReminder(boolean ovulationEndReminder) {
        this.ovulationEndReminder = ovulationEndReminder;
    }

    @Override
    public String toString() {
        return "CRPPhysiologcalPeriodInfo{" + "physiologcalPeriod=" + physiologcalPeriod + ", " + "menstrualPeriod=" + menstrualPeriod + ", " + "startDate=" + startDate + ", " + "reminderHour=" + reminderHour + ", " + "reminderMinute=" + reminderMinute + ", " + "menstrualReminder=" + menstrualReminder + ", " + "ovulationReminder=" + ovulationReminder + ", " + "ovulationDayReminder=" + ovulationDayReminder + ", " + "ovulationEndReminder=" + ovulationEndReminder + "}";
    }
}
