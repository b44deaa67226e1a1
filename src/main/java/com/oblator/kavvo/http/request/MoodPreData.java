/*
 * Groups one device's mood-and-stress samples (MoodMpf) over a start-to-end span. It is filled
 * through setters and printed as JSON via fastjson, with the samples nested inside.
 */
package com.oblator.kavvo.http.request;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 一天的情绪压力数据：startTime/endTime 为秒
 */
public class MoodPreData {
    private String mac;
    private long startTime;
    private long endTime;
    /**
     * Null until setMoodMPF runs. The list reference is kept as given, so changes the caller makes
     * afterwards show up here.
     */
    private List<MoodMpf> moodMPF;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<MoodMpf> getMoodMPF() {
        return moodMPF;
    }

    public void setMoodMPF(List<MoodMpf> moodMPF) {
        this.moodMPF = moodMPF;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
