// Stand-in for dolphin.tools.util.LogUtil (a logging helper library not served by any registry): writes info lines
// to the Android log.
package dolphin.tools.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
