/*
 * Stand-in for the UTE watch SDK's PushMessageUtil (no registry serves that SDK): which message
 * kinds the watch connected last shows, as bits of its function groups 1 and 2 of the push flags.
 */
package com.yc.utesdk.utils.open;

import com.yc.utesdk.ble.open.SimulatedWatch;

public class PushMessageUtil {

    public static boolean isPushMessageDisplay1(int bit) {
        SimulatedWatch watch = SimulatedWatch.lastConnected;
        return watch != null && (watch.pushDisplay[0] & bit) != 0;
    }

    public static boolean isPushMessageDisplay2(int bit) {
        SimulatedWatch watch = SimulatedWatch.lastConnected;
        return watch != null && (watch.pushDisplay[1] & bit) != 0;
    }
}
