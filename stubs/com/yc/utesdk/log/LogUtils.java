/*
 * Stand-in for the UTE watch SDK's LogUtils (no registry serves that SDK): the SDK's log switch
 * and lines, to android.util.Log under the tag "UteSdk".
 */
package com.yc.utesdk.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "UteSdk";
    private static boolean logEnable;
    private static boolean printEnable;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void setPrintEnable(boolean enable) {
        printEnable = enable;
    }

    public static void i(String msg) {
        if (logEnable && printEnable) Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (logEnable && printEnable) Log.d(TAG, msg);
    }
}
