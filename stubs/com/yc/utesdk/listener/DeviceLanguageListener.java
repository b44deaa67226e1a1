/*
 * Stand-in for the UTE watch SDK's listener DeviceLanguageListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface DeviceLanguageListener {
    void onDeviceLanguageStatus(boolean isSetStatus, int deviceLanguageValueType);
    void onQueryCurrentLanguage(boolean isQueryStatus, int deviceLanguageValueType);
}
