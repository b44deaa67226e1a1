/*
 * Stand-in for the UTE watch SDK's bean DeviceParametersInfo (no registry serves that SDK):
 * the user's body data and the watch parameters the app sends with syncDeviceParameters. A field the
 * caller leaves unset stays -1, and the watch keeps its own value for it.
 */
package com.yc.utesdk.bean;

public class DeviceParametersInfo {
    private int bodyHeight = -1;
    private int bodyWeight = -1;
    private int bodyGender = -1;
    private int bodyAge = -1;
    private int raiseHandBrightScreenSwitch = -1;
    private int celsiusFahrenheitValue = -1;
    private int stepTask = -1;
    private int highestRate = -1;
    private int highestRateSwitch = -1;
    private int lowestRate = -1;
    private int lowestRateSwitch = -1;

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

    public void setStepTask(int stepTask) {
        this.stepTask = stepTask;
    }

    public void setHighestRateAndSwitch(int highestRate, int highestRateSwitch) {
        this.highestRate = highestRate;
        this.highestRateSwitch = highestRateSwitch;
    }

    public void setLowestRateAndSwitch(int lowestRate, int lowestRateSwitch) {
        this.lowestRate = lowestRate;
        this.lowestRateSwitch = lowestRateSwitch;
    }
}
