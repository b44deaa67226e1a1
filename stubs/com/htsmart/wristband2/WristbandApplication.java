/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the SDK's entry point, holding the one WristbandManager. */
package com.htsmart.wristband2;

import android.app.Application;

import com.htsmart.wristband2.internal.WristbandClient;

public final class WristbandApplication {
    private static WristbandClient manager;

    private WristbandApplication() {
    }

    public static void init(Application application) {
        if (manager == null) {
            manager = new WristbandClient();
        }
    }

    public static void setDebugEnable(boolean debug) {
        WristbandClient.setDebug(debug);
    }

    /**
     * Null until init() has run.
     */
    public static WristbandManager getWristbandManager() {
        return manager;
    }
}
