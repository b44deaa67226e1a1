/*
 * Stand-in for the UTE watch SDK's listener WatchFaceOnlineListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface WatchFaceOnlineListener {
    <T> void onWatchFaceParams(int dialWidth, T baseInfo);
    void onDeleteWatchFaceOnline(int status);
    void onWatchFaceOnlineMaxCount(int max);
    void onWatchFaceOnlineProgress(int progress);
    void onWatchFaceOnlineStatus(int flag);
}
