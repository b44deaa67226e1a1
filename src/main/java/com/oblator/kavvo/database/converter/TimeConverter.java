package com.oblator.kavvo.database.converter;

import androidx.room.TypeConverter;

import com.oblator.kavvo.hyUtils.DesayTimeUtil;

import java.util.Date;

/**
 * Stores a record time as "yyyy-MM-dd HH:mm:ss" text, which sorts in time order, so the DAOs'
 * BETWEEN and ORDER BY on time work on the strings. null stays null either way.
 */
public class TimeConverter {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @TypeConverter
    public static String fromDate(Date date) {
        return date == null ? null : DesayTimeUtil.formatDate(date.getTime(), PATTERN);
    }

    @TypeConverter
    public static Date fromStr(String str) {
        return str == null ? null : DesayTimeUtil.strToDate(str, PATTERN);
    }
}
