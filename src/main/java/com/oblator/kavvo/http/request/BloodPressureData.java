/*
 * One blood-pressure reading from one device at one moment, with two pressure values, the device
 * mac and a type code. It is set up either through setters after the empty constructor or all at
 * once through the five-argument constructor. toString renders it as JSON through fastjson.
 */
package com.oblator.kavvo.http.request;

import com.alibaba.fastjson.JSON;

/**
 * 血压：startTime 为秒
 */
public class BloodPressureData {
    private long startTime;
    private int sbp;
    private int dbp;
    private String mac;
    private int type;

    public BloodPressureData() {
    }

    /**
     * The order is startTime, sbp, dbp, mac, type. sbp and dbp are both ints, so swapping them at
     * a call site still compiles and stores the two pressures the wrong way round.
     */
    public BloodPressureData(long startTime, int sbp, int dbp, String mac, int type) {
        this.startTime = startTime;
        this.sbp = sbp;
        this.dbp = dbp;
        this.mac = mac;
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSBP() {
        return sbp;
    }

    public void setSBP(int sbp) {
        this.sbp = sbp;
    }

    public int getDBP() {
        return dbp;
    }

    public void setDBP(int dbp) {
        this.dbp = dbp;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
