/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the sedentary reminder; notDisturb keeps it quiet over lunch. */
package com.htsmart.wristband2.bean.config;

import com.htsmart.wristband2.internal.Payload;

/**
 * Start and end are minutes of the day.
 */
public class SedentaryConfig implements Payload.Writable {
    private boolean enable;
    private int start;
    private int end;
    private boolean notDisturb;

    public void setNotDisturbEnable(boolean notDisturb) {
        this.notDisturb = notDisturb;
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
        payload.put(enable).put(start, 2).put(end, 2).put(notDisturb);
    }
}
