/*
 * Drives a simulated CRP-kind watch through the app's scan, connect, settings and sync code under
 * Robolectric. Setup swaps RxJava's computation scheduler for a TestScheduler, names three
 * simulated devices on the shadow Bluetooth adapter, signs a user in, scans, picks the result
 * whose name matches the watch, and connects the manager to it. Each test therefore starts from a
 * connected manager. The tests check the scan list, a sedentary-reminder round trip, and that
 * step, heart-rate and yesterday's sleep records reach the Room DAO under the watch's address.
 * Teardown disconnects, signs out and restores RxJava's schedulers.
 */
package com.oblator.kavvo.device_helper.deviceImps;

import static com.oblator.kavvo.device_helper.deviceImps.WatchTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;

import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.sim.SimulatedWatch;
import com.htsmart.wristband2.internal.SimulatedWristband;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.LongSitSetting;
import com.oblator.kavvo.database.bean.SleepItem;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.device_helper.deviceData.SyncMOYData;
import com.oblator.kavvo.device_helper.interfaces.BleScanDeviceCallBack;
import com.oblator.kavvo.device_helper.listener.MOYToolKit;
import com.oblator.kavvo.device_helper.scan.BleDevInfo;
import com.oblator.kavvo.device_helper.util.BleScanUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * A CRP-kind watch found by BleScanUtil, joined through BleDeviceManagerImpl and MOYToolKit: a setting reaches it
 * and reads back, and a sync stores its records. The scanner also reports the other kinds of watch in range.
 */
@RunWith(RobolectricTestRunner.class)
public class CrpWatchTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The first nearby CRP watch, whose name and address drive sign-in, the scan match and every
     * DAO query below.
     */
    private final SimulatedWatch watch = SimulatedWatch.NEARBY.get(0);
    private final com.yc.utesdk.ble.open.SimulatedWatch uteWatch = com.yc.utesdk.ble.open.SimulatedWatch.inRange().get(0);
    /**
     * Virtual time moves only when the test calls advanceTimeBy, so timers on the computation
     * scheduler pass without real waiting.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Filled by the scan callback; setup picks the watch from it and
     * scanReportsEveryKindOfWatchInRange reads it again.
     */
    private final List<BleDevInfo> found = new ArrayList<>();
    private BleDeviceManagerImpl manager;

    @Before
    public void scanAndConnect() throws Exception {
        // Installed before the manager is built, so its timers land on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Enables the shadow adapter so the scanner sees Bluetooth as on.
        shadowOf(adapter).setEnabled(true);
        // the names the phone's Bluetooth stack has heard the watches advertise
        shadowOf(adapter.getRemoteDevice(watch.getAddress())).setName(watch.getName());
        shadowOf(adapter.getRemoteDevice(uteWatch.address)).setName(uteWatch.name);
        shadowOf(adapter.getRemoteDevice(SimulatedWristband.ADDRESS)).setName(SimulatedWristband.NAME);
        // signIn also drops the manager singleton, so getInstance below builds a fresh manager for
        // this watch.
        WatchTests.signIn("crp@example.org", watch.getName(), watch.getAddress());
        // Clears the toolkit singleton so a toolkit from an earlier test's connection is not
        // reused.
        MOYToolKit.mMoyToolKit = null;

        BleScanUtil.getInstance().stopScanning(); // a scan an earlier test's screen started may still run
        // Empty filter string and a 15000 ms timeout; the callback keeps every device reported,
        // whatever its kind.
        BleScanUtil.getInstance().startScan(app, "", 15000, new BleScanDeviceCallBack() {
            @Override
            public void scanData(BleDevInfo bleDevInfo) {
                found.add(bleDevInfo);
            }

            @Override
            public void scanTimeOut() {
            }

            @Override
            public void scaning() {
            }
        });
        // Idling the main looper delivers the queued scan results to the callback.
        shadowOf(Looper.getMainLooper()).idle();
        BleScanUtil.getInstance().stopScanning();
        BleDevInfo date = null;
        for (BleDevInfo info : found) {
            if (info.getDevName().equals(watch.getName())) {
                date = info;
            }
        }
        manager = BleDeviceManagerImpl.getInstance(app);
        // Given the name as the scan reported it, so the connection depends on the scan path.
        manager.initBleDeviceSDK(date.getDevName());
        manager.connect(date.getAddress(), WatchTests.IGNORED);
        // BleDeviceManagerImpl connects 3 s after the call, on the computation scheduler's timer
        await(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return manager.isConnected();
        });
    }

    @After
    public void disconnect() {
        WatchTests.signOut(manager);
        // Removes the scheduler handler so later tests get real schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void scanReportsEveryKindOfWatchInRange() {
        List<String> names = new ArrayList<>();
        for (BleDevInfo info : found) {
            names.add(info.getDevName());
        }
        // The list of names is the failure message, showing what the scan did find.
        assertTrue(names.toString(), names.contains(watch.getName()));
        assertTrue(names.toString(), names.contains(uteWatch.name));
        assertTrue(names.toString(), names.contains(SimulatedWristband.NAME));
    }

    @Test
    public void sedentaryReminderReachesTheWatchAndReadsBack() throws Exception {
        LongSitSetting setting = new LongSitSetting();
        setting.setEnable(true);
        // Only the enable flag is set; the other fields keep the bean's defaults.
        manager.getMoyToolKit().setSedentaryRemind(setting);
        // A one-element array lets the anonymous callback write a result the wait can read.
        boolean[] enabled = {false};
        manager.getMOYBleConnection().querySedentaryReminder(new CRPDeviceSedentaryReminderCallback() {
            @Override
            public void onSedentaryReminder(boolean isEnable) {
                enabled[0] = isEnable;
            }
        });
        // Passes only once the watch reports the reminder as enabled; an answer of false leaves
        // the flag unset and the wait fails after its bound.
        await(() -> enabled[0]);
    }

    @Test
    public void syncStoresTheWatchRecords() throws Exception {
        SyncDataDao dao = AppDataBase.getInstance(app).getSyncDataDao();
        // The sync helper gets the context and manager before the queries are sent, so their
        // answers can be stored.
        SyncMOYData.getInstance().setMOYInfo(app, manager);
        manager.getMOYBleConnection().syncStep();
        manager.getMOYBleConnection().queryTodayHeartRate(1);
        Date today = new Date();
        await(() -> !dao.queryStep(watch.getAddress(), today).isEmpty() && !dao.queryHeartDay(watch.getAddress(), today).isEmpty());
        // The stored account is the one signIn set, not anything from the watch.
        assertEquals("crp@example.org", dao.queryStep(watch.getAddress(), today).get(0).getAccount());
    }

    /** The night the watch gives for yesterday is stored under yesterday and ends on that morning. */
    @Test
    public void yesterdaysSleepIsStoredUnderItsOwnDay() throws Exception {
        SyncDataDao dao = AppDataBase.getInstance(app).getSyncDataDao();
        SyncMOYData.getInstance().setMOYInfo(app, manager);
        manager.getMOYBleConnection().queryHistorySleep(CRPHistoryDay.YESTERDAY);
        // Midnight starting yesterday in local time: at 14:30 on 10 March this gives 9 March
        // 00:00:00.000.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Date yesterday = day.getTime();
        // Sleep records are keyed by account, address and that midnight.
        await(() -> dao.querySleepRecord("crp@example.org", watch.getAddress(), yesterday) != null);
        List<SleepItem> night = dao.querySleepRecord("crp@example.org", watch.getAddress(), yesterday).getDetail();
        Date end = night.get(night.size() - 1).getEndTime();
        // The last stage must end at or after that midnight and less than 43,200,000 ms (12 h)
        // later: ending at 07:00 on 9 March passes, ending on 10 March fails.
        assertTrue(end.toString(), !end.before(yesterday) && end.getTime() - yesterday.getTime() < 12 * 3600 * 1000L);
    }
}
