/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: a heart-rate reading (beats per minute). */
package com.htsmart.wristband2.bean.data;

public class HeartRateData {
    private long timeStamp;
    private int heartRate;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
