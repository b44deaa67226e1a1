/*
 * Checks that a Facebook notification given to the listener service reaches the simulated HOP Mini
 * only while NotifyActivity's sb_all switch is on. setUp turns Bluetooth on, signs in, resets the
 * watch and connects it, and tearDown undoes setUp's scheduler hook. The test switches sb_all off
 * and posts a notification, expecting nothing on the watch. It then switches sb_all on and posts
 * again, expecting exactly one message.
 */
package com.oblator.kavvo.ui.device;

import android.app.Notification;
import android.widget.CompoundButton;

import com.oblator.kavvo.remind.NLService;
import com.yc.utesdk.ble.open.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;

/** App notifications switched on NotifyActivity, as the notification listener then forwards them to a HOP Mini. */
@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {
    private static final String HOP_MINI = "C4:7A:3D:10:21:6B";
    /**
     * Installed in setUp as RxJava's computation scheduler, so work scheduled there runs only when
     * this TestScheduler's virtual clock is advanced. connected is handed the same instance.
     */
    private final TestScheduler timers = new TestScheduler();
    private final SimulatedWatch watch = SimulatedWatch.find(HOP_MINI);

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        signIn(null, "notify@mail.example");
        watch.reset();
        connected("HOP Mini", HOP_MINI, timers);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so that setUp's hook does not reach later tests.
        RxJavaPlugins.reset();
        forget();
    }

    @Test
    public void notificationsReachTheWatchOnlyWhileSwitchedOn() throws Exception {
        NLService listener = Robolectric.buildService(NLService.class).create().get();
        NotifyActivity notify = open(NotifyActivity.class, null);
        CompoundButton all = (CompoundButton) view(notify, "sb_all");

        all.setChecked(false);
        listener.handleNotificationPosted("com.facebook.katana", facebook("Ann", "off"), null);
        assertTrue(watch.messages.isEmpty());

        all.setChecked(true);
        listener.handleNotificationPosted("com.facebook.katana", facebook("Ann", "on"), null);
        assertEquals(1, watch.messages.size());
        // Only the end of the message is checked: the notification's title and text joined by a
        // colon, whatever comes before them.
        assertTrue(watch.messages.get(0).endsWith("Ann:on"));
    }

    private static Notification facebook(String title, String text) {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setContentTitle(title).setContentText(text).build();
    }
}
