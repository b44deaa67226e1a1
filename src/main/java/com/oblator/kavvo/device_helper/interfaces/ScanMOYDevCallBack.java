package com.oblator.kavvo.device_helper.interfaces;

import com.caltenex.ble.scan.bean.CRPScanDevice;

/**
 * Scan listener variant that delivers CRPScanDevice objects from the caltenex SDK.
 */
public interface ScanMOYDevCallBack {
    public void scaning();

    public void scanTimeOut();

    public void scanDate(CRPScanDevice device);
}
