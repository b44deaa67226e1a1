/*
 * Listener that a device scan notifies while running, on timeout, and for each BleDevInfo found.
 */
package com.oblator.kavvo.device_helper.interfaces;

import com.oblator.kavvo.device_helper.scan.BleDevInfo;

public interface BleScanDeviceCallBack {
    public void scaning();

    public void scanTimeOut();

    public void scanData(BleDevInfo device);
}
