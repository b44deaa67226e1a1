/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: which kinds of phone notification the wristband shows, one bit per kind. */
package com.htsmart.wristband2.bean.config;

import com.htsmart.wristband2.internal.Payload;

public class NotificationConfig implements Payload.Writable {
    private int flags;

    public void setFlag(int flag, boolean enable) {
        flags = enable ? flags | (1 << flag) : flags & ~(1 << flag);
    }

    @Override
    public void writeTo(Payload payload) {
        payload.put(flags, 4);
    }

    public static NotificationConfig readFrom(Payload payload) {
        NotificationConfig config = new NotificationConfig();
        config.flags = payload.get(4);
        return config;
    }
}
