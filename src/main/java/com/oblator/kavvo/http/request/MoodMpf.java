/*
 * A single mood-and-stress sample taken at one time, with pressure, mood and fatigue as int
 * values. It is filled through setters after default construction, and toString renders it as JSON
 * via fastjson.
 */
package com.oblator.kavvo.http.request;

import com.alibaba.fastjson.JSON;

/**
 * 一条情绪压力数据：time 为秒
 */
public class MoodMpf {
    private long time;
    private int pressure;
    private int mood;
    private int fatigue;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getFatigue() {
        return fatigue;
    }

    public void setFatigue(int fatigue) {
        this.fatigue = fatigue;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
