/*
 * A blood-oxygen reading from one device (mac) at one moment, with a type code, held as a plain
 * bean. It can be filled field by field after the empty constructor, or built in one call with the
 * four-argument constructor. toString renders it as JSON through fastjson.
 */
package com.oblator.kavvo.http.request;

import com.alibaba.fastjson.JSON;

/**
 * 血氧：startTime 为秒
 */
public class BloodOxygenData {
    private long startTime;
    private int bloodOxygen;
    private String mac;
    private int type;

    public BloodOxygenData() {
    }

    /**
     * Arguments follow the field order: startTime, bloodOxygen, mac, type.
     */
    public BloodOxygenData(long startTime, int bloodOxygen, String mac, int type) {
        this.startTime = startTime;
        this.bloodOxygen = bloodOxygen;
        this.mac = mac;
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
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
        // fastjson builds the string from the bean's getter properties, not from a hand-written
        // layout.
        return JSON.toJSONString(this);
    }
}
