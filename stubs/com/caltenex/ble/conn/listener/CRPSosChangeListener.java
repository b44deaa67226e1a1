// Stand-in for the CRP watch SDK's CRPSosChangeListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPSosChangeListener {
    void onSos();
}
