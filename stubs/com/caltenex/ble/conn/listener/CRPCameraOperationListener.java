// Stand-in for the CRP watch SDK's CRPCameraOperationListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPCameraOperationListener {
    void onExitCamera();
    void onTakePhoto();
}
