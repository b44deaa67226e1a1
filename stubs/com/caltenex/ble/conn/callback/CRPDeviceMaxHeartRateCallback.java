// Stand-in for the CRP watch SDK's CRPDeviceMaxHeartRateCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceMaxHeartRateCallback {
    void onHeartRate(int heartRate, boolean isEnable);
}
