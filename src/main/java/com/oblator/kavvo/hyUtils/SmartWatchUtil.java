/*
 * Reads a scanned device's Bluetooth name, returning an empty string on Android 12 and later when
 * BLUETOOTH_CONNECT is not granted.
 */
package com.oblator.kavvo.hyUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.yc.utesdk.scan.UteScanDevice;

public class SmartWatchUtil {

    public static String getSmartDeviceName(Context context, UteScanDevice scanDevice) {
        // From API 31, getName requires BLUETOOTH_CONNECT and otherwise throws SecurityException;
        // the returned name may also be null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
        }

        return scanDevice.getDevice().getName();
    }
}
