/*
 * Holds one process-wide DialBinInfo that any class can read or replace.
 */
package com.oblator.kavvo.ui.device.dial;

import com.htsmart.wristband2.bean.DialBinInfo;

public class DialConstant {
    public static DialBinInfo dialBinInfo;
}
