/*
 * Checks the Utils conversions with fixed numbers: temperature, height and weight units,
 * BigDecimal share arithmetic, time differences and zero padding; stress grading and the picking
 * of home-screen readings from mixed records; the text layouts of the TimeConverter and
 * DateConverter record converters, null included; and the splitting of a value list into daily
 * slots stamped with today's date.
 */
package com.oblator.kavvo.hyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.database.converter.DateConverter;
import com.oblator.kavvo.database.converter.TimeConverter;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The conversions the screens and the stored records rest on: units, shares, stress grades, the
 * record time texts and the daily slots of the watch lists.
 */
public class UtilsTest {

    @Test
    public void convertsUnitsAndShares() {
        // 25 maps to 77, which is 25 × 9/5 + 32.
        assertEquals(77, Utils.ssdToHsd(25));
        // 175 cm is about 68.9 in, expected as 69, and 69 in converts back to 175 (175.26 before
        // rounding).
        assertEquals(69, Utils.cmToInch(175));
        assertEquals(175, Utils.inchToCm(69));
        assertEquals(143, Math.round(Utils.kgToPound(65)));
        assertEquals(65, Math.round(Utils.poundToKg(143)));
        // 1/3 to two places is 0.33; times 100 gives 33 as an int.
        assertEquals(33, Utils.mul(Utils.div(1, 3, 2, false), new java.math.BigDecimal(100), 2).intValue());
        // Dates 5,400,000 ms apart give 5400, so the difference is counted in seconds.
        assertEquals(5400, Utils.getTimeDiff(new Date(0), new Date(5400_000)));
        assertEquals("05", Utils.zeroStr(5));
    }

    @Test
    public void gradesStressAndPicksHomeReadings() {
        // 20, 45 and 85 fall in grades 1, 2 and 3.
        assertEquals(1, Utils.getPressureState(20));
        assertEquals(2, Utils.getPressureState(45));
        assertEquals(3, Utils.getPressureState(85));
        MoodPressureItem stress = new MoodPressureItem();
        stress.setPressure(40);
        MoodPressureItem mood = new MoodPressureItem();
        mood.setMood(2);
        List<MoodPressureItem> items = Arrays.asList(stress, mood);
        // The record with a pressure set is picked for stress and the one with a mood for mood;
        // with no pressure record the result is null.
        assertEquals(stress, Utils.getHomePressure(items));
        assertEquals(mood, Utils.getHomeMood(items));
        assertNull(Utils.getHomePressure(Arrays.asList(mood)));
    }

    @Test
    public void recordTimesRoundTripAsSortableText() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds, so the round trip through second-precision text can
        // compare equal.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 9, 7, 3);
        Date time = calendar.getTime();
        assertEquals("2024-03-05 09:07:03", TimeConverter.fromDate(time));
        assertEquals(time, TimeConverter.fromStr(TimeConverter.fromDate(time)));
        assertEquals("2024-03-05", DateConverter.fromDate(time));
        assertEquals("2024-03-05", DateConverter.fromDate(DateConverter.fromStr("2024-03-05")));
        // Null passes through both converters as null.
        assertNull(TimeConverter.fromDate(null));
        assertNull(DateConverter.fromStr(null));
    }

    @Test
    public void splitsWatchListsIntoDaySlots() {
        // Four values with a total of 900; each slot keeps its own value, the total and a time of
        // today.
        List<com.oblator.kavvo.device_helper.bean.ToDayHourInfo> slots = Utils.get24hourStepList(900, Arrays.asList(100, 200, 300, 300));
        assertEquals(4, slots.size());
        assertEquals(200, slots.get(1).getStep());
        assertEquals(900, slots.get(1).getStepCount());
        assertEquals(SystemContant.timeFormat2a.format(new Date()) + " 06:00", slots.get(1).getTime());
        // toMD5 is expected to return the digest as 32 lowercase hex characters.
        assertEquals(Utils.toMD5("abc"), "900150983cd24fb0d6963f7d28e17f72");
    }
}
