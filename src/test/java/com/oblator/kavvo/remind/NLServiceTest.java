/*
 * Feeds notifications straight into NLService's onNotificationPosted and checks which texts reach
 * the simulated watch: a chat app's notification arrives tagged as an app message with title and
 * text joined, and one from the default SMS app arrives as an SMS. Nothing is sent for an ongoing
 * notification, for apps whose alert is switched off in the guest's device settings, for an empty
 * title and text, or while the watch is disconnected.
 */
package com.oblator.kavvo.remind;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.oblator.kavvo.ConnectedMain;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SmsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephony;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NLServiceTest {
    private final ConnectedMain main = new ConnectedMain();
    private NLService service;

    @Before
    public void setUp() throws Exception {
        main.start();
        // setupService creates the service through Robolectric, so onNotificationPosted can be
        // called directly without the system binding a listener.
        service = Robolectric.setupService(NLService.class);
    }

    @After
    public void tearDown() throws Exception {
        main.stop();
    }

    private void post(String pkg, String title, String text) {
        post(pkg, title, text, false);
    }

    private void post(String pkg, String title, String text, boolean ongoing) {
        // The channel id is required by this builder constructor; the ongoing flag lets a test
        // post a persistent status notification.
        Notification notification = new Notification.Builder(main.app, "c").setContentTitle(title).setContentText(text)
                .setOngoing(ongoing).build();
        // The package is passed as both package and op package, with id 1, no tag and the current
        // time as post time.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification,
                android.os.Process.myUserHandle(), System.currentTimeMillis()));
        ConnectedMain.idle(100);
    }

    @Test
    public void postedNotificationReachesTheWatch() {
        post("com.tencent.mm", "Ann", "see you at 8");
        // Title and text are joined by a colon with no space, after the app's tag.
        assertEquals(Collections.singletonList("app 2: Ann:see you at 8"), main.watch.messages);
    }

    /** The phone's default SMS app, as the application reads it when it starts. */
    private void defaultSmsApp(String pkg) {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(pkg);
        // Without this the cached package would still hold the value read at start, before the
        // shadow's default was set.
        SmsUtils.SMS_PACKAGE_NAME = SmsUtils.getDefaultSmsAppPackageName(main.app);
    }

    @Test
    public void smsFromTheDefaultSmsAppReachesTheWatch() {
        defaultSmsApp("org.example.texts");
        post("org.example.texts", "Ann", "running late");
        assertEquals(Collections.singletonList("sms: SMS: Ann:running late"), main.watch.messages);
    }

    @Test
    public void switchedOffAppEmptyNotificationAndNoWatchSendNothing() throws Exception {
        defaultSmsApp("org.example.texts");
        // Posted while SMS alerts are still on, so it has to be dropped for being ongoing alone.
        post("org.example.texts", "Sending", "1 message", true);
        DeviceSettings settings = SharePreferencesUtil.getSharedPreferences(main.app).getDeviceSettings(HyUserUtils.GUEST_ACCOUNT);
        settings.getNotifyConfig().setFLAG_WECHAT(false);
        settings.getNotifyConfig().setFLAG_SMS(false);
        SharePreferencesUtil.getSharedPreferences(main.app).saveDeviceSettings(HyUserUtils.GUEST_ACCOUNT, settings);
        post("com.tencent.mm", "Ann", "see you at 8");
        post("org.example.texts", "Ann", "running late");
        // Null title and text.
        post("com.twitter.android", null, null);
        // After the disconnect even a normal notification with title and text must not be sent.
        BleDeviceManagerImpl.getInstance(main.app).disconnect();
        ConnectedMain.idle(100);
        post("com.twitter.android", "Bob", "new follower");
        // Every post in this test is expected to be dropped.
        assertEquals(Collections.emptyList(), main.watch.messages);
    }
}
