package com.oblator.kavvo.device_helper.interfaces;

import f4.ScanDevice;

/**
 * Same scan listener shape as BleScanDeviceCallBack, but results arrive as ScanDevice.
 */
public interface ScanDeviceCallBack {
    public void scaning();

    public void scanTimeOut();

    public void scanDate(ScanDevice device);
}
