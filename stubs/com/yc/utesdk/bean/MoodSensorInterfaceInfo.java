/*
 * Stand-in for the UTE watch SDK's bean MoodSensorInterfaceInfo (no registry serves that SDK):
 * which mood / pressure measurements the watch offers (1 = yes).
 */
package com.yc.utesdk.bean;

public class MoodSensorInterfaceInfo {
    private int pressureInterfaceSwitch;
    private int moodInterfaceSwitch;

    public MoodSensorInterfaceInfo(int pressureInterfaceSwitch, int moodInterfaceSwitch) {
        this.pressureInterfaceSwitch = pressureInterfaceSwitch;
        this.moodInterfaceSwitch = moodInterfaceSwitch;
    }

    public int getPressureInterfaceSwitch() {
        return pressureInterfaceSwitch;
    }

    public int getMoodInterfaceSwitch() {
        return moodInterfaceSwitch;
    }
}
