/*
 * Sets the status bar colour and picks dark or light status bar icons by how bright that colour
 * is.
 */
package com.oblator.kavvo.hystatusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar; on a light colour its icons turn dark so they stay readable.
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Perceived brightness uses weights of 299, 587 and 114 per thousand. For (33,150,243) the
        // sum is 125619/1000 = 125, which is not over 160, so the icons stay light.
        boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160;
        // Clearing the flag as well as setting it lets a dark colour undo an earlier light one,
        // and the other visibility flags are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
