// Stand-in for the CRP watch SDK's SifliDfuController (com.caltenex.ble.ota.sifli), written from its caller OtaActivity.
// The stand-in has no firmware to download, so an upgrade ends in onError.
package com.caltenex.ble.ota.sifli;

import android.os.Handler;
import android.os.Looper;

import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;

public class SifliDfuController {
    public static final int ERROR_NO_FIRMWARE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CRPBleFirmwareUpgradeListener listener;

    public void setUpgradeListener(CRPBleFirmwareUpgradeListener listener) {
        this.listener = listener;
    }

    public void start(String address) {
        handler.post(() -> {
            if (listener != null) {
                listener.onError(ERROR_NO_FIRMWARE, "no firmware available for " + address);
            }
        });
    }

    public void abort() {
        handler.removeCallbacksAndMessages(null);
    }
}
