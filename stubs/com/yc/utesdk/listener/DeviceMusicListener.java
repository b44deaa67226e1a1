/*
 * Stand-in for the UTE watch SDK's listener DeviceMusicListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface DeviceMusicListener {
    void onDeviceMusicStatus(boolean b, int dataInt);
}
