/*
 * Loads and saves the DeviceSettings record in shared preferences, keyed by the logged-in user's
 * account, so each account keeps its own settings.
 */
package com.oblator.kavvo.device_helper.util;

import android.content.Context;

import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.log.HyLog;

public class DeviceSettUtil {

    public static DeviceSettings getDeviceSettings(Context context) {
        DeviceSettings settings = null;
        if (HyUserUtils.getLoginUser() != null) {
            settings = SharePreferencesUtil.getSharedPreferences(context)
                    .getDeviceSettings(HyUserUtils.getLoginUser().getUser_account());
        }
        // Never returns null. If no user is logged in or nothing is stored, a fresh DeviceSettings
        // is returned, and it is not saved.
        if (settings == null) {
            settings = new DeviceSettings();
        }
        return settings;
    }

    public static void updateDeviceSettings(Context context, DeviceSettings settings) {
        // Null settings cause no action. When no user is logged in, the settings are logged but
        // not saved.
        if (settings != null) {
            HyLog.e("update DeviceSettings " + settings);
            if (HyUserUtils.getLoginUser() != null) {
                SharePreferencesUtil.getSharedPreferences(context)
                        .saveDeviceSettings(HyUserUtils.getLoginUser().getUser_account(), settings);
            }
        }
    }
}
