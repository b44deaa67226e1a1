package com.oblator.kavvo.log;

import android.content.Context;
import android.util.Log;

import com.oblator.kavvo.BuildConfig;

/**
 * The app's log: everything goes to android.util.Log under one tag, the app's package name once
 * setContext has run. DEBUG also switches the watch SDKs' own logging.
 */
public class HyLog {
    public static final boolean DEBUG = BuildConfig.DEBUG;
    private static String tag = "HyLog";

    public static void setContext(Context context) {
        tag = context.getPackageName();
    }

    public static void e(String msg) {
        Log.e(tag, msg);
    }

    public static void e(String subTag, String msg) {
        Log.e(tag, subTag + ": " + msg);
    }

    public static void i(String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d(tag, msg);
    }
}
