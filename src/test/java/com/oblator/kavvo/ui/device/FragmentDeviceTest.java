package com.oblator.kavvo.ui.device;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.htsmart.wristband2.internal.SimulatedWristband;
import com.oblator.kavvo.MainActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.BleScanUtil;
import com.oblator.kavvo.http.HttpUtils;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.ble.open.SimulatedWatch;
import com.yc.utesdk.utils.open.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The device card of the main screen, with a HOP Mini (UTE kind), or the wristband (Oyster U), bound before. */
@RunWith(RobolectricTestRunner.class)
public class FragmentDeviceTest {
    private static final String ACCOUNT = "card@mail.example";
    private static final String HOP_MINI = "C4:7A:3D:10:21:6B";
    private KavvoServer server;
    private final TestScheduler timers = new TestScheduler();
    private final SimulatedWatch watch = SimulatedWatch.find(HOP_MINI);
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() throws Exception {
        server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        BleScanUtil.getInstance().stopScanning(); // a scan an earlier test's screen started may still run
        HyJumpUtil.CurrentJump = 0;
        signIn(server, ACCOUNT);
    }

    @After
    public void tearDown() throws InterruptedException {
        // the answers to the screen's requests (a link asks twice for the face row) land before it closes: an answer to a closed screen throws
        assertTrue(waitFor(() -> HttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        idle();
        mainScreen.destroy(); // off the event bus, as the next test's main screen takes its events
        RxJavaPlugins.reset();
        forget();
        server.stop();
    }

    private MainActivity reconnected() throws InterruptedException {
        return reconnected("HOP Mini", HOP_MINI);
    }

    private MainActivity reconnected(String name, String address) throws InterruptedException {
        return linked(opened(name, address));
    }

    private MainActivity opened(String name, String address) {
        bound(name, address);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        click(main, "devices");
        return main;
    }

    private MainActivity linked(MainActivity main) throws InterruptedException {
        assertTrue(waitFor(timers, () -> main.getString(R.string.connected).equals(text(main, "tv_state"))));
        return main;
    }

    @Test
    public void showsTheWatchAndSetsItUp() throws Exception {
        // the watch SDK as the app starts: no screen read from an earlier connection
        ReflectionHelpers.setField(SPUtil.getInstance(), "watchFaceConfigurationSuccess", false);
        ReflectionHelpers.setField(SPUtil.getInstance(), "resolutionWidth", 0);
        MainActivity main = opened("HOP Mini", HOP_MINI);
        // until the watch is linked its screen is unknown: the dial row offers no face made for another screen
        Thread.sleep(1000);
        idle();
        RecyclerView dials = (RecyclerView) view(main, "rv_dial");
        assertNull(dials.getAdapter());
        linked(main);
        assertTrue(waitFor(() -> (watch.battery + "%").equals(text(main, "tv_battery"))));
        assertTrue(waitFor(() -> watch.firmwareVersion.equals(text(main, "tvVersion"))));
        // the watch's name (the dial rows of the tab hold a tv_name too)
        assertTrue(("\n" + texts((View) view(main, "tv_state").getParent())).contains("\nHOP Mini\n"));
        // then it offers the store's faces for the watch's screen (the catalogue numbers them lcd * 100 + n)
        assertTrue(waitFor(() -> dials.getAdapter() != null && dials.getAdapter().getItemCount() > 0));
        clickRow(main, "rv_dial", 0);
        DialInfo face = shadowOf(main).getNextStartedActivity().getParcelableExtra("dialInfo");
        assertEquals(watch.width * 1000 + watch.height, face.getDialNum() / 100);

        click(main, "eaTimeFormat");
        Dialog format = ShadowDialog.getLatestDialog();
        format.findViewById(R.id.ll_1).performClick();
        format.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> watch.unitHourFormat != null && watch.unitHourFormat.getDeviceHourFormat() == 0));
        assertTrue(texts(view(main, "eaTimeFormat")).contains(main.getString(R.string.time_format_12)));

        click(main, "eaFindPhone");
        assertEquals(2, watch.vibration);

        watch.alarms.put(1, new AlarmClockInfo());
        click(main, "eaReSetDev");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(watch.alarms.isEmpty());
        assertNull(watch.unitHourFormat);
    }

    @Test
    public void wristbandBoundFromTheTabFillsItsFaceRowOnTheMainThread() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        signIn(server, "band@mail.example"); // a bound row of its own, apart from the HOP Mini's account
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        click(main, "devices");
        click(main, "relAdd");
        SelectDeviceTwoMenuAty models = open(shadowOf(main).getNextStartedActivity());
        clickRow(models, "rv_list", 5);
        ScanActivity scan = open(shadowOf(models).getNextStartedActivity());
        assertTrue(waitFor(() -> texts(view(scan, "rv_scan")).contains(SimulatedWristband.ADDRESS)));
        clickRow(scan, "rv_scan", 0);
        ConnectActivity connect = open(shadowOf(scan).getNextStartedActivity());
        assertTrue(waitFor(timers, () -> connect.getString(R.string.connected).equals(text(connect, "tv_state"))));
        mainScreen.pause();
        click(connect, "tv_over");
        mainScreen.resume();
        assertTrue(waitFor(() -> hasFaces(main)));
        mainScreen.pause().stop().destroy();

        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity restarted = mainScreen.get();
        click(restarted, "devices");
        assertTrue(waitFor(() -> hasFaces(restarted)));
        assertEquals(new ArrayList<>(), uncaught);
    }

    @Test
    public void logInWithTheWatchInReachLinksItAgainWithoutACrash() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        BleDeviceManagerImpl.getInstance(RuntimeEnvironment.getApplication()); // as GuideActivity makes it
        MainActivity main = reconnected();
        String connected = main.getString(R.string.connected);
        HyJumpUtil.CurrentJump = 806; // as LoginActivity leaves it: the main screen downloads the account's data
        mainScreen.pause().resume();
        // the download's end runs initData again, whose scan meets the linked watch: connect drops it and links anew
        assertTrue(waitFor(timers, () -> !connected.equals(text(main, "tv_state"))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // connect's scan, 4 s after the drop
        assertTrue(waitFor(timers, () -> connected.equals(text(main, "tv_state"))));
        assertEquals(new ArrayList<>(), uncaught);
    }

    private static boolean hasFaces(MainActivity main) {
        RecyclerView.Adapter<?> faces = ((RecyclerView) view(main, "rv_dial")).getAdapter();
        return faces != null && faces.getItemCount() > 0;
    }

    @Test
    public void unbindForgetsTheWatchHereAndOnTheServer() throws Exception {
        post(server, "setDatas/uploadMAC", "{\"username\":\"" + ACCOUNT + "\",\"mac\":\"" + HOP_MINI + "\",\"deviceModel\":\"HOP Mini\"}");
        MainActivity main = reconnected();

        click(main, "tvUnBind");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> view(main, "ll_no_device").getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, view(main, "ll_device").getVisibility());
        // without a watch the tab shows only the add row: no old state, version, menu row or Unbind
        assertTrue(view(main, "relAdd").isShown());
        for (String watchView : new String[] {"tv_state", "tvVersion", "eaOta", "tvUnBind"}) {
            assertFalse(watchView, view(main, watchView).isShown());
        }
        assertTrue(AppDataBase.getInstance(main).getBindDeviceDao().getAll(ACCOUNT).isEmpty());
        assertTrue(waitFor(() -> {
            try {
                return !boundOnServer(server, ACCOUNT).contains(HOP_MINI);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void wristbandRestartsAfterAResetAndComesBack() throws Exception {
        BleDeviceManagerImpl manager = BleDeviceManagerImpl.getInstance(RuntimeEnvironment.getApplication()); // as GuideActivity makes it
        MainActivity main = reconnected(SimulatedWristband.NAME, SimulatedWristband.ADDRESS);
        String connected = main.getString(R.string.connected);
        click(main, "eaReSetDev");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        mainScreen.pause().stop(); // Home at once
        assertTrue(waitFor(timers, () -> !manager.isConnected()));
        // the app connects again 6 s after the reset, from the background, once the band is back
        assertTrue(waitFor(timers, manager::isConnected));
        mainScreen.start().resume();
        assertTrue(waitFor(timers, () -> connected.equals(text(main, "tv_state"))));
        // the new link fills the face row again
        assertTrue(waitFor(() -> hasFaces(main)));
    }

    /** The camera screen that the device card's Take photo opens, its preview up. */
    private ActivityController<TakePhotoActivity> camera(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Utils.getCamerPermissions(RuntimeEnvironment.getApplication()).toArray(new String[0]));
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        click(main, "eaPhoto");
        ActivityController<TakePhotoActivity> screen = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        for (SurfaceHolder.Callback surface : shadowOf((SurfaceView) ((ViewGroup) view(screen.get(), "photo_root")).getChildAt(0)).getFakeSurfaceHolder().getCallbacks()) {
            surface.surfaceCreated(null);
        }
        return screen;
    }

    @Test
    public void remotePhotoTakenFromTheWristband() throws Exception {
        TakePhotoActivity photo = camera(reconnected(SimulatedWristband.NAME, SimulatedWristband.ADDRESS)).get();
        SimulatedWristband.find(SimulatedWristband.ADDRESS).shutter();
        assertTrue(waitFor(() -> view(photo, "iv_photo").isEnabled()));
    }

    @Test
    public void remotePhotoTakenFromTheWatch() throws Exception {
        ActivityController<TakePhotoActivity> screen = camera(reconnected());
        assertTrue(watch.cameraMode);
        TakePhotoActivity photo = screen.get();

        watch.cameraKey(5);
        assertTrue(waitFor(() -> view(photo, "iv_photo").isEnabled()));
        watch.cameraKey(3);
        assertTrue(waitFor(photo::isFinishing));
        screen.pause().stop().destroy();
        assertFalse(watch.cameraMode);
    }
}
