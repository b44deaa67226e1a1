/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: today's totals (distance in m, calories in cal, sleep in minutes); the deltas count since the last read. */
package com.htsmart.wristband2.bean.data;

import com.htsmart.wristband2.internal.Payload;

public class TodayTotalData {
    private long timeStamp;
    private int step;
    private int distance;
    private int calories;
    private int deepSleep;
    private int lightSleep;
    private int heartRate;
    private int deltaStep;
    private int deltaDistance;
    private int deltaCalorie;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getDeltaStep() {
        return deltaStep;
    }

    public int getDeltaDistance() {
        return deltaDistance;
    }

    public int getDeltaCalorie() {
        return deltaCalorie;
    }

    public static TodayTotalData readFrom(Payload payload) {
        TodayTotalData data = new TodayTotalData();
        data.timeStamp = payload.get(4) * 1000L;
        data.step = payload.get(4);
        data.distance = payload.get(4);
        data.calories = payload.get(4);
        data.deepSleep = payload.get(2);
        data.lightSleep = payload.get(2);
        data.heartRate = payload.get(1);
        data.deltaStep = payload.get(4);
        data.deltaDistance = payload.get(4);
        data.deltaCalorie = payload.get(4);
        return data;
    }

    @Override
    public String toString() {
        return "TodayTotalData{step=" + step + ", distance=" + distance + ", calories=" + calories + ", heartRate=" + heartRate + "}";
    }
}
