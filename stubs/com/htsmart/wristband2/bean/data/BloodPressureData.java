/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: a blood-pressure reading (mmHg). */
package com.htsmart.wristband2.bean.data;

public class BloodPressureData {
    private final long timeStamp;
    private final int sbp;
    private final int dbp;

    public BloodPressureData(long timeStamp, int sbp, int dbp) {
        this.timeStamp = timeStamp;
        this.sbp = sbp;
        this.dbp = dbp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getSbp() {
        return sbp;
    }

    public int getDbp() {
        return dbp;
    }
}
