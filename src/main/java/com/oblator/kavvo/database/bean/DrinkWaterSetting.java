package com.oblator.kavvo.database.bean;

//喝水提醒
public class DrinkWaterSetting extends PreMoodSetting {
    /**
     * Drink water reminder of the watch: off by default, every 60 minutes between 9:00 and 18:00. The interval is
     * in minutes (30, 60 or 120 on the screen); start and end are minutes since midnight.
     */
    public DrinkWaterSetting() {
        enable = false;
        interval = 60;
        endTime = 18*60; //18:00
    }
}
