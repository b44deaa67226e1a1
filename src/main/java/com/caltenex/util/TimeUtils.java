/*
 * Reads the hour of day in the device's default time zone and locale.
 */
package com.caltenex.util;

import java.util.Calendar;

/**
 * 时间工具。
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /** 当前小时（0~23） */
    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
