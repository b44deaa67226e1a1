// Stand-in for the CRP watch SDK's CRPFindPhoneListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPFindPhoneListener {
    void onFindPhone();
    void onFindPhoneComplete();
}
