/*
 * Stand-in for the UTE watch SDK's listener OxygenChangeListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.OxygenInfo;
import java.util.List;

public interface OxygenChangeListener {
    void onOxygenRealTime(OxygenInfo oxygenInfo);
    void onOxygenStatus(boolean success, int status);
    void onOxygenSyncFail();
    void onOxygenSyncSuccess(List<OxygenInfo> list);
    void onOxygenSyncing();
}
