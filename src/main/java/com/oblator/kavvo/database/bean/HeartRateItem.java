/*
 * A Room row holding one heart rate value, keyed by time, account and address together; callers
 * fill it through the setters, and Room reads and writes the fields the same way. The time column
 * goes through TimeConverter, so it is stored as text to the second and the key compares at that
 * precision.
 */
package com.oblator.kavvo.database.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.oblator.kavvo.database.converter.TimeConverter;

import java.util.Date;

/**
 * One heart rate reading for an account and device address. It starts unsynced with type 0.
 */
@Entity(primaryKeys = {"time", "account", "address"})
public class HeartRateItem {
    @NonNull
    private String account;
    @NonNull
    private String address;
    // Two readings for the same account and address whose times fall in the same second, say
    // 08:30:15.200 and 08:30:15.900, format to the same text and so share one primary key.
    @NonNull @TypeConverters(TimeConverter.class)
    private Date time;  // 数据时间
    private int heartRate;
    private int type = 0;
    private boolean isSync = false;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        this.isSync = sync;
    }

    @Override
    public String toString() {
        // Prints time with Date.toString in the device time zone, not in the stored text format.
        return "HeartRateItem{" +
                "account='" + account + '\'' +
                ", address='" + address + '\'' +
                ", time=" + time +
                ", heartRate=" + heartRate +
                ", type=" + type +
                ", isSync=" + isSync +
                '}';
    }
}
