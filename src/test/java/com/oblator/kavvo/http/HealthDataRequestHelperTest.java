/*
 * Runs HealthDataRequestHelper's upload and download of step data and its day-key helper under
 * Robolectric, with the network pointed at a KavvoServer that each test starts through a system
 * property. The step test registers an account, inserts two unsynced step rows, commits them,
 * wipes the database and downloads again, expecting only the recent row back. Waits go through
 * ConnectedMain.await, whose result is asserted.
 */
package com.oblator.kavvo.http;

import static com.oblator.kavvo.ConnectedMain.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.observers.TestObserver;

/**
 * The health-data sync through the app's own request code (HealthDataRequestHelper over the Room DAO) against the
 * replacement server (the kavvo.server setting points every host at it).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthDataRequestHelperTest {
    private static final String ACCOUNT = "ann@mail.example";
    private KavvoServer server;
    private Context context;
    private DataRequestHelper helper;

    @Before
    public void setUp() throws Exception {
        server = KavvoServer.start();
        // Set before getInstance below, so the helper's requests go to this server.
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        context = RuntimeEnvironment.getApplication();
        helper = DataRequestHelper.getInstance(context);
    }

    @After
    public void tearDown() {
        // Cleared so later tests do not send requests to a stopped server.
        System.clearProperty(DesayNetWork.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void stepsUploadedComeBackForTheLast90Days() throws Exception {
        // test() subscribes at once; registration finishes asynchronously and the next line waits
        // for its value.
        TestObserver<Boolean> registered = helper.register(ACCOUNT, "secret1", DataRequestHelper.LOGIN_TYPE_EMAIL).test();
        assertTrue(await(() -> !registered.values().isEmpty()));
        SyncDataDao dao = AppDataBase.getInstance(context).getSyncDataDao();
        long now = System.currentTimeMillis();
        // Truncates to whole seconds and goes back one hour: 1,700,000,123,456 becomes
        // 1,700,000,123,000 and then 1,699,996,523,000.
        dao.insert(new StepItem("M1", ACCOUNT, new Date(now / 1000 * 1000 - 3600_000L), 120, 80f, 5f, false));
        // One hundred days back, beyond the 90 days the download covers, so this row should not
        // come back.
        dao.insert(new StepItem("M1", ACCOUNT, new Date(now / 1000 * 1000 - 100L * 24 * 3600_000L), 300, 200f, 12f, false));
        HealthDataRequestHelper health = HealthDataRequestHelper.getInstance(context);

        health.commitData(HealthDataRequestHelper.TYPE_STEP, ACCOUNT, "M1");
        // The commit counts as done once the DAO holds no unsynced steps.
        assertTrue(await(() -> dao.queryUnSyncStep().isEmpty()));
        assertTrue(dao.queryUnSyncStep().isEmpty());
        // Wipes the local rows so the read below can only see what the download stored.
        AppDataBase.getInstance(context).clearAllTables();
        CountDownLatch downloaded = new CountDownLatch(1);
        // The latch opens on the first progress report.
        health.setProgressListener(progress -> downloaded.countDown());
        health.DownLoadData(HealthDataRequestHelper.TYPE_STEP, ACCOUNT);

        assertTrue(await(() -> downloaded.getCount() == 0));
        List<StepItem> steps = dao.queryStepItemAll(ACCOUNT, "M1");
        assertEquals(1, steps.size());
        // The single row is the hour-old one with 120 steps.
        assertEquals(120, steps.get(0).getStep());
    }

    /** Downloaded sleep is grouped into nights by this key. */
    @Test
    public void theLastNightOfALeapYearAndTheFirstOfTheNextAreTwoNights() {
        HealthDataRequestHelper health = HealthDataRequestHelper.getInstance(context);
        Calendar calendar = Calendar.getInstance();
        // Both instants are at 03:00, a night hour, on either side of the year boundary; the keys
        // must differ for the two nights to stay apart.
        calendar.set(2024, Calendar.DECEMBER, 31, 3, 0, 0);
        long lastOfLeapYear = health.getDayFromDate(calendar.getTime());
        calendar.set(2025, Calendar.JANUARY, 1, 3, 0, 0);

        assertNotEquals(lastOfLeapYear, health.getDayFromDate(calendar.getTime()));
    }
}
