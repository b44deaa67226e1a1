package com.oblator.kavvo.ui.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;

import com.caltenex.ble.sim.SimulatedWatch;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.PwdCrypto;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HyJumpUtil.CurrentJump = 0;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
        HyUserUtils.setLoginUser(null);
        Productor.setCurrentDeviceMode("");
        BleDeviceManagerImpl.bleDeviceManagerImpl = null;
    }

    @Test
    public void chooseScanConnectAndBind() throws Exception {
        UserInfo user = new UserInfo();
        user.setUser_account(ACCOUNT);
        HyUserUtils.setLoginUser(user);
        post("userinfoDatas/register", "{\"username\":\"" + ACCOUNT + "\",\"passwd\":\"" + PwdCrypto.encrypt("pw123456")
                + "\",\"pin\":\"<register-pin>\",\"type\":1}");

        SelectDeviceActivity select = open(SelectDeviceActivity.class, null);
        clickRow(select, "rv_type", 3);
        clickRow(select, "rv_list", 0);
        ScanActivity scan = open(shadowOf(select).getNextStartedActivity());
        assertTrue(waitFor(() -> texts(view(scan, "rv_scan")).contains("KAVVO Date(C4:7E:5A:10:22:01)")));
        clickRow(scan, "rv_scan", 0);

        ConnectActivity connect = open(shadowOf(scan).getNextStartedActivity());
        timers.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(waitFor(() -> connect.getString(com.oblator.kavvo.R.string.connected).equals(text(connect, "tv_state"))));
        assertTrue(SimulatedWatch.NEARBY.get(0).isAttached());

        click(connect, "tv_over");
        assertTrue(connect.isFinishing());
        assertEquals("C4:7E:5A:10:22:01", AppDataBase.getInstance(connect).getBindDeviceDao().getAll(ACCOUNT).get(0).getAddress());
        assertTrue(waitFor(() -> login().contains("C4:7E:5A:10:22:01")));
    }

    private String login() {
        try {
            return post("userinfoDatas/loginAll", "{\"username\":\"" + ACCOUNT + "\",\"passwd\":\"" + PwdCrypto.encrypt("pw123456") + "\"}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String post(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/kavvo/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
