/*
 * Writes debug lines of the command layer to the Android log.
 */
package com.caltenex.util;

import android.util.Log;

/**
 * 命令层日志。
 */
public class LogUtils {

    private static final String TAG = "caltenex";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
