/*
 * Stand-in for the UTE watch SDK's listener WatchFaceCustomListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface WatchFaceCustomListener {
    <T> void onWatchFaceParams(int dataTypeMode, T t);
    void onWatchFaceCustomProgress(int progress);
    void onWatchFaceCustomStatus(int status);
}
