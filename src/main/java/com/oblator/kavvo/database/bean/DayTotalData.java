/*
 * Room stores one row per address, account and timeStamp, so an account and device get one row for
 * each timeStamp value. The row holds totals for steps, distance, calories, sleep and heart rate,
 * the matching delta counts, the day's step and calorie goals and a sync flag; there is no logic
 * beyond getters, setters and toString.
 */
package com.oblator.kavvo.database.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One day's totals of the watch for an account and device address, with that day's goals.
 */
@Entity(primaryKeys = {"address", "account", "timeStamp"})
public class DayTotalData {
    @NonNull
    private String address;
    @NonNull
    private String account;
    // The key compares the exact long, so two different timeStamp values within one day would make
    // two rows; writers need to use the same value for a day.
    private long timeStamp;  // local midnight of the day
    private int step;
    private int distance;
    private int calories;
    private int deepSleep;
    private int lightSleep;
    private int heartRate;
    // The delta fields sit beside the totals, and nothing in this class derives one from the
    // other.
    private int deltaStep;
    private int deltaDistance;
    private int deltaCalorie;
    private int goalStep;
    // Only goalCalories is a float; every other count is an int.
    private float goalCalories;
    // New rows start unsynced, and neither constructor changes this.
    private boolean isSync = false;

    // With two public constructors and no @Ignore on either, Room picks this no-argument one and
    // fills fields through setters.
    public DayTotalData() {
    }

    // Arguments take account before address, unlike the key and field order; all fields except
    // isSync are set, so isSync stays false.
    public DayTotalData(String account, String address, long timeStamp, int step, int distance, int calories, int deepSleep, int lightSleep, int heartRate, int deltaStep, int deltaDistance, int deltaCalorie, int goalStep, float goalCalories) {
        this.account = account;
        this.address = address;
        // timeStamp is stored as given, not rounded to midnight here.
        this.timeStamp = timeStamp;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.deepSleep = deepSleep;
        this.lightSleep = lightSleep;
        this.heartRate = heartRate;
        this.deltaStep = deltaStep;
        this.deltaDistance = deltaDistance;
        this.deltaCalorie = deltaCalorie;
        this.goalStep = goalStep;
        this.goalCalories = goalCalories;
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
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

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getDeltaStep() {
        return deltaStep;
    }

    public void setDeltaStep(int deltaStep) {
        this.deltaStep = deltaStep;
    }

    public int getDeltaDistance() {
        return deltaDistance;
    }

    public void setDeltaDistance(int deltaDistance) {
        this.deltaDistance = deltaDistance;
    }

    public int getDeltaCalorie() {
        return deltaCalorie;
    }

    public void setDeltaCalorie(int deltaCalorie) {
        this.deltaCalorie = deltaCalorie;
    }

    public int getGoalStep() {
        return goalStep;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    public float getGoalCalories() {
        return goalCalories;
    }

    public void setGoalCalories(float goalCalories) {
        this.goalCalories = goalCalories;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        this.isSync = sync;
    }

    // Prints every field in declaration order, for logging.
    @Override
    public String toString() {
        return "DayTotalData{" +
                "address='" + address + '\'' +
                ", account='" + account + '\'' +
                ", timeStamp=" + timeStamp +
                ", step=" + step +
                ", distance=" + distance +
                ", calories=" + calories +
                ", deepSleep=" + deepSleep +
                ", lightSleep=" + lightSleep +
                ", heartRate=" + heartRate +
                ", deltaStep=" + deltaStep +
                ", deltaDistance=" + deltaDistance +
                ", deltaCalorie=" + deltaCalorie +
                ", goalStep=" + goalStep +
                ", goalCalories=" + goalCalories +
                ", isSync=" + isSync +
                '}';
    }
}
