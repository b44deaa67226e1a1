package com.oblator.kavvo.ui.device.dial;

import u0.d_2;

public class DialConstant {
    /**
     * Static, so one value is shared across the process. It is null until assigned.
     */
    public static d_2 dialBinInfo;
}
