/*
 * Stand-in for the Realtek DFU library's DfuAdapter (shipped inside the UTE watch SDK, which no
 * registry serves): holds the caller's DfuHelperCallback and calls it on the main looper.
 * States (onStateChanged): 258 ready to connect, 527 connected with the target info read,
 * 4097 link closed by the watch. Process states: 521 image being sent, 258 update done.
 * Errors (type, code): type 1 link (1 no such watch), type 2 update (2 image file unreadable,
 * 3 battery low, 4 wrong key, 5 same version).
 */
package com.realsil.sdk.dfu.utils;

import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

public class DfuAdapter {
    final Handler main = new Handler(Looper.getMainLooper());
    DfuHelperCallback callback;

    public void setDfuCallback(DfuHelperCallback callback) {
        this.callback = callback;
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    void state(int state) {
        post(() -> {
            if (callback != null) callback.onStateChanged(state);
        });
    }

    void error(int type, int code) {
        post(() -> {
            if (callback != null) callback.onError(type, code);
        });
    }

    public abstract static class DfuHelperCallback {

        public void onError(int errorType, int errorCode) {
        }

        public void onProcessStateChanged(int state, Throughput throughput) {
        }

        public void onProgressChanged(DfuProgressInfo progress) {
        }

        public void onStateChanged(int state) {
        }

        public void onTargetInfoChanged(OtaDeviceInfo targetInfo) {
        }
    }
}
