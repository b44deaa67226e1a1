/*
 * Classifies the connected device from the name held in one static field and answers
 * product-family questions from it. setCurrentDeviceMode stores the name, and getDeviceMode turns
 * it into an integer mode by testing substrings in a fixed order, with nothing cached. Most
 * no-argument is...Device predicates, getMOYWatchFaceId and limitHopMiniOTA are built on that
 * mode, so they follow the latest stored name. The overloads that take a name test only that
 * string and leave the stored state alone. A separate static flag holds the charge state through
 * its own setter and getter.
 */
package com.oblator.kavvo.device;

import android.text.TextUtils;

import com.oblator.kavvo.hyUtils.MathUtils;
import com.oblator.kavvo.log.HyLog;

/**
 * 为了应对多类型产品对算法的需求，需要使用该工具类来区分不同种类的产品
 */
public class Productor {

    // 这是已经支持的设备
    public static final String SMART_WATCH = "Smart Watch";
    public static final String SMART_U = "SMART U";
    public static final String Oyester_U = "Oyester U";
    public static final String Oyster_U = "Oyster U";
    public static final String Oyster_Mini = "Oyster Mini";
    public static final String HOP_MINI = "HOP Mini";
    public static final String HOP = "HOP";
    /**
     * Holds the same text as HOP_MINI, so a test against either constant gives the same result.
     */
    public static final String HOP_39 = "HOP Mini";
    public static final String HOP_47 = "HOP 47mm";
    public static final String CAPTAIN ="Captain";

    public static final String Captain_one = "Captain";


    public static final String Oyster_Urban = "Oyster Urban";
    public static final String Oyster_elite = "Oyster Elite";
    public static final String Oyster_Elite = "Oyster Elite";

    // 设备的蓝牙名称
    public static final String KAVVO_Date = "KAVVO Date";
    public static final String KAVVO_Macaron = "KAVVO Macaron";

    // 软件设备类型（这是经过算法的大类分类，不是具体产品）
    public static final String TYPE_Cyber = "KAVVO Cyber";
    public static final String TYPE_Oyster = "KAVVO Oyster";
    public static final String TYPE_Queen = "KAVVO Queen";
    public static final String TYPE_HOP = "KAVVO HOP";

    public static final String TYPE_CAPTAIN = "KAVVO Captain";

   public static final String Cyber_RH1 = "Cyber RH1";
    public static final String Cyber_S1 = "Cyber S1";
    public static final String Cyber_MINI = "Cyber Mini";

    // 昵称（手动）
    public static final String NK_Oyster_Urban = "Oyster Urban";
    public static final String NK_Oyster_Mini = "Oyster Mini";
    public static final String NK_DATE = "Date";
    public static final String NK_MACARON = "Macaron";
    public static final String NK_HOP_Mini = "HOP Mini";

    public static final String KAVVO_Anna = "KAVVO Anna";
    public static final String KAVVO_Cynthia = "KAVVO Cynthia";

    public static final String NK_CAPTAIN_ONE = "Captain One";


    /**
     * Starts empty, so getDeviceMode returns -1 and every no-argument predicate is false until a
     * name has been set.
     */
    public static String currentDeviceMode = "";
    public static boolean DEVICE_CHARGE_STATE = false;


    /**
     * Recomputes the mode from currentDeviceMode on each call, so callers that check several modes
     * run this search once per check.
     */
    public static int getDeviceMode() {

        int mode = -1;

        if (TextUtils.isEmpty(currentDeviceMode)) {
            mode = -1;
        } else {
            // Order matters because the tests are substring matches: "HOP Mini" also contains
            // "HOP", so HOP_MINI must come before HOP. For example, "HOP Mini X" gives 3 rather
            // than 6, while "HOP 47mm" falls through to 6.
            if (isSupportDevice(currentDeviceMode)) {
                mode = MODE_Oyester_U;
            } else if (currentDeviceMode.contains(Oyster_Mini)) {
                mode = MODE_Oyster_Mini;
            } else if (currentDeviceMode.contains(HOP_MINI)) {
                mode = MODE_HOP_Mini;
            } else if (currentDeviceMode.contains(KAVVO_Date)) {
                mode = MODE_KAVVO_DATE;
            } else if (currentDeviceMode.contains(KAVVO_Macaron)) {
                mode = MODE_KAVVO_MACARON;
            }else if (currentDeviceMode.contains(HOP)) {
                mode = MODE_HOP;
            } else if (currentDeviceMode.contains(CAPTAIN)) {
                // A name matching none of the branches keeps mode -1.
                mode = MODE_CAPTAIN_ONE;
            }
        }
        return mode;
    }

    public static final int MODE_Oyester_U = 1;
    public static final int MODE_Oyster_Mini = 2;
    public static final int MODE_HOP_Mini = 3;
    public static final int MODE_KAVVO_DATE = 4;
    public static final int MODE_KAVVO_MACARON = 5;
    public static final int MODE_HOP = 6;
    public static final int MODE_CAPTAIN_ONE = 7;

    public static final int DEIVCE_BATTERY_LIMIT = 30;

    public static String getCurrentDeviceMode() {
        return currentDeviceMode;
    }

    /**
     * Only logs and stores the name; every later mode check reads this field directly.
     */
    public static void setCurrentDeviceMode(String deviceName) {
        HyLog.e("当前连接设备名称："+deviceName);
        currentDeviceMode = deviceName;
    }

    public static void setDeviceChargeState(boolean isCharge) {
        DEVICE_CHARGE_STATE = isCharge;
    }

    public static boolean getDeviceChargeState() {
        return DEVICE_CHARGE_STATE;
    }

    /**
     * Requires non-null currentDeviceMode and deviceName, since equals and contains are called on
     * them. The stored name must equal "HOP" exactly, so "HOP 47mm" stored with a "Mini" argument
     * returns false.
     */
    public static boolean limitHopMiniDevice(String deviceName) {
        if (currentDeviceMode.equals(HOP) && deviceName.contains("Mini")) {
            //是HOP的并且是mini的屏蔽
            return true;
        } else {
            return false;
        }
    }


    /**
     * 设备名称是否包含 Oyester U 或 Oyster U
     */
    public static boolean isSupportDevice(String deviceName) {
        // Returns false for null or empty input, because of the guard below.
        boolean isSupport = false;
        if (deviceName != null && !TextUtils.isEmpty(deviceName)) {
            if (deviceName.contains(Oyester_U) || deviceName.contains(Oyster_U)) {
                isSupport = true;
            }
        }
        return isSupport;
    }

    /**
     * 设备名称是否包含 HOP Mini
     */
    public static boolean isHopDevice(String deviceName) {
        boolean isHop = false;
        if (deviceName != null && !TextUtils.isEmpty(deviceName)) {
            if (deviceName.contains(HOP_MINI)) {
                isHop = true;
            }
        }
        return isHop;
    }

    /**
     * 是否是HOP Mini 设备
     */
    public static boolean isHopeMiniDevice() {
        //1.判断设备是否为空
        if (currentDeviceMode != null && !TextUtils.isEmpty(currentDeviceMode)) {
            if (Productor.getDeviceMode() == Productor.MODE_HOP_Mini) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是MOY 设备
     */
    public static boolean isMOYDevice() {
        //1.判断设备是否为空
        if (currentDeviceMode != null && !TextUtils.isEmpty(currentDeviceMode)) {
            // Date, Macaron and Captain One together form this group. A stored "KAVVO Date 01"
            // gives mode 4, so this returns true.
            if (Productor.getDeviceMode() == Productor.MODE_KAVVO_DATE || Productor.getDeviceMode() == Productor.MODE_KAVVO_MACARON || Productor.getDeviceMode() == Productor.MODE_CAPTAIN_ONE) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCaptainOneDevice() {
        //1.判断设备是否为空
        if (currentDeviceMode != null && !TextUtils.isEmpty(currentDeviceMode)) {
            if (Productor.getDeviceMode() == Productor.MODE_CAPTAIN_ONE) {
                return true;
            }
        }
        return false;
    }



    public static boolean isUTEDevice() {
        //1.判断设备是否为空
        if (currentDeviceMode != null && !TextUtils.isEmpty(currentDeviceMode)) {
            if (Productor.getDeviceMode() == Productor.MODE_HOP_Mini || Productor.getDeviceMode() == Productor.MODE_Oyster_Mini || Productor.getDeviceMode() == Productor.MODE_HOP) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设备名称是否是 UTE 设备（HOP Mini、Oyster Mini、HOP）
     */
    public static boolean isUTEDevice(String deviceName) {
        // Because "HOP Mini" contains "HOP", both HOP variants pass through the HOP test. Unlike
        // getDeviceMode, no Oyster U test comes first.
        return !TextUtils.isEmpty(deviceName) && (deviceName.contains(Oyster_Mini) || deviceName.contains(HOP));
    }

    /**
     * 是否是 Oyster Mini 设备
     */
    public static boolean isOysterMiniDevice() {
        // Needs no guard of its own, since getDeviceMode returns -1 for a null or empty name.
        return Productor.getDeviceMode() == Productor.MODE_Oyster_Mini;
    }

    /**
     * 是否是 Date 的设备
     */
    public static boolean isKavvoDateDevice() {
        if (currentDeviceMode != null && !TextUtils.isEmpty(currentDeviceMode)) {
            if (Productor.getDeviceMode() == Productor.MODE_KAVVO_DATE) {
                return true;
            }
        }
        return false;
    }
    public static boolean isKavvoMaCaRonDevice() {
        if (currentDeviceMode != null && !TextUtils.isEmpty(currentDeviceMode)) {
            if (Productor.getDeviceMode() == Productor.MODE_KAVVO_MACARON) {
                return true;
            }
        }
        return false;
    }


    /**
     * 是否是 Oyester U / Oyster U 设备
     */
    public static boolean isWristDevice() {
        //1.判断设备是否为空
        if (currentDeviceMode != null && !TextUtils.isEmpty(currentDeviceMode)) {
            if (Productor.getDeviceMode() == Productor.MODE_Oyester_U) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHopDevice()  {
        //1.判断设备是否为空
        if (currentDeviceMode != null && !TextUtils.isEmpty(currentDeviceMode)) {
            //1.判断是否是 HOP 的蓝牙名
            if (Productor.getDeviceMode() == Productor.MODE_HOP  && !currentDeviceMode.contains("Mini") ) {
                return true;
            }
        }
        return false;
    }



    /***
     * 获取moy 的表盘id
     * @return
     */
    public static int getMOYWatchFaceId() {
        // Returns 1 for devices outside the group. Trace: a stored "KAVVO Macaron" gives mode 5,
        // which is in the group but is neither Date nor Captain One, so the result is 17.
        int watch = 1;
        if (isMOYDevice()) {
            if (isKavvoDateDevice() || isCaptainOneDevice()) {
                watch = 9; // Date / Captain One 默认表盘
            } else if (isKavvoMaCaRonDevice()) {
                watch = 17; //mca默认表盘
            }
        }
        return watch;
    }


    /**
     * HOP Mini 设备是否限制升级到该固件版本
     *
     * @param otaVersion
     * @return
     */
    public static boolean limitHopMiniOTA(String otaVersion) {
        // True only when the current device is HOP Mini and MathUtils.strcompareTo returns true
        // for the fixed version string against otaVersion. For any other device, the comparison
        // result is never used.
        boolean judge = isHopeMiniDevice() && MathUtils.strcompareTo("V006086", otaVersion);
        return judge;
    }


    public static int getDeviceRadius(String name) {
        // Ignores name and returns 180 for every input.
        return 180;
    }

}
