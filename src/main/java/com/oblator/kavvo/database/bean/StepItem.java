package com.oblator.kavvo.database.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.oblator.kavvo.database.converter.TimeConverter;

import java.util.Date;

/**
 * One step count of the watch at a time, for an account and device address. It starts unsynced.
 */
@Entity(primaryKeys = {"time", "address", "account"})
public class StepItem {
    @NonNull
    private String address;
    @NonNull
    private String account;
    @NonNull @TypeConverters(TimeConverter.class)
    private Date time;  // 数据时间
    private int step;
    private float distance;  // 1000 times the device value
    private float calories;  // 1000 times the device value
    private boolean isSync = false;

    public StepItem() {
    }

    public StepItem(@NonNull String address, @NonNull String account, @NonNull Date time, int step, float distance, float calories, boolean isSync) {
        this.address = address;
        this.account = account;
        this.time = time;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.isSync = isSync;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        this.isSync = sync;
    }

    @Override
    public String toString() {
        return "StepItem{" +
                "address='" + address + '\'' +
                ", account='" + account + '\'' +
                ", time=" + time +
                ", step=" + step +
                ", distance=" + distance +
                ", calories=" + calories +
                ", isSync=" + isSync +
                '}';
    }
}
