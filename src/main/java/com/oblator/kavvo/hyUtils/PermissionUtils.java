/*
 * Static helpers for runtime permission checks and requests, notification-listener access, and
 * Bluetooth and GPS state. Below Android 6.0, and for a null context, the location checks report
 * true. The request helpers only ask for what is missing, and the outcome comes back through the
 * activity's permission-result callback, where isPermissionGranted can read it.
 */
package com.oblator.kavvo.hyUtils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.oblator.kavvo.log.HyLog;

public abstract class PermissionUtils {

    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    public static boolean GPSPermissionCheck(Context context) {
        boolean access = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if (context != null) {
                access = ContextCompat.checkSelfPermission( context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
                // access first holds whether any permission is missing and is then inverted, so
                // the result is true only when both coarse and fine location are granted.
                access = access || (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED);
                return !access;
            }
        }

        return access;
    }

    public static boolean coarseLocationPermissionCheck(Context context) {
        boolean access = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if (context != null) {
                HyLog.e("手机6.0以上 GPSPermissionCheck");
                // Only coarse location is needed for true here; fine location is not checked.
                access = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
        }
        HyLog.e("GPSPermissionCheck access = " + access);
        return access;
    }

    public static void GPSPermissionRequest(Activity activity, int requestId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                 // Triggered by fine location alone, but asks for fine and coarse together;
                 // requestId is passed back in the result callback.
                 ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestId);
            }
        }
    }

    public static void coarseLocationPermissionRequest(Activity activity, int requestId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, requestId);
            }
        }
    }

    /**
     * Returns the result of the first entry matching permission, or of the first entry at all when
     * permission is null, and false when nothing matches or the arrays are empty. E.g. permissions
     * [FINE, COARSE] with results [granted, denied] and permission COARSE gives false.
     * grantResults must be at least as long as permissions up to the match.
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        boolean isGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (permission != null) {
                if (!permission.equals(permissions[i])) {
                    continue;
                }
            }
            isGranted = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
            break;
        }
        return isGranted;
    }

    public static boolean isNotifyEnabled(Context context) {
        if (context == null) {
            return false;
        }
        String pkgName = context.getPackageName();
        // The setting is a colon-separated list of flattened component names such as pkg/.Service.
        // Access counts as enabled when any entry's package equals this app's package.
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Malformed entries unflatten to null and are skipped.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public static void openNotificationListenSettings(Context context) {
        try {
            // Any failure to start the settings screen is caught and only printed.
            context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));//开启的是 通知使用权
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static boolean hasCallPhonePermission(Context context) {
        // Unlike the location checks, these two have no version check or null guard.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkBluetoothState() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // False both when the device has no Bluetooth adapter and when the adapter is off.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static boolean checkGps(Context context) {
        boolean gpsOpen = true;
        // 23 is the same API level as M used above. Below it, or without a context or location
        // manager, GPS is reported as on.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context != null) {
                LocationManager manager = ((LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
                if (manager != null) {
                    gpsOpen = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                }
            }
        }
        HyLog.e("GPS open = " + gpsOpen);
        return gpsOpen;
    }
}
