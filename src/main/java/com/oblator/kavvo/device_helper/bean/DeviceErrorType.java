package com.oblator.kavvo.device_helper.bean;

/**
 * Why a watch connection failed: 10 pairing failed, 20 timed out.
 */
public class DeviceErrorType {
    private final int errorType;

    public DeviceErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
