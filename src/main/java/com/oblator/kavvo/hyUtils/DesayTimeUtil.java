package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date parsing, formatting and the day, week (Sunday to Saturday), month and year ranges of the
 * history screens. Ranges run from 00:00:00.000 of the first day to 23:59:59.999 of the last.
 */
public class DesayTimeUtil {

    /** The layouts the watches and the app write their times in, longest first. */
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyyMMddHHmmss", "yyyyMMddHHmm", "yyyyMMdd"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    /** Parses a time written in any of the input layouts; null when none fits. */
    private static Date parse(String time) {
        if (time == null) return null;
        for (String pattern : INPUT_PATTERNS) {
            if (pattern.replace("'", "").length() != time.length()) continue;
            try {
                SimpleDateFormat format = format(pattern);
                format.setLenient(false);
                return format.parse(time);
            } catch (ParseException ignored) {
                // try the next layout
            }
        }
        return null;
    }

    public static Date strToDate(String time, String pattern) {
        try {
            return format(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Milliseconds of a time in the given layout; 0 when it doesn't parse. */
    public static long dateToStamp(String time, String pattern) {
        Date date = strToDate(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    /** Milliseconds of a time in any known layout, else in the given one; 0 when neither fits. */
    public static long dateToStamp2(String time, String pattern) {
        Date date = parse(time);
        return date == null ? dateToStamp(time, pattern) : date.getTime();
    }

    /** Rewrites a time given in any known layout in the given one; "" when it doesn't parse. */
    public static String dateToStr(String time, String pattern) {
        Date date = parse(time);
        return date == null ? "" : format(pattern).format(date);
    }

    /** The end time of a sport record, "" when the watch gave none. */
    public static String multiSportsTime(String time, String pattern) {
        return dateToStr(time, pattern);
    }

    public static String formatDate(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    /** Minutes of the day as "HH:mm": 95 gives "01:35". */
    public static String getNewTime(int minutes) {
        return Utils.zeroStr(minutes / 60 % 24) + ":" + Utils.zeroStr(minutes % 60);
    }

    /**
     * "yyyy-MM-dd HH:mm" of a sleep stage that a watch gives as minutes of the day within the
     * night of the record day ymd: evening times (from 12:00) belong to the day before.
     */
    public static String checkUteTime(String ymd, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(strToDate(ymd, "yyyy-MM-dd"));
        if (minutes >= 12 * 60) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        return format("yyyy-MM-dd").format(calendar.getTime()) + " " + getNewTime(minutes);
    }

    public static Date getDateForOffset(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date a, Date b) {
        return format("yyyyMMdd").format(a).equals(format("yyyyMMdd").format(b));
    }

    /** Whether time lies within start..end, both included. */
    public static boolean isInTimeRange(Date start, Date end, Date time) {
        return !time.before(start) && !time.after(end);
    }

    public static boolean isTWhours(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /** Sunday 00:00 to Saturday 23:59:59.999 of the date's week. */
    public static Date[] getWeekDateRange(Date date) {
        Calendar calendar = Calendar.getInstance();
        Utils.getDayStartTime(calendar, date);
        calendar.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        Date start = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        return new Date[]{start, Utils.getDayEndTime(calendar, calendar.getTime())};
    }

    /** First day 00:00 to last day 23:59:59.999 of the date's month. */
    public static Date[] getMonthDateRange(Date date) {
        Calendar calendar = Calendar.getInstance();
        Utils.getDayStartTime(calendar, date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date start = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new Date[]{start, Utils.getDayEndTime(calendar, calendar.getTime())};
    }

    /** January 1 00:00 to December 31 23:59:59.999 of the calendar's year plus offset years. */
    public static Date[] getYearDateRange(Calendar calendar, int offset) {
        Calendar year = Calendar.getInstance();
        Utils.getDayStartTime(year, calendar.getTime());
        year.add(Calendar.YEAR, offset);
        year.set(Calendar.DAY_OF_YEAR, 1);
        Date start = year.getTime();
        year.set(Calendar.MONTH, Calendar.DECEMBER);
        year.set(Calendar.DAY_OF_MONTH, 31);
        return new Date[]{start, Utils.getDayEndTime(year, year.getTime())};
    }

    /** 00:00 of each day, Sunday to Saturday, of the week of a date in the given layout. */
    public static List<Long> getWeekDayList(String date, String pattern) {
        List<Long> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getWeekDateRange(strToDate(date, pattern))[0]);
        for (int i = 0; i < 7; i++) {
            list.add(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return list;
    }

    /** Each day ("yyyy-MM-dd") of the date's month. */
    public static List<String> getMonthDay(Date date) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMonthDateRange(date)[0]);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            list.add(format("yyyy-MM-dd").format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** Each month ("yyyy-MM") of the date's year. */
    public static List<String> getMonth(Date date) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 12; i++) {
            calendar.set(Calendar.MONTH, i);
            list.add(format("yyyy-MM").format(calendar.getTime()));
        }
        return list;
    }
}
