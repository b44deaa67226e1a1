/*
 * Checks DesayTimeUtil against fixed dates: week, month and year ranges that run from midnight to
 * the last millisecond of a day, the day and month lists built from them, and the rewriting of
 * compact watch timestamps and minute counts into display layouts.
 */
package com.oblator.kavvo.hyUtils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The week, month and year ranges of the history screens and the time layouts the sync code
 * rewrites.
 */
public class DesayTimeUtilTest {
    /**
     * Millisecond layout, so the range ends can be seen to reach .999 rather than a whole second.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);

    @Test
    public void rangesCoverWholeDays() {
        Date wednesday = DesayTimeUtil.strToDate("2024-02-14 15:20", "yyyy-MM-dd HH:mm");
        // 2024-02-14 is a Wednesday; the expected week runs from Sunday the 11th to Saturday the
        // 17th, so weeks start on Sunday.
        Date[] week = DesayTimeUtil.getWeekDateRange(wednesday);
        assertEquals("2024-02-11 00:00:00.000", FORMAT.format(week[0]));
        assertEquals("2024-02-17 23:59:59.999", FORMAT.format(week[1]));
        Date[] month = DesayTimeUtil.getMonthDateRange(wednesday);
        assertEquals("2024-02-01 00:00:00.000", FORMAT.format(month[0]));
        // 2024 is a leap year, so February ends on the 29th; getMonthDay below likewise lists 29
        // days.
        assertEquals("2024-02-29 23:59:59.999", FORMAT.format(month[1]));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(wednesday);
        // An offset of -1 moves from the calendar's year, 2024, to the whole of 2023.
        Date[] lastYear = DesayTimeUtil.getYearDateRange(calendar, -1);
        assertEquals("2023-01-01 00:00:00.000", FORMAT.format(lastYear[0]));
        assertEquals("2023-12-31 23:59:59.999", FORMAT.format(lastYear[1]));
        List<Long> days = DesayTimeUtil.getWeekDayList("2024-02-14", "yyyy-MM-dd");
        assertEquals(7, days.size());
        // The seventh entry is the week's Saturday, matching the range end above.
        assertEquals("2024-02-17", DesayTimeUtil.formatDate(days.get(6), "yyyy-MM-dd"));
        assertEquals(29, DesayTimeUtil.getMonthDay(wednesday).size());
        // Index 11 is December of the same year, so the list holds the twelve months of the date's
        // year.
        assertEquals("2024-12", DesayTimeUtil.getMonth(wednesday).get(11));
    }

    @Test
    public void rewritesWatchTimeLayouts() {
        assertEquals("2024-03-05", DesayTimeUtil.dateToStr("20240305", "yyyy-MM-dd"));
        // A 14-digit stamp loses its seconds when the layout has none.
        assertEquals("2024-03-05 07:08", DesayTimeUtil.dateToStr("20240305070809", "yyyy-MM-dd HH:mm"));
        assertEquals("", DesayTimeUtil.multiSportsTime("", "yyyy-MM-dd HH:mm"));
        // The 12-digit form read by dateToStamp2 must give the same instant as the dashed text.
        assertEquals(DesayTimeUtil.dateToStamp("2024-03-05 07:08", "yyyy-MM-dd HH:mm"),
                DesayTimeUtil.dateToStamp2("202403050708", "yyyy-MM-dd HH:mm"));
        assertEquals("01:35", DesayTimeUtil.getNewTime(95));
        // 23:10 (1390 minutes) is placed on the evening before the given date, while 06:40 (400
        // minutes) stays on it.
        assertEquals("2024-03-04 23:10", DesayTimeUtil.checkUteTime("2024-03-05", 23 * 60 + 10));
        assertEquals("2024-03-05 06:40", DesayTimeUtil.checkUteTime("2024-03-05", 6 * 60 + 40));
    }
}
