package com.oblator.kavvo.device_helper.interfaces;

import com.yc.utesdk.scan.UteScanDevice;

/**
 * Same scan listener shape as BleScanDeviceCallBack, but results arrive as UteScanDevice.
 */
public interface ScanDeviceCallBack {
    public void scaning();

    public void scanTimeOut();

    public void scanDate(UteScanDevice device);
}
