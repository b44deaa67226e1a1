/*
 * Runs the scan-and-bind flow against a local KavvoServer and the CRP simulated watch. A product
 * is chosen, the scan list shows the watch by name and address, and ConnectActivity connects.
 * Finishing binds the address both in the local database and on the server. A second test drives
 * ConnectActivity straight from intents: with no address, with an address out of range, and with
 * one in range. setUp points DesayNetWork at the server through a system property before any
 * sign-in.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.caltenex.ble.sim.SimulatedWatch;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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
        // Set in setUp, so it is in place before the signIn call in the tests.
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
        // Scan rows read as the name followed by the address in parentheses.
        assertTrue(waitFor(() -> texts(view(scan, "rv_scan")).contains("KAVVO Date(C4:7E:5A:10:22:01)")));
        clickRow(scan, "rv_scan", 0);

        ConnectActivity connect = open(shadowOf(scan).getNextStartedActivity());
        // Unlike the scan wait above, this waitFor is also given the TestScheduler that setUp
        // installed as RxJava's computation scheduler.
        assertTrue(waitFor(timers, () -> connect.getString(R.string.connected).equals(text(connect, "tv_state"))));
        assertTrue(SimulatedWatch.NEARBY.get(0).isAttached());

        click(connect, "tv_over");
        assertTrue(connect.isFinishing());
        assertEquals("C4:7E:5A:10:22:01", AppDataBase.getInstance(connect).getBindDeviceDao().getAll(ACCOUNT).get(0).getAddress());
        // Binding on the server is checked by polling. boundOnServer throws checked exceptions,
        // which the lambda cannot pass on, so any failure is rethrown as an AssertionError
        // carrying the cause.
        assertTrue(waitFor(() -> {
            try {
                return boundOnServer(server, ACCOUNT).contains("C4:7E:5A:10:22:01");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void connectBranches() throws Exception {
        // no address: nothing starts, and back leaves
        ConnectActivity blank = open(ConnectActivity.class, new Intent().putExtra("name", "KAVVO Date"));
        // With no address given, the first nearby watch is left unattached.
        assertFalse(SimulatedWatch.NEARBY.get(0).isAttached());
        blank.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(blank.isFinishing());

        // a watch out of range: the scan for it times out
        ConnectActivity absent = open(ConnectActivity.class, new Intent().putExtra("name", "KAVVO Date")
                .putExtra("address", "C4:7E:5A:10:22:99").putExtra("isScan", true));
        // Only the main looper is moved on, by 31 seconds, and the Rx timers are left alone; that
        // alone is enough for the timeout text to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(absent.getString(R.string.connect_device_time_out), text(absent, "tv_state"));

        // a watch in range found by its address: connected, and back is refused until bound
        ConnectActivity found = open(ConnectActivity.class, new Intent().putExtra("name", "KAVVO Date")
                .putExtra("address", "C4:7E:5A:10:22:01").putExtra("isScan", true));
        assertTrue(waitFor(timers, () -> found.getString(R.string.connected).equals(text(found, "tv_state"))));
        // onKeyDown returning true means back was consumed, and the activity stays open.
        assertTrue(found.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(found.isFinishing());
    }
}
