// Stand-in for the CRP watch SDK's CRPStepChangeListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;

public interface CRPStepChangeListener {
    void onHistoryStepChange(CRPHistoryDay day, CRPStepInfo info);
    void onStepChange(CRPStepInfo info);
}
