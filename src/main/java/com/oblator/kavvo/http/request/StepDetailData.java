/*
 * One step record of one device at one time: the step count, a type code, and the distance and
 * calorie values as floats. It is built empty and then filled through setters, or all at once
 * through the six-argument constructor. toString renders it as JSON via fastjson.
 */
package com.oblator.kavvo.http.request;

import com.alibaba.fastjson.JSON;

/**
 * 计步详细数据：stepTime 为秒
 */
public class StepDetailData {
    private long stepTime;
    private int step;
    private int type;
    private String mac;
    private float distance;
    private float calorie;

    public StepDetailData() {
    }

    /**
     * The order is stepTime, step, type, mac, distance, calorie. distance and calorie are adjacent
     * floats, so swapping them still compiles.
     */
    public StepDetailData(long stepTime, int step, int type, String mac, float distance, float calorie) {
        this.stepTime = stepTime;
        this.step = step;
        this.type = type;
        this.mac = mac;
        this.distance = distance;
        this.calorie = calorie;
    }

    public long getStepTime() {
        return stepTime;
    }

    public void setStepTime(long stepTime) {
        this.stepTime = stepTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
