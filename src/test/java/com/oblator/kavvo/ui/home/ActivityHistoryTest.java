/*
 * Seeds step, day-summary and sleep rows for the account and watch from HomeScreenTest, opens the
 * step, calories or sleep history screen and reads its text by view id name. The tests then switch
 * period tabs and step back with ll_pre, checking which rows feed each value. Today's values come
 * from the day summary while past days and ranges sum the step records, which the assertions bring
 * out by giving the two sources different totals.
 */
package com.oblator.kavvo.ui.home;

import android.view.View;

import com.oblator.kavvo.database.bean.DayTotalData;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Steps, calories and sleep history: the synced records of the chosen day, week, month or year show in the values.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHistoryTest extends HomeScreenTest {

    /**
     * Inserts one StepItem under the shared account and watch; distance and calories are stored as
     * given.
     */
    private void step(Date time, int steps, float metres, float calories) {
        StepItem item = new StepItem();
        item.setAccount(ACCOUNT);
        item.setAddress(MAC);
        item.setTime(time);
        item.setStep(steps);
        item.setDistance(metres);
        item.setCalories(calories);
        dao.insert(item);
    }

    @Test
    public void stepHistoryShowsTheDayAndTheRanges() {
        step(at(0, 0), 1000, 700, 40000);
        step(at(0, 1), 500, 300, 20000);
        step(at(1, 9), 2000, 1500, 80000);
        // The summary's 1600 steps differ from the records' 1000 + 500 = 1500, so the screen shows
        // which source it used.
        dao.insert(new DayTotalData(ACCOUNT, MAC, at(0, 0).getTime(), 1600, 1100, 61000, 0, 0, 0, 0, 0, 0, 8000, 200));
        StepHistoryActivity screen = open(StepHistoryActivity.class);
        // today: the watch's day summary, measured against the goal in settings
        assertEquals("1600", text(screen, "tv_step_value"));
        // 1100 in the summary shows as 1.10: divided by 1000 with two decimals.
        assertEquals("1.10", text(screen, "tv_distance_value"));
        // The goal is 10000, not the 8000 stored in the row.
        assertEquals("(1600/10000)", text(screen, "tv_goal"));
        // There is nothing after today, so the next button is hidden.
        assertEquals(View.INVISIBLE, view(screen, "ll_next").getVisibility());

        click(screen, "ll_pre");
        // a past day: the sum of its records
        assertEquals("2000", text(screen, "tv_step_value"));
        assertEquals("1.50", text(screen, "tv_distance_value"));
        assertEquals("20%", text(screen, "tv_goal_percent"));
        assertEquals(View.VISIBLE, view(screen, "ll_next").getVisibility());

        click(screen, "tv_week");
        assertEquals(View.VISIBLE, view(screen, "step_week").getVisibility());
        assertEquals(View.GONE, view(screen, "step_day").getVisibility());
        String weekRange = text(screen, "tv_date");
        // Whether the past day's record falls inside the current week depends on the weekday, so
        // the expected totals are computed from the week range.
        boolean yesterdayInThisWeek = !at(1, 9).before(DesayTimeUtil.getWeekDateRange(new Date())[0]);
        // The week total sums the records (1000 + 500 = 1500 for today), not the summary's 1600.
        assertEquals(1500 + (yesterdayInThisWeek ? 2000 : 0) + "", text(screen, "tv_step_total_value"));
        click(screen, "ll_pre");
        assertNotEquals(weekRange, text(screen, "tv_date"));
        // The previous week holds the 2000-step record only when it fell outside this week.
        assertEquals((yesterdayInThisWeek ? 0 : 2000) + "", text(screen, "tv_step_total_value"));
    }

    @Test
    public void stepHistoryWeekThenDayReturnsToTheDayView() {
        StepHistoryActivity screen = open(StepHistoryActivity.class);
        click(screen, "tv_week");
        // isShown requires every ancestor to be visible too, not just the view.
        assertTrue(view(screen, "ll_total").isShown());
        // the Day tab stays on screen with the other period tabs
        assertTrue(view(screen, "tv_day").isShown());
        click(screen, "tv_day");
        assertTrue(view(screen, "step_day").isShown());
        assertTrue(view(screen, "ll_day").isShown());
        assertTrue(view(screen, "tv_step_value").isShown());
        assertEquals(View.GONE, view(screen, "step_week").getVisibility());
        assertEquals(View.GONE, view(screen, "ll_total").getVisibility());
    }

    @Test
    public void caloriesHistoryShowsTheDayAndTheMonth() {
        step(at(0, 0), 1000, 700, 40000);
        step(at(0, 1), 500, 300, 20000);
        CaloriesHistoryActivity screen = open(CaloriesHistoryActivity.class);
        // today without a day summary: no steps, goal from settings
        assertEquals("0", text(screen, "tv_step_value"));
        dao.insert(new DayTotalData(ACCOUNT, MAC, at(0, 0).getTime(), 1500, 1000, 60000, 0, 0, 0, 0, 0, 0, 8000, 300));
        // The screen is opened again so it reads the summary inserted after the first open.
        screen = open(CaloriesHistoryActivity.class);
        assertEquals("1500", text(screen, "tv_step_value"));
        // 60000 shows as 60.00, divided by 1000.
        assertEquals("60.00", text(screen, "tv_calories_value"));
        // The goal is 200.0, not the 300 stored in the row.
        assertEquals("(60.00/200.0)", text(screen, "tv_goal"));

        click(screen, "tv_year");
        // The year total holds this one day, 60.00.
        assertEquals("60.00", text(screen, "tv_calorie_total_value"));

        // a past day keeps the goal stored with it, here none
        step(at(1, 9), 2000, 1500, 80000);
        dao.insert(new DayTotalData(ACCOUNT, MAC, at(1, 0).getTime(), 2000, 1500, 80000, 0, 0, 0, 0, 0, 0, 8000, 0));
        screen = open(CaloriesHistoryActivity.class);
        click(screen, "ll_pre");
        assertEquals("80.00", text(screen, "tv_calories_value"));
        // With a stored goal of 0 the percentage shows as 0% instead of failing.
        assertEquals("0%", text(screen, "tv_goal_percent"));
    }

    @Test
    public void sleepHistoryShowsTheNightAndTheWeek() {
        SleepRecord night = new SleepRecord();
        night.setAccount(ACCOUNT);
        night.setAddress(MAC);
        night.setDate(at(0, 0));
        // Durations are in seconds: 5400 is 1h30m, 12600 is 3h30m and 600 is 0h10m.
        night.setDeepSleep(5400);
        night.setLightSleep(12600);
        night.setSoberSleep(600);
        night.setDetail(new ArrayList<>());
        dao.insert(night);
        SleepHistoryActivity screen = open(SleepHistoryActivity.class);
        // The total is deep plus light, 18000 s or 5h0m; the 600 s awake are left out.
        assertEquals("5h0m", text(screen, "tv_total_value"));
        assertEquals("1h30m", text(screen, "tv_deep_value"));
        assertEquals("3h30m", text(screen, "tv_light_value"));
        assertEquals("0h10m", text(screen, "tv_wake_value"));

        click(screen, "tv_week");
        // The week view shows the one night's deep sleep.
        assertEquals("1h30m", text(screen, "tv_deep_value"));
    }
}
