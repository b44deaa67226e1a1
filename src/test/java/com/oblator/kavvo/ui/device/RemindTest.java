/*
 * Sets the long-sit, drink-water and heart-rate reminders on their screens under RemindActivity
 * and checks what the simulated HOP Mini records. A second test binds the watch without connecting
 * it. There the long-sit choice is stored in device settings while the watch records nothing. Each
 * reminder screen is opened from its menu row through openFrom.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.widget.CompoundButton;

import com.oblator.kavvo.R;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.yc.utesdk.ble.open.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The long-sit, drink-water and heart-rate reminders of RemindActivity, on a HOP Mini (UTE kind). */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {
    private static final String HOP_MINI = "C4:7A:3D:10:21:6B";
    private final TestScheduler timers = new TestScheduler();
    private final SimulatedWatch watch = SimulatedWatch.find(HOP_MINI);

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        signIn(null, "remind@mail.example");
        watch.reset();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
    }

    @Test
    public void remindersReachTheWatch() throws Exception {
        // Only this test connects. The other test uses bound, so the watch is never reached there.
        connected("HOP Mini", HOP_MINI, timers);
        RemindActivity remind = open(RemindActivity.class, null);

        LongsitActivity longSit = openFrom(remind, "ll_long_sit");
        ((CompoundButton) view(longSit, "sb_enable")).setChecked(true);
        click(longSit, "ll_interval");
        // The interval dialog is confirmed just as it opens, with no row changed; the 60 checked
        // below is the value the watch then holds.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        click(longSit, "iv_back");
        // Polled with waitFor after back, because the record may arrive later. The heart-rate
        // check below is asserted at once instead.
        assertTrue(waitFor(() -> watch.sedentaryRemind != null));
        assertEquals(1, watch.sedentaryRemind.getRemindSwitch());
        assertEquals(60, watch.sedentaryRemind.getRemindInterval());

        DrinkRemindActivity drink = openFrom(remind, "ll_drink");
        ((CompoundButton) view(drink, "sb_enable")).setChecked(true);
        click(drink, "iv_back");
        assertTrue(waitFor(() -> watch.drinkWaterRemind != null));
        assertEquals(1, watch.drinkWaterRemind.getRemindSwitch());

        HeartRemindActivity heart = openFrom(remind, "ll_heart");
        ((CompoundButton) view(heart, "sb_enable")).setChecked(true);
        click(heart, "iv_back");
        assertTrue(watch.heartRateAutoTest);
        assertTrue(DeviceSettUtil.getDeviceSettings(heart).getHeartWarnSetting().isDynamicEnable());
    }

    @Test
    public void withNoWatchConnectedTheReminderIsOnlyKept() throws Exception {
        bound("HOP Mini", HOP_MINI);
        LongsitActivity longSit = open(LongsitActivity.class, null);
        ((CompoundButton) view(longSit, "sb_enable")).setChecked(true);
        click(longSit, "iv_back");
        assertTrue(DeviceSettUtil.getDeviceSettings(longSit).getLongSitSetting().isEnable());
        // Null here means no long-sit record reached the watch while it was only bound.
        assertNull(watch.sedentaryRemind);
    }

    /**
     * Clicks a menu row and opens the activity that click started; T is taken from the caller's
     * assignment.
     */
    private static <T extends android.app.Activity> T openFrom(android.app.Activity menu, String row) throws Exception {
        click(menu, row);
        Intent next = shadowOf(menu).getNextStartedActivity();
        return open(next);
    }
}
