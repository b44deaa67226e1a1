// Stand-in for the CRP watch SDK's CRPStressListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHistoryStressInfo;
import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import java.util.List;

public interface CRPStressListener {
    void onHistoryStressChange(List<CRPHistoryStressInfo> list);
    void onStressChange(int stress);
    void onSupportStress(boolean support);
    void onTimingStressChange(CRPTimingStressInfo info);
    void onTimingStressStateChange(boolean state);
}
