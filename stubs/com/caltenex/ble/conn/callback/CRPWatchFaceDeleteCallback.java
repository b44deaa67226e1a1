// Stand-in for the CRP watch SDK's CRPWatchFaceDeleteCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

public interface CRPWatchFaceDeleteCallback {
    void onComplete();
    void onError();
}
