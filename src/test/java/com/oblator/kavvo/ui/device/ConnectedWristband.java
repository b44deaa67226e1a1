package com.oblator.kavvo.ui.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.htsmart.wristband2.internal.SimulatedWristband;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.stub.server.KavvoServer;
import com.oblator.kavvo.ui.device.dial.DialConstant;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The server replacement and a guest whose wristband ("Oyster U") is connected through the app's device manager,
 * with its device info read in, as the device screens find them.
 */
public class ConnectedWristband {
    public final String address;
    public final KavvoServer server;
    public final BleDeviceManagerImpl manager;

    /** address: the wristband's own; each keeps its state for the whole run, so tests that change it use their own. */
    public ConnectedWristband(String address) throws Exception {
        this.address = address;
        server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        UserInfo guest = new UserInfo();
        guest.setUser_account("000000000");
        HyUserUtils.setLoginUser(guest);
        manager = BleDeviceManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        manager.initBleDeviceSDK("Oyster U");
        connect();
        waitFor(() -> manager.isConnected() && DialConstant.dialBinInfo != null);
    }

    /** Connects once a scan finds the wristband: not while an earlier test's file or reset restarts it. */
    private void connect() throws Exception {
        waitFor(SimulatedWristband.find(address)::isAdvertising);
        manager.connect(address, null);
    }

    /** Waits for the wristband's restart after a reset or a file it took, and connects it again, as the main screen does. */
    public void restarted() throws Exception {
        waitFor(() -> !manager.isConnected());
        connect();
        waitFor(manager::isConnected);
    }

    public void close() {
        manager.disconnect();
        BleDeviceManagerImpl.bleDeviceManagerImpl = null;
        DialConstant.dialBinInfo = null;
        System.clearProperty(DesayNetWork.SERVER_PROPERTY);
        server.stop();
    }

    /** Idles the main looper until condition holds (background threads work meanwhile), at most about 5 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 750 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.call());
    }
}
