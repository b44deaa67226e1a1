// Stand-in for the CRP watch SDK's CRPDeviceBatteryListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPDeviceBatteryListener {
    void onDeviceBattery(int battery);
    void onSubscribe(boolean isSubscribe);
}
