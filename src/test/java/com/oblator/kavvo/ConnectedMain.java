package com.oblator.kavvo;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.BleScanUtil;
import com.oblator.kavvo.device_helper.listener.UTEToolKit;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.remind.NLService;
import com.oblator.kavvo.remind.TelephonyServer;
import com.oblator.kavvo.stub.server.KavvoServer;
import com.oblator.kavvo.ui.bean.WeatherInfo;
import com.yc.utesdk.ble.open.SimulatedWatch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the background-job tests: the main screen of a guest whose bound watch is the simulated UTE watch, with
 * Bluetooth on, the permissions granted, notification access on and the server replacement answering. The main
 * screen connects the watch on its own; where its scan does not report the watch, the test takes the app's own
 * background path (BleDeviceManagerImpl.delayConnect), as the main screen does when the app is not in front.
 */
public class ConnectedMain {
    public final Application app = RuntimeEnvironment.getApplication();
    public final SimulatedWatch watch = SimulatedWatch.inRange().get(0);
    public KavvoServer server;
    public ActivityController<MainActivity> controller;

    public MainActivity start() throws Exception {
        server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NLService.class.getName());
        watch.reset();
        watch.messages.clear();
        BleScanUtil.getInstance().stopScanning(); // a scan an earlier test's screen started may still run
        UserInfo guest = new UserInfo();
        guest.setUser_account(HyUserUtils.GUEST_ACCOUNT);
        HyUserUtils.setLoginUser(guest);
        HyUserUtils.setBindDevice(new BindDevice(HyUserUtils.GUEST_ACCOUNT, watch.name, watch.address, "", true));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        if (SharePreferencesUtil.getSharedPreferences(app).getLocation() != null) {
            // the weather download the main screen starts for a stored place
            await(() -> WeatherInfo.getInstance().getWeather() != null);
        }
        BleDeviceManagerImpl manager = BleDeviceManagerImpl.getInstance(app);
        if (!manager.isConnected()) {
            manager.delayConnect(watch.address);
        }
        await(manager::isConnected);
        // the toolkit's setup of the watch runs on its own thread and ends with the step, distance and calorie targets
        await(() -> watch.todayTargets.size() == 3);
        idle(1000);
        return controller.get();
    }

    public void stop() throws Exception {
        controller.destroy();
        idle(100);
        server.stop();
        HyUserUtils.setLoginUser(null);
        HyUserUtils.setBindDevice(null);
        WeatherInfo.getInstance().setWeather(null);
        WeatherInfo.getInstance().setWeatherNow(null);
        WeatherInfo.getInstance().setWeatherForecasts(new ArrayList<>());
        // the app's singletons keep the context (and the preferences) of the application they were made with
        for (Class<?> type : new Class<?>[]{BleDeviceManagerImpl.class, UTEToolKit.class, TelephonyServer.class,
                SharePreferencesUtil.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type || field.getType() == SharedPreferences.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper (and lets background threads run) until the condition holds or 5 s pass. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        return condition.getAsBoolean();
    }
}
