// Stand-in for the CRP watch SDK's CRPDeviceTimeSystemCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceTimeSystemCallback {
    void onTimeSystem(int timeSystem);
}
