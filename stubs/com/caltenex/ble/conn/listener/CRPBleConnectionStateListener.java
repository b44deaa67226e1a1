// Stand-in for the CRP watch SDK's CRPBleConnectionStateListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPBleConnectionStateListener {
    void onConnectionStateChange(int connectionState);
}
