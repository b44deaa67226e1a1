// Stand-in for the CRP watch SDK's CRPDeviceSupportWatchFaceCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPJieliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSifliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import java.util.List;

public interface CRPDeviceSupportWatchFaceCallback {
    void onSupportWatchFace(CRPSupportWatchFaceInfo info);
    void onSifliSupportWatchFace(CRPSifliSupportWatchFaceInfo info);
    void onJieliSupportWatchFace(CRPJieliSupportWatchFaceInfo info);
    void onJieliDownloadWatchFaceList(List<Integer> watchFaceIdList);
}
