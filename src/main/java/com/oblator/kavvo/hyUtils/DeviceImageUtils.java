package com.oblator.kavvo.hyUtils;

import android.text.TextUtils;

import com.oblator.kavvo.R;
import com.oblator.kavvo.device.Productor;

/**
 * The watch picture for a device name. HOP and HOP Mini come in three colours each, which the
 * watch reports as a code: 6541..6543 for HOP Mini (blue, brown, pink) and 6544..6546 for HOP
 * (black, blue, brown).
 */
public class DeviceImageUtils {
    private static int hopDialColor = 0;

    /**
     * Keeps a known colour code and returns it; any other code is ignored and gives 0.
     */
    public static int setHopDialColor(int color) {
        if (color < 6541 || color > 6546) {
            return 0;
        }
        hopDialColor = color;
        return color;
    }

    public static int getWatchDeviceImg(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return R.drawable.watch;
        }
        // HOP Mini before HOP, since "HOP Mini" contains "HOP".
        if (deviceName.contains(Productor.HOP_MINI)) {
            switch (hopDialColor) {
                case 6541:
                    return R.drawable.img_watch_hop_mini_blue;
                case 6542:
                    return R.drawable.img_watch_hop_mini_brown;
                default:
                    return R.drawable.img_watch_hop_mini_pink;
            }
        } else if (deviceName.contains(Productor.HOP)) {
            switch (hopDialColor) {
                case 6545:
                    return R.drawable.img_watch_hop_blue;
                case 6546:
                    return R.drawable.img_watch_hop_brown;
                default:
                    return R.drawable.img_watch_hop_black;
            }
        } else if (deviceName.contains(Productor.Oyster_Mini)) {
            return R.drawable.img_watch_oyster_mini;
        } else if (Productor.isSupportDevice(deviceName) || deviceName.contains(Productor.Oyster_Urban)) {
            return R.drawable.img_watch_urban;
        } else if (deviceName.contains(Productor.KAVVO_Date)) {
            return R.drawable.img_watch_date;
        } else if (deviceName.contains(Productor.KAVVO_Macaron)) {
            return R.drawable.img_watch_marcaron;
        } else if (deviceName.contains(Productor.CAPTAIN)) {
            return R.drawable.img_watch_captain_one;
        }
        return R.drawable.watch;
    }
}
