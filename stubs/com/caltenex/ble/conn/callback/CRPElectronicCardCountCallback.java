// Stand-in for the CRP watch SDK's CRPElectronicCardCountCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPElectronicCardCountInfo;

public interface CRPElectronicCardCountCallback {
    void onElectronicCardCount(CRPElectronicCardCountInfo info);
}
