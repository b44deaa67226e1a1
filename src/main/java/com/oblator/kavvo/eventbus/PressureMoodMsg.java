/*
 * Carries a boolean result, an int type and a MoodPressureFatigueInfo from the UTE SDK, readable
 * through public fields or matching getters and setters.
 */
package com.oblator.kavvo.eventbus;

import com.yc.utesdk.bean.MoodPressureFatigueInfo;

public class PressureMoodMsg {
    public boolean result;
    public int type;
    public MoodPressureFatigueInfo info;

    /**
     * Leaves result false, type 0 and info null until they are set.
     */
    public PressureMoodMsg() {
    }

    public MoodPressureFatigueInfo getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    public boolean isResult() {
        return result;
    }

    public void setInfo(MoodPressureFatigueInfo info) {
        this.info = info;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PressureMoodMsg(boolean result, int type, MoodPressureFatigueInfo info) {
        this.result = result;
        this.type = type;
        this.info = info;
    }
}
