/*
 * Settings record for period tracking. It holds an on/off switch stored as an int, a start date
 * split into year, month and day, the period length, the cycle length, two advance-reminder day
 * counts and a reminder time. Every field has a default and public setters with no range checks.
 * isOpen() turns the int switch into a boolean.
 */
package com.oblator.kavvo.ui.bean;

public class Physical {
    public int isOpen = 1;//开关开
    public int year = 2023;
    public int month = 8;
    /**
     * 01 is an octal literal in Java, equal to 1; a leading zero on 08 or 09 would not compile.
     */
    public int dayOfMonth = 01;
    public int menstrual=5;//经期长度
    public int cycle=28;//周期
    public int remind_period_day=3;//提前3天提醒经期
    public int remind_ovulation_day=3;//提前3天提醒排卵
    /**
     * Defaults to 20 * 60 = 1200, the number stored and printed by toString.
     */
    public int remind_time=20 * 60;

    public int getCycle() {
        return cycle;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getMenstrual() {
        return menstrual;
    }

    public int getMonth() {
        return month;
    }

    public int getRemind_ovulation_day() {
        return remind_ovulation_day;
    }

    public int getRemind_period_day() {
        return remind_period_day;
    }

    public int getRemind_time() {
        return remind_time;
    }

    public int getYear() {
        return year;
    }
    /**
     * Returns true only when isOpen is exactly 1. Any other stored value, such as 0, 2 or -1,
     * reads as off.
     */
    public boolean isOpen(){
        return 1==isOpen?true:false;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Accepts any int, but only 1 is treated as on by isOpen().
     */
    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setMenstrual(int menstrual) {
        this.menstrual = menstrual;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRemind_ovulation_day(int remind_ovulation_day) {
        this.remind_ovulation_day = remind_ovulation_day;
    }

    public void setRemind_period_day(int remind_period_day) {
        this.remind_period_day = remind_period_day;
    }

    public void setRemind_time(int remind_time) {
        this.remind_time = remind_time;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "Physical{" +
                "isOpen=" + isOpen +
                ", year=" + year +
                ", month=" + month +
                ", dayOfMonth=" + dayOfMonth +
                ", menstrual=" + menstrual +
                ", cycle=" + cycle +
                ", remind_period_day=" + remind_period_day +
                ", remind_ovulation_day=" + remind_ovulation_day +
                ", remind_time=" + remind_time +
                '}';
    }
}
