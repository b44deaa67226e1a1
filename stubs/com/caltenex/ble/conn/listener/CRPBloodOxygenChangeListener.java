// Stand-in for the CRP watch SDK's CRPBloodOxygenChangeListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import java.util.List;

public interface CRPBloodOxygenChangeListener {
    void onBloodOxygen(int bloodOxygen);
    void onContinueBloodOxygen(CRPBloodOxygenInfo info);
    void onContinueState(boolean state);
    void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> list);
    void onTimingMeasure(int interval);
}
