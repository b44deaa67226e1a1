package com.oblator.kavvo.device_helper.interfaces;

import com.oblator.kavvo.device_helper.bean.DeviceErrorType;

import u0.ConnectionInfo;

/**
 * Callbacks for one connection attempt. Fail receives only an error type, with no connection info.
 */
public interface BleDeviceConnectState {
    void Connecting(ConnectionInfo info);

    void Success(ConnectionInfo info);

    void Fail(DeviceErrorType deviceErrorType);

    void getConnectionState(ConnectionInfo info);

    void BandClickConfirm();
}
