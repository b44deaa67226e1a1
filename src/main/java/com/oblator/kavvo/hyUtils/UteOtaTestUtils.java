/*
 * Runs a Realtek firmware update (OTA) over BLE for a device that the UTE client is connected to.
 * The singleton's constructor sets up the Realtek SDK and gets a GattDfuAdapter. rkConnectDevice
 * connects that adapter to the device's address, and startOta builds a DfuConfig and starts the
 * update. abortOta releases the adapter, and after that both methods do nothing until
 * getGattDfuAdapter is called again.
 */
package com.oblator.kavvo.hyUtils;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;

import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.log.LogUtils;
import com.yc.utesdk.ota.UteOtaUtils;

import com.realsil.sdk.dfu.RtkDfu;

import com.realsil.sdk.dfu.utils.ConnectParams;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;

import com.realsil.sdk.core.RtkConfigure;
import com.realsil.sdk.core.RtkCore;

public class UteOtaTestUtils {

    private static UteOtaTestUtils instance;

    /**
     * The instance is created lazily, so the SDK setup in the constructor runs on the first call
     * here.
     */
    public static UteOtaTestUtils getInstance() {
        if(instance == null) instance = new UteOtaTestUtils();
        return instance;
    }


    private final boolean isDebug ;

    private GattDfuAdapter mGattDfuAdapter = null;
    private DfuConfig mDfuConfig;
    private UteOtaTestUtils(){
        this.isDebug = true;
        this.mGattDfuAdapter = null;
        this.initRtkSdk();
    }

    /**
     * RtkCore is set up with logging under the tag "OTA" before RtkDfu, and the adapter is fetched
     * only after both are initialized.
     */
    private void initRtkSdk() {
        // 初始化SDK配置，日志标签为 "OTA"
        RtkConfigure rtkConfig = new RtkConfigure.Builder()
                .debugEnabled(true)
                .printLog(true)
                .logTag("OTA")
                .build();
        RtkCore.initialize(MyApplication.getContext(), rtkConfig);

        RtkDfu.initialize(MyApplication.getContext(), isDebug);
        this.getGattDfuAdapter();
    }


    /**
     * 终止OTA
     */
    public void abortOta(){
        // Aborts any running procedure, closes the adapter and clears the field, so a later
        // getGattDfuAdapter call fetches a fresh instance.
        LogUtils.i("abortOta mGattDfuAdapter ="+mGattDfuAdapter);
        if(mGattDfuAdapter != null){
            mGattDfuAdapter.abort();
            mGattDfuAdapter.close();
            mGattDfuAdapter = null;
        }
    }

    /**
     * Lazily fetches the adapter with the application context and caches it until abortOta clears
     * it.
     */
    public GattDfuAdapter getGattDfuAdapter() {
        if(mGattDfuAdapter == null){
            mGattDfuAdapter = GattDfuAdapter.getInstance(MyApplication.getContext());
            LogUtils.i("mGattDfuAdapter="+mGattDfuAdapter);
        }
        return mGattDfuAdapter;
    }

    /**
     * 瑞昱平台连接
     */
    public void rkConnectDevice(UteBleClient uteBleClient){

        // Does nothing unless the client exists and reports itself connected; the connection
        // request allows three reconnect attempts.
        if(uteBleClient != null && uteBleClient.isConnected()){
            String mac = uteBleClient.getDeviceAddress();
            // 1. 构造连接请求
            ConnectParams.Builder builder = new ConnectParams.Builder()
                    .address(mac)
                    .reconnectTimes(3);

            // 2. 连接蓝牙设备
            if(mGattDfuAdapter!=null){
                // The result of connectDevice is only logged, not returned, so callers cannot tell
                // whether the connection started.
                LogUtils.i("connectDevice="+mGattDfuAdapter.connectDevice(builder.build()));
            }
        }
    }


    /**
     * 瑞昱平台OTA升级
     */
    public boolean startOta(UteBleClient uteBleClient, String binFilePathName, OtaDeviceInfo dfuTargetInfo){
        LogUtils.i("abortOta binFilePathName ="+binFilePathName);
        // Returns false without touching the config when the adapter has been released by abortOta
        // or no client is given.
        if(mGattDfuAdapter == null){
            return false;
        }
        if(uteBleClient == null){
            return false;
        }
        // One DfuConfig is reused across calls, and each call overwrites every field it sets
        // below.
        if(mDfuConfig == null){
            mDfuConfig = new DfuConfig();
        }
        mDfuConfig.setAddress(uteBleClient.getDeviceAddress());
        mDfuConfig.setFilePath(binFilePathName);
        // The work mode that the adapter reports for the argument 16 is copied into the config.
        OtaModeInfo deviceInfo = mGattDfuAdapter.getPriorityWorkMode(16);
        mDfuConfig.setOtaWorkMode(deviceInfo.getWorkmode());
        // Firmware version checking is turned off, while battery checking stays on with 30 as the
        // low-battery threshold.
        mDfuConfig.setVersionCheckEnabled(false);
        mDfuConfig.setBatteryCheckEnabled(true);
        mDfuConfig.setLowBatteryThreshold(30);
        mDfuConfig.setSecretKey(UteOtaUtils.UTE_OTA_SECRET_KEY);

        // 启动DFU过程。

        boolean isStartOta = mGattDfuAdapter.startOtaProcedure(dfuTargetInfo, mDfuConfig);
        HyLog.e("startOta startOtaProcedure ="+isStartOta);
        // Returns the SDK's result, so true means the procedure was started, not that it finished.
        return isStartOta;
    }
}
