/*
 * Holds two heart-rate warning thresholds, a static one defaulting to 45 and a dynamic one
 * defaulting to 160, each with its own enable flag that starts true. Getters and setters read and
 * write the fields directly with no range check, so a static value above the dynamic one is stored
 * as given.
 */
package com.oblator.kavvo.database.bean;

public class HeartWarnSetting {
    boolean dynamicEnable = true;
    boolean staticEnable = true;
    int staticValue = 45; //静态
    int dynamicValue = 160; //动态


    public int getDynamicValue() {
        return dynamicValue;
    }

    public int getStaticValue() {
        return staticValue;
    }

    public boolean isDynamicEnable() {
        return dynamicEnable;
    }

    public boolean isStaticEnable() {
        return staticEnable;
    }

    public void setDynamicEnable(boolean dynamicEnable) {
        this.dynamicEnable = dynamicEnable;
    }

    public void setDynamicValue(int dynamicValue) {
        this.dynamicValue = dynamicValue;
    }

    public void setStaticEnable(boolean staticEnable) {
        this.staticEnable = staticEnable;
    }

    public void setStaticValue(int staticValue) {
        this.staticValue = staticValue;
    }

    @Override
    public String toString() {
        return "HeartWarnSetting{" +
                "dynamicEnable=" + dynamicEnable +
                ", staticEnable=" + staticEnable +
                ", dynamicValue=" + dynamicValue +
                ", staticValue=" + staticValue +
                '}';
    }
}
