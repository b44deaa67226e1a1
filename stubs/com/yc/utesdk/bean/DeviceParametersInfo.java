/*
 * Stand-in for the UTE watch SDK's bean DeviceParametersInfo (no registry serves that SDK):
 * the user's body data and the watch parameters the app sends with syncDeviceParameters.
 */
package com.yc.utesdk.bean;

public class DeviceParametersInfo {
    private int bodyHeight;
    private int bodyWeight;
    private int bodyGender;
    private int bodyAge;
    private int raiseHandBrightScreenSwitch;
    private int celsiusFahrenheitValue;
    private int stepTask;
    private int highestRate;
    private int highestRateSwitch;
    private int lowestRate;
    private int lowestRateSwitch;

    public int getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(int bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public int getBodyWeight() {
        return bodyWeight;
    }

    public void setBodyWeight(int bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public void setBodyGender(int bodyGender) {
        this.bodyGender = bodyGender;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setRaiseHandBrightScreenSwitch(int raiseHandBrightScreenSwitch) {
        this.raiseHandBrightScreenSwitch = raiseHandBrightScreenSwitch;
    }

    public int getCelsiusFahrenheitValue() {
        return celsiusFahrenheitValue;
    }

    public void setCelsiusFahrenheitValue(int celsiusFahrenheitValue) {
        this.celsiusFahrenheitValue = celsiusFahrenheitValue;
    }

    public int getStepTask() {
        return stepTask;
    }

    public void setStepTask(int stepTask) {
        this.stepTask = stepTask;
    }

    public int getHighestRate() {
        return highestRate;
    }

    public void setHighestRateAndSwitch(int highestRate, int highestRateSwitch) {
        this.highestRate = highestRate;
        this.highestRateSwitch = highestRateSwitch;
    }

    public int getLowestRate() {
        return lowestRate;
    }

    public void setLowestRateAndSwitch(int lowestRate, int lowestRateSwitch) {
        this.lowestRate = lowestRate;
        this.lowestRateSwitch = lowestRateSwitch;
    }
}
