package com.oblator.kavvo.ui.device;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.caltenex.ble.sim.SimulatedWatch;
import com.oblator.kavvo.R;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * Firmware update of a KAVVO Date (CRP kind): the server offers a newer firmware for the watch's model, the update
 * screen downloads it and sends it to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class CrpOtaActivityTest {
    // a watch of its own: the update leaves it on the newest version
    private final SimulatedWatch watch = new SimulatedWatch("C4:7E:5A:10:22:0A", "KAVVO Date", "KD01-1.0.6");
    private final TestScheduler timers = new TestScheduler();
    private KavvoServer server;
    private BleDeviceManagerImpl manager;
    private Activity ota;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        SimulatedWatch.NEARBY.add(watch);
        bluetoothOn();
        signIn(null, "ota@mail.example");
        manager = connected("KAVVO Date", watch.getAddress(), timers);
        assertTrue(waitFor(() -> "KD01-1.0.6".equals(DeviceSettUtil.getDeviceSettings(manager.context).getVersion())));
        ota = open(OtaActivity.class, null);
        assertTrue(waitFor(() -> ota.getString(R.string.ota_start).equals(text(ota, "tv_action"))));
        assertTrue(text(ota, "tv_new_info").endsWith("1.1.0"));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
        SimulatedWatch.NEARBY.remove(watch);
        server.stop();
    }

    @Test
    public void anUpdateRunsToItsEndAndTheWatchReportsTheNewVersion() throws Exception {
        click(ota, "tv_action");
        assertTrue(waitFor(() -> ota.getString(R.string.complete).equals(text(ota, "tv_action"))));

        // the watch restarts with the new firmware; the app reads its version on connecting again
        manager.disconnect();
        idle();
        manager.connect(watch.getAddress(), null);
        assertTrue(waitFor(timers, () -> "KD01-1.1.0".equals(DeviceSettUtil.getDeviceSettings(ota).getVersion())));
    }

    @Test
    public void anUpdateNeedsTheWatchConnected() {
        manager.disconnect();
        idle();
        click(ota, "tv_action");
        assertEquals(ota.getString(R.string.ota_failed), text(ota, "tv_action"));
    }
}
