package com.oblator.kavvo.database.bean;

//久坐提醒
public class LongSitSetting extends PreMoodSetting {
    /**
     * Sedentary reminder of the watch: off by default, every 60 minutes between 9:00 and 18:00. The interval is
     * in minutes (30, 60 or 120 on the screen); start and end are minutes since midnight.
     */
    public LongSitSetting() {
        enable = false;
        interval = 60;
        endTime = 18*60; //18:00
    }
}
