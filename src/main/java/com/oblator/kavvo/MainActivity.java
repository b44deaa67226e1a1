/*
 * Hosts the app's three bottom-navigation pages and bridges the phone and a bound BLE wearable
 * through BleDeviceManagerImpl. Start-up runs a chain: initData checks Bluetooth and permissions,
 * initDevice then starts location, weather and the SDK and posts ActionMsg(915), which makes
 * onGetMessage start scanning for the bound address. EventBus ActionMsg codes drive most later
 * work: dialogs, unbind and reset, call ending, media keys, volume and music-info sync. Media
 * sessions reach the same shared callback through setNotifications, initMusicSessions and
 * onActiveSessionsChanged, and the forwarding itself happens in syncMusicInfo. The bleManagerImp,
 * mediaSessionManager, delayHandler and isUnbindDisconnect fields are state shared across these
 * paths, and onDestroy undoes the receiver, EventBus and media registrations.
 */
package com.oblator.kavvo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.navigation.NavigationBarView;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityMainBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.bean.DeviceConnectType;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.interfaces.BleScanDeviceCallBack;
import com.oblator.kavvo.device_helper.scan.BleDevInfo;
import com.oblator.kavvo.device_helper.util.BleScanUtil;
import com.oblator.kavvo.device_helper.util.DelayHandler;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.eventbus.PhyEvent;
import com.oblator.kavvo.eventbus.TakePhoto;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.http.HealthDataRequestHelper;
import com.oblator.kavvo.hyUtils.BuildProperties;
import com.oblator.kavvo.hyUtils.ClsUtils;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyLocationListener;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.LocationUtil;
import com.oblator.kavvo.hyUtils.MusicControlUtil;
import com.oblator.kavvo.hyUtils.MusicPlayer;
import com.oblator.kavvo.hyUtils.PermissionUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hyUtils.VibratorPlayer;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.receiver.BluetoothMonitorReceiver;
import com.oblator.kavvo.receiver.VolumeChangeReceiver;
import com.oblator.kavvo.remind.NLService;
import com.oblator.kavvo.remind.TelephonyServer;
import com.oblator.kavvo.ui.bean.HyWeather;
import com.oblator.kavvo.ui.bean.MusicInfo;
import com.oblator.kavvo.ui.bean.Physical;
import com.oblator.kavvo.ui.bean.WeatherInfo;
import com.oblator.kavvo.ui.device.FragmentDevice;
import com.oblator.kavvo.ui.home.FragmentHome;
import com.oblator.kavvo.ui.home.model.Location;
import com.oblator.kavvo.ui.my.FragmentMe;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.log.LogUtils;

import io.reactivex.rxjava3.core.Observer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements OnActiveSessionsChangedListener so that setNotifications can pass this activity to
 * MediaSessionManager; each reported session list is then wrapped and hooked to
 * mediaCompactCallback in onActiveSessionsChanged.
 */
public class MainActivity extends BaseActivity implements MediaSessionManager.OnActiveSessionsChangedListener {
    private ActivityMainBinding binding;
    private UteBleClient mUteBleClient;
    /**
     * Index of the page shown last; -1 means none yet, which makes showFragment skip its hide step
     * on the first call from initView.
     */
    private int mIndex = -1;
    /**
     * Prefix for fragment tags: page index 0, 1 and 2 become mTag+"0", mTag+"1" and mTag+"2", so
     * FragmentHome is found under "fragment_tag1"; onResume, unbindDevice and the EventBus
     * handlers rebuild these same strings to reach a page.
     */
    private String mTag = "fragment_tag";

    /**
     * Created in registerTimeBroadcast from onCreate and unregistered in onDestroy only when
     * non-null.
     */
    private BroadcastReceiver mTimeUpdateReceiver;
    /**
     * Created in registerVolumeChanggeBroadcast from onCreate and unregistered in onDestroy only
     * when non-null.
     */
    private VolumeChangeReceiver mVolumeChangeReceiver;

    /**
     * Null until initDevice, syncMusicInfo or the unbind confirmation stores the
     * BleDeviceManagerImpl singleton; most users check for null first and skip their device work
     * when it is unset.
     */
    private BleDeviceManagerImpl bleManagerImp;

    /**
     * Timeout armed by the unbind dialog when the device is still connected; the code 10 branch of
     * onGetMessage cancels it once the disconnect is reported.
     */
    private DelayHandler delayHandler;
    private AudioManager mAudioManager;
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    /**
     * CMDNAME is the extra key and the CMD constants are its values in the broadcast that
     * sendMusicKeyEvent sends with action SERVICECMD when isEMUI() returns true.
     */
    private static final String CMDNAME = "command";
    private static final String CMDNEXT = "next";
    private static final String CMDPREVIOUS = "previous";
    private static final String CMDPAUSE = "pause";
    private static final String CMDPLAY = "play";
    private static final String SERVICECMD = "com.android.music.musicservicecommand";
    /**
     * Obtained lazily by setNotifications or syncMusicInfo; while it is null sendMusicKeyEvent
     * returns at once and unRegisterListener has nothing to undo.
     */
    private MediaSessionManager mediaSessionManager;
    /**
     * NLService component, set only in setNotifications; it is the notification-listener component
     * passed to getActiveSessions and to the MusicControlUtil calls.
     */
    private ComponentName mNotifyReceiveService;
    /** The controllers that the shared callback is registered on, to unregister it at destroy. */
    private final List<MediaControllerCompat> musicControllers = new ArrayList<>();

    /**
     * Listener that startGetLocation registers with LocationUtil; kept so the location callback
     * and the 7000 ms timeout can stop the same instance.
     */
    private HyLocationListener mHyLocationListener;

    /**
     * Handles each location reading: once one usable reading has been processed (getWeatherIndex
     * >= 1), later readings only stop the listener; otherwise a reading with non-zero latitude and
     * longitude is saved, weather is requested, the timeout is cancelled and the listener stopped.
     */
    LocationUtil.LocationHandler locationHandler = new LocationUtil.LocationHandler() {

        @Override
        public void handle(double latitude, double longitude, float accuracy, float altitude) {
            HyLog.e("接受定位信息 latitude = " + latitude + "  longitude = " + longitude + ",accuracy = " + accuracy + " , getWeatherIndex : " + getWeatherIndex);

            if (getWeatherIndex >= 1) {
                if (mHyLocationListener != null) {
                    LocationUtil.getInstance().stop(mHyLocationListener);
                }

                return;
            }

            HyLog.e("获取到的经纬度:" + latitude + "," + longitude);

            // A reading with latitude or longitude exactly 0 is treated as no position: nothing is
            // saved and the listener keeps running until the timeout in startGetLocation stops it.
            if (latitude != 0 && longitude != 0) {
                Location location = new Location(longitude, latitude);
                SharePreferencesUtil.getSharedPreferences(MainActivity.this).saveLocation(location);
                // Runs again now that a non-zero location is saved, so startGetLocation takes its
                // weather-download branch instead of starting location again.
                startGetLocation();
                HyLog.e("移除 removeCallbacksAndMessages");
                // Cancels the pending 7000 ms timeout posted by startGetLocation, since a usable
                // reading has arrived.
                weatherHandler.removeCallbacksAndMessages(null);
                getWeatherIndex++;

                if (mHyLocationListener != null) {
                    LocationUtil.getInstance().stop(mHyLocationListener);
                }

            }
        }
    };

    /**
     * Created during field initialisation, so it uses the looper of the thread building the
     * activity; it carries only the location timeout.
     */
    private Handler weatherHandler = new Handler();
    /**
     * Count of processed location readings; within this class it is only incremented, so after the
     * first usable reading every later one only stops the listener.
     */
    private int getWeatherIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registering with EventBus before initData lets the ActionMsg(915) that initDevice may
        // post, and any other ActionMsg, reach onGetMessage.
        EventBus.getDefault().register(this);
        // The UteBleClient is created before the views and before the permission chain in initData
        // that can lead to device initialisation.
        initBleClient();
        initView();
        initData();
        MusicPlayer.getInstance().initMusic(this);
        VibratorPlayer.getInstance().initVibrator(this);
        registerTimeBroadcast();
        registerVolumeChanggeBroadcast();
        saveGuestAccountInfo();
        registerBleReceiver();
    }

    /**
     * Listens for adapter on/off changes and for ACL connect and disconnect of any device;
     * unregistered in onDestroy.
     */
    private void registerBleReceiver() {
        mBluetoothMonitorReceiver = new BluetoothMonitorReceiver();
        IntentFilter filter = new IntentFilter();
        // Register for bluetooth broadcasts.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        MainActivity.this.registerReceiver(mBluetoothMonitorReceiver, filter);
    }

    /**
     * For a user who is not logged in, makes sure stored DeviceSettings exist and carry a Physical
     * record, filled with today's date as year, month and day.
     */
    private void saveGuestAccountInfo() {
        if (!HyUserUtils.isLogin()) {
            DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(MainActivity.this);
            if (deviceSettings == null) {
                deviceSettings = new DeviceSettings();
            }

            if (deviceSettings.getPhysical() == null) {
                Physical physical = new Physical();
                String currentDate = SystemContant.timeFormat2a.format(new Date());
                // The date is formatted with SystemContant.timeFormat2a and split on "-"; the
                // first three parts are parsed as year, month and day, so a format without three
                // numeric dash-separated parts would throw here.
                String[] birthInfo = currentDate.split("-");
                physical.setYear(Integer.parseInt(birthInfo[0]));
                physical.setMonth(Integer.parseInt(birthInfo[1]));
                physical.setDayOfMonth(Integer.parseInt(birthInfo[2]));
                deviceSettings.setPhysical(physical);
            }
            // Saved whether or not anything was added, which also creates the settings record when
            // none existed.
            DeviceSettUtil.updateDeviceSettings(MainActivity.this, deviceSettings);
        }
    }

    private BluetoothMonitorReceiver mBluetoothMonitorReceiver;

    private String TAG = "MusicControlUtil";
    /**
     * Time in milliseconds of the last playback-state event that passed the throttle in
     * onPlaybackStateChanged.
     */
    private long currentTime = 0;
    /**
     * State of the last playback event that passed the throttle; its starting value only has to
     * differ from the first real state for that event to pass.
     */
    private int musicState = 30;

    /**
     * One callback instance shared by every wrapped media controller; musicControllers records
     * each controller it is registered on so unRegisterListener can remove it.
     */
    private MediaControllerCompat.Callback mediaCompactCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata != null) {
                metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
                metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
                metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST);
                metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM);
            }
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            long time = System.currentTimeMillis();
            // Throttle: an event passes if over 500 ms have gone by since the last one that
            // passed, or if its state differs; for example PLAYING at t=1000 passes, PLAYING at
            // t=1200 is dropped (200 ms, same state), and PAUSED at t=1300 passes at once.
            if (time - currentTime > 500 || musicState != state.getState()) {
                currentTime = time;
                musicState = state.getState();
                Log.e(TAG, "onPlaybackStateChanged:" + state.getState());
                //目前只处理 播放 以及暂停状态
                int musicstate = state.getState();
                // Only paused and playing are forwarded to syncMusicInfo; buffering, stopped and
                // other states update the throttle fields but send nothing.
                if (musicstate == PlaybackStateCompat.STATE_PAUSED || musicstate == PlaybackStateCompat.STATE_PLAYING) {
                    syncMusicInfo(state.getState());
                }
            }
        }

        @Override
        public void onSessionReady() {
        }
    };


    public UteBleClient getBleClient() {
        return mUteBleClient;
    }

    /**
     * Replaces the client that initBleClient created; getBleClient returns whichever was set last.
     */
    public void setBleClient(UteBleClient uteBleClient) {
        mUteBleClient = uteBleClient;
    }

    /**
     * Initialises the SDK client with the application context rather than the activity, and ties
     * its log and print switches to HyLog.DEBUG.
     */
    public void initBleClient() {
        mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
        LogUtils.setLogEnable(HyLog.DEBUG);
        LogUtils.setPrintEnable(HyLog.DEBUG);
    }


    /**
     * Shows the device page first, then maps the three menu ids to page indexes 0, 1 and 2.
     */
    protected void initView() {
        binding.bottomNavigation.setBackgroundColor(Color.WHITE);
        showFragment(0);
        binding.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.devices:
                        item.setChecked(true);
                        showFragment(0);
                        break;
                    case R.id.health:
                        item.setChecked(true);
                        showFragment(1);
                        break;
                    case R.id.me:
                        item.setChecked(true);
                        showFragment(2);
                        break;
                }
                // Returning false tells NavigationBarView not to mark the item itself, which is
                // why each case calls setChecked(true) before switching pages.
                return false;
            }
        });
    }

    /**
     * Posts the switch to a new Handler on the calling thread's looper, so the transaction runs
     * after the current message; each page is created once, tagged mTag+index and reused by later
     * hide and show calls.
     */
    private void showFragment(int index) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Any index other than 0, 1 or 2 finds no fragment and none is created, so the
                // switch below commits nothing.
                String tag = mTag + index;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                switch (index) {
                    case 0:
                        if (fragment == null) {
                            fragment = new FragmentDevice();
                            transaction.add(R.id.container, fragment, tag);
                        }
                        break;
                    case 1:
                        if (fragment == null) {
                            fragment = new FragmentHome();
                            transaction.add(R.id.container, fragment, tag);
                        }
                        break;
                    case 2:
                        if (fragment == null) {
                            fragment = new FragmentMe();
                            transaction.add(R.id.container, fragment, tag);
                        }
                        break;
                }

                // The page shown before is passed to hide() and capped at STARTED with
                // setMaxLifecycle(). If index equals mIndex, the same fragment is then handled again
                // below.
                if (-1 != mIndex) {
                    Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(mTag + mIndex);
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                        transaction.setMaxLifecycle(lastFragment, Lifecycle.State.STARTED);
                        HyLog.e("onNavigation item hide $f");
                    }
                }

                // The target page is passed to show() and raised to RESUMED. Nothing is committed
                // when no fragment exists for the index.
                if (fragment != null) {
                    transaction.show(fragment);
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                    HyLog.e("onNavigation item show : $fragment");
                    int commitId = 0;
                    // If commit() throws IllegalStateException, commitAllowingStateLoss() is tried
                    // instead, so a page switch made at a late lifecycle point is not lost.
                    try {
                        commitId = transaction.commit();
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        HyLog.e("commit error try transaction.commitAllowingStateLoss()");
                        commitId = transaction.commitAllowingStateLoss();
                    }
                    HyLog.e("commitAllowingStateLossResult commitAllowingStateLossResult:" + commitId);

                }
                // Updated even when nothing was committed, so the next call hides whatever page is
                // tagged with this index.
                mIndex = index;
            }
        });
    }

    /**
     * When Bluetooth is off, Android 12 and later first need BLUETOOTH_CONNECT before the enable
     * dialog; when it is on, it goes straight to the full permission request. onResume also runs
     * this again after a health-data download reaches 100.
     */
    protected void initData() {
        boolean hasOpenBlueTooth = PermissionUtils.checkBluetoothState();
        if (!hasOpenBlueTooth) {
            if (Utils.isAndroid_12()) {
                PermissionX.init(MainActivity.this)
                        .permissions(Manifest.permission.BLUETOOTH_CONNECT)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    openBlueTooth();
                                }
                            }
                        });
            } else {
                openBlueTooth();
            }

        } else {
            requAllPermission();
        }
    }

    @SuppressLint("MissingPermission")
    private void openBlueTooth() {
        View popview = getLayoutInflater().inflate(R.layout.pop_exit, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);

        TextView tv_title = popview.findViewById(R.id.tv_title);
        TextView tv_content = popview.findViewById(R.id.tv_content);
        TextView tv_cancel = popview.findViewById(R.id.tv_cancel);
        TextView tv_confirm = popview.findViewById(R.id.tv_confirm);

        tv_title.setText(getResources().getString(R.string.other));
        tv_content.setText(getResources().getString(R.string.open_ble));

        // set listener
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // set listener
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent enableBleIntent =
                        new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Starts the system enable-Bluetooth request with request code 100 and then asks
                // for the remaining permissions at once, without waiting for that request's
                // result.
                startActivityForResult(enableBleIntent, 100);
                HyLog.e("openBlueTooth onClick");
                requAllPermission();
            }
        });

        dialog.setContentView(popview);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        int margin = DrawUtil.dp2px(this, 16);
        dialogWindow.getDecorView().setPadding(margin, margin, margin, margin);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//设置对话框位置
        dialogWindow.setAttributes(lp);
        // The dialog is shown only while the activity is not finishing, since it needs a live
        // activity window.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Requests the list from Utils.getPermissions; initDevice runs only if every one is granted,
     * and any denial leaves the device uninitialised until initData runs again.
     */
    private void requAllPermission() {
        PermissionX.init(MainActivity.this)
                .permissions(Utils.getPermissions(MainActivity.this))
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        HyLog.e("openBlueTooth  PermissionX, allGranted = " + allGranted);
                        if (allGranted) {
                            initDevice();
                        }

                    }
                });
    }

    /**
     * If notification access is missing it opens the settings screen but still continues; the SDK
     * is initialised and a scan requested only when a bound device is stored.
     */
    private void initDevice() {
        boolean notifyEnabled = PermissionUtils.isNotifyEnabled(this);
        if (!notifyEnabled) {
            PermissionUtils.openNotificationListenSettings(this);
        }
        initPhoneListener();//判断是否拥有打电话的权限
        startGetLocation();
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        BindDevice bindDevice = HyUserUtils.bindDevice;
        if (null != bindDevice) {
            bleManagerImp.initBleDeviceSDK(bindDevice.getName());
            //开始扫描连接
            EventBus.getDefault().post(new ActionMsg(915));
        }
    }

    /**
     * The call listener is registered only when contacts, phone-state and call-log permissions are
     * all granted; otherwise nothing is monitored.
     */
    private void initPhoneListener() {
        HyLog.e("initPhoneListener");
        boolean phonePermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED);
        HyLog.e("phone call permission= " + phonePermission);
        if (phonePermission) {
            TelephonyServer.getInstance(this).monitorIncomingTelegram(new TelephonyServer.OnPhoneCallListener() {

                @Override
                public void OnPermissionDeny() {
                }

                @Override
                public void OnPhoneCallHandUp() {
                }

                @Override
                public void OnPhoneCallComing(int keyCode, String from) {

                }
            });
        }
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        Log.e(TAG, "onActiveSessionsChanged: controllers = " + controllers);
        if (controllers != null) {
            Log.e(TAG, "onActiveSessionsChanged controllers.size = " + controllers.size());
            Iterator<MediaController> iterator = controllers.iterator();

            while (iterator.hasNext()) {
                MediaController controller = iterator.next();
                MediaControllerCompat controllerCompat = null;
                try {
                    // A RemoteException leaves controllerCompat null, so that one session is
                    // logged and skipped while the loop continues with the rest.
                    controllerCompat = new MediaControllerCompat(this, MediaSessionCompat.Token.fromToken(controller.getSessionToken()));
                } catch (RemoteException e) {
                    HyLog.e("RemoteException e " + e.toString());
                }

                if (controllerCompat != null) {
                    controllerCompat.registerCallback(mediaCompactCallback);
                    musicControllers.add(controllerCompat);
                } else {
                    HyLog.e("controllerCompat = null");

                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long exitTime = 0;

    /**
     * Two back presses within 2000 ms send the user to the home screen instead of finishing; for
     * example a press at t=0 shows the toast (exitTime starts at 0, so the first gap is far over
     * 2000), a second at t=1500 opens home, and one at t=2500 only toasts again.
     */
    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.again_exit), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launcherIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(launcherIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PhyEvent event) {
        HyLog.e("onGetMessage PhyEvent : 收到女性生理周期页面退出action刷新adp");
        int homeIndex = 1;
        String homeTag = mTag + homeIndex;
        FragmentHome fragmentHome = (FragmentHome) getSupportFragmentManager().findFragmentByTag(homeTag);
        if (null != fragmentHome) {
            fragmentHome.refreshHomeAdp();
        }
    }

    /**
     * Bottom dialog for choosing the time format; the two rows act as one radio group by setting
     * both buttons themselves.
     */
    private void showTimeFormatPop() {

        // 填充布局
        View popview = getLayoutInflater().inflate(R.layout.pop_time_format, null);
        // 创建对话框
        Dialog dialog = new Dialog(this, R.style.BaseDialog);

        TextView tv_cancel = popview.findViewById(R.id.tv_cancel);
        TextView tv_confirm = popview.findViewById(R.id.tv_confirm);
        LinearLayout ll_1 = popview.findViewById(R.id.ll_1);
        LinearLayout ll_2 = popview.findViewById(R.id.ll_2);
        RadioButton rb_1 = popview.findViewById(R.id.rb_1);
        RadioButton rb_2 = popview.findViewById(R.id.rb_2);

        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        // Stored value 0 checks rb_1 and 1 checks rb_2; any other value leaves both unchecked, and
        // confirming then stores 1 because rb_1 is not checked.
        rb_1.setChecked(deviceSettings.getTimeFormat() == 0 ? true : false);
        rb_2.setChecked(deviceSettings.getTimeFormat() == 1 ? true : false);
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_1.setChecked(true);
                rb_2.setChecked(false);
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_1.setChecked(false);
                rb_2.setChecked(true);
            }
        });
        // set listener
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // set listener
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // rb_1 maps to 0 and rb_2 to 1; for example picking rb_2 stores 1, posts
                // ActionMsg(922) with the time_format_24 string, saves the settings and, when a
                // manager exists, sends the format to the device.
                deviceSettings.setTimeFormat(rb_1.isChecked() ? 0 : 1);
                String code = deviceSettings.getTimeFormat() == 0 ? getString(R.string.time_format_12) : getString(R.string.time_format_24);
                EventBus.getDefault().post(new ActionMsg(922, code));
                DeviceSettUtil.updateDeviceSettings(MainActivity.this, deviceSettings);
                if (null != bleManagerImp) {
                    bleManagerImp.setTimeFormat(rb_1.isChecked(), deviceSettings.getTimeFormat());
                }
            }
        });

        dialog.setContentView(popview);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        int margin = DrawUtil.dp2px(this, 16);
        dialogWindow.getDecorView().setPadding(margin, margin, margin, margin);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//设置对话框位置
        dialogWindow.setAttributes(lp);
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Makes onResume call setNotifications at most once per activity instance; the 917 code in
     * onGetMessage can call it again.
     */
    private boolean isNotifyRun = false;

    @Override
    public void onResume() {
        super.onResume();
        boolean enabled = PermissionUtils.isNotifyEnabled(this);
        if (enabled && !isNotifyRun) {
            setNotifications();
            isNotifyRun = true;
        }

        HyLog.e("Mainactivity onResume : " + HyJumpUtil.CurrentJump);
        if (HyJumpUtil.CurrentJump == 806) {
            if (HyUserUtils.getLoginUser() != null) {
                // With a logged-in user, all health data is downloaded; the listener refreshes the
                // home page and re-runs initData once progress reaches 100.
                HealthDataRequestHelper.getInstance(this).setProgressListener(new HealthDataRequestHelper.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        HyLog.e("DownLoadAllData progress : " + progress);
                        if (progress >= 100) {
                            String tag = mTag + "1";
                            FragmentHome fragmentHome = (FragmentHome) getSupportFragmentManager().findFragmentByTag(tag);
                            if (fragmentHome != null) {
                                fragmentHome.refreshData();
                            }
                            // initData shows dialogs and requests permissions, so it is posted to
                            // the main looper whatever thread reports the progress.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    initData();
                                }
                            });
                        }
                    }
                });
                HealthDataRequestHelper.getInstance(this).DownLoadAllData(HyUserUtils.getLoginUser().getUser_account());
            }


            // Reset even when no user is logged in, so this branch runs once per jump.
            HyJumpUtil.resetState();
        } else if (HyJumpUtil.CurrentJump == 801) {
            //刷新表盘数据
            String tag = mTag + "0";
            FragmentDevice fragmentDevice = (FragmentDevice) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragmentDevice != null) {
                fragmentDevice.initData();
                fragmentDevice.changeDeviceState();
            }
            //切换到device
            binding.bottomNavigation.setSelectedItemId(R.id.devices);
            showFragment(0);
            HyJumpUtil.resetState();
            // Runs 1000 ms later, after the posted page switch has run, and then hides the add
            // button on the home page and refreshes its health data with true.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String homeIndex = "1";
                    String homeTag = mTag + homeIndex;
                    FragmentHome fragmentHome = (FragmentHome) getSupportFragmentManager().findFragmentByTag(homeTag);
                    if (null != fragmentHome) {
                        fragmentHome.showAddButtom(false);
                        //刷新健康数据
                        fragmentHome.refreshHomeData(true);
                    }
                }
            }, 1000L);
        } else if (HyJumpUtil.CurrentJump == 802) {
            unbindDevice();
            HyJumpUtil.resetState();
        } else if (HyJumpUtil.CurrentJump == 807) {
            HyJumpUtil.resetState();
        }
    }

    /**
     * Resets the device page's data and dial at once; the home page is updated 1000 ms later to
     * show its add button and refresh with false.
     */
    private void unbindDevice() {
        String tag;

        String devicesTag = "0";
        tag = mTag + devicesTag;
        FragmentDevice fragmentDevice = (FragmentDevice) getSupportFragmentManager().findFragmentByTag(tag);
        if (null != fragmentDevice) {
            fragmentDevice.initData();
            fragmentDevice.initDial();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String homeIndex = "1";
                String homeTag = mTag + homeIndex;
                FragmentHome fragmentHome = (FragmentHome) getSupportFragmentManager().findFragmentByTag(homeTag);
                if (null != fragmentHome) {
                    fragmentHome.showAddButtom(true);
                    //刷新健康数据
                    fragmentHome.refreshHomeData(false);
                }
            }
        }, 1000L);
    }

    @Override
    protected void onDestroy() {
        unRegisterListener();
        EventBus.getDefault().unregister(this);
        if (mTimeUpdateReceiver != null) {
            unregisterReceiver(mTimeUpdateReceiver);
        }
        if (mVolumeChangeReceiver != null) {
            unregisterReceiver(mVolumeChangeReceiver);
        }
        if (null != mBluetoothMonitorReceiver) {
            unregisterReceiver(mBluetoothMonitorReceiver);
        }

        if (null != bleManagerImp) {
            bleManagerImp.closeMusicControl();
            bleManagerImp.disconnect();
            bleManagerImp.recoveryRes();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg actionMsg) {
        HyLog.e("onGetMessage ActionMsg : " + actionMsg.getCode());
        switch (actionMsg.getCode()) {
            case 921:
                showTimeFormatPop();
                break;
            case 919: {
                // The unbind dialog is posted so it opens after the current event dispatch has
                // returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        showUnbindPop();
                    }
                });
            }
            break;
            case 100:
                finish();
                // falls through to the disconnect handling
            case 10:
                HyLog.e("断开成功");
                // Cancelling the 15000 ms unbind timeout stops its fallback from running
                // cleanDeviceDetail a second time.
                if (null != delayHandler) {
                    delayHandler.cancel();
                }
                // Device data is cleared only for a disconnect started by the unbind dialog; the
                // flag is cleared first, so a repeated disconnect message does not clear it again.
                if (isUnbindDisconnect) {
                    isUnbindDisconnect = false;
                    cleanDeviceDetail();
                }
                break;
            case 300:
                endCall(this);
                break;
            case 301:
                int mKeyEvent = actionMsg.getKeyEvent();
                sendMusicKeyEvent(mKeyEvent);
                break;

            case 302:
                int mSoundKeyEvent = actionMsg.getKeyEvent();
                // A key value equal to KeyEvent.ACTION_UP raises the music volume by one step; any
                // other value lowers it.
                volumeControl(mSoundKeyEvent == KeyEvent.ACTION_UP);
                break;

            case 910:
                bleManagerImp.setDeviceConnectState(DeviceConnectType.DEVICE_DISCONNECT);
                // Re-posting code 10 runs the disconnect handling above in a later dispatch, after
                // the state has been set to disconnected.
                EventBus.getDefault().post(new ActionMsg(10));
                break;
            case 915:
            case 909:
                // 915 is posted by initDevice and by the scan timeout, so a failed scan leads
                // straight to another.
                startRunScan();
                break;
            case 917:
                setNotifications();
                // STATE_NONE makes syncMusicInfo take the play or pause state from the MusicInfo
                // it reads, rather than from a playback event.
                syncMusicInfo(PlaybackStateCompat.STATE_NONE);
                break;
            case 907:
                if (actionMsg.getmMusicInfo() != null) {
                    MusicInfo musicInfo = actionMsg.getmMusicInfo();
                    if (musicInfo != null) {

                        if (Productor.isUTEDevice()) {
                            if (bleManagerImp != null && bleManagerImp.isConnected()) {
                                boolean isDevicePlaying = bleManagerImp.getUteToolKit().isPlayMusic;
                                Utils.printHylog("getmMusicState", isDevicePlaying);
                                // For devices that match Productor.isUTEDevice, the phone player
                                // is aligned with the device: if the info says playing but the
                                // device does not, PLAY is sent; if the info says paused and the
                                // device is playing, PAUSE is sent.
                                if (musicInfo.isMusicState() && !isDevicePlaying) {
                                    sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
                                } else if (!musicInfo.isMusicState() && isDevicePlaying) {
                                    sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
                                }
                            }
                        }


                        // The info is forwarded to the device for every device type, but only
                        // while connected.
                        if (null != bleManagerImp && bleManagerImp.isConnected()) {
                            bleManagerImp.setCurrentMusicInfo(musicInfo);
                        }
                    }
                }
                break;
            case 923:
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        showResetPop();
                    }
                });
                break;
            case 400:
                // Starts pairing if the device is unbonded, then refreshes the home page data with
                // true when that page exists.
                createBond();
                String homeIndex = "1";
                String homeTag = mTag + homeIndex;
                FragmentHome fragmentHome = (FragmentHome) getSupportFragmentManager().findFragmentByTag(homeTag);
                if (null != fragmentHome) {
                    fragmentHome.homeDataRefresh(true);
                }
                break;
            case 920:
                unbindDevice();
                break;
            case 918:
                String tag = mTag + "0";
                FragmentDevice fragmentDevice = (FragmentDevice) getSupportFragmentManager().findFragmentByTag(tag);
                if (null != fragmentDevice) {
                    fragmentDevice.initDial();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unbinds on the server using the device name chosen by Productor, deletes the stored record
     * by MAC, then clears the dial list, bound device, device mode and the saved name and address;
     * with no bound device only the local clearing runs.
     */
    private void cleanDeviceDetail() {
        BindDevice bindDevice = HyUserUtils.bindDevice;
        if (null != bindDevice) {
            String address = bindDevice.getAddress();
            if (Productor.isUTEDevice()) {
                DataRequestHelper.getInstance(this).unBindMac(HyUserUtils.getLoginUser().getUser_account(), address, bleManagerImp.getDeviceName());
            } else if (Productor.isWristDevice()) {
                DataRequestHelper.getInstance(this).unBindMac(HyUserUtils.getLoginUser().getUser_account(), address, "Oyster U");
            } else if (Productor.isMOYDevice()) {
                DataRequestHelper.getInstance(this).unBindMac(HyUserUtils.getLoginUser().getUser_account(), address, bleManagerImp.getDeviceName());
            }
            AppDataBase.getInstance(MainActivity.this)
                    .getBindDeviceDao()
                    .deleteByMac(address);
        }
        SharePreferencesUtil sharePreferencesUtil = SharePreferencesUtil.getSharedPreferences(MainActivity.this);
        sharePreferencesUtil.cleanDiaInfoList();
        HyLog.e("DeviceSettingActivity 表盘数量：" + sharePreferencesUtil.getDialInfoList());
        HyUserUtils.setBindDevice(null);
        Productor.setCurrentDeviceMode("");
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(MainActivity.this);
        deviceSettings.setName("");
        deviceSettings.setAddress("");
        DeviceSettUtil.updateDeviceSettings(MainActivity.this, deviceSettings);
        // Called with false to end the loading state begun with showLoadingPop("", true) in the
        // unbind dialog.
        showLoadingPop("", false);
        // Posting 920 makes onGetMessage run unbindDevice, which refreshes the device and home
        // pages for the unbound state.
        EventBus.getDefault().post(new ActionMsg(920));
    }


    /**
     * Runs only with notification access: listens for session changes, hooks sessions already
     * active, then turns NLService off and on again with DONT_KILL_APP so its state toggles
     * without ending the process.
     */
    private void setNotifications() {
        boolean isNotifyEnabled = PermissionUtils.isNotifyEnabled(this);
        if (isNotifyEnabled) {
            HyLog.e("toggleNotificationListenerService");
            mNotifyReceiveService = new ComponentName(this, NLService.class);
            if (null == mediaSessionManager) {
                mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
            }
            mediaSessionManager.addOnActiveSessionsChangedListener(this, mNotifyReceiveService);
            initMusicSessions();
            PackageManager pm = getPackageManager();
            pm.setComponentEnabledSetting(mNotifyReceiveService, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(mNotifyReceiveService, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            HyLog.e("toggleNotificationListenerService isNotifyEnabled  false");
        }
    }

    /**
     * Hooks the shared callback onto every session active when it runs, the same way
     * onActiveSessionsChanged does for later changes.
     */
    private void initMusicSessions() {
        if (null != mediaSessionManager) {
            List<MediaController> controllers = mediaSessionManager.getActiveSessions(mNotifyReceiveService);
            HyLog.e(TAG, "initMusicSessions   controllers.size =  " + controllers.size());
            Iterator<MediaController> iterator = controllers.iterator();

            while (iterator.hasNext()) {
                MediaController controller = iterator.next();
                MediaControllerCompat controllerCompat = null;
                try {
                    controllerCompat = new MediaControllerCompat(this, MediaSessionCompat.Token.fromToken(controller.getSessionToken()));
                } catch (RemoteException e) {
                    HyLog.e("RemoteException e " + e.toString());
                }

                if (controllerCompat != null) {
                    controllerCompat.registerCallback(mediaCompactCallback);
                    musicControllers.add(controllerCompat);
                } else {
                    HyLog.e("controllerCompat = null");
                }
            }
        }
    }

    /**
     * Reads the current track through MusicControlUtil and sends it to the device only while
     * connected; a null MusicInfo or a disconnected device only logs.
     */
    private void syncMusicInfo(int musicstate) {
        HyLog.e(TAG, "syncMusicInfo state = " + musicstate);

        if (null == mediaSessionManager) {
            mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        }

        if (null == bleManagerImp) {
            bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        }

        if (bleManagerImp.isConnected()) {
            MusicInfo info = MusicControlUtil.getMusicInfo(this, mediaSessionManager, mNotifyReceiveService,
                    bleManagerImp.isConnected());
            if (null != info) {
                HyLog.e(TAG, "info:" + info + ",info.title = " + info.getTitle() +
                        ",state = " + musicstate);
                // STATE_NONE is replaced from the info itself; for example an info reporting
                // playing becomes STATE_PLAYING, so setMusicState(true) follows.
                if (musicstate == PlaybackStateCompat.STATE_NONE) {
                    if (info.isMusicState()) {
                        musicstate = PlaybackStateCompat.STATE_PLAYING;
                    } else {
                        musicstate = PlaybackStateCompat.STATE_PAUSED;
                    }

                }
                info.setMusicState(musicstate == PlaybackStateCompat.STATE_PLAYING);

                // Sent in a later message, and the connection is checked again then, since it may
                // drop in between.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != bleManagerImp && bleManagerImp.isConnected()) {
                            bleManagerImp.setCurrentMusicInfo(info);
                        }
                    }
                });

            } else {
                HyLog.e(TAG, "MusicInfo = null");
            }
        } else {
            HyLog.e(TAG, "bleManagerImp.isConnected() = " + bleManagerImp.isConnected());
        }
    }

    /**
     * Returns early when no MediaSessionManager was ever obtained; otherwise it stops
     * session-change reports and removes the shared callback from every recorded controller.
     */
    private void unRegisterListener() {
        if (null == mediaSessionManager) {
            return;
        }
        mediaSessionManager.removeOnActiveSessionsChangedListener(this);
        Iterator<MediaControllerCompat> iterator = musicControllers.iterator();

        while (iterator.hasNext()) {
            iterator.next().unregisterCallback(mediaCompactCallback);
        }
    }

    /**
     * Posted to the main looper: does nothing if Bluetooth is off or no bound address is stored;
     * in the background it connects to the address directly, in the foreground it scans for it
     * first.
     */
    private void startRunScan() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                boolean hasOpenBlueTooth = PermissionUtils.checkBluetoothState();
                if (!hasOpenBlueTooth) {
                    return;
                }
                String address = null;
                BindDevice bindDevice = HyUserUtils.bindDevice;
                if (null != bindDevice && !TextUtils.isEmpty(bindDevice.getAddress())) {
                    address = HyUserUtils.bindDevice.getAddress();
                }
                HyLog.e("CODE_ACTION_SCAN_DEVICE  address:" + address + ", 前后台:" + MyApplication.isCurrentApp());
                if (null != address) {
                    boolean isCurrentApp = MyApplication.isCurrentApp();
                    if (!isCurrentApp) {
                        if (null != bleManagerImp) {
                            bleManagerImp.delayConnect(address);
                        }
                    } else {
                        // Scans for up to 15000 ms; the first result stops the scan and connects
                        // to the found address, and a timeout posts 915, which scans again, so
                        // scanning repeats every 15 s until the device is found.
                        BleScanUtil.getInstance().startScan(MainActivity.this, address, 15000L, new BleScanDeviceCallBack() {
                            @Override
                            public void scaning() {

                            }

                            @Override
                            public void scanData(BleDevInfo bleDevInfo) {
                                if (null != bleDevInfo) {
                                    HyLog.e("UTE 扫描到设备 name:" + bleDevInfo.getDevName() + ", address:" + bleDevInfo.getAddress());
                                    if (null != bleManagerImp) {
                                        BleScanUtil.getInstance().stopScanning();
                                        if (!TextUtils.isEmpty(bleDevInfo.getAddress())) {
                                            bleManagerImp.delayConnect(bleDevInfo.getAddress());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void scanTimeOut() {
                                HyLog.e("UTE 扫描超时 scanTimeOut");
                                EventBus.getDefault().post(new ActionMsg(915));
                            }
                        });
                    }

                }
            }
        });
    }


    /**
     * Set when the unbind dialog disconnects a connected device, so the code 10 disconnect
     * handling knows to run cleanDeviceDetail.
     */
    private boolean isUnbindDisconnect = false;

    /**
     * Confirmation dialog for unbinding; on confirm it shows loading and removes the bond, then
     * clears data at once if disconnected, or waits for the disconnect report.
     */
    private void showUnbindPop() {

        // 填充布局
        View popview = getLayoutInflater().inflate(R.layout.pop_common, null);
        // 创建对话框
        Dialog dialog = new Dialog(this, R.style.BaseDialog);

        TextView tv_title = popview.findViewById(R.id.tv_title);
        TextView tv_content = popview.findViewById(R.id.tv_content);
        TextView tv_cancel = popview.findViewById(R.id.tv_cancel);
        TextView tv_confirm = popview.findViewById(R.id.tv_confirm);

        tv_title.setText(getString(R.string.unbind));
        tv_content.setText(getString(R.string.unbind_tip));

        // set listener
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // set listener
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(View view) {
                dialog.dismiss();
                showLoadingPop("", true);
                if (null == bleManagerImp) {
                    bleManagerImp = BleDeviceManagerImpl.getInstance(MainActivity.this);
                }
                if (null != bleManagerImp) {
                    bleManagerImp.removeBond();
                    if (bleManagerImp.isConnected()) {
                        // If no disconnect report cancels it within 15000 ms, it shows a Bluetooth
                        // hint and clears the device data anyway, so the unbind still finishes.
                        delayHandler = new DelayHandler(MainActivity.this, () -> {
                            HyLog.e("获取解绑状态失败");
                            showToast(getString(R.string.bluetooth_switch_tips));
                            cleanDeviceDetail();
                        }, 15000L);
                        bleManagerImp.disconnect();
                        isUnbindDisconnect = true;
                    } else {
                        cleanDeviceDetail();
                    }
                }
            }
        });

        dialog.setContentView(popview);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        int margin = DrawUtil.dp2px(this, 16);
        dialogWindow.getDecorView().setPadding(margin, margin, margin, margin);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//设置对话框位置
        dialogWindow.setAttributes(lp);
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Confirmation dialog that sends deviceReSet on confirm; when no manager exists yet,
     * confirming only closes it.
     */
    private void showResetPop() {

        // 填充布局
        View popview = getLayoutInflater().inflate(R.layout.pop_common, null);
        // 创建对话框
        Dialog dialog = new Dialog(this, R.style.BaseDialog);

        TextView tv_title = popview.findViewById(R.id.tv_title);
        TextView tv_content = popview.findViewById(R.id.tv_content);
        TextView tv_cancel = popview.findViewById(R.id.tv_cancel);
        TextView tv_confirm = popview.findViewById(R.id.tv_confirm);

        tv_title.setText(getString(R.string.reset));
        tv_content.setText(getString(R.string.reset_tip));

        // set listener
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // set listener
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (null != bleManagerImp) {
                    bleManagerImp.deviceReSet();
                }
            }
        });

        dialog.setContentView(popview);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        int margin = DrawUtil.dp2px(this, 16);
        dialogWindow.getDecorView().setPadding(margin, margin, margin, margin);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//设置对话框位置
        dialogWindow.setAttributes(lp);
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Posted; asks to pair through ClsUtils.createBond only when the manager has a device whose
     * bond state is BOND_NONE, and any exception is logged instead of thrown.
     */
    private void createBond() {
        new Handler().post(new Runnable() {
            @Override
            @SuppressLint("MissingPermission")
            public void run() {
                if (null != bleManagerImp) {
                    BluetoothDevice bluetoothDevice = bleManagerImp.getBluetoothDevice();
                    if (null != bluetoothDevice) {
                        boolean isUnbonded = (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE);
                        HyLog.e("createBond 蓝牙配对状态 getBondState:" + isUnbonded);
                        if (isUnbonded) {
                            try {
                                boolean nRet = ClsUtils.createBond(bluetoothDevice.getClass(), bluetoothDevice);
                                HyLog.e("createBond 蓝牙配对状态 nRet" + nRet);
                            } catch (Exception e) {
                                e.printStackTrace();
                                HyLog.e("createBond 蓝牙配对失败");
                            }
                        }
                    }
                }
            }
        });
    }

    private void registerTimeBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        mTimeUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (action == null || action.isEmpty()) {
                    return;
                }

                // TIME_TICK arrives every minute and is ignored; only real clock, time-zone or
                // date changes push the phone time to the device.
                if (action.equals(Intent.ACTION_TIME_TICK)) {
                    return;
                }

                if (action.equals(Intent.ACTION_TIME_CHANGED)
                        || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
                        || action.equals(Intent.ACTION_DATE_CHANGED)) {
                    if (null != bleManagerImp) {
                        bleManagerImp.syncDeviceTime();
                    }
                }

            }
        };
        registerReceiver(mTimeUpdateReceiver, intentFilter);
    }

    //注册音量键广播
    private void registerVolumeChanggeBroadcast() {
        // Listens for the raw "android.media.VOLUME_CHANGED_ACTION" string, which has no public
        // constant; unregistered in onDestroy.
        mVolumeChangeReceiver = new VolumeChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mVolumeChangeReceiver, intentFilter);
    }

    /**
     * Moves STREAM_MUSIC by one step and shows the system volume UI; the AudioManager is fetched
     * once and reused.
     */
    private void volumeControl(boolean isVolumeUp) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        mAudioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                isVolumeUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI
        );
    }

    /**
     * Maps media keycodes to MusicControlUtil actions (PLAY 1, PAUSE 2, PREVIOUS 3, NEXT 4); other
     * keycodes send nothing, and with no MediaSessionManager it returns before the broadcast too.
     */
    public void sendMusicKeyEvent(int keycode) {
        Log.e("MusicControlUtil", "keycode:" + keycode);
        if (mediaSessionManager == null) {
            Log.e("MusicControlUtil", "mediaSessionManager ==null");
            return;
        }
        switch (keycode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                MusicControlUtil.musicControl(this, 1, mediaSessionManager, mNotifyReceiveService);
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                MusicControlUtil.musicControl(this, 2, mediaSessionManager, mNotifyReceiveService);
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                MusicControlUtil.musicControl(this, 4, mediaSessionManager, mNotifyReceiveService);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                MusicControlUtil.musicControl(this, 3, mediaSessionManager, mNotifyReceiveService);
                break;
        }
        // When isEMUI() is true, the same command is also broadcast as an intent with action
        // SERVICECMD and a CMDNAME extra.
        if (isEMUI()) {
            String command = null;
            switch (keycode) {
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    command = CMDPREVIOUS;
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    command = CMDNEXT;
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    command = CMDPLAY;
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    command = CMDPAUSE;
                    break;
            }
            if (!TextUtils.isEmpty(command)) {
                Intent intent = new Intent(SERVICECMD);
                intent.putExtra(CMDNAME, command);
                this.sendBroadcast(intent);
            }
        }
    }

    /**
     * True only if the build property KEY_EMUI_VERSION_CODE exists; an IOException while reading
     * the properties yields false.
     */
    public static boolean isEMUI() {
        boolean rst = false;
        try {
            BuildProperties prop = BuildProperties.newInstance();
            rst = prop.getProperty(KEY_EMUI_VERSION_CODE, null) != null;
        } catch (IOException e) {
            // build properties unreadable: treat as not EMUI
        }
        return rst;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Integer closeCode) {
        HyLog.e("onGetMessage 退出 AlbumCamerActivity : " + closeCode);
        if (closeCode == 100001) {
            if (null != bleManagerImp) {
                bleManagerImp.setDevCameraStateUi(false);
            }
        }
    }


    /**
     * Without a saved non-zero location it starts location updates, given permission and GPS, with
     * a 7000 ms limit; with one, it downloads weather on an IO thread and handles the result on
     * the main thread.
     */
    private void startGetLocation() {

        Location location = SharePreferencesUtil.getSharedPreferences(this).getLocation();
        if (location == null || location.getLon() == 0 || location.getLat() == 0) {
            boolean permissionCheck = PermissionUtils.GPSPermissionCheck(this);
            boolean gps = PermissionUtils.checkGps(this);
            HyLog.e("开始获取天气 permissionCheck ： " + permissionCheck + "  , GPS是否打开：" + gps);
            if (permissionCheck && gps) {
                //开始定位
                mHyLocationListener = new HyLocationListener(4050, locationHandler);
                LocationUtil.getInstance().addLocationHandler(mHyLocationListener);
                LocationUtil.getInstance().start(this);

                // Clears any earlier timeout so only the newest 7000 ms limit is pending.
                weatherHandler.removeCallbacksAndMessages(null);
                weatherHandler.postDelayed(() -> {
                    HyLog.e("定位超时：" + getWeatherIndex);
                    if (mHyLocationListener != null) {
                        LocationUtil.getInstance().stop(mHyLocationListener);
                    }
                }, 7000L);
            } else {
                ToastUtil.showToast(getString(R.string.open_gps));
            }
        } else {
            HyLog.e("location : " + location.getLon() + "," + location.getLat());
            DataRequestHelper.getInstance(this).downLoadWeather(location.getLon(), location.getLat()).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(new Observer<HyWeather>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HyWeather hyWeather) {

                    // WeatherInfo is filled only when the forecast and current weather are both
                    // present; a partial response only logs.
                    if (hyWeather != null && hyWeather.getWeatherForecast() != null && hyWeather.getWeatherNow() != null) {
                        HyLog.e("正在获取 当前天气 = " + hyWeather.getWeatherNow().getCond_txt() + " 代码:" + hyWeather.getWeatherNow().getCond_code());
                        HyLog.e("正在获取 当前天气温度:" + hyWeather.getWeatherNow().getTmp());
                        WeatherInfo.getInstance().setAirNow(hyWeather.getAirNow());
                        WeatherInfo.getInstance().setWeatherNow(hyWeather.getWeatherNow());
                        WeatherInfo.getInstance().setWeatherForecasts(hyWeather.getWeatherForecast());
                        WeatherInfo.getInstance().setWeather(hyWeather);
                        // Posted sticky, so subscribers that register after this still receive
                        // ActionMsg(500).
                        EventBus.getDefault().postSticky(new ActionMsg(500));
                    } else {
                        HyLog.e("获取天气信息失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    HyLog.e("获取天气信息失败 " + e);
                }

                @Override
                public void onComplete() {
                    HyLog.e("获取天气信息结束 ");
                }
            });
        }
    }

    /**
     * On Android P and later it ends the call through TelecomManager once ANSWER_PHONE_CALLS is
     * granted; earlier versions reach endCall through reflection on the telephony service.
     */
    public boolean endCall(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                HyLog.e("not endCall permission 1");
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.ANSWER_PHONE_CALLS);
                permissions.add(Manifest.permission.CALL_PHONE);
                PermissionX.init(this)
                        .permissions(permissions)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                HyLog.e("permission initPermission onResult : " + allGranted);
                                for (int i = 0; i < grantedList.size(); i++) {
                                    HyLog.e("permission initPermission granted :" + grantedList.get(i));
                                }

                                for (int i = 0; i < deniedList.size(); i++) {
                                    HyLog.e("permission initPermission denied :" + deniedList.get(i));
                                }
                                if (allGranted) {
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                                        telecomManager.endCall();
                                    } else {
                                        HyLog.e("not endcall permission");
                                    }
                                }
                            }
                        });

                // Returns false before the permission result; if granted, the call is ended later
                // inside the callback.
                return false;
            } else {
                HyLog.i("endCall " + telecomManager);
                if (telecomManager != null) {
                    boolean isEndCall = telecomManager.endCall();
                    HyLog.i("endCall result " + isEndCall);
                    return isEndCall;
                } else {
                    return false;
                }
            }

        } else {
            //其余版本的实现
            try {
                TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (mTelephonyManager == null) return false;
                // Reflection reaches getITelephony and then its endCall; true means the invocation
                // did not throw, and any exception along the way returns false.
                Method getITelephonyMethod = Class.forName(mTelephonyManager.getClass().getName())
                        .getDeclaredMethod("getITelephony");
                getITelephonyMethod.setAccessible(true);
                Object telInstance = getITelephonyMethod.invoke(mTelephonyManager);
                Method endCallMethod = Class.forName(telInstance.getClass().getName()).getDeclaredMethod("endCall");
                endCallMethod.invoke(telInstance);
                return true;
            } catch (Exception e) {
                Log.e("EndCall", "EndCall Error", e);
                return false;
            }
        }
    }


    private void registerTakePhotoReveiver() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TakePhoto takePhoto) {
    }

}
