/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the battery the wristband reports: its level in bars (0 to 4) and in percent. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.internal.Payload;

public class BatteryStatus {
    private int batteryCount;
    private int percentage;

    public int getBatteryCount() {
        return batteryCount;
    }

    public int getPercentage() {
        return percentage;
    }

    public static BatteryStatus readFrom(Payload payload) {
        BatteryStatus status = new BatteryStatus();
        status.percentage = payload.get(1);
        status.batteryCount = payload.get(1);
        return status;
    }
}
