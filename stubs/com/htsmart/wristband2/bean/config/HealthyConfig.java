/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the all-day health monitoring window and its measuring interval in minutes. */
package com.htsmart.wristband2.bean.config;

import com.htsmart.wristband2.internal.Payload;

/**
 * Start and end are minutes of the day.
 */
public class HealthyConfig implements Payload.Writable {
    private boolean enable;
    private int start;
    private int end;
    private int interval = 30;

    public boolean isEnable() {
        return enable;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getInterval() {
        return interval;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public void writeTo(Payload payload) {
        payload.put(enable).put(start, 2).put(end, 2).put(interval, 1);
    }

    public static HealthyConfig readFrom(Payload payload) {
        HealthyConfig config = new HealthyConfig();
        config.enable = payload.getBoolean();
        config.start = payload.get(2);
        config.end = payload.get(2);
        config.interval = payload.get(1);
        return config;
    }
}
