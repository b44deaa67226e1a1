/*
 * Listens for notifications posted on the phone and forwards selected ones to the paired watch.
 * onNotificationPosted runs a throttled music-app check, then hands every notification to
 * handleNotificationPosted. That method checks the connection, the login and the per-app switches
 * in the stored NotifyConfig, builds a title-plus-text message and routes it through
 * sendWatchNotifyMsg to the UTE, wrist or MOY sender, with the device code from DevMegType.
 * WhatsApp messages are collected by a Handler and sent after a 500 ms debounce. An intent with
 * REBIND_ACTION sent to onStartCommand cycles the component and requests a rebind of the listener.
 */
package com.oblator.kavvo.remind;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPMessageInfo;
import com.htsmart.wristband2.WristbandApplication;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.NotifyConfig;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.MusicPackageList;
import com.oblator.kavvo.hyUtils.SmsUtils;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.htsmart.wristband2.WristbandManager;

import com.htsmart.wristband2.bean.WristbandNotification;

public class NLService extends NotificationListenerService {
    /**
     * Intent action that makes onStartCommand call tryReconnectService; any other action is
     * ignored.
     */
    public static final String REBIND_ACTION = "rebind_notify";
    /**
     * Created lazily on the first WhatsApp notification that has both title and text. Handler()
     * binds it to the looper of the thread making that call.
     */
    private Handler whatsAppHandler = null;
    /**
     * WhatsApp messages collected in the current debounce window; whatsAppMessageRun empties the
     * list after sending.
     */
    private List<String> whatsAppMessages = null;
    /**
     * MOY connection, fetched again from bleManagerImp on every handled notification while the
     * product is a MOY device.
     */
    private CRPBleConnection mKavDatebleConnection;
    private UteBleClient mUteBleClient;
    /**
     * Set together with mUteBleClient the first time a notification is handled on a UTE device;
     * sendUteMsg does nothing while it is null.
     */
    private UteBleConnection mUteBleConnection;
    /**
     * Loaded once by sendMoyMsg, only for the version code. handleNotificationPosted reads its own
     * fresh copy into a local variable of the same name.
     */
    private DeviceSettings deviceSettings;
    /**
     * Replaced on every handled notification before any send, so sendUteMsg reads the switches
     * that apply to that notification.
     */
    private NotifyConfig notifyConfig;
    private BleDeviceManagerImpl bleManagerImp;


    public NLService() {

    }

    /**
     * Builds a CRPMessageInfo with the device version code from stored settings and fixed non-HS,
     * normal-screen flags. The message is dropped silently while no MOY connection has been
     * obtained.
     */
    private void sendMoyMsg(int type, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (deviceSettings == null) {
            deviceSettings = SharePreferencesUtil.getSharedPreferences(this)
                    .getDeviceSettings(HyUserUtils.getLoginUser().getUser_account());
        }
        CRPMessageInfo messageInfo = new CRPMessageInfo();
        messageInfo.setMessage(msg);
        messageInfo.setType(type); //消息类型
        messageInfo.setVersionCode(deviceSettings.getVersionCode());
        messageInfo.setHs(false);       //是否是HS手环
        messageInfo.setSmallScreen(false);   //是否是小屏幕
        if (mKavDatebleConnection != null) {
            mKavDatebleConnection.sendMessage(messageInfo);
        }
    }

    /**
     * Branches on the UTE code from DevMegType. Code 3 (SMS) and code 0 (call) each check their
     * own switch again here; any other code goes to appRemind unchanged.
     */
    private void sendUteMsg(int type, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mUteBleConnection == null) return;

        if (type == 3) { //信息
            HyLog.e(msg + "====TYPE_SMS=====" + type + "===" + notifyConfig.isFLAG_SMS());
            if (notifyConfig.isFLAG_SMS())
                mUteBleConnection.smsRemind("SMS", msg);
        } else if (type == 0) {
            HyLog.e(msg + "====TYPE_CALL=====" + type + "===" + notifyConfig.isFLAG_TELEPHONE());
            if (notifyConfig.isFLAG_TELEPHONE())
                mUteBleConnection.callRemind(msg);
        } else {
            HyLog.e(msg + "====TYPE_OTHER=====" + type);
            mUteBleConnection.appRemind(type, msg);
        }
    }

    /**
     * The type must already be the code for the current device family, as returned by
     * DevMegType.getDevMsgType. Empty text is dropped before any device check.
     */
    private void sendWatchNotifyMsg(final int type, final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Productor.isUTEDevice()) {
            sendUteMsg(type, msg);
        } else if (Productor.isWristDevice()) {
            sendWristMsg(type, msg);
        } else if (Productor.isMOYDevice()) {
            sendMoyMsg(type, msg);
        }
    }

    /**
     * Sends only while the wristband manager reports a connection. The result is observed on the
     * main thread just for logging, and exceptions are caught and logged, so a failure never
     * reaches handleNotificationPosted. The int type is narrowed to a byte.
     */
    private void sendWristMsg(final int type, final String msg) {
        try {
            WristbandNotification wristMessage = new WristbandNotification();
            wristMessage.setType((byte) type);
            wristMessage.setContent(msg);
            WristbandManager manager = WristbandApplication.getWristbandManager();
            if (manager != null && manager.isConnected()) {
                manager.sendMessage(wristMessage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() {
                                HyLog.e("notify success");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                HyLog.e("notify failed " + throwable);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            HyLog.e("sendNotify err " + e);
        }

    }

    /**
     * Debounce target: with one queued message it sends that one, and with more it sends the
     * second-to-last. For example, queued [A, B, C] sends B. The list is cleared either way, so
     * the next burst starts empty.
     */
    Runnable whatsAppMessageRun = new Runnable() {
        @Override
        public void run() {
            if (whatsAppMessages != null && whatsAppMessages.size() > 0) {
                String messageToSend = whatsAppMessages.get(0);
                if (whatsAppMessages.size() > 1) {
                    messageToSend = whatsAppMessages.get(whatsAppMessages.size() - 2);
                }
                sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_WHATSAPP), messageToSend);
                whatsAppMessages.clear();
            }
        }
    };

    /**
     * Disables and then re-enables this component; DONT_KILL_APP keeps the app process running
     * during the change.
     */
    private void toggleNotificationListenerService() {
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, NLService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(this, NLService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    // 记录上次收到通知的时间,用于计算两次 onNotificationPosted 的时间差
    private long lastNotificationTime = 0;

    /**
     * The 500 ms throttle covers only the music-package check. A notification within 500 ms of the
     * last checked one skips that check but still goes to handleNotificationPosted. The timestamp
     * moves only when the check runs, so notifications at 0, 300 and 600 ms are checked at 0 and
     * 600.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) return;
        HyLog.e("onNotificationPosted  ");
        long millis = System.currentTimeMillis();
        if (millis - lastNotificationTime > 500) {
            HyLog.e("NLService currentTimeMillis:" + millis + " ,currentTime:" + lastNotificationTime + ", millis - currentTime:" + (millis - lastNotificationTime));
            lastNotificationTime = millis;

            // Lowercased for the substring tests below; handleNotificationPosted receives the
            // original casing.
            String pkg = sbn.getPackageName().toLowerCase();
            if (TextUtils.isEmpty(pkg))
                return;

            if (pkg.contains("music") || pkg.contains("player") || pkg.contains("media")
                    || pkg.contains("audio") || MusicPackageList.isHavePkg(pkg)) {
                // Posts the event only when the music package changes. currentMusicPackage starts
                // empty, so the first matching package always triggers it.
                if (!currentMusicPackage.equals(pkg)) {
                    HyLog.e("MusicControlUtil", "音乐软件发出了通知，重新注册监听");
                    currentMusicPackage = pkg;
                    EventBus.getDefault().post(new ActionMsg(917));
                }
            }
        }
        HyLog.e("onNotificationPosted  sbn.isClearable : " + sbn.isClearable());
        Notification notification = sbn.getNotification();
        handleNotificationPosted(sbn.getPackageName(), notification, sbn);
    }

    /**
     * Last music package that triggered the event, stored lowercased to match the comparison
     * above.
     */
    private String currentMusicPackage = "";

    public void handleNotificationPosted(String packageName, Notification notification, StatusBarNotification sbn) {
        HyLog.e("handleNotificationPosted ------");
        String notificationTitle = null;
        String notificationText = null;
        Bundle extras = notification.extras;

        if (extras.getCharSequence(Notification.EXTRA_TITLE) != null) {
            notificationTitle = extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        }

        // The text gets a colon prefix so the joined message reads title:text. For example, title
        // "Team" and text "hi" give "Team:hi"; with only text the message is ":hi".
        if (extras.getCharSequence(Notification.EXTRA_TEXT) != null)
            notificationText = ":" + extras.getCharSequence(Notification.EXTRA_TEXT).toString();

        // Nothing is sent when both are missing. hasTitleAndText is kept for the WhatsApp branch,
        // which queues only notifications that have both.
        if (notificationTitle == null && notificationText == null)
            return;
        boolean hasTitleAndText = notificationTitle != null && notificationText != null;
        if (notificationTitle == null) notificationTitle = "";
        if (notificationText == null) notificationText = "";

        if (TextUtils.isEmpty(packageName)) return;

        // Notifications from packages in MusicPackageList are not forwarded.
        if (MusicPackageList.isHavePkg(packageName)) {
            return;
        }
        if (bleManagerImp == null) {
            bleManagerImp = BleDeviceManagerImpl.getInstance(getBaseContext());
        }

        // When a manager exists but reports no connection, nothing is sent. The device-specific
        // connections are fetched only after this check passes.
        if (bleManagerImp != null && !bleManagerImp.isConnected()) return; //是否连接
        HyLog.e("onNotificationPosted pkg = " + packageName + ",notificationText = " + notificationText + ",notificationTitle = " + notificationTitle);
        if (Productor.isUTEDevice() && mUteBleClient == null) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }

        if (Productor.isMOYDevice()) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }

        // The login user supplies the account key for the stored DeviceSettings, so nothing is
        // sent without one.
        if (HyUserUtils.getLoginUser() == null) {
            HyLog.e("loginUser null");
            return;
        }
        // Read fresh for every notification, so a switch changed in settings applies to the next
        // notification without restarting the service.
        DeviceSettings deviceSettings = SharePreferencesUtil.getSharedPreferences(this)
                .getDeviceSettings(HyUserUtils.getLoginUser().getUser_account());
        notifyConfig = deviceSettings.getNotifyConfig();
        if (!deviceSettings.isNotifyEnable()) {
            HyLog.e("isNotifyEnable false");
            return;
        }
        String msg;

        // Branches are tried in order, and the first one whose switch is on and whose package test
        // matches sends. A package whose own switch is off falls through and can reach the others
        // branch. For example, WeChat with FLAG_WECHAT off but FLAG_OTHERS_APP on is sent as
        // TYPE_OTHERS.
        if (notifyConfig.isFLAG_WECHAT() && ("com.tencent.mm".equals(packageName))) {//com.tencent.mm   com.android.mms
            HyLog.e("收到WX信息提醒");
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_WECHAT), msg);
        } else if (notifyConfig.isFLAG_QQ() && ("com.tencent.mobileqq".equals(packageName)
                || "com.tencent.mobileqqi".equals(packageName))) {
            HyLog.e("收到QQ信息提醒");
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_QQ), msg);
        } else if (notifyConfig.isFLAG_EMAIL() && ("com.android.email".equals(packageName)
                || packageName.toLowerCase().contains("mail") || packageName.toLowerCase().contains("outlook")
                || packageName.toLowerCase().contains("yahoo") || packageName.toLowerCase().contains("aol.")
                || packageName.toLowerCase().contains("com.google.android.gm"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_GMAIL), msg);
        } else if (notifyConfig.isFLAG_FACEBOOK() && ("com.facebook.katana".equals(packageName)
                || packageName.toLowerCase().contains("com.facebook.") || packageName.toLowerCase().contains("facebook"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_FACEBOOK), msg);

        } else if (notifyConfig.isFLAG_TWITTER() && ("com.twitter.android".equals(packageName))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_TWITTER), msg);
        } else if (notifyConfig.isFLAG_WHATSAPP() && ("com.whatsapp".equals(packageName))) {
            // Only notifications with both title and text are queued. Each one cancels the pending
            // run and schedules it 500 ms later, so a burst is sent once, 500 ms after its last
            // notification.
            if (hasTitleAndText) {
                if (whatsAppMessages == null)
                    whatsAppMessages = new ArrayList<>();
                if (whatsAppHandler == null)
                    whatsAppHandler = new Handler();
                msg = notificationTitle + notificationText;
                whatsAppMessages.add(msg);
                whatsAppHandler.removeCallbacks(whatsAppMessageRun);
                whatsAppHandler.postDelayed(whatsAppMessageRun, 500);
            }
        } else if (notifyConfig.isFLAG_LINE() && (packageName.toLowerCase().contains("line"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_LINE), msg);
        } else if (notifyConfig.isFLAG_SKYPE() && (packageName.toLowerCase().contains("skype"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_SKYPE), msg);
        } else if (notifyConfig.isFLAG_INSTAGRAM() && (packageName.toLowerCase().contains("instagram"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_INSTAGRAM), msg);
        } else if (notifyConfig.isFLAG_SMS() && (packageName.toLowerCase().contains("com.android.mms")
                || packageName.toLowerCase().contains("" + SmsUtils.SMS_PACKAGE_NAME)
                || packageName.toLowerCase().contains("com.samsung.android.messaging")
                || packageName.toLowerCase().contains("mms")
                || packageName.toLowerCase().contains("messag")
                || packageName.toLowerCase().contains("com.zui.mms")
                || packageName.toLowerCase().contains("conversation")
                || packageName.toLowerCase().contains("com.sonyericsson.conversations"))) {

            // Non-clearable notifications from messaging packages, such as ongoing ones, are
            // skipped.
            if (!sbn.isClearable()) return;

            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_SMS), msg);
        } else if (notifyConfig.isFLAG_LINKEDIN() && (packageName.toLowerCase().contains("com.linkedin.android"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_LINKEDIN), msg);
        } else if (notifyConfig.isFLAG_SNAPCHAT() && (packageName.toLowerCase().contains("com.snapchat.android"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_SNAPCHAT), msg);
        } else if (notifyConfig.isFLAG_KAKAO() && (packageName.toLowerCase().contains("com.kakao.talk"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_KAKAO_TALK), msg);
        } else if (notifyConfig.isFLAG_VIBER() && (packageName.toLowerCase().contains("com.viber.voip"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_VIBER), msg);
        } else if (notifyConfig.isFLAG_TELEGRAM() && (packageName.toLowerCase().contains("org.telegram.messenger"))) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_TELEGRAM), msg);
        } else if (notifyConfig.isFLAG_OTHERS_APP()) {
            msg = notificationTitle + notificationText;
            sendWatchNotifyMsg(DevMegType.getDevMsgType(DevMegType.TYPE_OTHERS), msg);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HyLog.e("NLService onCreate");
    }

    @Override
    public void onDestroy() {
        HyLog.e("NLService onDestroy");
        super.onDestroy();
    }

    /**
     * Removals are ignored, and nothing is sent to the device when a notification is removed.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. Only an intent with
     * REBIND_ACTION triggers a reconnect, and a null intent from such a restart is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HyLog.i("NLService onStartCommand");
        if (intent != null && intent.getAction() != null)
            if (intent.getAction().equals(REBIND_ACTION)) {
                tryReconnectService();
            }
        return START_STICKY;
    }

    /**
     * Cycles the component state first. On API 24 and later it also calls requestRebind, which
     * exists only from that level.
     */
    public void tryReconnectService() {

        HyLog.e("notify rebind");
        toggleNotificationListenerService();

        // 7.0.0+ 手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestRebind(new ComponentName(getApplicationContext(), NLService.class));
        }

    }
}
