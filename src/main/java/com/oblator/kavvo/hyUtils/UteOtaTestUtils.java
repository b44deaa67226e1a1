package com.oblator.kavvo.hyUtils;

import b6.f_2;
import b6.i_2;
import b6.j_2;

import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.log.LogUtils;
import com.yc.utesdk.ota.UteOtaUtils;

import h5.c_2;

import l6.e_2;

import s4.a_2;
import s4.b_2;

public class UteOtaTestUtils {

    private static UteOtaTestUtils instance;

    /**
     * Created on first call. The constructor also runs the SDK setup, so that setup happens on
     * this first call.
     */
    public static UteOtaTestUtils getInstance() {
        if(instance == null) instance = new UteOtaTestUtils();
        return instance;
    }


    private final boolean isDebug ;

    private e_2 mGattDfuAdapter = null;
    private f_2 mDfuConfig;
    private UteOtaTestUtils(){
        this.isDebug = true;
        this.mGattDfuAdapter = null;
        this.initRtkSdk();
    }

    private void initRtkSdk() {
        // 初始化SDK配置，日志标签为 "OTA"
        a_2 rtkConfig = new a_2.b_2()
                .b(true)
                .d(true)
                .c("OTA")
                .a();
        b_2.a(MyApplication.getContext(), rtkConfig);

        c_2.a(MyApplication.getContext(), isDebug);
        this.getGattDfuAdapter();
    }


    /**
     * 终止OTA
     */
    public void abortOta(){
        LogUtils.i("abortOta mGattDfuAdapter ="+mGattDfuAdapter);
        if(mGattDfuAdapter != null){
            mGattDfuAdapter.t();
            mGattDfuAdapter.v();
            // After this, startOta returns false and rkConnectDevice does nothing until
            // getGattDfuAdapter() creates a new adapter.
            mGattDfuAdapter = null;
        }
    }

    public e_2 getGattDfuAdapter() {
        // This is the only place that recreates the adapter after abortOta has cleared it.
        if(mGattDfuAdapter == null){
            mGattDfuAdapter = e_2.W(MyApplication.getContext());
            LogUtils.i("mGattDfuAdapter="+mGattDfuAdapter);
        }
        return mGattDfuAdapter;
    }

    /**
     * 瑞昱平台连接
     */
    public void rkConnectDevice(UteBleClient uteBleClient){

        // Does nothing unless the client is connected. The MAC address of the current link is
        // reused for this connection.
        if(uteBleClient != null && uteBleClient.isConnected()){
            String mac = uteBleClient.getDeviceAddress();
            // 1. 构造连接请求
            l6.b_2.b_3 builder = new l6.b_2.b_3()
                    .a(mac)
                    .c(3);

            // 2. 连接蓝牙设备
            if(mGattDfuAdapter!=null){
                // The connect call is made only inside this log statement, so removing the log
                // line also removes the connection attempt.
                LogUtils.i("connectDevice="+mGattDfuAdapter.c(builder.b()));
            }
        }
    }


    /**
     * 瑞昱平台OTA升级
     */
    public boolean startOta(UteBleClient uteBleClient, String binFilePathName, i_2 dfuTargetInfo){
        LogUtils.i("abortOta binFilePathName ="+binFilePathName);
        // Both early returns leave mDfuConfig untouched.
        if(mGattDfuAdapter == null){
            return false;
        }
        if(uteBleClient == null){
            return false;
        }
        // mDfuConfig is reused across calls. Each field set below overwrites the previous
        // attempt's value, and any field not set here keeps it.
        if(mDfuConfig == null){
            mDfuConfig = new f_2();
        }
        mDfuConfig.U(uteBleClient.getDeviceAddress());
        mDfuConfig.b0(binFilePathName);
        j_2 deviceInfo = mGattDfuAdapter.g(16);
        mDfuConfig.g0(deviceInfo.a());
        mDfuConfig.k0(false);
        mDfuConfig.W(true);
        mDfuConfig.f0(30);
        mDfuConfig.i0(UteOtaUtils.UTE_OTA_SECRET_KEY);

        // 启动DFU过程。

        boolean isStartOta = mGattDfuAdapter.F(dfuTargetInfo, mDfuConfig);
        HyLog.e("startOta startOtaProcedure ="+isStartOta);
        return isStartOta;
    }
}
