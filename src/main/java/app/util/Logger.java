/*
 * Sends debug and error lines to the Android log under one fixed tag.
 */
package app.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "wristband";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable t, String message) {
        Log.e(TAG, message, t);
    }
}
