/*
 * Connects the simulated wristband through BleDeviceManagerImpl and checks three paths: a
 * time-format change made through DeviceSettUtil is written to the band and is still there after a
 * reconnect, stored contacts are pushed during the toolkit's sync, and the home fragment's sync
 * fills the DAO with steps, sleep, heart rate, oxygen and blood pressure. Band writes are
 * confirmed through the log messages ShadowLog captures. The home-sync test moves the default time
 * zone and points the network layer at a local KavvoServer, restoring the zone in finally.
 */
package com.oblator.kavvo.device_helper.deviceImps;

import static com.oblator.kavvo.device_helper.deviceImps.WatchTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.htsmart.wristband2.internal.SimulatedWristband;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.SleepItem;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.device_helper.listener.WristBandToolKit;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;
import com.oblator.kavvo.ui.bean.Contact;
import com.oblator.kavvo.ui.home.FragmentHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

/**
 * The wristband joined through BleDeviceManagerImpl and WristBandToolKit: the toolkit's settings reach it and read
 * back on the next connect, and the home screen's sync stores its records.
 */
@RunWith(RobolectricTestRunner.class)
public class WristbandTest {
    private static final String ADDRESS = SimulatedWristband.ADDRESS;
    private final Context app = RuntimeEnvironment.getApplication();
    private BleDeviceManagerImpl manager;

    @Before
    public void connect() throws Exception {
        WatchTests.signIn("band@example.org", SimulatedWristband.NAME, ADDRESS);
        // Clears the toolkit singleton so a toolkit from an earlier test's connection is not
        // reused.
        WristBandToolKit.mTbToolKit = null;
        manager = BleDeviceManagerImpl.getInstance(app);
        manager.initBleDeviceSDK(SimulatedWristband.NAME);
        manager.connect(ADDRESS, WatchTests.IGNORED);
        await(() -> manager.isConnected());
    }

    @After
    public void disconnect() {
        WatchTests.signOut(manager);
    }

    @Test
    public void timeFormatReachesTheWristbandAndReadsBack() throws Exception {
        // The setting written is chosen from the band's current flag, and the final assert expects
        // that flag inverted: true now leads to timeFormat 1 and false expected after the
        // reconnect.
        boolean before = manager.getTBManager().getWristbandConfig().getFunctionConfig().getValue(2);
        DeviceSettings settings = DeviceSettUtil.getDeviceSettings(app);
        settings.setTimeFormat(before ? 1 : 0);
        DeviceSettUtil.updateDeviceSettings(app, settings);
        // Sends the saved settings to the band; its success shows up only as a log line.
        manager.refreshDevInfo();
        await(() -> ShadowLog.getLogs().stream().anyMatch(item -> "setFunctionConfig success".equals(item.msg)));
        // Disconnect and reconnect so the assert reads the config the band gives on the new
        // connection.
        manager.disconnect();
        await(() -> !manager.isConnected());
        manager.connect(ADDRESS, WatchTests.IGNORED);
        await(() -> manager.isConnected());
        assertEquals(!before, manager.getTBManager().getWristbandConfig().getFunctionConfig().getValue(2));
    }

    @Test
    public void storedContactsReachTheWristbandOnTheToolkitsSync() throws Exception {
        Contact ada = new Contact();
        ada.setName("Ada");
        ada.setNumber("+442079460018");
        // Contacts are saved under the band's address, which is how the sync finds them.
        SharePreferencesUtil.getSharedPreferences(app).saveContactList(ADDRESS, Collections.singletonList(ada));
        manager.refreshDevInfo();
        // the sync pushes the contacts 5 s after it starts
        await(() -> {
            // Each poll advances the main looper by one second of virtual time, so the 5 s delay
            // is covered after about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowLog.getLogs().stream().anyMatch(item -> "setContactsList success.".equals(item.msg));
        });
    }

    @Test
    public void homeSyncStoresTheWristbandRecords() throws Exception {
        // a phone's day at noon, when the band's last night has ended
        TimeZone zone = TimeZone.getDefault();
        // Offset is 12 minus the current UTC hour, so the local hour becomes noon: UTC 09:xx gives
        // GMT+03:00, UTC 20:xx gives GMT-08:00 and UTC 00:xx gives GMT+12:00; %+03d writes the
        // sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        KavvoServer server = KavvoServer.start();
        // Sends DesayNetWork's requests to the local server.
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        // The bound device is put into the database so the home screen can find it.
        AppDataBase.getInstance(app).getBindDeviceDao().insert(HyUserUtils.bindDevice);
        // A plain AppCompatActivity only hosts the fragment under test.
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        try {
            // commitNow attaches the fragment at once, so its sync has started before the wait
            // begins.
            home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHome()).commitNow();
            SyncDataDao dao = AppDataBase.getInstance(app).getSyncDataDao();
            Date now = new Date();
            Date since = new Date(now.getTime() - 3 * 86400000L);
            // Exactly three nights must lie within the last 2 × 86,400,000 ms.
            Date lastThreeNights = new Date(now.getTime() - 2 * 86400000L);
            await(() -> !dao.queryStepBetween(ADDRESS, since, now).isEmpty()
                    && dao.querySleepBetween(ADDRESS, lastThreeNights, now).size() == 3
                    && !dao.queryHeartBetween(ADDRESS, since, now).isEmpty()
                    && !dao.queryOxygenBetween(ADDRESS, since, now).isEmpty()
                    && !dao.queryBloodPressureBetween(ADDRESS, since, now).isEmpty());
            // each night is stored under the day it ended: none of its stages began from 20:00 that day, as the next night's first does
            for (SleepRecord night : dao.querySleepBetween(ADDRESS, since, now)) {
                for (SleepItem stage : night.getDetail()) {
                    // The limit is the record's date plus 72,000,000 ms, that is 20 h.
                    assertTrue(night.getDate() + " holds " + stage.getStartTime(), stage.getStartTime().getTime() < night.getDate().getTime() + 20 * 3600000L);
                }
            }
        } finally {
            // Runs even when an assert fails, so the changed time zone does not leak into later
            // tests.
            home.pause().stop().destroy();
            server.stop();
            TimeZone.setDefault(zone);
        }
    }
}
