/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: on/off flags of the wristband's functions (bit 2: 12-hour time, 3: imperial length, 4: Fahrenheit). */
package com.htsmart.wristband2.bean.config;

import com.htsmart.wristband2.internal.Payload;

public class FunctionConfig implements Payload.Writable {
    private int flags;

    public boolean getValue(int flag) {
        return (flags & (1 << flag)) != 0;
    }

    public void setValue(int flag, boolean enable) {
        flags = enable ? flags | (1 << flag) : flags & ~(1 << flag);
    }

    @Override
    public void writeTo(Payload payload) {
        payload.put(flags, 4);
    }

    public static FunctionConfig readFrom(Payload payload) {
        FunctionConfig config = new FunctionConfig();
        config.flags = payload.get(4);
        return config;
    }
}
