/*
 * Stand-in for the UTE watch SDK's listener SleepChangeListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.SleepInfo;
import java.util.List;

public interface SleepChangeListener {
    void onCyweeSleepSyncSuccess(List<CyweeSleepTimeInfo> list);
    void onSleepSyncFail();
    void onSleepSyncSuccess(List<SleepInfo> list);
    void onSleepSyncing();
}
