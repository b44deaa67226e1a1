/*
 * Stand-in for the UTE watch SDK's listener DeviceFirmwareVersionListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface DeviceFirmwareVersionListener {
    void queryFirmwareVersionFail();
    void queryFirmwareVersionSuccess(String firmwareVersion);
}
