package com.oblator.kavvo.hyUtils;

import android.content.Context;

/**
 * The language the app's screens are shown in.
 */
public class LocaleUtil {

    public static boolean isRu(Context context) {
        return "ru".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
