/*
 * A Room row summing one sleep day for an account and device address: three stage totals, the list
 * of stages behind them, and a sync flag. Nothing here computes the totals from detail; each
 * setter stores its value as given, so whoever builds the record must keep the totals and the list
 * in step.
 */
package com.oblator.kavvo.database.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.oblator.kavvo.database.converter.DateConverter;
import com.oblator.kavvo.database.converter.SleepItemConverter;

import java.util.Date;
import java.util.List;

/**
 * One night's sleep for an account and device address: deep, light and awake time and the
 * sleep stages it adds up from. One record a day.
 */
@Entity(primaryKeys = {"date", "account", "address"})
public class SleepRecord {
    @NonNull
    private String account;
    @NonNull
    private String address;
    // DateConverter keeps only the day, so any two Dates on the same day, say 01:00 and 06:30,
    // give the same key; a night that crosses midnight is keyed by whichever Date the caller sets.
    @NonNull @TypeConverters(DateConverter.class)
    private Date date;  // 睡眠日期
    private int deepSleep;
    private int lightSleep;
    private int soberSleep;
    // The whole list lives in one column, written and read through SleepItemConverter, so single
    // stages cannot be queried on their own.
    @TypeConverters(SleepItemConverter.class)
    private List<SleepItem> detail;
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public int getSoberSleep() {
        return soberSleep;
    }

    public void setSoberSleep(int soberSleep) {
        this.soberSleep = soberSleep;
    }

    public List<SleepItem> getDetail() {
        return detail;
    }

    // Keeps the caller's list itself, so later changes to that list show up in this record.
    public void setDetail(List<SleepItem> detail) {
        this.detail = detail;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        this.isSync = sync;
    }

    @Override
    public String toString() {
        // Includes detail, so each stage's own toString is printed as well.
        return "SleepRecord{" +
                "account='" + account + '\'' +
                ", address='" + address + '\'' +
                ", date=" + date +
                ", deepSleep=" + deepSleep +
                ", lightSleep=" + lightSleep +
                ", soberSleep=" + soberSleep +
                ", detail=" + detail +
                ", isSync=" + isSync +
                '}';
    }
}
