/*
 * Stand-in for the Realtek DFU library's RtkCore (shipped inside the UTE watch SDK, which no
 * registry serves): takes the library's log settings.
 */
package com.realsil.sdk.core;

import android.content.Context;
import android.util.Log;

public class RtkCore {
    private static RtkConfigure configure;

    public static void initialize(Context context, RtkConfigure rtkConfigure) {
        configure = rtkConfigure;
    }

    /** Logs a line of the library when its settings ask for it. */
    public static void log(String msg) {
        if (configure != null && configure.debugEnabled && configure.printLog) {
            Log.d(configure.logTag, msg);
        }
    }
}
