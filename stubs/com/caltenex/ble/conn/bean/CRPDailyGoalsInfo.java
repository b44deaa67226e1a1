// Stand-in for the CRP watch SDK's CRPDailyGoalsInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

public class CRPDailyGoalsInfo {
    private int steps;
    private int calories;
    private int trainingTime;

    public int getSteps() {
        return steps;
    }

    public int getCalories() {
        return calories;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    @Override
    public String toString() {
        return "CRPDailyGoalsInfo{" + "steps=" + steps + ", " + "calories=" + calories + ", " + "trainingTime=" + trainingTime + "}";
    }

}
