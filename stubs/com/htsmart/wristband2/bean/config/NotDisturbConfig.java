/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the do-not-disturb setting the wristband reports. */
package com.htsmart.wristband2.bean.config;

import com.htsmart.wristband2.internal.Payload;

/**
 * Start and end are minutes of the day.
 */
public class NotDisturbConfig {
    private boolean enable;
    private boolean allDay;
    private int start;
    private int end;

    public boolean isEnable() {
        return enable;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public static NotDisturbConfig readFrom(Payload payload) {
        NotDisturbConfig config = new NotDisturbConfig();
        config.enable = payload.getBoolean();
        config.allDay = payload.getBoolean();
        config.start = payload.get(2);
        config.end = payload.get(2);
        return config;
    }
}
