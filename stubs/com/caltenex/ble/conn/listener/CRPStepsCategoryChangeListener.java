// Stand-in for the CRP watch SDK's CRPStepsCategoryChangeListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPStepsCategoryInfo;

public interface CRPStepsCategoryChangeListener {
    void onStepsCategoryChange(CRPStepsCategoryInfo info);
}
