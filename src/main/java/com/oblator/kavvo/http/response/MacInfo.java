/*
 * One bound device, given as a mac and a model, in public fields that are read and written
 * directly.
 */
package com.oblator.kavvo.http.response;

/**
 * 账号绑定的设备
 */
public class MacInfo {
    public String mac;
    public String deviceModel;

    @Override
    public String toString() {
        return "MacInfo{mac='" + mac + "', deviceModel='" + deviceModel + "'}";
    }
}
