/*
 * Stand-in for the UTE watch SDK's listener ContactsSyncListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface ContactsSyncListener {
    void onContactsSyncProgress(int progress);
    void onContactsSyncStatus(int status);
}
