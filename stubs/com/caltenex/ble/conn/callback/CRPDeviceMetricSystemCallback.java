// Stand-in for the CRP watch SDK's CRPDeviceMetricSystemCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceMetricSystemCallback {
    void onMetricSystem(int metric);
}
