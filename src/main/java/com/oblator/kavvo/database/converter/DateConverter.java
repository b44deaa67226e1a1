package com.oblator.kavvo.database.converter;

import androidx.room.TypeConverter;

import com.oblator.kavvo.hyUtils.DesayTimeUtil;

import java.util.Date;

/**
 * Stores a sleep record day as "yyyy-MM-dd" text, one record a day, sorting in day order, so
 * BETWEEN and ORDER BY on date work on the strings. null stays null either way.
 */
public class DateConverter {
    private static final String PATTERN = "yyyy-MM-dd";

    @TypeConverter
    public static String fromDate(Date date) {
        return date == null ? null : DesayTimeUtil.formatDate(date.getTime(), PATTERN);
    }

    @TypeConverter
    public static Date fromStr(String str) {
        return str == null ? null : DesayTimeUtil.strToDate(str, PATTERN);
    }
}
