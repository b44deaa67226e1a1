/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: one night of sleep; timeStamp is the midnight of the day it ended. */
package com.htsmart.wristband2.bean.data;

import java.util.List;

public class SleepData {
    private long timeStamp;
    private List<SleepItemData> sleepItems;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public List<SleepItemData> getSleepItems() {
        return sleepItems;
    }

    public void setSleepItems(List<SleepItemData> sleepItems) {
        this.sleepItems = sleepItems;
    }
}
