/*
 * Stand-in for the UTE watch SDK's SPUtil (no registry serves that SDK): what the SDK keeps of the
 * watch's watch face setup once readDeviceWatchFaceConfiguration has read it.
 */
package com.yc.utesdk.utils.open;

public class SPUtil {
    private static final SPUtil INSTANCE = new SPUtil();
    private boolean watchFaceConfigurationSuccess;
    private int resolutionWidth;
    private int resolutionHeight;

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    public void setWatchFaceConfiguration(int width, int height) {
        resolutionWidth = width;
        resolutionHeight = height;
        watchFaceConfigurationSuccess = true;
    }

    public boolean getWatchFaceConfigurationSuccess() {
        return watchFaceConfigurationSuccess;
    }

    public int getResolutionWidth() {
        return resolutionWidth;
    }

    public int getResolutionHeight() {
        return resolutionHeight;
    }
}
