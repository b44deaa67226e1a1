/*
 * Connects a simulated UTE-kind watch through BleDeviceManagerImpl with a listener that records
 * each connection callback as a string, then checks a time-format setting, a sync into Room, and
 * that a setting sent after disconnect never reaches the watch. Setup signs in and clears the UTE
 * toolkit singleton before connecting, so each test gets a fresh manager and toolkit; teardown
 * disconnects and signs out. The simulated watch keeps the last hour format it received in
 * unitHourFormat, which the tests read and reset.
 */
package com.oblator.kavvo.device_helper.deviceImps;

import static com.oblator.kavvo.device_helper.deviceImps.WatchTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.htsmart.wristband2.bean.ConnectionState;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.device_helper.bean.DeviceErrorType;
import com.oblator.kavvo.device_helper.deviceData.SyncUTEData;
import com.oblator.kavvo.device_helper.interfaces.BleDeviceConnectState;
import com.oblator.kavvo.device_helper.listener.UTEToolKit;
import com.yc.utesdk.ble.open.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A UTE-kind watch joined through BleDeviceManagerImpl and UTEToolKit: a setting reaches it, a sync stores its
 * records, and a setting after the link drops reaches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UteWatchTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The first UTE watch in range; its unitHourFormat and clock are read directly by the tests.
     */
    private final SimulatedWatch watch = SimulatedWatch.inRange().get(0);
    /**
     * Callbacks are appended in arrival order, so the tests can check which came first.
     */
    private final List<String> states = new ArrayList<>();
    private BleDeviceManagerImpl manager;

    @Before
    public void connect() throws Exception {
        WatchTests.signIn("ute@example.org", watch.name, watch.address);
        // Clears the toolkit singleton so a toolkit from an earlier test's connection is not
        // reused.
        UTEToolKit.mUteToolKit = null;
        manager = BleDeviceManagerImpl.getInstance(app);
        manager.initBleDeviceSDK(watch.name);
        manager.connect(watch.address, new BleDeviceConnectState() {
            @Override
            public void Success(ConnectionState state) {
                states.add("success");
            }

            @Override
            public void Fail(DeviceErrorType error) {
                states.add("fail " + error.getErrorType());
            }

            @Override
            public void Connecting(ConnectionState state) {
                states.add("connecting");
            }

            @Override
            public void getConnectionState(ConnectionState state) {
            }

            @Override
            public void BandClickConfirm() {
            }
        });
        await(() -> manager.isConnected());
    }

    @After
    public void disconnect() {
        WatchTests.signOut(manager);
    }

    @Test
    public void timeFormatReachesTheWatch() throws Exception {
        // The first callback must be connecting, with success only after it.
        assertEquals("connecting", states.get(0));
        assertTrue(states.contains("success"));
        manager.setTimeFormat(false, 1);
        // Waits for the watch to receive any hour format before checking its value.
        await(() -> watch.unitHourFormat != null);
        assertEquals(1, watch.unitHourFormat.getDeviceHourFormat());
    }

    @Test
    public void syncStoresTheWatchRecords() throws Exception {
        SyncDataDao dao = AppDataBase.getInstance(app).getSyncDataDao();
        SyncUTEData.getInstance().setUTEInfo(app, manager);
        manager.getUteBleConnection().syncStepData();
        // Today is taken from the simulated watch's clock so the queries match the dates it
        // stamps; since is 3 × 86,400,000 ms earlier.
        Date today = new Date(watch.now());
        Date since = new Date(today.getTime() - 3 * 86400000L);
        // the sync goes steps, heart rate, blood oxygen, then sleep, each stored before the next is asked for
        await(() -> !dao.querySleepBetween(watch.address, since, today).isEmpty());
        // Checked without waiting, because sleep, awaited above, is stored last.
        assertFalse(dao.queryStepBetween(watch.address, since, today).isEmpty());
        assertFalse(dao.queryHeartDay(watch.address, today).isEmpty());
        assertFalse(dao.queryOxygenDay(watch.address, today).isEmpty());
    }

    @Test
    public void settingAfterTheLinkDropsReachesNothing() throws Exception {
        // Cleared so a null at the end shows that nothing arrived after the drop, not merely that
        // the value was never set.
        watch.unitHourFormat = null;
        manager.disconnect();
        // The drop is reported through Fail, with error type 10 expected.
        await(() -> states.contains("fail 10"));
        assertFalse(manager.isConnected());
        assertEquals(200, manager.getDeviceConnectState());
        manager.setTimeFormat(false, 1);
        // A real pause and then a looper idle give any background send time to land before the
        // null is asserted.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(watch.unitHourFormat);
    }
}
