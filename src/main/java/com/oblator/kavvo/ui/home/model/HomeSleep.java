/*
 * Wraps one SleepRecord, which stays null after the no-argument constructor until setSleepRecord
 * is called.
 */
package com.oblator.kavvo.ui.home.model;

import com.oblator.kavvo.database.bean.SleepRecord;

public class HomeSleep {


    private SleepRecord sleepRecord;

    public HomeSleep() {

    }

    public SleepRecord getSleepRecord() {
        return sleepRecord;
    }

    public void setSleepRecord(SleepRecord sleepRecord) {
        this.sleepRecord = sleepRecord;
    }

    public HomeSleep(SleepRecord sleepRecord) {
        this.sleepRecord = sleepRecord;
    }

}
