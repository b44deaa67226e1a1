package com.oblator.kavvo.ui.device;

import com.caltenex.ble.sim.SimulatedWatch;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a product, scanning for it, connecting and binding it, on the simulated CRP watch. */
@RunWith(RobolectricTestRunner.class)
public class ScanConnectTest {
    private static final String ACCOUNT = "scan@mail.example";
    private KavvoServer server;
    private final TestScheduler timers = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        HyJumpUtil.CurrentJump = 0;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
        server.stop();
    }

    @Test
    public void chooseScanConnectAndBind() throws Exception {
        signIn(server, ACCOUNT);

        SelectDeviceActivity select = open(SelectDeviceActivity.class, null);
        clickRow(select, "rv_type", 3);
        clickRow(select, "rv_list", 0);
        ScanActivity scan = open(shadowOf(select).getNextStartedActivity());
        assertTrue(waitFor(() -> texts(view(scan, "rv_scan")).contains("KAVVO Date(C4:7E:5A:10:22:01)")));
        clickRow(scan, "rv_scan", 0);

        ConnectActivity connect = open(shadowOf(scan).getNextStartedActivity());
        assertTrue(waitFor(timers, () -> connect.getString(com.oblator.kavvo.R.string.connected).equals(text(connect, "tv_state"))));
        assertTrue(SimulatedWatch.NEARBY.get(0).isAttached());

        click(connect, "tv_over");
        assertTrue(connect.isFinishing());
        assertEquals("C4:7E:5A:10:22:01", AppDataBase.getInstance(connect).getBindDeviceDao().getAll(ACCOUNT).get(0).getAddress());
        assertTrue(waitFor(() -> {
            try {
                return boundOnServer(server, ACCOUNT).contains("C4:7E:5A:10:22:01");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
