/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the records of one data type read from the wristband, as the device stored them. */
package com.htsmart.wristband2.bean;

import java.util.List;

public class SyncDataRaw {
    public static final int TYPE_TODAY_TOTAL = -1;
    public static final int TYPE_STEP = 1;
    public static final int TYPE_SLEEP = 2;
    public static final int TYPE_HEART_RATE = 3;
    public static final int TYPE_OXYGEN = 4;
    public static final int TYPE_BLOOD_PRESSURE = 5;

    private final int dataType;
    private final List<byte[]> datas;
    private final WristbandConfig config;

    public SyncDataRaw(int dataType, List<byte[]> datas, WristbandConfig config) {
        this.dataType = dataType;
        this.datas = datas;
        this.config = config;
    }

    public int getDataType() {
        return dataType;
    }

    public List<byte[]> getDatas() {
        return datas;
    }

    /**
     * The config of the wristband the records came from; some record layouts depend on it.
     */
    public WristbandConfig getConfig() {
        return config;
    }
}
