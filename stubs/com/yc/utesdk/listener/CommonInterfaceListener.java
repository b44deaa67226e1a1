/*
 * Stand-in for the UTE watch SDK's listener CommonInterfaceListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface CommonInterfaceListener {
    void onCommonInterfaceBleToSdk(int cmdType, byte[] introduce);
    void onCommonInterfaceSdkToBle(int cmdType);
}
