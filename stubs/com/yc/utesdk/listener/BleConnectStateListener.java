/*
 * Stand-in for the UTE watch SDK's listener BleConnectStateListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface BleConnectStateListener {
    void onConnecteStateChange(int connectStateCode);
}
