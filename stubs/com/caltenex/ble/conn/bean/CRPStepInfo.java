// Stand-in for the CRP watch SDK's CRPStepInfo (com.caltenex.ble.conn.bean), written from its callers: distance in metres, calories in kcal.
package com.caltenex.ble.conn.bean;

public class CRPStepInfo {
    private int steps;
    private int distance;
    private int calories;

    public CRPStepInfo(int steps, int distance, int calories) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
    }

    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    @Override
    public String toString() {
        return "CRPStepInfo{" + "steps=" + steps + ", " + "distance=" + distance + ", " + "calories=" + calories + "}";
    }
}
