package com.oblator.kavvo.ui.device;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.htsmart.wristband2.internal.SimulatedWristband;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.PwdCrypto;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.stub.server.KavvoServer;

import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the device screen tests do as a user: open a screen, tap views and list rows, wait for the watch. */
public final class DeviceScreens {
    private static final String PASSWORD = "pw123456";
    private DeviceScreens() {
    }

    /**
     * Bluetooth and location on, the permissions a scan asks granted, and the simulated watches in range advertising
     * their names.
     */
    public static void bluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        for (com.caltenex.ble.sim.SimulatedWatch watch : com.caltenex.ble.sim.SimulatedWatch.NEARBY) {
            shadowOf(adapter.getRemoteDevice(watch.getAddress())).setName(watch.getName());
        }
        for (com.yc.utesdk.ble.open.SimulatedWatch watch : com.yc.utesdk.ble.open.SimulatedWatch.inRange()) {
            shadowOf(adapter.getRemoteDevice(watch.address)).setName(watch.name);
        }
        shadowOf(adapter.getRemoteDevice(SimulatedWristband.ADDRESS)).setName(SimulatedWristband.NAME);
    }

    /** A registered account on the server replacement, signed in on the phone, as LoginActivity leaves it. */
    static void signIn(KavvoServer server, String account) throws Exception {
        if (server != null) post(server, "userinfoDatas/register", "{\"username\":\"" + account + "\",\"passwd\":\"" + PwdCrypto.encrypt(PASSWORD)
                + "\",\"pin\":\"<register-pin>\",\"type\":1}");
        UserInfo user = new UserInfo();
        user.setUser_account(account);
        user.setUser_birthday("1990-01-01");
        HyUserUtils.setLoginUser(user);
    }

    /** The MACs the server holds for the account, as a log-in answers them. */
    static String boundOnServer(KavvoServer server, String account) throws Exception {
        return post(server, "userinfoDatas/loginAll", "{\"username\":\"" + account + "\",\"passwd\":\"" + PwdCrypto.encrypt(PASSWORD) + "\"}");
    }

    /**
     * A watch bound before and connected again, as the main screen does at the start (MainActivity's own path is in
     * FragmentDeviceTest). The timers are the Rx computation scheduler's.
     */
    public static BleDeviceManagerImpl connected(String name, String address, TestScheduler timers) throws InterruptedException {
        bound(name, address);
        BleDeviceManagerImpl manager = BleDeviceManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        manager.initBleDeviceSDK(name);
        manager.connect(address, null);
        if (!waitFor(timers, manager::isConnected)) {
            throw new AssertionError("not connected to " + name);
        }
        return manager;
    }

    /** Hands what a screen opened for a result set back to the screen that opened it. */
    static void returnTo(Activity opener, Intent started, Activity opened) {
        shadowOf(opener).receiveResult(started, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        idle();
    }

    /** A watch bound before, as LoginActivity finds it in the database. */
    static void bound(String name, String address) {
        BindDevice row = new BindDevice(HyUserUtils.getLoginUser().getUser_account(), name, address, "", true);
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getBindDeviceDao().insert(row);
        HyUserUtils.setBindDevice(row);
        Productor.setCurrentDeviceMode(name);
        DeviceSettings settings = DeviceSettUtil.getDeviceSettings(RuntimeEnvironment.getApplication());
        settings.setName(name);
        settings.setAddress(address);
        DeviceSettUtil.updateDeviceSettings(RuntimeEnvironment.getApplication(), settings);
    }

    public static String post(KavvoServer server, String path, String json) throws Exception {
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

    /** Drops what the app keeps between screens: the signed-in user, the bound watch and the device manager. */
    public static void forget() {
        BleDeviceManagerImpl manager = BleDeviceManagerImpl.bleDeviceManagerImpl;
        if (manager != null) {
            manager.disconnect();
            idle();
        }
        BleDeviceManagerImpl.bleDeviceManagerImpl = null;
        HyUserUtils.setLoginUser(null);
        HyUserUtils.setBindDevice(null);
        Productor.setCurrentDeviceMode("");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T open(Intent next) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        return open(screen, next);
    }

    static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    static void click(Activity activity, String id) {
        view(activity, id).performClick();
        idle();
    }

    static void clickRow(Activity activity, String listId, int position) {
        row(activity, listId, position).performClick();
        idle();
    }

    /** Taps a view inside a list row. */
    static void clickRow(Activity activity, String listId, int position, String viewId) {
        row(activity, listId, position).findViewById(activity.getResources().getIdentifier(viewId, "id", activity.getPackageName())).performClick();
        idle();
    }

    private static View row(Activity activity, String listId, int position) {
        RecyclerView list = (RecyclerView) view(activity, listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As waitFor, while the Rx timers move on a second each round (the app arms them from its worker threads). */
    static boolean waitFor(TestScheduler timers, BooleanSupplier condition) throws InterruptedException {
        return waitFor(() -> {
            timers.advanceTimeBy(1, TimeUnit.SECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Idles the main looper until the condition holds, for at most fifteen seconds of the watch's threads. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }
}
