// Stand-in for the CRP watch SDK's CRPBleFirmwareUpgradeListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPBleFirmwareUpgradeListener {
    void onFirmwareDownloadStarting();
    void onFirmwareDownloadComplete();
    void onUpgradeProgressStarting(boolean success);
    void onUpgradeProgressChanged(int percent, float speed);
    void onUpgradeCompleted();
    void onUpgradeAborted();
    void onError(int errorType, String message);
}
