package com.oblator.kavvo.database.converter;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores a record time as "yyyy-MM-dd HH:mm:ss" text, which sorts in time order, so the DAOs'
 * BETWEEN and ORDER BY on time work on the strings. null stays null either way.
 */
public class TimeConverter {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @TypeConverter
    public static String fromDate(Date date) {
        return date == null ? null : new SimpleDateFormat(PATTERN, Locale.ENGLISH).format(date);
    }

    @TypeConverter
    public static Date fromStr(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.ENGLISH).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }
}
