/*
 * Stand-in for the UTE watch SDK's bean SportsDataInfo (no registry serves that SDK):
 * one recorded workout: steps, calories (kcal), distance (m); dates are "yyyyMMddHHmmss".
 */
package com.yc.utesdk.bean;

/**
 * Holds one workout's step count, calories, distance and start and end date strings exactly as
 * passed to the constructor, with no checks or conversion. Every field except endDate also has a
 * setter.
 */
public class SportsDataInfo {
    private int stepCount;
    private int calories;
    private int distance;
    private String startDate;
    private String endDate;

    public SportsDataInfo(int stepCount, int calories, int distance, String startDate, String endDate) {
        this.stepCount = stepCount;
        this.calories = calories;
        this.distance = distance;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
