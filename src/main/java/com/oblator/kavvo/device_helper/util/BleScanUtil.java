/*
 * Runs one Bluetooth LE scan at a time through a lazily created CRPBleClient and passes each
 * matching device to a single caller's callback. While no scan is flagged as running, startScan
 * does three things in order. It cancels any earlier client scan and pending timer, stores the
 * callback and an optional target MAC, and then starts the client scan and a DelayHandler timer.
 * Results arrive through BandScanCallback, are filtered in handleScanResult and are delivered as
 * BleDevInfo. A scan ends when stopScanning is called or when the timer runs scanTimeOut, which
 * stops the scan first and then reports the timeout.
 */
package com.oblator.kavvo.device_helper.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.caltenex.ble.CRPBleClient;
import com.caltenex.ble.scan.bean.CRPScanDevice;
import com.caltenex.ble.scan.callback.CRPScanCallback;
import com.oblator.kavvo.device_helper.interfaces.BleScanDeviceCallBack;
import com.oblator.kavvo.device_helper.scan.BleDevInfo;
import com.oblator.kavvo.log.HyLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class BleScanUtil {
    private final String TAG = "BleScanUtil";
    private CRPBleClient bleClient;
    private static volatile BleScanUtil mInstance;
    /**
     * This is the target MAC filter. An empty value means every named device is reported. It is
     * static and is overwritten by each accepted startScan call.
     */
    private static String address = "";
    /**
     * This is set from scanDevice's return value and cleared only by stopScanning. While it is
     * true, each startScan call is ignored, including the callback passed to it.
     */
    private static boolean isScanning;
    private Context mContext;
    /**
     * This timeout in milliseconds is used for both the client scan and the timer. The default is
     * 15 s. The public startScan overwrites it, so later scans keep the last value passed.
     */
    public static long SCAN_PERIOD = 15 * 1000;
    private DelayHandler delayHandler;
    private BleScanDeviceCallBack callBack;

    /**
     * Uses double-checked locking. Because mInstance is volatile, a thread that sees it as
     * non-null also sees a fully built instance.
     */
    public static BleScanUtil getInstance() {
        if (mInstance == null) {
            synchronized (BleScanUtil.class) {
                if (mInstance == null) {
                    mInstance = new BleScanUtil();
                }
            }
        }
        return mInstance;
    }

    private BleScanUtil() {
    }

    public void startScan(Context context, String address, long scanTimeOut, BleScanDeviceCallBack callBack) {
        SCAN_PERIOD = scanTimeOut;
        startScan(context, address, callBack);
    }

    private BandScanCallback bandScanCallback = new BandScanCallback(this);


    /**
     * Holds the util only weakly, so the scan client keeping this callback does not keep the util
     * reachable. If the util has been collected, results are dropped.
     */
    static class BandScanCallback implements CRPScanCallback{
        private WeakReference<BleScanUtil> weakReference;

        public BandScanCallback(BleScanUtil bleScanUtil){
            this.weakReference = new WeakReference<>(bleScanUtil);
        }

        @Override
        public void onScanning(CRPScanDevice crpScanDevice) {
            BleScanUtil bleScanUtil;
            // Drops results with no device or an empty address before they reach handleScanResult,
            // which calls equalsIgnoreCase on the address.
            if (crpScanDevice == null || crpScanDevice.getDevice() == null
                    || TextUtils.isEmpty(crpScanDevice.getDevice().getAddress())) {
                return;
            }
            //过滤蓝牙
            bleScanUtil = weakReference.get();
            if(bleScanUtil != null){
                bleScanUtil.handleScanResult(crpScanDevice);
            }
        }

        @Override
        public void onScanComplete(List<CRPScanDevice> list) {

        }
    }

    @SuppressLint("MissingPermission")
    private void startScan(Context context, String appointAddr, BleScanDeviceCallBack callBack) {
        // Keeps the application context rather than the caller's, because the context is held by a
        // long-lived singleton and passed to the timer.
        mContext = context.getApplicationContext();
        // Returns before the callback or address is stored, so this caller gets neither a scaning
        // nor a scanTimeOut call.
        if (isScanning) {
            HyLog.e(TAG,"扫描中，返回");
            return;
        }
        if (bleClient == null) {
            bleClient = CRPBleClient.create(mContext);
        }
        boolean isOpen = bleClient != null && bleClient.isBluetoothEnable();
        // The earlier scan and timer are cancelled before the new state is stored, so a stale
        // timer cannot fire against the new callback.
        if (isOpen) {
            bleClient.cancelScan();
        }
        if (delayHandler != null) {
            delayHandler.cancel();
        }

        this.callBack = callBack;
        address = appointAddr;

        startScanning();
    }

    @SuppressLint("MissingPermission")
    private void handleScanResult(CRPScanDevice device) {
        BluetoothDevice bDevice = device.getDevice();
        // A device with no advertised name is never reported, even when its MAC equals the target.
        if (TextUtils.isEmpty(bDevice.getName())) {
            return;
        }
        String mac = bDevice.getAddress();
        // When a target is set, only a case-insensitive MAC match passes, so the upper-case and
        // lower-case hex forms of the same address are treated as equal.
        if (!TextUtils.isEmpty(address) && !mac.equalsIgnoreCase(address)) {
            return;
        }
        BleDevInfo bleDevInfo = new BleDevInfo();
        bleDevInfo.setRssi(device.getRssi());
        bleDevInfo.setAddress(bDevice.getAddress());
        bleDevInfo.setDevName(bDevice.getName());

        if (callBack != null) {
            callBack.scanData(bleDevInfo);
        }
    }

    public void stopScanning() {
        isScanning = false;
        // The callback is cleared here, so results that still arrive from the client are dropped
        // in handleScanResult.
        callBack = null;
        if (bleClient != null && bleClient.isBluetoothEnable()) {
            HyLog.e("UTE "+TAG + " 停止扫描");
            bleClient.cancelScan();
        }
        if (delayHandler != null) {
            delayHandler.cancel();
        }
    }

    private void startScanning() {
        if (callBack != null) {
            callBack.scaning();
        }
        HyLog.e("UTE "+TAG + " 开始扫描");
        // If scanDevice returns false, isScanning stays false and the next startScan is not
        // blocked, even though the timer below is still armed.
        isScanning = bleClient.scanDevice(bandScanCallback, SCAN_PERIOD);
        // The DelayHandler constructor posts the task only when SCAN_PERIOD is above zero. With a
        // value of 0, no timeout is ever reported.
        delayHandler = new DelayHandler(mContext, () -> scanTimeOut(), SCAN_PERIOD);
    }

    private void scanTimeOut() {
        // The callback is captured before stopScanning nulls the field, because otherwise the
        // timeout could not be reported.
        BleScanDeviceCallBack timeoutCallBack = callBack;
        stopScanning();
        if (timeoutCallBack != null) {
            HyLog.e("UTE "+TAG + " 扫描超时");
            timeoutCallBack.scanTimeOut();
        }
    }
}
