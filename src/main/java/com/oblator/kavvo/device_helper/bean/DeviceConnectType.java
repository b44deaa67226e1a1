/*
 * Defines three integer codes for a device's connection state: connecting, not connected and
 * connected.
 */
package com.oblator.kavvo.device_helper.bean;

import java.io.Serializable;

public class DeviceConnectType implements Serializable {
    public static final int DEVICE_CONNECTING = 100;//设备正在连接中
    public static final int DEVICE_DISCONNECT = 200;//设备未连接
    public static final int DEVICE_CONNECTED = 300;//设备已连接
}
