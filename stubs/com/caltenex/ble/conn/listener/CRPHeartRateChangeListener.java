// Stand-in for the CRP watch SDK's CRPHeartRateChangeListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;
import com.caltenex.ble.conn.type.CRPHistoryDynamicRateType;
import java.util.List;

public interface CRPHeartRateChangeListener {
    void on24HourMeasureResult(CRPHeartRateInfo info);
    void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> list);
    void onMeasureComplete(CRPHistoryDynamicRateType type, CRPHeartRateInfo info);
    void onMeasuring(int heartRate);
    void onMovementMeasureResult(List<CRPMovementHeartRateInfo> list);
    void onOnceMeasureComplete(int heartRate);
}
