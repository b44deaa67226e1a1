package com.oblator.kavvo.hyUtils;

import java.util.regex.Pattern;

/**
 * Tells an e-mail address or a mobile number from other account names.
 */
public class EmailUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern MOBILE = Pattern.compile("^\\+?[0-9]{6,15}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
