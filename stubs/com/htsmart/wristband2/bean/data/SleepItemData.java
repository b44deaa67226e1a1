/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: one sleep stage (state 1 deep, 2 light, 3 awake) between two times. */
package com.htsmart.wristband2.bean.data;

public class SleepItemData {
    private long startTime;
    private long endTime;
    private int sleepState;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSleepState() {
        return sleepState;
    }

    public void setSleepState(int sleepState) {
        this.sleepState = sleepState;
    }

    /**
     * The start, to the whole minute, that the stage is counted from.
     */
    public long getCalculateStartTime() {
        return startTime / 60000 * 60000;
    }

    /**
     * The end, to the whole minute, that the stage is counted to.
     */
    public long getCalculateEndTime() {
        return endTime / 60000 * 60000;
    }
}
