/*
 * Stand-in for the UTE watch SDK's listener TodayTargetListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.ActivityTimeInfo;
import com.yc.utesdk.bean.StandingTimeInfo;
import java.util.List;

public interface TodayTargetListener {
    void onActivityTimeSyncFail();
    void onActivityTimeSyncSuccess(List<ActivityTimeInfo> list);
    void onActivityTimeSyncing();
    void onStandingTimeSyncFail();
    void onStandingTimeSyncSuccess(List<StandingTimeInfo> list);
    void onStandingTimeSyncing();
    void onTodayTargetStatus(boolean b, int i);
}
