/*
 * Stand-in for the UTE watch SDK's listener MoodPressureListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import java.util.List;

public interface MoodPressureListener {
    void onMoodPressureRealTime(MoodPressureFatigueInfo info);
    void onMoodPressureSensor(MoodSensorInterfaceInfo info);
    void onMoodPressureStatus(boolean b, int type);
    void onMoodPressureSyncFail();
    void onMoodPressureSyncSuccess(List<MoodPressureFatigueInfo> list);
    void onMoodPressureSyncing();
}
