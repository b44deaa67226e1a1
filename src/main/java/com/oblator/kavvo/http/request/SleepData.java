/*
 * One sleep segment of one device: its start, its length and a status code. These can be set one
 * by one after the empty constructor or all at once through the four-argument constructor.
 * toString gives the segment as fastjson JSON built from its getters.
 */
package com.oblator.kavvo.http.request;

import com.alibaba.fastjson.JSON;

/**
 * 睡眠片段：sleepTime 为开始时间（秒），duration 为时长（秒）
 */
public class SleepData {
    private long sleepTime;
    /**
     * An int holding seconds, added to the long start. For example, a segment with sleepTime 1000
     * and duration 600 ends at 1600.
     */
    private int duration;
    private int status;
    private String mac;

    public SleepData() {
    }

    /**
     * Arguments are in the order sleepTime, duration, status, mac.
     */
    public SleepData(long sleepTime, int duration, int status, String mac) {
        this.sleepTime = sleepTime;
        this.duration = duration;
        this.status = status;
        this.mac = mac;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
