package com.oblator.kavvo.database.converter;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores a sleep record day as "yyyy-MM-dd" text, one record a day, sorting in day order, so
 * BETWEEN and ORDER BY on date work on the strings. null stays null either way.
 */
public class DateConverter {
    private static final String PATTERN = "yyyy-MM-dd";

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
