/*
 * Picks a gallery app package name from the maker string in Build.MANUFACTURER. It tests that
 * string against the maker constants in a fixed order and returns the package of the first match.
 */
package com.oblator.kavvo.device_helper.util;

import android.os.Build;

/**
 * Maps Build.MANUFACTURER to a gallery app package name.
 */
public class PhoneMode {
    public static final String PHONE_HUAWEI1= "Huawei";
    public static final String PHONE_HUAWEI2= "HUAWEI";
    public static final String PHONE_HUAWEI3= "HONOR";
    public static final String PHONE_XIAOMI = "xiaomi";
    public static final String PHONE_MEIZU = "Meizu";
    public static final String PHONE_SAMSUNG = "samsung";
    public static final String PHONE_LENOVO = "lenovo";
    public static final String PHONE_LG = "lg";
    public static final String PHONE_SONY = "sony";
    public static final String PHONE_PIXEL = "lenovo";
    public static final String PHONE_HTC = "htc";
    public static final String PHONE_NOVA = "nova";
    /**
     * OPPO and VIVO are written in upper case, but they still match any casing because every
     * comparison ignores case.
     */
    public static final String PHONE_OPPO = "OPPO";
    public static final String PHONE_VIVO = "VIVO";
    public static final String PHONE_LeMobile = "LeMobile";
    /**
     * Comparison uses equalsIgnoreCase, so a maker string of "Xiaomi" or "XIAOMI" takes the first
     * branch and returns com.miui.gallery. Branches are tested from top to bottom and the first
     * match wins, so a value equal to two constants gets the earlier branch's package.
     */
    public static String getPhoneGalleryPackageName() {
        if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_XIAOMI)) {
            return "com.miui.gallery";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_HUAWEI1)) {
            return "com.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_HUAWEI2)) {
            return "com.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_HUAWEI3)) {
            return "com.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_MEIZU)) {
            return "com.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_SONY)) {
            return "com.sonyericsson.album";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_SAMSUNG)) {
            return "com.sec.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_LENOVO)) {
            return "com.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_LG)) {
            return "com.lge.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_HTC)) {
            return "com.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_NOVA)) {
            return "com.lge.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_OPPO)) {
            return "com.oppo.gallery";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_VIVO)) {
            return "com.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_LeMobile)) {
            return "com.android.gallery3d";
        } else if (Build.MANUFACTURER.equalsIgnoreCase(PHONE_PIXEL)) {
            return "com.android.gallery3d";
        }
        // Any maker not matched above falls back to com.android.gallery3d, the same value that
        // most of the branches return.
        return "com.android.gallery3d";
    }
}
