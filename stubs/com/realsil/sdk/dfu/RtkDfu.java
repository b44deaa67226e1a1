/*
 * Stand-in for the Realtek DFU library's RtkDfu (shipped inside the UTE watch SDK, which no
 * registry serves): the DFU part's start-up.
 */
package com.realsil.sdk.dfu;

import android.content.Context;

import com.realsil.sdk.core.RtkCore;

public class RtkDfu {

    public static void initialize(Context context, boolean debug) {
        RtkCore.log("RtkDfu initialize, debug " + debug);
    }
}
