/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: steps in the period starting at timeStamp; distance in km, calories in kcal. */
package com.htsmart.wristband2.bean.data;

public class StepData {
    private long timeStamp;
    private int step;
    private float distance;
    private float calories;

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

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }
}
