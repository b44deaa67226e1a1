/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the wristband's firmware and hardware description. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.internal.Payload;

public class WristbandVersion {
    private static final int EXT_DIAL_CUSTOM = 1;
    private static final int EXT_WARN_HEART_RATE = 1 << 1;
    private static final int EXT_STEP_EXTRA = 1 << 2;

    private String version;
    private String projectNum;
    private String rawVersion;
    private String deviceType;
    private int extensions;

    public String getVersion() {
        return version;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public String getRawVersion() {
        return rawVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public boolean isExtDialCustom() {
        return (extensions & EXT_DIAL_CUSTOM) != 0;
    }

    public boolean isExtWarnHeartRate() {
        return (extensions & EXT_WARN_HEART_RATE) != 0;
    }

    /**
     * Step records carry distance and calories.
     */
    public boolean isExtStepExtra() {
        return (extensions & EXT_STEP_EXTRA) != 0;
    }

    public static WristbandVersion readFrom(Payload payload) {
        WristbandVersion version = new WristbandVersion();
        version.version = payload.getString();
        version.projectNum = payload.getString();
        version.rawVersion = payload.getString();
        version.deviceType = payload.getString();
        version.extensions = payload.get(1);
        return version;
    }

    @Override
    public String toString() {
        return "WristbandVersion{" + version + ", project " + projectNum + ", raw " + rawVersion + ", type " + deviceType + "}";
    }
}
