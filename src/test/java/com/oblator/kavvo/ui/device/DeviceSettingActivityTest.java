/*
 * Tests the device settings screen for a KAVVO Date (CRP kind). setUp makes the Rx computation
 * scheduler a TestScheduler, so connection timers move only when waitFor(timers, ...) advances
 * them. tearDown resets it and calls forget, so the signed-in user, bound watch and device manager
 * do not carry into the next test. One test connects, sets the 12-hour format, reads it back from
 * the watch and then unbinds. The other has only a bound database row and no link, and unbinds it
 * at once.
 */
package com.oblator.kavvo.ui.device;

import android.app.Dialog;

import com.caltenex.ble.sim.SimulatedWatch;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.hyUtils.HyJumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;

/** DeviceSettingActivity on a KAVVO Date (CRP kind). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityTest {
    private static final String ACCOUNT = "setting@mail.example";
    private static final String DATE = "C4:7E:5A:10:22:01";
    private final TestScheduler timers = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        // This must be set before connected() runs, because connected() advances these timers
        // while it waits for the link.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        signIn(null, ACCOUNT);
        // Reset so that the jump value checked after the unbind comes from this test, not from an
        // earlier one.
        HyJumpUtil.CurrentJump = 0;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
    }

    @Test
    public void timeFormatReachesTheWatchAndUnbindDisconnects() throws Exception {
        BleDeviceManagerImpl manager = connected("KAVVO Date", DATE, timers);
        DeviceSettingActivity setting = open(DeviceSettingActivity.class, null);
        click(setting, "ll_time_format");
        // This is the format dialog the click just opened. Tapping ll_1 and then tv_confirm picks
        // the option that the label check below expects to be 12-hour.
        Dialog format = ShadowDialog.getLatestDialog();
        format.findViewById(R.id.ll_1).performClick();
        format.findViewById(R.id.tv_confirm).performClick();
        assertEquals(setting.getString(R.string.time_format_12), text(setting, "tv_format"));
        // Starts at -1 so that a reply of 0 can be told apart from no reply yet. The query is
        // answered on the watch's threads, so the value is polled.
        AtomicInteger timeSystem = new AtomicInteger(-1);
        manager.getMOYBleConnection().queryTimeSystem(timeSystem::set);
        assertTrue(waitFor(() -> timeSystem.get() == 0));

        click(setting, "ll_unbind");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // With a live link, the screen finishes only after the disconnect, so the test waits
        // instead of asserting at once.
        assertTrue(waitFor(setting::isFinishing));
        assertFalse(SimulatedWatch.NEARBY.get(0).isAttached());
        assertEquals(802, HyJumpUtil.CurrentJump);
        assertEquals("", Productor.getCurrentDeviceMode());
        assertTrue(AppDataBase.getInstance(setting).getBindDeviceDao().getAll(ACCOUNT).isEmpty());
    }

    @Test
    public void unbindWithNoWatchConnectedForgetsItAtOnce() throws Exception {
        bound("KAVVO Date", DATE);
        DeviceSettingActivity setting = open(DeviceSettingActivity.class, null);
        click(setting, "ll_unbind");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // With no connection, the unbind finishes the screen inside the click itself, so no wait
        // is needed.
        assertTrue(setting.isFinishing());
        assertTrue(AppDataBase.getInstance(setting).getBindDeviceDao().getAll(ACCOUNT).isEmpty());
    }
}
