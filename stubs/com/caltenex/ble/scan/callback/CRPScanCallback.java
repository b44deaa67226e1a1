// Stand-in for the CRP watch SDK's CRPScanCallback (com.caltenex.ble.scan.callback), written from its callers.
package com.caltenex.ble.scan.callback;

import com.caltenex.ble.scan.bean.CRPScanDevice;
import java.util.List;

public interface CRPScanCallback {
    void onScanning(CRPScanDevice device);
    void onScanComplete(List<CRPScanDevice> list);
}
