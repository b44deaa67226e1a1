/*
 * Builds a fresh in-memory Room database for each test, inserts one record of each health kind for
 * a single address, then reads each back through the DAO. The day queries take a moment within a
 * day and match the whole day it falls in, so some records sit near midnight to show where the
 * bounds fall. The login user is set before the test and cleared after it, so the shared
 * HyUserUtils state does not leak into other tests.
 */
package com.oblator.kavvo.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.BloodPressureItem;
import com.oblator.kavvo.database.bean.DayTotalData;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.OxygenItem;
import com.oblator.kavvo.database.bean.SleepItem;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.patterns.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The health records the watch sync stores come back through SyncDataDao's day and range queries
 * for the signed-in account, with whole days as bounds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncDataDaoTest {
    private static final String MAC = "AA:BB:CC:DD:EE:FF";
    private AppDataBase db;
    private SyncDataDao dao;

    @Before
    public void setUp() {
        // The database lives in memory, so every test starts empty and nothing outlives close;
        // main-thread queries are allowed because the test calls the DAO directly on its own
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class).allowMainThreadQueries().build();
        dao = db.getSyncDataDao();
        UserInfo user = new UserInfo();
        user.setUser_account("alice@example.org");
        // The signed-in account is the same account that every record below carries.
        HyUserUtils.setLoginUser(user);
    }

    @After
    public void tearDown() {
        db.close();
        HyUserUtils.setLoginUser(null);
    }

    /**
     * clear() zeroes seconds and milliseconds, so two calls with the same arguments give equal
     * Dates, which the time comparison below relies on; the default time zone applies.
     */
    private static Date at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void healthRecordsRoundTripByDayAndRange() {
        StepItem step = new StepItem();
        step.setAccount("alice@example.org");
        step.setAddress(MAC);
        step.setTime(at(5, 9, 30));
        step.setStep(1200);
        step.setDistance(850f);
        dao.insert(step);
        StepItem dayBefore = new StepItem();
        dayBefore.setAccount("alice@example.org");
        dayBefore.setAddress(MAC);
        dayBefore.setTime(at(4, 23, 59));
        dayBefore.setStep(7);
        dao.insert(dayBefore);
        // Asked with 18:00 on the 5th, the query returns the 9:30 row and not the one at 23:59 on
        // the 4th, one minute before that day starts.
        List<StepItem> steps = dao.queryStep(MAC, at(5, 18, 0));
        assertEquals(1, steps.size());
        assertEquals(1200, steps.get(0).getStep());
        assertEquals(850f, steps.get(0).getDistance(), 0f);
        assertEquals(at(5, 9, 30), steps.get(0).getTime());
        // A range from noon on the 4th to midnight of the 5th still finds both rows, including
        // 9:30 on the 5th, so the end date counts as its whole day.
        assertEquals(2, dao.queryStepBetween(MAC, at(4, 12, 0), at(5, 0, 0)).size());

        HeartRateItem heart = new HeartRateItem();
        heart.setAccount("alice@example.org");
        heart.setAddress(MAC);
        heart.setTime(at(5, 10, 0));
        heart.setHeartRate(72);
        dao.insert(heart);
        // With a single heart reading stored, the latest reading is that one.
        assertEquals(72, dao.queryHeartLast(MAC).getHeartRate());

        OxygenItem oxygen = new OxygenItem();
        oxygen.setAccount("alice@example.org");
        oxygen.setAddress(MAC);
        oxygen.setTime(at(5, 10, 5));
        oxygen.setOxygen(97);
        dao.insert(oxygen);
        // Midnight of the 5th selects the whole 5th, including the reading at 10:05.
        assertEquals(97, dao.queryOxygenDay(MAC, at(5, 0, 0)).get(0).getOxygen());

        BloodPressureItem pressure = new BloodPressureItem();
        pressure.setAccount("alice@example.org");
        pressure.setAddress(MAC);
        pressure.setTime(at(5, 11, 0));
        pressure.setSbp(121);
        pressure.setDbp(79);
        dao.insert(pressure);
        BloodPressureItem stored = dao.queryBloodPressureDay(MAC, at(5, 0, 0)).get(0);
        assertEquals(121, stored.getSbp());
        assertEquals(79, stored.getDbp());
        // Deleting the stored row by its entity leaves the table empty.
        dao.deleteList(stored);
        assertEquals(0, dao.queryAllBloodPressure().size());

        SleepItem deep = new SleepItem();
        deep.setStartTime(at(5, 1, 0));
        deep.setEndTime(at(5, 2, 30));
        deep.setStatus(1);
        SleepRecord sleep = new SleepRecord();
        sleep.setAccount("alice@example.org");
        sleep.setAddress(MAC);
        sleep.setDate(at(5, 7, 0));
        sleep.setDeepSleep(5400);
        sleep.setDetail(Arrays.asList(deep));
        dao.insert(sleep);
        // 22:00 on the 5th finds the record dated 7:00, and its list of sleep phases comes back
        // with it.
        SleepRecord night = dao.querySleepRecord("alice@example.org", MAC, at(5, 22, 0));
        assertEquals(5400, night.getDeepSleep());
        assertEquals(at(5, 2, 30), night.getDetail().get(0).getEndTime());
        // A start at noon on the 5th still takes the record at 7:00, because the start widens to
        // the beginning of that day; a range starting on the 6th finds nothing.
        assertEquals(1, dao.querySleepBetween(MAC, at(5, 12, 0), at(7, 0, 0)).size());
        assertEquals(0, dao.querySleepBetween(MAC, at(6, 0, 0), at(7, 0, 0)).size());

        // The day is given as the millisecond start of the 5th; of the positional values, the test
        // checks 8000 steps, the 10000 step goal and the 400 calorie goal.
        DayTotalData total = new DayTotalData("alice@example.org", MAC, at(5, 0, 0).getTime(), 8000, 5600, 320, 0, 0, 70, 0, 0, 0, 10000, 400f);
        dao.insert(total);
        DayTotalData today = dao.getDayTotalData(MAC, at(5, 15, 0));
        assertEquals(8000, today.getStep());
        assertEquals(10000, today.getGoalStep());
        assertEquals(400f, today.getGoalCalories(), 0f);
        // A day with no stored total returns null rather than an empty object.
        assertNull(dao.getDayTotalData(MAC, at(6, 15, 0)));
    }
}
