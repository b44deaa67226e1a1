/*
 * Checks DataUtils with fixed inputs: blood pressure grading, kilometre-to-mile conversion,
 * minute-of-day text, and the filter that removes sleep stages the charts cannot draw.
 */
package com.oblator.kavvo.hyUtils;

import static org.junit.Assert.assertEquals;

import com.oblator.kavvo.database.bean.SleepItem;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Blood pressure grades, distance units, reminder times and the sleep stages the charts draw.
 */
public class DataUtilsTest {

    @Test
    public void gradesBloodPressureAndConvertsUnits() {
        // 120/80 grades 0, and raising either value alone (145 systolic or 95 diastolic) grades 1,
        // so each bound is checked on its own.
        assertEquals(0, DataUtils.calState(120, 80));
        assertEquals(1, DataUtils.calState(145, 80));
        assertEquals(1, DataUtils.calState(120, 95));
        assertEquals(2, DataUtils.calState(85, 70));
        // Zero delta: 5 km must give exactly 3.11.
        assertEquals(3.11, DataUtils.KmToMi2Decimal(5f), 0.0);
        assertEquals("09:30", DataUtils.getTime(570));
    }

    @Test
    public void dropsSleepStagesThatCannotBeDrawn() {
        SleepItem ok = stage(1, 1000, 2000);
        // Only the first stage is expected to survive; status 4 and a stage whose start equals its
        // end are both removed.
        List<SleepItem> kept = DataUtils.removeInvalidData(Arrays.asList(ok, stage(4, 1000, 2000), stage(2, 3000, 3000)));
        assertEquals(Arrays.asList(ok), kept);
    }

    private static SleepItem stage(int status, long start, long end) {
        SleepItem item = new SleepItem();
        item.setStatus(status);
        item.setStartTime(new Date(start));
        item.setEndTime(new Date(end));
        return item;
    }
}
