/*
 * Base fragment that gives subclasses the logged-in account's device settings, the wristband
 * manager from WristbandApplication, and a toast helper that only shows when both app and fragment
 * state allow it.
 */
package com.oblator.kavvo.ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.htsmart.wristband2.WristbandApplication;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.hyUtils.HyUserUtils;

import com.htsmart.wristband2.WristbandManager;

public class BaseFragment extends Fragment {

    /**
     * Reads the settings stored under the login user's account. With no login user or nothing
     * stored it returns a fresh DeviceSettings, so callers never get null.
     */
    public DeviceSettings getDeviceSettings() {
        DeviceSettings deviceSettings = null;
        if(HyUserUtils.getLoginUser() != null) {
            deviceSettings = SharePreferencesUtil.getSharedPreferences(getActivity())
                    .getDeviceSettings(HyUserUtils.getLoginUser().getUser_account());
        }
        if (deviceSettings == null) {
            deviceSettings = new DeviceSettings();
        }
        return deviceSettings;
    }

    public WristbandManager getWristBandManger() {
        return WristbandApplication.getWristbandManager();
    }

    public void showToast(String str) {
        MyApplication.getInstance();
        // 只有程序在前台需要显示
        if (MyApplication.isCurrentApp() && isAdded()) {
            Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        }
    }
}
