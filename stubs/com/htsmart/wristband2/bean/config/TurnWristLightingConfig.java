/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the raise-to-light setting the wristband reports. */
package com.htsmart.wristband2.bean.config;

import com.htsmart.wristband2.internal.Payload;

/**
 * Start and end are minutes of the day.
 */
public class TurnWristLightingConfig {
    private boolean enable;
    private int start;
    private int end;

    public boolean isEnable() {
        return enable;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public static TurnWristLightingConfig readFrom(Payload payload) {
        TurnWristLightingConfig config = new TurnWristLightingConfig();
        config.enable = payload.getBoolean();
        config.start = payload.get(2);
        config.end = payload.get(2);
        return config;
    }
}
