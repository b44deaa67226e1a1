/*
 * Holds one mood and pressure reading for an account and a device address, with a timestamp, a
 * type code and a sync flag. Every setter stores its argument as given. A new item has type 0 and
 * isSync false, pressure and mood start at 0, and account, address and time stay null until set.
 */
package com.oblator.kavvo.database.bean;

import com.oblator.kavvo.hyUtils.SystemContant;

import java.util.Date;

public class MoodPressureItem {
    String account;
    String address;
    /**
     * setTime keeps the caller's Date object and getTime returns that same object, so changing the
     * Date afterwards changes this item's time too.
     */
    private Date time; //数据时间
    private int type = 0;
    private int pressure;   //压力值
    private int mood;  //心情值
    /**
     * Starts false; only setSync changes it.
     */
    private boolean isSync = false;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public int getMood() {
        return mood;
    }

    public int getPressure() {
        return pressure;
    }

    public Date getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * toString passes time to SystemContant.timeFormat1E when time is set; otherwise formatTime
     * is null.
     */
    @Override
    public String toString() {
        return "PressureItem{" +
                "account='" + account + '\'' +
                ", address='" + address + '\'' +
                ", time=" + time +
                ", type=" + type +
                ", formatTime=" + (time == null ? null : SystemContant.timeFormat1E.format(time)) +
                ", pressure=" + pressure +
                ", mood=" + mood +
                ", isSync=" + isSync +
                '}';
    }
}
