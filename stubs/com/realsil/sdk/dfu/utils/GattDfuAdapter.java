/*
 * Stand-in for the Realtek DFU library's GattDfuAdapter (shipped inside the UTE watch SDK, which
 * no registry serves): the DFU link to a simulated watch. startOtaProcedure reads the image file
 * and sends it in chunks, each a step on the main looper, reporting progress; at the end the
 * watch runs the image: its firmware version becomes the one the image's head line names ("FW", model,
 * version), else the image file's name without extension.
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;

import com.realsil.sdk.core.RtkCore;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;
import com.yc.utesdk.ble.open.SimulatedWatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GattDfuAdapter extends DfuAdapter {
    private static final int CHUNK = 4096;
    private static GattDfuAdapter instance;
    private SimulatedWatch watch;
    private OtaDeviceInfo targetInfo;
    private Runnable transfer;
    private InputStream imageStream;

    /**
     * This stub ignores the context and only keeps one shared adapter; the library's
     * GattDfuAdapter talks to the watch over Bluetooth GATT, which on Android needs a Context to
     * open the link.
     */
    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new GattDfuAdapter();
        }
        return instance;
    }

    /** A new callback first hears that the adapter is ready (258). */
    @Override
    public void setDfuCallback(DfuHelperCallback callback) {
        super.setDfuCallback(callback);
        state(258);
    }

    public boolean connectDevice(ConnectParams params) {
        SimulatedWatch found = params.address == null ? null : SimulatedWatch.find(params.address);
        if (found == null) {
            error(1, 1);
            return false;
        }
        watch = found;
        targetInfo = new OtaDeviceInfo(watch.address, watch.firmwareVersion, watch.battery);
        OtaDeviceInfo info = targetInfo;
        post(() -> {
            if (callback == null) return;
            callback.onTargetInfoChanged(info);
            callback.onStateChanged(527);
        });
        return true;
    }

    public OtaDeviceInfo getTargetInfo() {
        return targetInfo;
    }

    /** The watch's first work mode within the mask, or 0 (normal mode). */
    public OtaModeInfo getPriorityWorkMode(int mask) {
        if (watch != null) {
            for (int mode : watch.otaWorkModes) {
                if ((mode & mask) != 0) {
                    return new OtaModeInfo(mode);
                }
            }
        }
        return new OtaModeInfo(0);
    }

    public boolean startOtaProcedure(OtaDeviceInfo deviceInfo, DfuConfig config) {
        if (watch == null || deviceInfo == null || transfer != null) {
            return false;
        }
        File image = config.getFilePath() == null ? null : new File(config.getFilePath());
        if (image == null || !image.isFile()) {
            error(2, 2);
            return false;
        }
        String version = version(image);
        if (config.isBatteryCheckEnabled() && watch.battery < config.getLowBatteryThreshold()) {
            error(2, 3);
            return true;
        }
        if (!watch.dfuKey.equals(config.getSecretKey())) {
            error(2, 4);
            return true;
        }
        if (config.isVersionCheckEnabled() && version.equals(watch.firmwareVersion)) {
            error(2, 5);
            return true;
        }
        InputStream in;
        try {
            in = new FileInputStream(image);
            imageStream = in;
        } catch (IOException e) {
            error(2, 2);
            return false;
        }
        RtkCore.log("start ota " + image + " to " + watch.address);
        SimulatedWatch target = watch;
        long size = image.length();
        long start = System.currentTimeMillis();
        long[] sent = {0};
        byte[] buffer = new byte[CHUNK];
        transfer = new Runnable() {
            @Override
            public void run() {
                int n;
                try {
                    n = in.read(buffer);
                } catch (IOException e) {
                    n = -2;
                }
                if (n >= 0) {
                    sent[0] += n;
                    if (callback != null) callback.onProgressChanged(new DfuProgressInfo(sent[0], size));
                    main.post(this);
                    return;
                }
                close(in);
                transfer = null;
                if (n == -2 || sent[0] != size) {
                    if (callback != null) callback.onError(2, 2);
                    return;
                }
                target.firmwareVersion = version;
                targetInfo = new OtaDeviceInfo(target.address, version, target.battery);
                if (callback != null) {
                    callback.onProcessStateChanged(258, new Throughput(size, System.currentTimeMillis() - start));
                    callback.onStateChanged(4097);
                }
            }
        };
        post(() -> {
            if (callback != null) callback.onProcessStateChanged(521, new Throughput(0, 0));
        });
        main.post(transfer);
        return true;
    }

    private static String version(File image) {
        byte[] head = new byte[64];
        int n;
        try (InputStream in = new FileInputStream(image)) {
            n = Math.max(in.read(head), 0);
        } catch (IOException e) {
            n = 0;
        }
        String line = new String(head, 0, n, java.nio.charset.StandardCharsets.US_ASCII);
        int end = line.indexOf('\n');
        if (!line.startsWith("FW ") || end < 0) {
            return image.getName().replaceFirst("\\.[^.]*$", "");
        }
        return line.substring(line.lastIndexOf(' ', end) + 1, end);
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    /** Stops an update under way; the watch keeps its firmware. */
    public void abort() {
        if (transfer != null) {
            main.removeCallbacks(transfer);
            transfer = null;
            close(imageStream);
        }
    }

    /** Closes the DFU link. */
    public void close() {
        watch = null;
        targetInfo = null;
    }
}
