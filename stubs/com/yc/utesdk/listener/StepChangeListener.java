/*
 * Stand-in for the UTE watch SDK's listener StepChangeListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.StepOneDayAllInfo;
import java.util.List;

public interface StepChangeListener {
    void onStepChange(StepOneDayAllInfo stepOneDayAllInfo);
    void onStepSyncFail();
    void onStepSyncSuccess(List<StepOneDayAllInfo> list);
    void onStepSyncing();
}
