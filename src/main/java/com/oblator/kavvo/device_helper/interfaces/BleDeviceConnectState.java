/*
 * Callback contract through which a connect attempt reports progress, success or a DeviceErrorType
 * failure, plus state queries and a confirm tap on the band.
 */
package com.oblator.kavvo.device_helper.interfaces;

import com.oblator.kavvo.device_helper.bean.DeviceErrorType;

import com.htsmart.wristband2.bean.ConnectionState;

public interface BleDeviceConnectState {
    void Connecting(ConnectionState info);

    void Success(ConnectionState info);

    void Fail(DeviceErrorType deviceErrorType);

    void getConnectionState(ConnectionState info);

    void BandClickConfirm();
}
