// Stand-in for the CRP watch SDK's SifliDfuController (com.caltenex.ble.ota.sifli), written from its caller OtaActivity:
// downloads the firmware CRPBleConnection.checkFirmwareVersion last offered for the watch and sends it over that
// watch's connection as a file; the simulated watch then runs it.
package com.caltenex.ble.ota.sifli;

import android.os.Handler;
import android.os.Looper;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.ble.conn.listener.CRPFileTransListener;

import java.io.IOException;

public class SifliDfuController {
    public static final int ERROR_NO_FIRMWARE = 1;
    public static final int ERROR_DOWNLOAD = 2;
    public static final int ERROR_TRANSFER = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CRPBleFirmwareUpgradeListener listener;
    private CRPBleConnection connection;
    private volatile boolean running;

    public void setUpgradeListener(CRPBleFirmwareUpgradeListener listener) {
        this.listener = listener;
    }

    public void start(String address) {
        connection = CRPBleConnection.connected(address);
        CRPFirmwareVersionInfo firmware = connection == null ? null : connection.getNewFirmware();
        if (firmware == null) {
            handler.post(() -> listener.onError(ERROR_NO_FIRMWARE, "no connected watch at " + address + " with a firmware offered"));
            return;
        }
        running = true;
        new Thread(() -> {
            handler.post(listener::onFirmwareDownloadStarting);
            byte[] data;
            try {
                data = CRPBleConnection.download(firmware.getUrl());
            } catch (IOException e) {
                running = false;
                handler.post(() -> listener.onError(ERROR_DOWNLOAD, "download of " + firmware + " failed: " + e));
                return;
            }
            handler.post(listener::onFirmwareDownloadComplete);
            if (!running) {
                return;
            }
            long started = System.currentTimeMillis();
            connection.sendFirmware(data, new CRPFileTransListener() {
                @Override
                public void onTransProgressStarting() {
                    listener.onUpgradeProgressStarting(true);
                }

                /** The speed in KB/s of what the watch received so far. */
                @Override
                public void onTransProgressChanged(int progress) {
                    if (running) {
                        float seconds = Math.max(1, System.currentTimeMillis() - started) / 1000f;
                        listener.onUpgradeProgressChanged(progress, data.length * progress / 100f / 1024 / seconds);
                    }
                }

                @Override
                public void onTransCompleted() {
                    running = false;
                    listener.onUpgradeCompleted();
                }

                @Override
                public void onError(int errorCode) {
                    running = false;
                    listener.onError(ERROR_TRANSFER, "transfer failed: " + errorCode);
                }
            });
        }).start();
    }

    /** Stops a running upgrade. */
    public void abort() {
        if (running) {
            running = false;
            connection.abortWatchFace();
            handler.post(listener::onUpgradeAborted);
        }
    }
}
