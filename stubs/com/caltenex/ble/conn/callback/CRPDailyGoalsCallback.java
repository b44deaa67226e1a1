// Stand-in for the CRP watch SDK's CRPDailyGoalsCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;

public interface CRPDailyGoalsCallback {
    void onDailyGoals(CRPDailyGoalsInfo info);
}
