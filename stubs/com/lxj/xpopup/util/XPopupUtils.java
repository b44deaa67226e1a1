// Stand-in for XPopup's com.lxj.xpopup.util.XPopupUtils (XPopup, not served by Maven Central): screen measures.
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
