/*
 * Keeps one shared manager that picks one of three BLE SDK families (UTE, wristband, MOY) from
 * Productor's current mode and routes the app's device calls to that family's client, connection
 * and tool kit. The order is setCurrentDeviceMode, then initBleDeviceSDK to create the client and
 * hand it to the family tool kit, then connect. Connect state callbacks update the static
 * DEVICE_CONNECT_STATE, record deviceAddress once connected, and notify either the caller's
 * listener or the tool kit, and they post ActionMsg events on EventBus. Settings, find, music,
 * camera and bond calls branch on the mode again and skip silently when the needed client or
 * connection field is null. FIND_STATE and DEVICE_CONNECT_STATE are static and shared by all
 * families.
 */
package com.oblator.kavvo.device_helper.deviceImps;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.caltenex.ble.CRPBleClient;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPCameraOperationListener;
import com.htsmart.wristband2.WristbandApplication;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DrinkWaterSetting;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.database.bean.HeartWarnSetting;
import com.oblator.kavvo.database.bean.LongSitSetting;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.bean.DeviceConnectType;
import com.oblator.kavvo.device_helper.bean.DeviceErrorType;
import com.oblator.kavvo.device_helper.interfaces.BleDeviceConnectState;
import com.oblator.kavvo.device_helper.interfaces.BleDeviceManager;
import com.oblator.kavvo.device_helper.interfaces.BleScanDeviceCallBack;
import com.oblator.kavvo.device_helper.interfaces.UTESimpleCallback;
import com.oblator.kavvo.device_helper.listener.MOYToolKit;
import com.oblator.kavvo.device_helper.listener.UTEToolKit;
import com.oblator.kavvo.device_helper.listener.WristBandToolKit;
import com.oblator.kavvo.device_helper.scan.BleDevInfo;
import com.oblator.kavvo.device_helper.util.BleScanUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.eventbus.TakePhoto;
import com.oblator.kavvo.hyUtils.ClsUtils;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.HyWeather;
import com.oblator.kavvo.ui.bean.MusicInfo;
import com.oblator.kavvo.ui.bean.WeatherInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.BleConnectStateListener;
import com.yc.utesdk.listener.DeviceCameraListener;
import com.yc.utesdk.listener.SimpleCallbackListener;
import com.yc.utesdk.log.LogUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.htsmart.wristband2.WristbandManager;

import com.htsmart.wristband2.bean.ConnectionError;
import com.htsmart.wristband2.bean.ConnectionState;

import com.htsmart.wristband2.bean.config.FunctionConfig;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 设备管理类
 */
public class BleDeviceManagerImpl implements BleDeviceManager {

    /**
     * Context captured by the first getInstance call. It is later used for the tool kit
     * singletons, the MOY client, scanning and shared preferences.
     */
    public Context context;
    //========== Universal ===========
    public static volatile BleDeviceManagerImpl bleDeviceManagerImpl;
    /**
     * Written only by setCurrentDeviceMode. getBluetoothDevice returns null while it is empty, and
     * getDeviceName turns null into "".
     */
    public String deviceName;
    /**
     * Set only when a connected callback arrives (wristband, MOY or UTE), and cleared to "" by
     * disconnect. The MOY branch of isConnected and getMOYBleDevice() look the device up by this
     * value, so both report nothing before the first successful connect.
     */
    public String deviceAddress;
    /**
     * Static and shared by every family. connect sets it to CONNECTING before any other check, and
     * the SDK state callbacks move it to CONNECTED or DISCONNECT. stateDisconnected reads it to
     * decide whether to act.
     */
    public static int DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_DISCONNECT;//默认设备连接状态为DISCONNECTED
    /**
     * Public, but the shared instance comes from getInstance. An instance built here directly has
     * its own fields and shares only the static states.
     */
    public BleDeviceManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation. If no instance exists and the context is null, it only logs
     * and returns null. Once an instance exists, later contexts, null included, are ignored and
     * the same instance is returned.
     */
    public static BleDeviceManagerImpl getInstance(Context applicationContext) {
        if (bleDeviceManagerImpl == null) {
            if (applicationContext == null) {
                HyLog.e("The provided context must not be null!");
            }else{
                synchronized (BleDeviceManagerImpl.class) {
                    if (bleDeviceManagerImpl == null) {
                        bleDeviceManagerImpl = new BleDeviceManagerImpl(applicationContext);
                    }
                }
            }
        }
        return bleDeviceManagerImpl;
    }

    @Override
    public void initBleDeviceSDK() {
        // Each block picks exactly one family in the order UTE, wristband, MOY. If Productor
        // reports none of them, no client or tool kit is created and later calls skip their
        // branches.
        if (Productor.isUTEDevice()) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
            // SDK logging and console printing follow the app's HyLog.DEBUG switch.
            LogUtils.setLogEnable(HyLog.DEBUG);
            LogUtils.setPrintEnable(HyLog.DEBUG);
        } else if (Productor.isWristDevice()) {
            mWristbandManager = WristbandApplication.getWristbandManager();
        } else if (Productor.isMOYDevice()) {
            // The MOY client is built from the stored context, while the UTE client above uses the
            // application context from MyApplication.
            mMoyBleClient = CRPBleClient.create(context);
        }

        // Hands the client just created to the family's tool kit singleton. UTEConnect and the
        // state callbacks call the tool kit without a null check, so this must run before connect
        // for UTE.
        if (Productor.isUTEDevice()) {
            mUteToolKit = UTEToolKit.getInstance(context);
            mUteToolKit.setmUteBleClient(mUteBleClient);
            mUteToolKit.setmUteBleConnection(mUteBleConnection);
        } else if (Productor.isWristDevice()) {
            mTbToolKit = WristBandToolKit.getInstance(context);
            mTbToolKit.setmWristbandManager(mWristbandManager);
        } else if (Productor.isMOYDevice()) {
            mMOYToolKit = MOYToolKit.getInstance(context);
            mMOYToolKit.setMOYbleClient(mMoyBleClient);
        }
    }

    @Override
    public void initBleDeviceSDK(String devName) {
        // The mode has to be set first because initBleDeviceSDK decides which SDK to create from
        // Productor.
        setCurrentDeviceMode(devName);
        initBleDeviceSDK();
    }

    @Override
    public void setCurrentDeviceMode(String devName) {
        //保存当前默认连接的设备名字
        this.deviceName = devName;
        //设置当前是什么设备模式
        Productor.setCurrentDeviceMode(deviceName);
    }

    /**
     * Reports the tracked static state, not a live SDK query. Use isConnected for the SDK's own
     * view.
     */
    public int getDeviceConnectState() {
        return DEVICE_CONNECT_STATE;
    }

    public void setDeviceConnectState(int state) {
        DEVICE_CONNECT_STATE = state;
    }

    /**
     * Asks the active SDK directly, so the result can differ from DEVICE_CONNECT_STATE. It returns
     * false when the client is missing or the mode matches no family.
     */
    @Override
    public boolean isConnected() {
        if (Productor.isUTEDevice()) {
            if (mUteBleClient != null) {
                return mUteBleClient.isConnected();
            }
        } else if (Productor.isWristDevice()) {
            if (mWristbandManager != null) {
                return mWristbandManager.isConnected();
            }
        } else if (Productor.isMOYDevice()) {
            // The MOY lookup needs the stored address, which exists only after a connected
            // callback, so this is false until then and false again after disconnect clears it.
            if (!TextUtils.isEmpty(deviceAddress)) {
                CRPBleDevice moyBleDevice = getMOYBleDevice(deviceAddress);
                if (moyBleDevice != null) {
                    return moyBleDevice.isConnected();
                }
            }
        }
        return false;
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        // Returns null when no device name has been set, whatever the SDK holds. Otherwise it asks
        // the active family for the device it is bound to.
        BluetoothDevice device = null;
        if (TextUtils.isEmpty(deviceName)) return device;
        if (Productor.isUTEDevice()) {
            if (mUteBleClient != null) {
                device = mUteBleClient.getBluetoothDevice();
            }
        } else if (Productor.isWristDevice()) {
            if (mWristbandManager != null) {
                device = mWristbandManager.getConnectedDevice();
            }
        } else if (Productor.isMOYDevice()) {
            // getMOYBleDevice returns null for an empty address, so this stays null until a MOY
            // connect has succeeded.
            CRPBleDevice moyBleDevice = getMOYBleDevice(deviceAddress);
            if (moyBleDevice != null) {
                device = moyBleDevice.getBluetoothDevice();
            }
        }
        return device;
    }

    @Override
    public String getDeviceName() {
        // Never returns null. An unset or empty name becomes "".
        if (!TextUtils.isEmpty(deviceName)) {
            return deviceName;
        }
        return "";
    }

    @Override
    public void disconnect() {
        // Only asks the SDK to drop the link. DEVICE_CONNECT_STATE changes later, when the SDK's
        // state callback reports the disconnect. deviceAddress is cleared even when the client is
        // null.
        if (Productor.isUTEDevice()) {
            if (mUteBleClient != null) {
                HyLog.e("UTE onConnectionStateChange：disconnect");
                mUteBleClient.disconnect();
            }
            deviceAddress = "";
        } else if (Productor.isWristDevice()) {
            if (mWristbandManager != null) {
                HyLog.e("TB onConnectionStateChange：disconnect");
                // The wristband manager is closed rather than disconnected. A later connect calls
                // connect() on it again and subscribes afresh.
                mWristbandManager.close();
            }
            deviceAddress = "";
        } else if (Productor.isMOYDevice()) {
            // MOY needs client, connection and cached device all present. Otherwise only the
            // address is cleared.
            if (mMoyBleClient != null && mMoyBleConnection != null && bleDevice != null) {
                HyLog.e("MOY onConnectionStateChange：disconnect");
                bleDevice.disconnect();
            }
            deviceAddress = "";
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public Object connect(String deviceAddress, BleDeviceConnectState listener) {

        HyLog.e("Connect device:" + deviceName + " , " + deviceAddress + " ");
        // Set before the address check, so a call with an empty address returns with the state
        // left at CONNECTING.
        DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_CONNECTING;

        if (TextUtils.isEmpty(deviceAddress)) {
            return null;
        }

        if (Productor.isUTEDevice()) {
            // The UTE client is created here on demand if initBleDeviceSDK did not run. The tool
            // kit is not, and UTEConnect relies on it.
            if (mUteBleClient == null) {
                mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
                mUteBleConnection = mUteBleClient.getUteBleConnection();
            }

            if (mUteBleClient != null) {
                // A live UTE link goes through the delayed scan path described below. An idle
                // client connects at once.
                if (mUteBleClient.isConnected()) {
                    mUteBleClient.disconnect();
                    // If a UTE link is already up, it is dropped first. After 4 s the address is
                    // scanned for up to 15 s, and the connect only happens once the scan reports
                    // the device. On scan timeout nothing happens, and the listener gets no
                    // callback. The scan runs on the main looper. new
                    // Handler() binds to the calling thread's Looper, so connect must run on a
                    // Looper thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    //先扫描到设备再连接
                                    BleScanUtil.getInstance().startScan(context, deviceAddress, 15 * 1000,
                                            new BleScanDeviceCallBack() {
                                                @Override
                                                public void scanData(BleDevInfo bleDevInfo) {
                                                    if (bleDevInfo != null) {
                                                        HyLog.e("延迟4秒后执行的操作 先扫描再连 UTE 设备//////////////////////////");
                                                        UTEConnect(deviceAddress, mUteBleClient, listener);
                                                    }
                                                }

                                                @Override
                                                public void scanTimeOut() {
                                                }

                                                @Override
                                                public void scaning() {
                                                }
                                            });
                                }
                            });
                        }

                    }, 4 * 1000); // 延迟4秒

                } else {
                    // Direct path when the UTE client is not connected. UTEConnect reports
                    // CONNECTING to the listener right away.
                    UTEConnect(deviceAddress, mUteBleClient, listener);

                }
            }
        } else if (Productor.isMOYDevice()) {
            // The MOY path goes ahead only when the client exists and the SDK can resolve the
            // address. Otherwise nothing starts and the listener receives no callback.
            HyLog.e("Lumo getLumoBleDevice：" + getMOYBleDevice(deviceAddress) + "===mLumobleConnection:" + mMoyBleConnection);
            if (mMoyBleClient != null && getMOYBleDevice(deviceAddress) != null) {
                bleDevice = getMOYBleDevice(deviceAddress);


                // Tells the MOY tool kit the old session is over before the reconnect that starts
                // 3 s later.
                if (mMOYToolKit != null) {
                    mMOYToolKit.stateDisconnected();
                }
                // A 3 s one-shot timer delivered on the main thread. The subscription is not kept,
                // so the pending MOYConnect cannot be cancelled.
                Observable.timer(3L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                HyLog.e("设备 address:" + deviceAddress);
                                // The timer reads the bleDevice field when it fires, not when it
                                // was scheduled. MOYConnect resolves the device again from this
                                // call's address before connecting.
                                MOYConnect(deviceAddress, bleDevice, listener);
                            }
                        });

            }

        } else if (Productor.isWristDevice()) {
            // Connecting only starts when the band is not connected already. Each call subscribes
            // to connect() and connectErrors() again. The subscriptions are kept in
            // mStateDisposable and mErrorDisposable, each disposing and replacing any earlier one.
            if (mWristbandManager != null && !mWristbandManager.isConnected()) {
                // connect() emits the band's connection state changes. The actual connect is
                // started further down by connectWithParams, after both subscriptions exist.
                mWristbandManager.connect()
                        .subscribe(new Observer<ConnectionState>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                if (mStateDisposable != null) {
                                    mStateDisposable.dispose();
                                }
                                mStateDisposable = d;
                            }

                            @Override
                            public void onNext(ConnectionState connectionState) {
                                HyLog.e("TB connectionState : " + connectionState + " , address : " + BleDeviceManagerImpl.this.deviceAddress);
                                // Each emission first marks CONNECTING. The DISCONNECTED and
                                // CONNECTED branches below overwrite it, so any other state leaves
                                // CONNECTING in place.
                                DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_CONNECTING;
                                //回调给监听的状态，未识别的状态按断开处理
                                ConnectionState reportedState = ConnectionState.DISCONNECTED;
                                // With a listener, CONNECTING reaches it only through
                                // getConnectionState below. Without one, event 11 is posted and
                                // the tool kit is told.
                                if (connectionState == ConnectionState.CONNECTING) {
                                    if (listener == null) {
                                        EventBus.getDefault().post(new ActionMsg(11));
                                        mTbToolKit.stateConnecting();
                                    }
                                    reportedState = ConnectionState.CONNECTING;
                                } else if (connectionState == ConnectionState.DISCONNECTED) {
                                    // Listener.Fail and event 10 both fire here, so a caller with
                                    // a listener also sees the EventBus event, unlike in the
                                    // CONNECTING case.
                                    DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_DISCONNECT;
                                    if (listener != null) {
                                        listener.Fail(new DeviceErrorType(10));
                                    }
                                    EventBus.getDefault().post(new ActionMsg(10));
                                    mTbToolKit.stateDisconnected();
                                    //安装表盘时不退出页面
                                    if (!WristBandToolKit.isIsInstallDial()) {
                                        EventBus.getDefault().post(new ActionMsg(915));
                                    }
                                } else if (connectionState == ConnectionState.CONNECTED) {
                                    // Records the address this call was made with. This is the
                                    // only place the wristband branch sets deviceAddress, so
                                    // isConnected-style lookups by address work only after this.
                                    DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_CONNECTED;
                                    BleDeviceManagerImpl.this.deviceAddress = deviceAddress;
                                    HyLog.e("connected, listener：" + listener + ",deviceName：" + deviceName + " , deviceAddress：" + BleDeviceManagerImpl.this.deviceAddress);
                                    // The listener gets Success. The tool kit's connected handling
                                    // runs only for listener-less connects. Event 12 is posted in
                                    // both cases.
                                    if (listener != null) {
                                        listener.Success(connectionState);
                                    } else {
                                        mTbToolKit.stateConnected();
                                    }
                                    EventBus.getDefault().post(new ActionMsg(12));
                                    reportedState = ConnectionState.CONNECTED;
                                }
                                // Every emission ends with the mapped state. For example,
                                // CONNECTED triggers Success and then
                                // getConnectionState(CONNECTED), and DISCONNECTED triggers Fail
                                // and then getConnectionState(DISCONNECTED).
                                if (listener != null) {
                                    listener.getConnectionState(reportedState);
                                }
                            }

                            // Stream errors and completion are ignored here. Connection failures
                            // are reported through the connectErrors subscription instead.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                if (mErrorDisposable != null) {
                    mErrorDisposable.dispose();
                }
                // Each error reported by the manager gives the listener Fail(10), or event 10 when
                // there is no listener. It does not change DEVICE_CONNECT_STATE.
                mErrorDisposable = mWristbandManager.connectErrors()
                        .subscribe(new Consumer<ConnectionError>() {
                            @Override
                            public void accept(ConnectionError connectError) throws Exception {
                                if (listener != null) {
                                    listener.Fail(new DeviceErrorType(10));
                                } else {
                                    EventBus.getDefault().post(new ActionMsg(10));
                                }
                                HyLog.e("Connect Error occur and retry:" + connectError.getDescription());
                            }
                        });
                //绑定连接手环账号
                String[] split = HyUserUtils.getLoginUser().getUser_birthday().split("-");
                // The age defaults to 20 when the birthday has fewer than three dash-separated
                // parts. Otherwise `year` is reused to hold the age, computed as the current year
                // minus the first part.
                int year = 20;
                int month;
                int day;
                if (split.length >= 3) {
                    year = Integer.valueOf(split[0]);
                    month = Integer.valueOf(split[1]);
                    day = Integer.valueOf(split[2]);
                    Calendar cal = Calendar.getInstance();// 获取当前日期
                    int nowYear = cal.get(Calendar.YEAR);
                    year = nowYear - year;//得到年龄
                }
                // CONNECTING is announced before connectWithParams, so the listener may see
                // Connecting and then a CONNECTING emission from the state stream.
                if (listener != null) {
                    listener.Connecting(ConnectionState.CONNECTING);
                } else {
                    EventBus.getDefault().post(new ActionMsg(11));
                }
                HyLog.e("connect params userId : 1000 , isBindOrLogin :true , age : " + year
                        + " , sex : " + HyUserUtils.getLoginUser().getUser_sex()
                        + " , height : " + HyUserUtils.getLoginUser().getUser_height()
                        + " , weight : " + HyUserUtils.getLoginUser().getUser_weight());

                // Starts the connection with the user's profile. The gender flag is true when
                // user_sex equals 1, and it passes the fixed user id string and bind flag shown.
                // Results arrive only through the two subscriptions above.
                mWristbandManager.connectWithParams(deviceAddress,
                        "1000", true, HyUserUtils.getLoginUser().getUser_sex() == 1,
                        year, HyUserUtils.getLoginUser().getUser_height(),
                        HyUserUtils.getLoginUser().getUser_weight());

            } else {
                // Reached when the manager is null or already connected. No connect starts,
                // DEVICE_CONNECT_STATE stays CONNECTING and the listener receives no callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        }
        return null;
    }

    /**
     * Reconnects after 1 s on the main thread with a null listener, so results go only to the tool
     * kit and EventBus. The timer cannot be cancelled because its subscription is discarded.
     */
    @SuppressLint("CheckResult")
    public void delayConnect(final String deviceAddress) {
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        HyLog.e("设备 address:" + deviceAddress);
                        connect(deviceAddress, null);
                    }
                });
    }

    @Override
    public void refreshDevInfo() {
        // Asks the active tool kit to reload device info. For MOY this needs a live connection,
        // since getMOYBleConnection returns null when isConnected is false.
        if (Productor.isUTEDevice()) {
            if (mUteToolKit != null && mUteBleClient != null && mUteBleConnection != null) {
                mUteToolKit.refreshUteInfo(mUteBleClient, mUteBleConnection);
            }
        } else if (Productor.isWristDevice()) {
            if (mTbToolKit != null && mWristbandManager != null) {
                mTbToolKit.refreshTBInfo(mWristbandManager);
            }
        } else if (Productor.isMOYDevice()) {
            if (mMOYToolKit != null && mMoyBleClient != null && getMOYBleConnection() != null) {
                // The MOY refresh runs on a ThreadPool worker. The connection is read again there
                // through getMOYBleConnection, so it reflects the state when the worker runs.
                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                    @Override
                    public void handle() {
                        mMOYToolKit.refreshMOYInfo(mMoyBleClient, getMOYBleConnection());
                    }
                });
            }
        }
    }

    @Override
    public void deviceReSet() {
        if (Productor.isUTEDevice()) {
            if (mUteBleConnection != null) {
                mUteBleConnection.deviceFactoryDataReset();
                return;
            }
        }
        if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                mMoyBleConnection.reset();
                return;
            }
        }
        if (Productor.isWristDevice()) {
            if (mWristbandManager != null) {
                // The wristband reset result is only logged. Its subscription is kept in
                // resetDisposable so recoveryRes can dispose it.
                resetDisposable = mWristbandManager.reset().subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        HyLog.e("resetWristband success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        HyLog.e("resetWristband err " + throwable);
                    }
                });
                //然后重连手环
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BindDevice bindDevice = HyUserUtils.bindDevice;
                        if (bindDevice != null) {
                            connect(bindDevice.getAddress(), null);
                        }
                    }
                }, 6 * 1000); // 延迟6秒，
            }
        }
    }

    @Override
    public void syncDeviceTime() {
        if (Productor.isUTEDevice()) {
            if (mUteBleConnection != null) {
                mUteBleConnection.syncDeviceTime();
                return;
            }
        }
        if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                mMoyBleConnection.syncTime();
                return;
            }
        }
        if (Productor.isWristDevice()) {
        }
    }

    public void stateDisconnected() {
        // Does nothing while a connect is in progress. Otherwise it notifies the active tool kit
        // and posts event 915 once, whatever the family.
        if (getDeviceConnectState() == DeviceConnectType.DEVICE_CONNECTING) {
            return;
        }
        if (Productor.isUTEDevice()) {
            if (mUteToolKit != null) {
                HyLog.e("UTE 设备:== stateDisconnected");
                mUteToolKit.stateDisconnected();
            }
        } else if (Productor.isWristDevice()) {
            if (mTbToolKit != null) {
                HyLog.e("TB 设备:== stateDisconnected");
                mTbToolKit.stateDisconnected();
            }
        } else if (Productor.isMOYDevice()) {
            if (mMOYToolKit != null) {
                HyLog.e("Lumo 设备:== stateDisconnected");
                mMOYToolKit.stateDisconnected();
            }
        }
        EventBus.getDefault().post(new ActionMsg(915));
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //-----------------------------------------MOY设备厂商 Start--------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    private CRPBleClient mMoyBleClient;
    /**
     * Replaced by every MOYConnect. Most MOY calls below check only this field for null, not
     * whether the device is still connected.
     */
    private CRPBleConnection mMoyBleConnection;
    /**
     * The cached MOY device. connect and MOYConnect refresh it, and disconnect and removeBond act
     * on it.
     */
    private CRPBleDevice bleDevice;
    /**
     * MOY tool kit singleton wired in initBleDeviceSDK. MOYConnect and its callbacks use it
     * without a null check.
     */
    private MOYToolKit mMOYToolKit;
    /**
     * Static and shared by all three device families. While it is FIND_ING, phoneFindWatch does
     * not start another find. The stop methods reset it to FIND_END when the timer fires, whether
     * or not the device is still connected.
     */
    private static int FIND_STATE = 1;//找设备是否可用  1=可用
    private final static int FIND_ING = 2;//找设备是否可用 2=正在查找
    private final static int FIND_END = 3;//找设备是否可用 3=结束

    /**
     * 设备连接实现
     *
     * @param deviceAddress
     * @param device
     * @param listener
     */
    private void MOYConnect(String deviceAddress, CRPBleDevice device, BleDeviceConnectState listener) {
        //重复连接时 ,防止连接出现，连接失败，再去连接出一些问题出现
        if (bleDevice == null || !TextUtils.equals(deviceAddress, bleDevice.getMacAddress())) {
            // The cache is replaced only when empty or when it points at another MAC address, so
            // repeated connects to one device reuse the same CRPBleDevice.
            bleDevice = mMoyBleClient.getBleDevice(deviceAddress);
        }
        device = bleDevice;

        // Each call opens a new connection object and stores it before the state listener is
        // attached to it.
        mMoyBleConnection = device.connect();
        mMoyBleConnection.setConnectionStateListener(new CRPBleConnectionStateListener() {
            @Override
            public void onConnectionStateChange(int connectionState) {
                HyLog.e("Lumo onConnectionStateChange：" + connectionState);
                // Only codes 0, 1 and 2 are handled. Any other code is ignored without a state
                // change or callback.
                if (connectionState == 0) {//已断开
                    DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_DISCONNECT;
                    if (listener != null) {
                        listener.Fail(new DeviceErrorType(10));
                    }
                    // Unlike the wristband branch, event 915 is posted on every MOY disconnect.
                    EventBus.getDefault().post(new ActionMsg(10));
                    mMOYToolKit.stateDisconnected();
                    EventBus.getDefault().post(new ActionMsg(915));
                } else if (connectionState == 1) {//连接中
                    if (listener != null) {
                        listener.Connecting(ConnectionState.CONNECTING);
                    }
                    DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_CONNECTING;
                    EventBus.getDefault().post(new ActionMsg(11));
                    mMOYToolKit.stateConnecting();
                } else if (connectionState == 2) {//已连接
                    // On connect, the address from this call is stored. Without a listener, the
                    // tool kit's connected handling runs on a ThreadPool worker, not on the
                    // callback thread.
                    DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_CONNECTED;
                    HyLog.e("connectionState == CRPBleConnectionStateListener.STATE_CONNECTED");
                    BleDeviceManagerImpl.this.deviceAddress = deviceAddress;
                    if (listener != null) {
                        listener.Success(ConnectionState.CONNECTED);
                    } else {
                        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                            @Override
                            public void handle() {
                                HyLog.e("run  connectionState == CRPBleConnectionStateListener.STATE_CONNECTED");
                                mMOYToolKit.stateConnected();
                            }
                        });
                    }
                    EventBus.getDefault().post(new ActionMsg(12));
                }
            }
        });
        // The tool kit gets the device and the new connection after the listener is set, so it
        // always holds the latest session.
        mMOYToolKit.setMOYbleDevice(device);
        mMOYToolKit.setMOYbleConnection(mMoyBleConnection);
    }

    private void stopKavvoDateDeviceRing() {
        // Logs only. Its effect is resetting FIND_STATE.
        if (isConnected() && mMoyBleConnection != null) {
            HyLog.e("CALL_STATE_stopKavvoDateDeviceRing");
        }
        FIND_STATE = FIND_END;
    }

    private void playKavvoDateDeviceRing() {
        // Sends a single find command and marks the find as running. When not connected,
        // FIND_STATE is left as it was, so phoneFindWatch can try again at once.
        if (isConnected() && mMoyBleConnection != null) {
            HyLog.e("CALL_STATE_playKavvoDateDeviceRing");
            mMoyBleConnection.findDevice();
            FIND_STATE = FIND_ING;
            // After 5 s the stop runs and re-enables find. new Handler() needs the calling
            // thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopKavvoDateDeviceRing();
                }
            }, 5 * 1000);
        }
    }

    public CRPBleClient getMoyBleClient() {
        return mMoyBleClient;
    }

    public CRPBleConnection getMOYBleConnection() {
        // Returns null unless the active family reports connected, even when the connection field
        // is set.
        if (isConnected() && mMoyBleConnection != null) {
            return mMoyBleConnection;
        }

        return null;
    }

    public CRPBleDevice getMOYBleDevice() {
        // Resolves the MOY device from the stored address. It returns null until a MOY connect has
        // reported connected.
        return getMOYBleDevice(deviceAddress);
    }

    private CRPBleDevice getMOYBleDevice(String address) {
        // Returns null for an empty address or a missing client. It queries getBleDevice twice and
        // returns the second result.
        if (!TextUtils.isEmpty(address)) {
            if (mMoyBleClient != null && mMoyBleClient.getBleDevice(address) != null) {
                return mMoyBleClient.getBleDevice(address);
            }
        }
        return null;
    }

    /**
     * @description MOY 设备 获取 MOYToolKit
     */
    public MOYToolKit getMoyToolKit() {
        return mMOYToolKit;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //-----------------------------------------MOY设备厂商 END--------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////////////


    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //-----------------------------------------UTE设备厂商 Start--------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    UteBleClient mUteBleClient;
    /**
     * The UTE connection. It is replaced by each UTEConnect and handed to the UTE tool kit at the
     * same time.
     */
    private UteBleConnection mUteBleConnection;
    /**
     * UTE tool kit singleton. UTEConnect and its listeners use it without a null check.
     */
    private UTEToolKit mUteToolKit;

    /**
     * 设备连接实现
     *
     * @param deviceAddress
     * @param uteBleClient
     * @param listener
     */
    final void UTEConnect(String deviceAddress, UteBleClient uteBleClient, BleDeviceConnectState listener) {
        // Returns silently on a null client or an empty address. The listener gets no callback and
        // DEVICE_CONNECT_STATE keeps whatever connect set.
        HyLog.e("绑定 smartConnect deviceAddress:" + deviceAddress);
        if (uteBleClient == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }
        // connect(address) returns the new connection. Listener.Connecting is called even when
        // that connection is null, in which case no listeners are attached and no later state
        // arrives.
        mUteBleConnection = uteBleClient.connect(deviceAddress);

        if (listener != null) {
            listener.Connecting(ConnectionState.CONNECTING);
        }
        if (mUteBleConnection != null) {
            // The tool kit is given this client and connection before the listeners are set, so it
            // always talks to the current session.
            mUteToolKit.setmUteBleClient(uteBleClient);
            mUteToolKit.setmUteBleConnection(mUteBleConnection);
            mUteBleConnection.setSimpleCallbackListener(new SimpleCallbackListener() {
                @Override
                public void onSimpleCallback(boolean isBind, int status) {

                    // The pairing steps below run only for the Oyster Mini device and only when
                    // isBind is true. Every callback, those included, is still forwarded to
                    // UTESimpleCallback afterwards.
                    if (Productor.isOysterMiniDevice()) {
                        if (isBind) {
                            switch (status) {
                                case 1://收到该回调后，需要发送配对密码
                                    // Status 1 is answered at once by sending the fixed account
                                    // id. Without a listener, the tool kit is told the connection
                                    // is still being made.
                                    mUteBleConnection.sendAccountId(1234);
                                    HyLog.e("bind mini APP 收到该回调后，需要发送配对密码");
                                    if (listener == null) {
                                        mUteToolKit.stateConnecting();
                                    }
                                    break;
                                case 2://配对成功
                                    HyLog.e("bind mini 配对成功");
                                    break;
                                case 3://要求设备端点按钮按键
                                    HyLog.e("bind mini 请在设备端点下确定按钮");
                                    // A button confirmation on the band is surfaced only to a
                                    // listener. Listener-less connects just log it.
                                    if (listener != null) {
                                        listener.BandClickConfirm();
                                    }
                                    break;
                                case 4://配对密码正确
                                    HyLog.e("bind mini 即密码正确");
                                    break;
                                case 5://配对密码错误
                                    HyLog.e("bind mini 即密码错误");
                                    break;
                                case 6://在设备端点了取消按钮
                                    HyLog.e("bind mini 在设备端点了取消按钮");
                                    // The user cancelled on the band. Event 10 is posted and the
                                    // tool kit told, but DEVICE_CONNECT_STATE is not changed here.
                                    EventBus.getDefault().post(new ActionMsg(10));
                                    HyLog.e("UTE 设备:== 333333333333");
                                    mUteToolKit.stateDisconnected();
                                    break;
                            }
                        }
                    }

                    UTESimpleCallback.onSimpleCallback(mUteBleConnection, isBind, status);
                }
            });

            mUteBleConnection.setConnectStateListener(new BleConnectStateListener() {

                @Override
                public void onConnecteStateChange(int connectStateCode) {
                    // Starts as DISCONNECTED, so any code other than 0, 1 or 2 reaches the
                    // listener as DISCONNECTED with no other effect.
                    ConnectionState connectionState = ConnectionState.DISCONNECTED;
                    HyLog.e("UTE onConnecteStateChange:" + connectStateCode);
                    switch (connectStateCode) {
                        case 0://已断开
                            // A disconnect gives the listener Fail(10), posts events 10 and 915,
                            // and tells the tool kit, in that order.
                            DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_DISCONNECT;
                            HyLog.e("disconnected listener：" + listener);

                            if (listener != null) {
                                listener.Fail(new DeviceErrorType(10));
                            }
                            EventBus.getDefault().post(new ActionMsg(10));
                            mUteToolKit.stateDisconnected();
                            EventBus.getDefault().post(new ActionMsg(915));

                            break;
                        case 2://已连接
                            // Stores this call's address so later lookups by deviceAddress work.
                            // The listener gets Success, otherwise the tool kit's connected
                            // handling runs. Event 12 is posted in both cases.
                            DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_CONNECTED;
                            connectionState = ConnectionState.CONNECTED;
                            BleDeviceManagerImpl.this.deviceAddress = deviceAddress;
                            HyLog.e("connected, listener：" + listener + "," + uteBleClient.getDeviceName() + "," + uteBleClient.getDeviceAddress());
                            if (listener != null) {
                                listener.Success(connectionState);
                            } else {
                                mUteToolKit.stateConnected();
                            }
                            EventBus.getDefault().post(new ActionMsg(12));
                            break;

                        case 1://连接中
                            // With a listener, connecting is reported only through
                            // getConnectionState below. Without one, event 11 is posted and the
                            // tool kit is told.
                            DEVICE_CONNECT_STATE = DeviceConnectType.DEVICE_CONNECTING;
                            connectionState = ConnectionState.CONNECTING;
                            HyLog.e("connecting listener：" + listener);
                            if (listener == null) {
                                EventBus.getDefault().post(new ActionMsg(11));
                                mUteToolKit.stateConnecting();
                            }

                            break;
                    }
                    // Every code ends with the mapped state, e.g. code 2 gives Success then
                    // getConnectionState(CONNECTED).
                    if (listener != null) {
                        listener.getConnectionState(connectionState);
                    }
                }
            });
        }
    }


    private void stopSmartDeviceRing() {
        // Logs only. It resets FIND_STATE so a new find can start.
        if (isConnected() && mUteBleClient != null && mUteBleConnection != null) {
            HyLog.e("CALL_STATE_stopSmartDeviceRing77777");

        }
        FIND_STATE = FIND_END;
    }

    private void playSmartDeviceRing() {
        // Sends one vibration command with the argument shown and marks the find as running. If
        // not connected, FIND_STATE is unchanged.
        if (isConnected() && mUteBleClient != null && mUteBleConnection != null) {
            HyLog.e("CALL_STATE_playSmartDeviceRing6666");
            mUteBleConnection.makeDeviceVibration(2);
            FIND_STATE = FIND_ING;
            // The UTE find window is 1 s, against 5 s for the MOY and wristband finds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopSmartDeviceRing();
                }
            }, 1 * 1000);
        }
    }

    public UteBleClient getUteBleClient() {
        return mUteBleClient;
    }

    public UteBleConnection getUteBleConnection() {
        // Returns the field as is, without the connected check that getMOYBleConnection applies.
        return mUteBleConnection;
    }

    /**
     * @description UTE 设备 获取 UTEToolKit
     */
    public UTEToolKit getUteToolKit() {
        return mUteToolKit;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //-----------------------------------------UTE设备厂商 END--------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////////////


    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //-----------------------------------------手环设备厂商 Start--------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    private Disposable mStateDisposable;
    /**
     * Subscription to the band's connection errors. connect disposes the old one before storing
     * the new one.
     */
    private Disposable mErrorDisposable;
    private WristbandManager mWristbandManager;
    /**
     * These fields hold the latest reset, find, function-config and camera subscriptions. Each new
     * call overwrites the previous reference, and recoveryRes disposes whatever each one holds.
     */
    private Disposable resetDisposable;
    private Disposable findDisposable;
    private Disposable funDisposable;
    private Disposable disposableCamera;
    /**
     * Wristband tool kit singleton wired in initBleDeviceSDK. The connect callbacks call it
     * without a null check.
     */
    private WristBandToolKit mTbToolKit;


    private void playOysterUDeviceRing() {
        // Starts one find command, with its result logged on the main thread, and marks the find
        // as running. It does nothing when not connected.
        if (isConnected() && mWristbandManager != null) {
            HyLog.e("CALL_STATE_playOysterUDeviceRing");
            //findWristband
            findDisposable = mWristbandManager.findWristband().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    HyLog.e("findWristband success");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    HyLog.e("findWristband fail " + throwable);
                }
            });

            FIND_STATE = FIND_ING;
            // After 5 s the stop runs and re-enables find. new Handler() needs the calling
            // thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopOysterUDeviceRing();
                }
            }, 5 * 1000);
        }
    }

    private void stopOysterUDeviceRing() {
        // Logs only. Its effect is resetting FIND_STATE.
        if (isConnected() && mWristbandManager != null) {
            HyLog.e("CALL_STATE_stopOysterUDeviceRing");
        }
        FIND_STATE = FIND_END;
    }

    public WristbandManager getTBManager() {
        // Returns the manager from initBleDeviceSDK, or null before that or in another mode.
        return mWristbandManager;
    }

    /**
     * @description WristBand 设备 获取 WristBandToolKit
     */
    public WristBandToolKit getTbListener() {
        return mTbToolKit;
    }

    /**
     * This disposes only the subscriptions kept in fields. Fields are not nulled, and disposing a
     * Disposable twice is harmless.
     */
    @Override
    public void recoveryRes() {
        if (mStateDisposable != null)
            mStateDisposable.dispose();
        if (mErrorDisposable != null)
            mErrorDisposable.dispose();
        if (resetDisposable != null)
            resetDisposable.dispose();
        if (findDisposable != null)
            findDisposable.dispose();
        if (funDisposable != null)
            funDisposable.dispose();
        if (disposableCamera != null)
            disposableCamera.dispose();
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //-----------------------------------------手环设备厂商 END--------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setGoalSettInfo(int goalStep, int goalDis, int goalCal) {

        // Goals are saved to local preferences under the user account first, so they persist even
        // when no device is connected or the mode matches no family.
        GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(context).getGoalSettings();
        if (goalSettings == null) {
            goalSettings = new GoalSettings();
        }
        goalSettings.setGoalStep(goalStep);
        goalSettings.setGoalDis(goalDis);
        goalSettings.setGoalCal(goalCal);

        //本地保存目标设置
        SharePreferencesUtil.getSharedPreferences(context).saveGoalSettings(HyUserUtils.getUserAccount(), goalSettings);


        if (Productor.isUTEDevice()) {
            // UTE goals are sent only when the device reports the feature flag checked here. Step,
            // distance and calorie targets are sent as three separate commands.
            if (mUteBleConnection != null && DeviceMode.isHasFunction_5(2097152)) {
                mUteBleConnection.setTodayTarget(4, true, goalStep);
                mUteBleConnection.setTodayTarget(5, true, goalDis);
                mUteBleConnection.setTodayTarget(3, true, goalCal);

                Utils.printHylog(goalSettings);
            }

        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                //设置步数目标
                mMoyBleConnection.sendGoalSteps(goalStep);
                CRPDailyGoalsInfo info = new CRPDailyGoalsInfo();
                info.setSteps(goalStep);
                info.setCalories(goalCal);
                info.setTrainingTime(60 * 24);
                mMoyBleConnection.sendDailyGoals(info);
            }

        } else if (Productor.isWristDevice()) {//手环
            //手环目标 设置
            if (mWristbandManager != null) {
                // The wristband goal call is subscribed with no handlers and its subscription is
                // not kept.
                mWristbandManager.setGoalSettings(goalStep, goalDis, goalCal).subscribe();
            }

        }
    }


    //手机找设备

    @Override
    public void phoneFindWatch() {
        // A new find starts only when none is running. The play methods then check the connection
        // themselves and leave FIND_STATE unchanged if the device is not connected.
        if (Productor.isUTEDevice()) {
            if (FIND_STATE != FIND_ING) {
                playSmartDeviceRing();
            }
        } else if (Productor.isWristDevice()) {

            if (FIND_STATE != FIND_ING) {
                playOysterUDeviceRing();
            }
        } else if (Productor.isMOYDevice()) {
            if (FIND_STATE != FIND_ING) {
                playKavvoDateDeviceRing();
            }
        }
    }

    //关闭音乐播放 控制
    @Override
    public void closeMusicControl() {
        // No mode check. It acts whenever a MOY connection object exists.
        if (mMoyBleConnection != null) {
            mMoyBleConnection.closeMusicControl();
        }
    }


    @Override
    public void setCurrentMusicInfo(MusicInfo musicInfo) {
        // UTE and MOY pass the track info to their tool kit once a connection object exists. The
        // wristband branch sends nothing.
        if (Productor.isUTEDevice()) {
            if (mUteBleConnection != null) {
                mUteToolKit.setCurrentMusicInfo(musicInfo);
            }
        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                mMOYToolKit.setCurrentMusicInfo(musicInfo);
            }
        } else if (Productor.isWristDevice()) {
        }
    }

    /**
     * 播放还是暂停  ture = 播放 false=暂停
     */
    @Override
    public void setCurrentMusicState(boolean state) {
        // Only the UTE branch forwards the play state. The MOY and wristband branches send
        // nothing.
        if (Productor.isUTEDevice()) {
            if (mUteBleConnection != null) {
                mUteToolKit.setCurrentMusicState(state);
            }
        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
            }
        } else if (Productor.isWristDevice()) {
        }
    }

    /**
     * 发送当前音量大小
     *
     * @param currentVolume
     */
    @Override
    public void sendCurrentVolume(int currentVolume) {
        // Volume goes to UTE through its tool kit and to MOY directly. The wristband branch sends
        // nothing.
        if (Productor.isUTEDevice()) {
            if (mUteBleConnection != null && mUteToolKit != null) {
                mUteToolKit.setDeviceVolume(currentVolume);
            }
        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                mMoyBleConnection.sendCurrentVolume(currentVolume);
            }
        } else if (Productor.isWristDevice()) {
        }
    }

    /**
     * 通话静音
     *
     * @param isMute
     */
    public void setCallMuteMode(boolean isMute) {
        // Only UTE has a call mute command here.
        if (Productor.isUTEDevice()) {
            if (getUteBleConnection() != null) {
                getUteBleConnection().setCallMuteMode(isMute);
            }
        } else if (Productor.isMOYDevice()) {

        } else if (Productor.isWristDevice()) {
        }
    }

    //////////////////////////////////////////////////////////////////////
    //--------------------------智能提醒Sta----------------------------------
    //////////////////////////////////////////////////////////////////////
    //设置-心率提醒
    public void setHeartRemind(HeartWarnSetting heartWarnSetting) {
        // Delegates to the active tool kit when it exists. Any connection check is left to the
        // tool kit.
        if (Productor.isUTEDevice()) {
            if (mUteToolKit != null) {
                mUteToolKit.setHeartRemind(heartWarnSetting);
            }
        } else if (Productor.isMOYDevice()) {
            if (mMOYToolKit != null) {
                mMOYToolKit.setHeartRemind(heartWarnSetting);
            }
        } else if (Productor.isWristDevice()) {
            if(mTbToolKit!=null){
                mTbToolKit.setHeartRemind(heartWarnSetting);
            }
        }
    }

    //设置-久坐提醒
    public void setSedentaryRemind(LongSitSetting longSitSetting) {
        // Same delegation as the heart reminder, with the long-sit settings.
        if (Productor.isUTEDevice()) {
            if (mUteToolKit != null) {
                mUteToolKit.setSedentaryRemind(longSitSetting);
            }
        } else if (Productor.isMOYDevice()) {
            if (mMOYToolKit != null) {
                mMOYToolKit.setSedentaryRemind(longSitSetting);
            }
        } else if (Productor.isWristDevice()) {
            if (mTbToolKit!=null){
                mTbToolKit.setSedentaryRemind(longSitSetting);
            }
        }
    }

    //设置-喝水提醒
    public void setDrinkRemind(DrinkWaterSetting drinkWaterSetting) {
        // Same delegation, with the drink-water settings.
        if (Productor.isUTEDevice()) {
            if (mUteToolKit != null) {
                mUteToolKit.setDrinkRemind(drinkWaterSetting);
            }
        } else if (Productor.isMOYDevice()) {
            if (mMOYToolKit != null) {
                mMOYToolKit.setDrinkRemind(drinkWaterSetting);
            }
        } else if (Productor.isWristDevice()) {
            if (mTbToolKit!=null){
                mTbToolKit.setDrinkRemind(drinkWaterSetting);
            }
        }
    }


    //////////////////////////////////////////////////////////////////////
    //--------------------------智能提醒END----------------------------------
    ///////////////////////////////////////////////////////////////////////
    //-----------------------单位设置Sta-----------------------------
    @Override
    public void setDeviceUnit(boolean isChecked) {
        // The families encode isChecked differently. isChecked=true sends UTE unit 1, MOY metric
        // byte 0, and sets wristband config flag 3 to false.
        if (Productor.isUTEDevice()) {
            if (mUteBleConnection != null) {
                // The UTE command is sent from a ThreadPool worker. Only the unit field of the
                // info object is set here.
                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                    @Override
                    public void handle() {
                        UnitHourFormatInfo unitHourFormatInfo = new UnitHourFormatInfo();
                        unitHourFormatInfo.setDeviceUnit(isChecked ? 1 : 0);
                        mUteBleConnection.setDeviceUnitHourFormat(unitHourFormatInfo);
                    }
                });
            }
        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                mMoyBleConnection.sendMetricSystem(!isChecked ? (byte) 1 : (byte) 0);
            }
        } else if (Productor.isWristDevice()) {
            if (mWristbandManager != null && mWristbandManager.getWristbandConfig() != null) {
                //设置手环单位
                FunctionConfig config = mWristbandManager.getWristbandConfig().getFunctionConfig();
                if (config != null) {
                    config.setValue(3, !isChecked);
                    funDisposable = mWristbandManager.setFunctionConfig(config).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            HyLog.e("setFunctionConfig success");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            HyLog.e("setFunctionConfig fail " + throwable);
                        }
                    });
                }
            }

        }
    }

    @Override
    public void setTimeFormat(boolean isChecked, int wantTimeFormat) {
        // Only the UTE branch requires a live connection, checked through isConnected.
        // isChecked=true sends hour format 0.
        if (Productor.isUTEDevice() && mUteBleClient != null && isConnected()) {
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    UnitHourFormatInfo unitHourFormatInfo = new UnitHourFormatInfo();
                    unitHourFormatInfo.setDeviceHourFormat(isChecked ? 0 : 1);
                    mUteBleConnection.setDeviceUnitHourFormat(unitHourFormatInfo);
                }
            });

        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                // MOY gets 0 when isChecked is true and 1 otherwise. The follow-up query only logs
                // the value read back, with 0 shown as 12-hour.
                mMoyBleConnection.sendTimeSystem(!isChecked ? (byte) 1 : (byte) 0);
                mMoyBleConnection.queryTimeSystem(new CRPDeviceTimeSystemCallback() {
                    @Override
                    public void onTimeSystem(int i) {
                        HyLog.e("set Lumo DEVICE_UNIT_HOUR_FORMATE: " + (i == 0 ? "12小时制" : "24小时制"));
                    }
                });

            }
        } else if (Productor.isWristDevice()) {
            if (mWristbandManager != null && mWristbandManager.getWristbandConfig() != null) {
                //设置手环时间制式
                FunctionConfig config = mWristbandManager.getWristbandConfig().getFunctionConfig();
                if (config != null) {
                    // The wristband ignores isChecked and sets config flag 2 from wantTimeFormat.
                    // For example, wantTimeFormat 0 sets it true.
                    config.setValue(2, wantTimeFormat == 0);
                    HyLog.e("setFunctionConfig  , " + (wantTimeFormat == 0));
                    funDisposable = mWristbandManager.setFunctionConfig(config).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            HyLog.e("setFunctionConfig success");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            HyLog.e("setFunctionConfig fail " + throwable);
                        }
                    });
                }
            }
        }

    }

    @Override
    public void setDeviceTempUnit(final DeviceSettings deviceSettings, final boolean isChecked) {
        // isChecked=true sends UTE value 1, MOY byte 0, and sets wristband config flag 4 to false.
        if (Productor.isUTEDevice()) {
            if (mUteBleConnection != null) {
                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                    @Override
                    public void handle() {
                        DeviceParametersInfo parametersInfo = new DeviceParametersInfo();
                        parametersInfo.setCelsiusFahrenheitValue(isChecked ? 1 : 0);
                        mUteBleConnection.syncDeviceParameters(parametersInfo);
                    }
                });
            }
        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                mMoyBleConnection.sendTempUnit(!isChecked ? (byte) 1 : (byte) 0);
                // After the unit change the weather is resent to MOY, but only when current
                // weather exists and there are at least three forecasts, so the device shows it in
                // the new unit.
                mMoyBleConnection.queryTempUnit();

                //温度单位变化后重新发送天气
                if (WeatherInfo.getInstance().getWeatherNow() != null &&
                        WeatherInfo.getInstance().getWeatherForecasts().size() >= 3) {
                    if (getMoyToolKit() != null) {
                        HyWeather hyWeather = WeatherInfo.getInstance().getWeather();
                        if (hyWeather != null) {
                            getMoyToolKit().setWeather(hyWeather);
                        }
                    }
                }
            }
        } else if (Productor.isWristDevice()) {
            if (mWristbandManager != null && mWristbandManager.getWristbandConfig() != null) {
                //设置手环温度单位
                FunctionConfig config = mWristbandManager.getWristbandConfig().getFunctionConfig();
                if (config != null) {
                    config.setValue(4, !isChecked);
                    // deviceSettings is read only for this log line. The wristband flag depends on
                    // isChecked alone.
                    HyLog.e("setFunctionConfig :" + deviceSettings.getLengthUnit() + " , " + (deviceSettings.getLengthUnit() == 0));
                    funDisposable = mWristbandManager.setFunctionConfig(config).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            HyLog.e("setFunctionConfig success");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            HyLog.e("setFunctionConfig fail " + throwable);
                        }
                    });
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //--------------------------单位设置End-----------------------------
    ///////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////
    //--------------------------拍照Sta-----------------------------
    ///////////////////////////////////////////////////////////////////////

    /**
     * 监听拍照返回数据
     */

    public void setDevCameraListener() {
        // Attaches the listener to the connection object present now. A later connect creates a
        // new connection, so this has to be called again after reconnecting.
        HyLog.e("setDevCameraListener");
        //拍照返回监听
        if (mUteBleConnection != null && Productor.isUTEDevice()) {
            mUteBleConnection.setDeviceCameraListener(new DeviceCameraListener() {
                @Override
                public void onDeviceCameraStatus(boolean isEnter, int cmd) {
                    HyLog.e("TakePhoto setCameraStatus " + isEnter + "===" + cmd);
                    //设备端点击拍照，APP端触发拍照的过程。
                    if (cmd == 0x05) {
                        HyLog.e("TakePhoto setCameraStatus 设备上点击了拍照");
                        EventBus.getDefault().post(new TakePhoto(TakePhoto.ACTION_TAKE));
                        //设备端退出拍照页面，APP端做结束回调/关窗操作
                    } else if (cmd == 0x03) {
                        HyLog.e("TakePhoto setCameraStatus 退出页面");
                        EventBus.getDefault().post(new TakePhoto(TakePhoto.ACTION_EXIT));
                    }
                }
            });
        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                // MOY reports take and exit as separate callbacks, and both map to the same
                // TakePhoto events as UTE.
                mMoyBleConnection.setCameraOperationListener(new CRPCameraOperationListener() {
                    @Override
                    public void onExitCamera() {
                        HyLog.e("MOY 拍照监听 触发 退出页面");
                        EventBus.getDefault().post(new TakePhoto(TakePhoto.ACTION_EXIT));
                    }

                    @Override
                    public void onTakePhoto() {
                        HyLog.e("MOY 拍照监听 触发 onTakePhoto");
                        EventBus.getDefault().post(new TakePhoto(TakePhoto.ACTION_TAKE));
                    }
                });
            }
        } else if (Productor.isWristDevice()) {

        }

    }

    /**
     * 拍照界面打开，退出
     *
     * @param isEnter
     */
    public void setDevCameraStateUi(boolean isEnter) {
        HyLog.e("setDevCameraStateUi : " + (isEnter ? "进入拍照模式" : "退出拍照模式"));
        // UTE toggles camera mode with one call, MOY uses separate enter and exit calls, and the
        // wristband returns a Completable whose subscription replaces disposableCamera.
        if (mUteBleConnection != null && Productor.isUTEDevice()) {
            //UTE相机处理
            mUteBleConnection.openDeviceCameraMode(isEnter);
        } else if (Productor.isMOYDevice()) {
            if (mMoyBleConnection != null) {
                if (isEnter) {
                    mMoyBleConnection.enterCameraView();
                } else {
                    mMoyBleConnection.exitCameraView();
                }
            }
        } else if (Productor.isWristDevice()) {
            if (mWristbandManager != null) {
                disposableCamera = mWristbandManager.setCameraStatus(isEnter).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        HyLog.e("setCameraStatus success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        HyLog.e("setCameraStatus err " + throwable);
                    }
                });
            }
        }

    }

    ///////////////////////////////////////////////////////////////////////
    //--------------------------拍照END-----------------------------
    ///////////////////////////////////////////////////////////////////////

    public void removeBond() {
        //解除蓝牙配对
        if (Productor.isUTEDevice()) {
            // Unpairs the bound UTE device. The Bluetooth device is read from the client again for
            // each use. Any exception is logged and not rethrown.
            if (mUteBleClient != null && mUteBleClient.getBluetoothDevice() != null) {
                try {
                    ClsUtils.removeBond(mUteBleClient.getBluetoothDevice().getClass(), mUteBleClient.getBluetoothDevice());
                } catch (Exception e) {
                    e.printStackTrace();
                    HyLog.e("UTE 解除BT蓝牙配对失败：" + e.getMessage());
                }
            }
        } else if (Productor.isWristDevice()) {
            if (mWristbandManager != null) {
                // The wristband branch calls Utils.removePairDevice without passing a device. It
                // needs only a non-null manager.
                Utils.removePairDevice();
            }
        } else if (Productor.isMOYDevice()) {
            // MOY unpairs the cached bleDevice and requires a connection object to exist.
            // Exceptions are logged and swallowed as for UTE.
            if (bleDevice != null && mMoyBleConnection != null) {
                try {
                    ClsUtils.removeBond(bleDevice.getBluetoothDevice().getClass(), bleDevice.getBluetoothDevice());
                } catch (Exception e) {
                    e.printStackTrace();
                    HyLog.e("MOY 解除BT蓝牙配对失败：" + e.getMessage());
                }
            }
        }
    }
}
