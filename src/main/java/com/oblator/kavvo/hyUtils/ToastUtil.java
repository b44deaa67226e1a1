/*
 * Shows a short toast with the application context, but only when MyApplication reports
 * isCurrentApp as true.
 */
package com.oblator.kavvo.hyUtils;

import android.widget.Toast;

import com.oblator.kavvo.MyApplication;

public class ToastUtil {

    public static void showToast(String text) {
        if(!MyApplication.getInstance().isCurrentApp()) return;
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
