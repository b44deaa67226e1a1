/*
 * Stand-in for the UTE watch SDK's listener HeartRateChangeListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateHourBestValueInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import java.util.List;

public interface HeartRateChangeListener {
    void onHeartRateBestValue(HeartRateBestValueInfo heartRateBestValueInfo);
    void onHeartRateHourRestBestValue(HeartRateHourBestValueInfo heartRateHourBestValueInfo);
    void onHeartRateRealTime(HeartRateInfo heartRateInfo);
    void onHeartRateRest(HeartRateRestInfo heartRateRestInfo);
    void onHeartRateRestSyncFail();
    void onHeartRateRestSyncSuccess(List<HeartRateRestInfo> list);
    void onHeartRateRestSyncing();
    void onHeartRateStatus(boolean success, int status);
    void onHeartRateSyncFail();
    void onHeartRateSyncSuccess(List<HeartRateInfo> list);
    void onHeartRateSyncing();
}
