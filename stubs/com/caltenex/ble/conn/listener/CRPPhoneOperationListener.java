// Stand-in for the CRP watch SDK's CRPPhoneOperationListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPPhoneOperationListener {
    void onOperationChange(int operation);
}
