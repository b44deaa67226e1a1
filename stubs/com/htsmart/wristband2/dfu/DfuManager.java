/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: sends a firmware or dial file to the connected wristband through its command channel. */
package com.htsmart.wristband2.dfu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.htsmart.wristband2.WristbandApplication;
import com.htsmart.wristband2.internal.WristbandClient;

import app.util.Logger;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DfuManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DfuCallback callback;
    private WristbandClient client;
    private Disposable transfer;

    public DfuManager(Context context) {
    }

    public void setDfuCallback(DfuCallback callback) {
        this.callback = callback;
    }

    /**
     * Binds to the wristband manager's connection.
     */
    public void initialize() {
        client = (WristbandClient) WristbandApplication.getWristbandManager();
    }

    public void startDfu(String path) {
        start(path, false, (byte) 0);
    }

    /**
     * Sends a dial file into the dial slot binFlag.
     */
    public void startDfu(String path, byte binFlag) {
        start(path, true, binFlag);
    }

    private void start(String path, boolean dial, byte binFlag) {
        report(() -> callback.onStateChanged(1, true));
        File file = new File(path);
        if (!file.isFile()) {
            report(() -> callback.onError(1, 1));
            return;
        }
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            Logger.error(e, "dfu read " + path);
            data = new byte[0];
        }
        if (data.length == 0) {
            report(() -> callback.onError(1, 0));
            return;
        }
        if (client == null || !client.isConnected()) {
            report(() -> callback.onError(2, 3));
            return;
        }
        report(() -> callback.onStateChanged(2, true));
        transfer = client.transferFile(data, dial, binFlag, progress -> {
            if (progress == 0) {
                report(() -> {
                    callback.onStateChanged(3, false);
                    callback.onStateChanged(4, false);
                });
            } else {
                report(() -> callback.onProgressChanged(progress));
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> report(() -> callback.onSuccess()), e -> {
                    Logger.error(e, "dfu " + path);
                    if (e instanceof WristbandClient.DfuException) {
                        WristbandClient.DfuException error = (WristbandClient.DfuException) e;
                        report(() -> callback.onError(error.errorType, error.errorCode));
                    } else {
                        report(() -> callback.onError(2, 3));
                    }
                });
    }

    private void report(Runnable event) {
        mainHandler.post(() -> {
            if (callback != null) {
                event.run();
            }
        });
    }

    /**
     * Stops a transfer under way and drops the callback.
     */
    public void release() {
        if (transfer != null) {
            transfer.dispose();
        }
        callback = null;
    }
}
