/*
 * Runs GuideActivity against a local KavvoServer with the user and bound-device tables emptied,
 * waits for the logo animation to end and checks where it leads: the log-in screen with no stored
 * user, or MainActivity with the stored user's account, bound device and device mode loaded. In
 * the second case it then opens the main screen, checks that the device tab comes first with the
 * bound device's name, and clicks through all three tabs, requiring exactly one visible page after
 * each.
 */
package com.oblator.kavvo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblator.kavvo.MainActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.stub.server.KavvoServer;
import com.oblator.kavvo.ui.device.FragmentDevice;
import com.oblator.kavvo.ui.home.FragmentHome;
import com.oblator.kavvo.ui.my.FragmentMe;
import com.oblator.kavvo.ui.my.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The start: the logo plays once, then the stored user decides between the log-in screen and the
 * main screen with its bound watch and three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private KavvoServer server;

    @Before
    public void setUp() throws Exception {
        server = KavvoServer.start();
        // Set before any screen starts, so the app's network calls go to this server.
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        // Robolectric's MediaPlayer plays only sources it is told of: the main screen's alarm tone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        // Emptied so the log-in case finds no stored user; the other test inserts its own.
        db.getUserDao().deleteAll();
        db.getBindDeviceDao().deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
        // The login user, bound device and device mode are static and outlive the test, so they
        // are reset for the next one.
        HyUserUtils.setLoginUser(null);
        HyUserUtils.setBindDevice(null);
        Productor.setCurrentDeviceMode("");
    }

    @Test
    public void withoutStoredUserTheLogoLeadsToLogIn() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), afterLogo(guide).getComponent().getClassName());
        // The logo screen finishes itself after handing over.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void storedUserOpensMainWithBoundWatchAndEachTab() throws Exception {
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUser_account("alice@example.org");
        user.setLogin_state(1);
        db.getUserDao().insert(user);
        // The bound device belongs to the same account as the stored user.
        db.getBindDeviceDao().insert(new BindDevice("alice@example.org", "KAVVO Date", "AA:BB:CC:DD:EE:FF", "", true));

        Intent next = afterLogo(Robolectric.buildActivity(GuideActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alice@example.org", HyUserUtils.getUserAccount());
        assertEquals("AA:BB:CC:DD:EE:FF", HyUserUtils.bindDevice.getAddress());
        // The device name from the binding is expected to select this device mode.
        assertEquals(Productor.MODE_KAVVO_DATE, Productor.getDeviceMode());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // Idling the main looper lets the first fragment transaction commit before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.devices, navigation.getSelectedItemId());
        Fragment first = shown(main);
        assertEquals(FragmentDevice.class, first.getClass());
        assertEquals("KAVVO Date", ((TextView) first.requireView().findViewById(R.id.tv_name)).getText().toString());

        int[] tabs = {R.id.health, R.id.me, R.id.devices};
        Class<?>[] pages = {FragmentHome.class, FragmentMe.class, FragmentDevice.class};
        // Ending on the devices tab checks that switching back shows its page again.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], navigation.getSelectedItemId());
            assertEquals(pages[i], shown(main).getClass());
        }
        // Drives the activity through its pause, stop and destroy callbacks within the test.
        controller.pause().stop().destroy();
    }

    /**
     * The screen the logo's end opens; Glide decodes the GIF on its own threads. Robolectric's plain
     * graphics leave the window hidden from its views, and a hidden GIF never plays: show it as a
     * device does.
     */
    private static Intent afterLogo(Activity guide) throws InterruptedException {
        guide.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // 750 rounds of 20 ms real sleep plus 100 ms of looper time: at least 15 s of wall time
        // and 75 s of looper time before giving up.
        for (int i = 0; i < 750; i++) {
            // The real sleep lets the decoding threads progress; idleFor advances the main
            // looper's clock so the animation's frames and timers run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(guide).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("the logo never ended");
    }

    /** The one page of the main screen that is shown. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails here, so at most one page may be visible.
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
