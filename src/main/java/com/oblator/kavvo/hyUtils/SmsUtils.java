package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.provider.Telephony;

/**
 * The phone's default SMS app, whose notifications the watch shows as messages.
 */
public class SmsUtils {
    public static String SMS_PACKAGE_NAME;

    public static String getDefaultSmsAppPackageName(Context context) {
        return Telephony.Sms.getDefaultSmsPackage(context);
    }
}
