// Stand-in for the CRP watch SDK's CRPWatchFaceTransListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPWatchFaceTransListener {
    void onTransProgressStarting();
    void onTransProgressChanged(int progress);
    void onTransCompleted();
    void onInstallStateChange(boolean isSuccess);
    void onError(int errorCode);
}
