/*
 * Declares what a wristband backend must offer: SDK setup, connecting by MAC address with a
 * BleDeviceConnectState listener, disconnect and status queries, music control, and pushing
 * settings such as units, goals, time format and mode to the device, plus find, reset and restore
 * commands.
 */
package com.oblator.kavvo.device_helper.interfaces;

import android.bluetooth.BluetoothDevice;

import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.ui.bean.MusicInfo;

public interface BleDeviceManager {

     void initBleDeviceSDK();

    void initBleDeviceSDK(String ms);

     /**
      * The return type is Object, so a caller must know the concrete handle an implementation
      * returns before it can use the result.
      */
     Object connect(String mac, BleDeviceConnectState connectState);

     void disconnect();
    void refreshDevInfo();
     boolean isConnected();

     /**
      * Music info and play state are pushed to the band separately, so a caller updates each one
      * on its own when either changes.
      */
     void setCurrentMusicInfo(MusicInfo info);

     void setCurrentMusicState(boolean isPlaying);

     void closeMusicControl();

    void sendCurrentVolume(int volume);

     String getDeviceName();

     BluetoothDevice getBluetoothDevice();

     void setDeviceTempUnit(DeviceSettings deviceSettings, boolean iunit);

    /**
     * @param targetValue 目标值
     * @param targetType 目标类型
     * @param activityDay 天数
     */
    void setGoalSettInfo(int targetValue, int targetType, int activityDay);

    /**
     * 设置距离单位制/公实制
     * @param isM 否为公制
     */
    void setDeviceUnit(boolean isM);

    /**
     * 手机找手表
     */
    void phoneFindWatch();

    /**
     * 恢复出厂设置
     */
    void recoveryRes();

    /**
     * 时间制式
     */
    void setTimeFormat(boolean isSync, int timeType);

    /**
     * 同步时间
     */

    void syncDeviceTime();

    /**
     * 设置当前模式
     */
    void setCurrentDeviceMode(String mode);

    /**
     * 重置手表
     */
    void deviceReSet();
}
