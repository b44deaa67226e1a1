/*
 * Forwards incoming phone calls from the phone to a connected wearable and tells an app callback
 * when a call arrives and ends. A singleton registers a PhoneStateListener through
 * monitorIncomingTelegram; on each call-state change it reloads the user's notification settings
 * and picks one of three device SDKs from the Productor checks. On ringing it resolves the
 * caller's contact name, sends that text straight to the device, and queues it on a Handler whose
 * callback is this class's handleMessage, which passes it to the OnPhoneCallListener. The
 * callForwarded flag is shared by the listener and handleMessage and links a ringing event to its
 * later hang-up. stop() needs the TelephonyManager that monitorIncomingTelegram or refreshListener
 * stores first.
 */
package com.oblator.kavvo.remind;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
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
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;

import dolphin.tools.util.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import org.apache.commons.lang.StringUtils;

import com.htsmart.wristband2.WristbandManager;

import com.htsmart.wristband2.bean.WristbandNotification;

/**
 * Implements Handler.Callback so that messages queued on its own handler come back through
 * handleMessage below.
 */
public class TelephonyServer implements Handler.Callback {
    /**
     * Used as both what and arg1 of each queued message; removeMessages is passed arg1 but matches
     * on what, which works only because both are 0.
     */
    private final int CASE_NUMBER = 0;
    /**
     * Reloaded on every call-state change; if no user is logged in, the previous value stays, or a
     * default DeviceSettings is used.
     */
    private DeviceSettings deviceSettings;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    private CRPBleConnection mKavDatebleConnection;
    private BleDeviceManagerImpl bleManagerImp;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile TelephonyServer telephonyServer;
    private Context context;
    private TelephonyManager tm;
    private OnPhoneCallListener mOnPhoneCallListener;
    private Handler handler;
    /**
     * Set when a ringing call is forwarded and cleared when the call goes idle; handleMessage
     * notifies the listener only while it is true.
     */
    private boolean callForwarded = false;
    /**
     * Runs once per call-state change: ringing forwards the caller, while off-hook, idle and any
     * other state stop the device ring.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Reading the settings on each event lets changes to the notification switches take
            // effect without registering again.
            if(HyUserUtils.getLoginUser() != null){
                deviceSettings = SharePreferencesUtil.getSharedPreferences(context).getDeviceSettings(HyUserUtils.getLoginUser().getUser_account());
            }
            if(deviceSettings == null){
                deviceSettings = new DeviceSettings();
            }
            // The UTE client is created on the first state change whatever the device type, so
            // stopSmartDeviceRing can check its connection later.
            if (null == mUteBleClient) {
                mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
                mUteBleConnection = mUteBleClient.getUteBleConnection();
            }
            HyLog.e("来电onCallStateChanged state:"+state+" , incomingNumber : "+incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://来电
                    HyLog.e("来电 :"+incomingNumber+" , "+toString());
                    HyLog.e("来电 loginUser = "+HyUserUtils.getLoginUser());
                    boolean callRemindEnabled = false;
                    boolean notifyEnabled = false;
                    if(deviceSettings!=null){
                        NotifyConfig notifyConfig = deviceSettings.getNotifyConfig();
                        notifyEnabled = deviceSettings.isNotifyEnable();
                        callRemindEnabled = notifyConfig.isFLAG_TELEPHONE();
                    }
                    // Both the global notification switch and the telephone flag must be on;
                    // otherwise nothing is forwarded and callForwarded stays false.
                    if (!notifyEnabled || !callRemindEnabled) {
                        HyLog.e("未打开来电提醒");
                        return;
                    }
                    HyLog.e("CALL_STATE_RINGING");
                    // The UTE and Wrist branches require a live connection before forwarding, but
                    // the MOY branch sets callForwarded without checking one.
                    if (Productor.isUTEDevice()) {
                        if (mUteBleClient != null && mUteBleClient.isConnected()) {
                            callForwarded = true;
                            Message message = new Message();
                            message.what = CASE_NUMBER;
                            message.arg1 = CASE_NUMBER;
                            String sendStr = getSendStr(incomingNumber);
                            // Removing queued messages first means a burst of ringing events
                            // reaches the listener only with the latest caller text.
                            handler.removeMessages(message.arg1);
                            message.obj = sendStr;
                            handler.sendMessage(message);
                            // The device gets the resolved display text plus the raw number; the
                            // type argument is only logged.
                            sendSmartNotify(0, sendStr, incomingNumber);
                        }
                    }else if(Productor.isMOYDevice()){
                        // The manager and its MOY connection are fetched lazily and kept, so
                        // stopKavvoDateDeviceRing can use them after this ringing event.
                        if(bleManagerImp==null)
                            bleManagerImp = BleDeviceManagerImpl.getInstance(context);
                        if(mKavDatebleConnection==null)
                            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
                        callForwarded = true;
                        Message message = new Message();
                        message.what = CASE_NUMBER;
                        message.arg1 = CASE_NUMBER;
                        String sendStr = getSendStr(incomingNumber);
                        handler.removeMessages(message.arg1);
                        message.obj = sendStr;
                        handler.sendMessage(message);
                        sendKavvoDateNotify(0, sendStr, incomingNumber);
                    }else if(Productor.isWristDevice()){
                        if(!WristbandApplication.getWristbandManager().isConnected()){
                            HyLog.e("未连接设备");
                            return;
                        }
                        callForwarded = true;
                        Message message = new Message();
                        message.what = CASE_NUMBER;
                        message.arg1 = CASE_NUMBER;
                        String sendStr = getSendStr(incomingNumber);
                        handler.removeMessages(message.arg1);
                        message.obj = sendStr;
                        handler.sendMessage(message);
                        // Wrist devices get type 1 on ringing and type 3 on off-hook or idle,
                        // always with the same text as title and content.
                        sendNotify(1, sendStr);
                    }
                    break;
                // Answering stops the device ring but leaves callForwarded set, so the listener's
                // hang-up callback comes later, on idle.
                case TelephonyManager.CALL_STATE_OFFHOOK:// 摘机（接听）
                    HyLog.e("CALL_STATE_OFFHOOK");
                    if (Productor.isUTEDevice()) {
                        stopSmartDeviceRing();
                    }else if(Productor.isMOYDevice()){
                        stopKavvoDateDeviceRing();
                    }else if(Productor.isWristDevice()){
                        sendNotify(3,"");
                    }
                    break;
                // The listener gets the hang-up here, and Wrist devices get the stop message.
                case TelephonyManager.CALL_STATE_IDLE://无任何状态
                    HyLog.e("CALL_STATE_IDLE");
                    if(callForwarded){
                        if(mOnPhoneCallListener != null){
                            mOnPhoneCallListener.OnPhoneCallHandUp();
                        }
                        callForwarded = false;
                        HyLog.e("停止来电提醒");
                    }
                    if (Productor.isUTEDevice()) {
                        stopSmartDeviceRing();
                    }else if(Productor.isMOYDevice()){
                        stopKavvoDateDeviceRing();
                    }else if(Productor.isWristDevice()){
                        sendNotify(3,"");
                    }
                    break;
                // Any unlisted state is handled like idle: hang-up callback if a call was
                // forwarded, then the ring is stopped.
                default:
                    HyLog.e("CALL_STATE_default");
                    if(callForwarded){
                        if(mOnPhoneCallListener != null){
                            mOnPhoneCallListener.OnPhoneCallHandUp();
                        }
                        callForwarded = false;
                        HyLog.e("停止来电提醒");
                    }
                    if (Productor.isUTEDevice()) {
                        stopSmartDeviceRing();
                    }else if(Productor.isMOYDevice()){
                        stopKavvoDateDeviceRing();
                    }else if(Productor.isWristDevice()){
                        sendNotify(3,"");
                    }
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Matches phone rows whose number, with spaces removed, ends with phoneNumber; for example
     * "5550100" matches a stored "+1 555 0100".
     */
    private String getDisplayName(String phoneNumber) {
        ContentResolver cr = context.getContentResolver();
        if (cr == null){
            HyLog.e("getDisplayName error ! you may not have the permission!");
            return "";
        }
        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                "replace(" + ContactsContract.CommonDataKinds.Phone.DATA1 + "," + "' '" + "," + "''" + ")" + " like ?", new String[]{"%" + phoneNumber}, null);
        if (pCur != null) {
            return getNameFromNumber(pCur, phoneNumber, context);
        }
        return "";
    }

    /**
     * new Handler(this) binds to the Looper of the constructing thread, so the first getInstance
     * call must come from a thread that has one.
     */
    private TelephonyServer(Context context) {
        this.context = context;
        handler = new Handler(this);
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static TelephonyServer getInstance(Context context) {
        if (telephonyServer == null) {
            synchronized (TelephonyServer.class) {
                if (telephonyServer == null) {
                    telephonyServer = new TelephonyServer(context);
                }
            }
        }
        return telephonyServer;
    }

    @SuppressLint("Range")
    private String getNameFromNumber(Cursor cursor, String phoneNumber, Context context){
        String name = null;
        int hasPhone = -1;
        int index_phone = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        //判断该快照是否存在内容
        if(index_phone > 0){
            hasPhone = cursor.getInt(index_phone);
        }
        if(hasPhone > 0){
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor cursorPhone = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            if(cursorPhone.moveToFirst()){
                while (!cursorPhone.isAfterLast()) {
                    String phone_Number = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    if (phone_Number.equals(phoneNumber)){
                        name = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    }
                    cursorPhone.moveToNext();
                }
                if (!cursorPhone.isClosed()){
                    cursorPhone.close();
                }
            }
        }
        return name;
    }

    /**
     * A blank or null number becomes "Incoming call". Otherwise the contact lookup result has its
     * spaces removed; that lookup returns the number itself when no contact matches, so "555 0100"
     * with no contact becomes "5550100".
     */
    private String getSendStr(String incomingNumber) {
        HyLog.e("来电 incomingNumber = " + incomingNumber);
        if (!StringUtils.isBlank(incomingNumber)) {
            String name = getContactNameFromPhoneBook(context, incomingNumber);
            HyLog.e("来电 name = " + name + " , " + StringUtils.isBlank(name));
            if(!StringUtils.isBlank(name)){
                incomingNumber = name;
                incomingNumber = incomingNumber.replace(" ", "");
            }
        } else {
            incomingNumber = "Incoming call";
        }
        return incomingNumber;
    }

    private void setOnPhoneCallListener(OnPhoneCallListener mOnPhoneCallListener) {
        this.mOnPhoneCallListener = mOnPhoneCallListener;
    }

    /**
     * Must be called before stop. Registration failures such as a missing phone permission are
     * caught and reported through OnPermissionDeny on the listener passed in.
     */
    public void monitorIncomingTelegram(OnPhoneCallListener listener) {
        try {
            setOnPhoneCallListener(listener);
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//获取系统服务
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            HyLog.e("no phone call permission");
            if(listener != null){
                listener.OnPermissionDeny();
            }
        }
    }

    /**
     * Registers the same PhoneStateListener again, keeping the callback stored earlier; failures
     * go to that stored callback.
     */
    public void refreshListener() {
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//获取系统服务
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            HyLog.e("no phone call permission");
            if(mOnPhoneCallListener != null){
                mOnPhoneCallListener.OnPermissionDeny();
            }
        }
    }

    /**
     * Fails unless tm was set by monitorIncomingTelegram or refreshListener; LISTEN_NONE
     * unregisters the listener.
     */
    public void stop() {
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @SuppressLint("CheckResult")
    private void playSmartDeviceRing() {
    }

    /**
     * Does nothing until a ringing event has fetched the MOY manager and connection, or while the
     * device is disconnected.
     */
    private void stopKavvoDateDeviceRing() {
        if(Productor.isMOYDevice()){
            if(bleManagerImp!=null && mKavDatebleConnection!=null
                    && bleManagerImp.isConnected()){
                mKavDatebleConnection.sendCall0ffHook();
            }
        }
    }

    /**
     * Clears the ring status, the vibration and the caller screen in turn; it is a no-op while the
     * UTE client is disconnected.
     */
    private void stopSmartDeviceRing() {
        if (mUteBleClient == null || !mUteBleClient.isConnected()) {
            return;
        }
        if (mUteBleConnection != null) {
            HyLog.e("CALL_STATE_stopSmartDeviceRing8888");
            mUteBleConnection.setAppRingStatusToDevice(false);
            mUteBleConnection.stopDeviceVibration();
            mUteBleConnection.callerInterfaceDisappears();
        }
    }

    private void sendSmartNotify(int type, String content, String phoneNumber) {
        HyLog.e("sendSmartNotify : " + type + " , content :" + content+" ,phoneNumber :"+phoneNumber);
        if (mUteBleConnection != null) {
            HyLog.e("CALL_STATE_playSmartDeviceRing22222");
            mUteBleConnection.callRemind(content, phoneNumber);
        }
    }
    /**
     * Empty content is dropped. If deviceSettings is still null here, a logged-in user is required
     * to load it, because its versionCode goes into the message.
     */
    private void sendKavvoDateNotify(int type,String content,String phoneNumber){
        HyLog.e("sendKavvoDateNotify : " + type + " , content :" + content+" ,phoneNumber :"+phoneNumber);
        if(TextUtils.isEmpty(content))
            return;
        if(deviceSettings == null){
            deviceSettings = SharePreferencesUtil.getSharedPreferences(context).getDeviceSettings(HyUserUtils.getLoginUser().getUser_account());
        }
        CRPMessageInfo messageInfo = new CRPMessageInfo();
        messageInfo.setMessage(content);
        messageInfo.setType(type);
        messageInfo.setVersionCode(deviceSettings.getVersionCode());
        messageInfo.setHs(false);
        messageInfo.setSmallScreen(false);
        if(mKavDatebleConnection!=null){
            mKavDatebleConnection.sendMessage(messageInfo);
        }
    }

    /**
     * Failures from the asynchronous send are only logged on the main thread, and synchronous
     * exceptions are caught and logged, so callers never see an error; nothing is sent while the
     * wristband is disconnected.
     */
    private void sendNotify(int type, String content) {
        HyLog.e("sendNotify : " + type + " , content :" + content);
        try {
            WristbandNotification message = new WristbandNotification();
            message.setType((byte) type);
            message.setTitle(content);
            message.setContent(content);

            WristbandManager wristbandManager = WristbandApplication.getWristbandManager();
            if(wristbandManager.isConnected()){
                wristbandManager.sendMessage(message)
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

    @SuppressLint("Range")
    public String getContactNameFromPhoneBook(Context context, String phoneNum) {
        String contactName = phoneNum;
        try {
            if (phoneNum.length() == 0) {
                return contactName;
            }
            ContentResolver cr = context.getContentResolver();
            String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER};
            Cursor pCur = cr.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNum)), projection, null, null, null);
            if (pCur != null) {
                if (pCur.moveToFirst()) {
                    contactName = pCur.getString(pCur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                }
                pCur.close();
            }
            return contactName;
        } catch (Exception e) {
            return contactName;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        String sendStr = (String) msg.obj;
        HyLog.e("sendStr = " + sendStr + ",flag = " + callForwarded + ",msg.arg1 = " + msg.arg1);
        if (callForwarded && StringUtil.isBlank(sendStr)) {
            if (mOnPhoneCallListener != null) {
                mOnPhoneCallListener.OnPhoneCallComing(0, "");
            }
        } else {
            if (callForwarded) {
                if (msg.arg1 == CASE_NUMBER) {
                    if (mOnPhoneCallListener != null) {
                        mOnPhoneCallListener.OnPhoneCallComing(0, sendStr);
                    }
                }
            }
        }
        return false;
    }

    /**
     * OnPhoneCallComing fires on ringing through the handler, OnPhoneCallHandUp on idle or any
     * other state after a forwarded call, and OnPermissionDeny when registering the listener
     * throws.
     */
    public interface OnPhoneCallListener {
        void OnPhoneCallComing(int type, String msg);

        void OnPhoneCallHandUp();

        void OnPermissionDeny();
    }
}
