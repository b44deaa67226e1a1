// Stand-in for the CRP watch SDK's CRPSleepChangeListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;

public interface CRPSleepChangeListener {
    void onHistorySleepChange(CRPHistoryDay day, CRPSleepInfo info);
    void onSleepChange(CRPSleepInfo info);
}
