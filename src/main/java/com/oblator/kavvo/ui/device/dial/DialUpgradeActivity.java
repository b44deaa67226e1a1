/*
 * Installs a watch face file on the connected wristband, choosing one of three transfer routes by
 * the device family that Productor reports. A tap on start makes sure a local bin file exists,
 * downloading it with SimpleFileDownloader when it does not. The path then goes to the
 * UteBleConnection online sync, to the CRPBleConnection delete-then-send sequence, or to
 * DfuManager. Progress, success and failure from each SDK callback reach onOtaProgress,
 * onOtaSuccess and onOtaFailed, which update the views through runOnUiThread. currentState gates
 * the back key, the start button and the CRP query reply. After a success the DialInfo is saved
 * with a project number and ActionMsg events are posted on EventBus.
 */
package com.oblator.kavvo.ui.device.dial;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPJieliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSifliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceDeleteCallback;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.google.gson.Gson;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.databinding.ActivityDialUpgradeBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.listener.WristBandToolKit;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.OtaUtils;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.device.dial.file.SimpleFileDownloader;
import com.oblator.kavvo.ui.view.CropCircleTransformation;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.WatchFaceOnlineListener;
import com.yc.utesdk.utils.open.SPUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.htsmart.wristband2.bean.WristbandConfig;
import com.htsmart.wristband2.bean.DialBinInfo;
import com.htsmart.wristband2.bean.DialSubBinInfo;

import com.htsmart.wristband2.dfu.DfuCallback;
import com.htsmart.wristband2.dfu.DfuManager;

/**
 * Screen for the single DialInfo passed in the intent. It registers with EventBus in initView and
 * unregisters in onDestroy, so sticky ActionMsg events are received only while it is alive.
 */
public class DialUpgradeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDialUpgradeBinding binding;
    /**
     * Created and initialized only on the wrist-device branch of initData, and released in
     * onDestroy only when it is non-null.
     */
    DfuManager dfuManager;
    /**
     * Read from the "dialInfo" parcelable extra. Its file path, bin size and URLs feed every start
     * routine, and it is saved through the dial DAO after a success.
     */
    DialInfo dialInfo;
    private String TAG = "DIAL";
    /**
     * Starts at 0xa1 and is replaced on a background thread by the flag of the first
     * DialSubBinInfo the device reports. onClick reads it on the main thread, so a tap before that
     * read finishes still passes the initial value to startDfu. A value of -1 keeps the DFU route
     * from starting.
     */
    byte binFlag = (byte) 0xa1;

    /**
     * IDLE until a transfer begins. PROGRESS blocks the back key and a second start. SUCCESS or
     * FAILED turn the start button into a close button.
     */
    private final int STATE_OTA_IDLE = 0;
    private final int STATE_OTA_SUCCESS = 1;
    private final int STATE_OTA_FAILED = 2;
    private final int STATE_OTA_PROGRESS = 3;
    private int currentState = STATE_OTA_IDLE;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    /**
     * Shared with mHandler case 2, which reads it when the watch asks for data. It must therefore
     * be set before prepareSyncWatchFaceData or checkKavvoDateDial is called.
     */
    private String binFilePath = "";
    /**
     * Updated only by ActionMsg code 600. Because it starts at 0, the MOY install is refused until
     * a value of at least 30 arrives.
     */
    private int kavvoDateBattery = 0;

    /**
     * Taken from BleDeviceManagerImpl in initView whatever the device type. It is used for
     * querying, deleting and sending faces on the MOY route.
     */
    private CRPBleConnection mMOYbleConnection;
    private BleDeviceManagerImpl bleManagerImp;
    private DeviceSettings deviceSettings;

    /**
     * Runs on the main looper, so the status codes that mWatchFaceOnlineListener forwards as
     * message numbers change state and views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: // 开始升级
                    HyLog.e("发送表盘数据");
                    if (dialInfo != null) {
                        HyLog.e("binFilePath =" + binFilePath);
                        if (mUteBleConnection != null) {
                            // Sends the file at binFilePath only when both dialInfo and the
                            // connection exist. The returned flag is only logged; progress and the
                            // result come back through the listener.
                            boolean b = mUteBleConnection.syncWatchFaceOnlineData(binFilePath);
                            HyLog.e("isStarted =" + b);
                        }
                    }
                    break;
                case 5: // 升级成功
                    HyLog.e("发送完成，成功");
                    currentState = STATE_OTA_SUCCESS;
                    // onOtaSuccess posts its UI work and calls finish, but finish does not end
                    // this method, so the project number copy and the save below still run.
                    onOtaSuccess();
                    // 同步projectNum到dialInfo
                    dialInfo.setProjectNum(deviceSettings.getProjectNum());
                    if (dialInfo.getProjectNum() != null) {
                        // The save is skipped when deviceSettings holds no project number, so the
                        // record is never stored with a null project number.
                        AppDataBase.getInstance(DialUpgradeActivity.this).getDialDao().save(dialInfo);
                    }
                    break;
                case 6: // 升级失败
                    HyLog.e("发送完成，校验失败");
                    currentState = STATE_OTA_FAILED;
                    onOtaFailed();
                    break;
                // Codes 6 and 7 end in the same FAILED state, and the button then closes the
                // screen.
                case 7: // 表盘数据太大
                    HyLog.e("发送完成，表盘数据太大");
                    currentState = STATE_OTA_FAILED;
                    onOtaFailed();
                    break;
            }
        }
    };

    /**
     * Asks the device which watch faces it holds. An empty path or a missing connection only hides
     * the loading popup. Only the Sifli reply acts; the other three callbacks do nothing.
     */
    private void checkKavvoDateDial(String path,int position) {
        if (TextUtils.isEmpty(path) || mMOYbleConnection == null) {
            showLoadingPop("", false);
            return;
        }
        mMOYbleConnection.querySupportWatchFace(new CRPDeviceSupportWatchFaceCallback() {
            @Override
            public void onSifliSupportWatchFace(CRPSifliSupportWatchFaceInfo crpSifliSupportWatchFaceInfo) {
                HyLog.e("Kavvo onSifliSupportWatchFace currentState:" + currentState);
                // Acting only in PROGRESS and resetting to IDLE means that a second Sifli reply
                // does not start a second install. Later transfer progress callbacks set PROGRESS
                // again.
                if (crpSifliSupportWatchFaceInfo != null && currentState==STATE_OTA_PROGRESS) {
                    //支持表盘功能
                    currentState = STATE_OTA_IDLE;
                    HyLog.e("Kavvo onSifliSupportWatchFace 执行安装表盘操作");
                    // With no faces installed the file is sent at once. Otherwise every listed
                    // face is deleted first, starting at index 0.
                    if (Utils.isEmptyList(crpSifliSupportWatchFaceInfo.getList())) {
                        //传输表盘文件
                        sendMOYWatchFace(path);
                    } else {
                        //删除当前表盘
                        startSyncKavvoDateDial(path, crpSifliSupportWatchFaceInfo.getList(),position);
                    }
                }
            }

            @Override
            public void onJieliSupportWatchFace(CRPJieliSupportWatchFaceInfo crpJieliSupportWatchFaceInfo) {
            }

            @Override
            public void onJieliDownloadWatchFaceList(List<Integer> list) {
            }

            @Override
            public void onSupportWatchFace(CRPSupportWatchFaceInfo crpSupportWatchFaceInfo) {
            }
        });
    }

    /**
     * Deletes the faces one at a time by recursing from each delete callback, then sends the file
     * once the index reaches the list size. Example: three faces, position 0, deletes ids at 0, 1
     * and 2, then position 3 equals the size and sendMOYWatchFace runs.
     */
    private void startSyncKavvoDateDial(String path, List<CRPSifliSupportWatchFaceInfo.WatchFace> list, int position) {
        if (TextUtils.isEmpty(path) || mMOYbleConnection == null) {
            showLoadingPop("", false);
            return;
        }
        HyLog.e("====DeleteDial====infoListSize: " + list.size() + "=======position: " + position);
        if (!Utils.isEmptyList(list) && position < list.size()) {
            CRPSifliSupportWatchFaceInfo.WatchFace watchFace = list.get(position);
            if (watchFace != null) {
                // A one-element array lets the anonymous callback advance the index. Each call
                // gets its own array, so nested calls do not share a counter.
                final int[] currentPosition = {position};
                mMOYbleConnection.deleteWatchFace(watchFace.getId(), new CRPWatchFaceDeleteCallback() {
                    @Override
                    public void onComplete() {
                        ++currentPosition[0];
                        HyLog.e("====DeleteDial====onComplete: " + list.size() + "=======position: " + currentPosition[0]);
                        startSyncKavvoDateDial(path, list, currentPosition[0]);
                    }

                    @Override
                    public void onError() {
                        ++currentPosition[0];
                        HyLog.e("====DeleteDial====onError: " + list.size() + "=======position: " + currentPosition[0]);
                        startSyncKavvoDateDial(path, list, currentPosition[0]);
                    }
                });
            } else {
                // A null entry is skipped synchronously without a device call.
                startSyncKavvoDateDial(path, list, position + 1);
            }
        } else {
            //传输表盘文件
            HyLog.e("====DeleteDial====path: " + path);
            sendMOYWatchFace(path);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityDialUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first, because initData uses deviceSettings and mUteBleConnection,
        // which initView assigns.
        initView();
        initData();
    }

    private void initData() {
        dialInfo = getIntent().getParcelableExtra("dialInfo");
        HyLog.e("DialUpgrade dialInfo : " + new Gson().toJson(dialInfo));
        if (dialInfo != null) {
            // The preview is cropped with a radius looked up from the stored device name, and
            // ic_dial_load_failed is shown if loading fails.
            Glide.with(this).load(dialInfo.getImgUrl())
                    .transform(new CropCircleTransformation(this, Productor.getDeviceRadius(deviceSettings.getName())))
                    .error(R.drawable.ic_dial_load_failed)
                    .into(binding.ivDial);
            binding.tvName.setText(dialInfo.getName());
        }
        if (Productor.isUTEDevice()) {
            if (mUteBleConnection == null) {
                return;
            }
            // Uses watch face mode 0. If SPUtil already records a successful configuration read,
            // the handler is messaged directly; otherwise the configuration is read from the
            // device. Either way the status listener is attached afterwards.
            mUteBleConnection.setWatchFaceMode(0);
            if (SPUtil.getInstance().getWatchFaceConfigurationSuccess()) {
                mHandler.sendEmptyMessage(0);
            } else {
                mUteBleConnection.readDeviceWatchFaceConfiguration();
            }
            mUteBleConnection.setWatchFaceOnlineListener(mWatchFaceOnlineListener);
        } else if (Productor.isMOYDevice()) {
        } else if (Productor.isWristDevice()) {
            dfuManager = new DfuManager(this);
            dfuManager.setDfuCallback(dfuCallback);
            dfuManager.initialize();
            // blockingGet waits for the device reply, so the bin info and config reads run on a
            // pool thread instead of the UI thread.
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    DialBinInfo dialStatusBack = (DialBinInfo) getWristBandManger().requestDialBinInfo().blockingGet();
                    List<DialSubBinInfo> dialStyleListBeans = dialStatusBack.getDialStyleList();
                    if (dialStyleListBeans != null && !dialStyleListBeans.isEmpty()) {
                        binFlag = dialStyleListBeans.get(0).getBinFlag();
                    }
                    HyLog.e("DialUpgrade binFlag : " + binFlag);
                    WristbandConfig deviceInfoBack = getWristBandManger().getWristbandConfig();
                    // The project number is copied only when the whole config, version and number
                    // chain is non-null. The dfuCallback success save depends on it.
                    if (deviceInfoBack != null && deviceInfoBack.getWristbandVersion() != null && deviceInfoBack.getWristbandVersion().getProjectNum() != null) {
                        dialInfo.setProjectNum(deviceInfoBack.getWristbandVersion().getProjectNum());
                    }
                    HyLog.e("DialUpgrade dialInfo project num : " + dialInfo.getProjectNum());
                }
            });
        }
    }

    private void initView() {
        // Registering first lets a sticky ActionMsg, such as a stored battery value, be delivered
        // before the user taps start.
        EventBus.getDefault().register(this);
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (bleManagerImp != null) {
            mMOYbleConnection = bleManagerImp.getMOYBleConnection();
        }
        if (Productor.isUTEDevice()) {
            // The UTE client is created only for that family, so mUteBleConnection stays null on
            // the other routes.
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }

        binding.ivBack.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.pb.setProgress(0);
        setDeviceUploadEnable(true);
    }

    @Override
    public void onClick(View v) {
        // The back icon follows the same rule as onKeyDown: a toast while PROGRESS, otherwise
        // close the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                HyLog.e("KEYCODE_BACK currentState :" + currentState);
                if (currentState == STATE_OTA_PROGRESS) {
                    Toast.makeText(this, getResources().getString(R.string.ota_tip), Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_start:
                HyLog.e("tv_start binFlag : " + binFlag + " , currentState " + currentState);
                // After a finished attempt, whether it succeeded or failed, the start button only
                // closes the screen, so a retry means reopening it.
                if (currentState == STATE_OTA_FAILED || currentState == STATE_OTA_SUCCESS) {
                    finish();
                } else {
                    // With no BleDeviceManagerImpl instance the connection check is skipped.
                    if (bleManagerImp != null && !bleManagerImp.isConnected()) {
                        ToastUtil.showToast(getString(R.string.device_disconnect));
                        return;
                    }
                    // Routes are tried in order UTE, MOY, then DFU. The last branch covers any
                    // other device whose binFlag is not -1.
                    if (Productor.isUTEDevice() && currentState != STATE_OTA_PROGRESS) {
                        setDeviceUploadEnable(false);
                        startSyncSmartDial();
                    } else if (Productor.isMOYDevice() && currentState != STATE_OTA_PROGRESS) {
                        // For example, a kavvoDateBattery of 25 shows install_dial_error and
                        // nothing starts. A charging device is refused next. This route disables
                        // the button inside startSyncKavDateDial.
                        if (30 > kavvoDateBattery) {
                            ToastUtil.showToast(getString(R.string.install_dial_error));
                            return;
                        }
                        if (Productor.getDeviceChargeState()) {
                            ToastUtil.showToast(getString(R.string.install_dial_error2));
                            return;
                        }
                        startSyncKavDateDial();
                    } else if (binFlag != (byte) -1 && currentState != STATE_OTA_PROGRESS) {
                        setDeviceUploadEnable(false);
                        startSyncDial(binFlag);
                    }
                }
                break;
        }
    }

    /**
     * Unlike the other two routes, an existing local file is reused without comparing its length
     * to getBinSize. A missing file is fetched with start2, and the install continues in the
     * download completion callback.
     */
    private void startSyncKavDateDial() {
        if (mMOYbleConnection == null) return;
        try {
            setDeviceUploadEnable(false);
            showLoadingPop("", true);
            File binFile = new File(DialFileHelper.getInstance(this).getFilePath(dialInfo));
            String binPath = null;
            if (binFile.exists()) {
                HyLog.e("dialInfo size : " + dialInfo.getBinSize() + " , local file size : " + binFile.length());
                // Stored in the field as well, so later steps and logs see the same path that
                // checkKavvoDateDial receives.
                binFilePath = binPath = binFile.getAbsolutePath();
            }
            HyLog.e("binPath :" + binPath);
            if (null == binPath) {
                SimpleFileDownloader simpleFileDownloader = new SimpleFileDownloader(this);
                simpleFileDownloader.setListener(new SimpleFileDownloader.Listener() {
                    @Override
                    public void onCanceled() {
                        HyLog.e(TAG, "onCanceled ");
                    }

                    @Override
                    public void onCompleted(String filePath) {
                        HyLog.e(TAG, "onCompleted filePath : " + filePath);
                        // The views change through runOnUiThread, while the state and the device
                        // query proceed directly in the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                enableProgressUi(true);
                                onOtaProgress(0);
                            }
                        });
                        //开始升级
                        binFilePath = filePath;
                        // PROGRESS must be set before checkKavvoDateDial, because its Sifli reply
                        // acts only in that state.
                        currentState = STATE_OTA_PROGRESS;
                        checkKavvoDateDial(filePath,0);
                    }

                    @Override
                    public void onError(int errorCode) {
                        HyLog.e(TAG, "onError  " + errorCode);
                        showToast("download error , errorCode : " + errorCode);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A download error hides the popup and re-enables start, leaving
                                // currentState unchanged, so the user can tap again.
                                showLoadingPop("", false);
                                setDeviceUploadEnable(true);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        HyLog.e(TAG, "onProgress " + progress);
                    }
                });
                HyLog.e("升级文件不存在,开始下载");
                binding.tvStart.setText(getString(R.string.downloading));
                simpleFileDownloader.start2(dialInfo.getBinUrl(), dialInfo);
            } else {
                enableProgressUi(true);
                onOtaProgress(0);
                currentState = STATE_OTA_PROGRESS;
                checkKavvoDateDial(binFilePath,0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            HyLog.e("startSyncDial e " + e);
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            setDeviceUploadEnable(true);
        }
    }

    /**
     * Reuses the local file only when its length equals dialInfo.getBinSize(). Example: an
     * expected 1048576 bytes against 1000000 on disk leads to a fresh download.
     * prepareSyncWatchFaceData starts the exchange, and the bytes go out later when the watch
     * reports status 2.
     */
    private void startSyncSmartDial() {
        try {
            File binFile = new File(DialFileHelper.getInstance(this).getFilePath(dialInfo));
            String binPath = null;
            if (binFile.exists()) {
                HyLog.e("dialInfo size : " + dialInfo.getBinSize() + " , local file size : " + binFile.length());
                if (dialInfo.getBinSize() == binFile.length()) {
                    binFilePath = binPath = binFile.getAbsolutePath();
                }
            }
            HyLog.e("binPath :" + binPath);
            if (null == binPath) {
                SimpleFileDownloader simpleFileDownloader = new SimpleFileDownloader(this);
                simpleFileDownloader.setListener(new SimpleFileDownloader.Listener() {
                    @Override
                    public void onCanceled() {
                        HyLog.e(TAG, "onCanceled ");
                    }

                    @Override
                    public void onCompleted(String filePath) {
                        HyLog.e(TAG, "onCompleted filePath : " + filePath);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                enableProgressUi(true);
                                onOtaProgress(0);
                            }
                        });
                        //开始升级
                        binFilePath = filePath;
                        currentState = STATE_OTA_PROGRESS;
                        mUteBleConnection.prepareSyncWatchFaceData();
                    }

                    @Override
                    public void onError(int errorCode) {
                        HyLog.e(TAG, "onError  " + errorCode);
                        showToast("download error , errorCode : " + errorCode);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setDeviceUploadEnable(true);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        HyLog.e(TAG, "onProgress " + progress);
                    }
                });
                HyLog.e("升级文件不存在,开始下载");
                binding.tvStart.setText(getString(R.string.downloading));
                simpleFileDownloader.start(dialInfo.getBinUrl(), dialInfo);
            } else {
                enableProgressUi(true);
                onOtaProgress(0);
                currentState = STATE_OTA_PROGRESS;
                mUteBleConnection.prepareSyncWatchFaceData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            HyLog.e("startSyncDial e " + e);
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            setDeviceUploadEnable(true);
        }
    }

    /**
     * Sets the WristBandToolKit install flag first, so code-10 messages are ignored during the
     * install. The flag is cleared on download error, on DFU error or success, and in onDestroy.
     */
    private void startSyncDial(Byte binFlag) {
        try {
            showLoadingPop("", true);
            WristBandToolKit.setIsInstallDial(true);
            File headFile = DialFileHelper.getInstance(this).getNormalFileByUrl(this, dialInfo.getImgUrl());
            boolean needDownLoadImg = headFile == null || !headFile.exists();
            HyLog.e("needDownLoadImg :" + needDownLoadImg);
            String binPath = null;
            File binFile = new File(DialFileHelper.getInstance(this).getFilePath(dialInfo));
            if (binFile.exists()) {
                HyLog.e("dialInfo size : " + dialInfo.getBinSize() + " , local file size : " + binFile.length());
                // Same length rule as the UTE route. A size mismatch leaves binPath null and
                // forces a download.
                if (dialInfo.getBinSize() == binFile.length()) {
                    binPath = binFile.getAbsolutePath();
                }
            }
            HyLog.e("binPath :" + binPath);
            if (null == binPath) {
                SimpleFileDownloader simpleFileDownloader = new SimpleFileDownloader(this);
                simpleFileDownloader.setListener(new SimpleFileDownloader.Listener() {
                    @Override
                    public void onCanceled() {
                        HyLog.e(TAG, "onCanceled ");
                    }

                    @Override
                    public void onCompleted(String filePath) {
                        HyLog.e(TAG, "onCompleted filePath : " + filePath);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                enableProgressUi(true);
                                onOtaProgress(0);
                            }
                        });
                        //开始升级
                        currentState = STATE_OTA_PROGRESS;
                        // binFlag is the parameter captured when the click started, not a later
                        // value of the field.
                        dfuManager.startDfu(filePath, binFlag);
                    }

                    @Override
                    public void onError(int errorCode) {
                        HyLog.e(TAG, "onError  " + errorCode);
                        showToast("download error , errorCode : " + errorCode);
                        WristBandToolKit.setIsInstallDial(false);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingPop("", false);
                                setDeviceUploadEnable(true);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        HyLog.e(TAG, "onProgress " + progress);
                    }
                });
                HyLog.e("升级文件不存在,开始下载");
                binding.tvStart.setText(getString(R.string.downloading));
                simpleFileDownloader.start(dialInfo.getBinUrl(), dialInfo);
            } else {
                enableProgressUi(true);
                onOtaProgress(0);
                currentState = STATE_OTA_PROGRESS;
                dfuManager.startDfu(binPath, binFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            HyLog.e("startSyncDial e " + e);
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            setDeviceUploadEnable(true);
        }
    }

    /**
     * Disabled while work is in flight. Failure, success and download errors enable it again.
     */
    private void setDeviceUploadEnable(boolean enable) {
        binding.tvStart.setEnabled(enable);
    }

    /**
     * Also relabels start to the progress text, so the downloading label is replaced once the
     * transfer starts.
     */
    private void enableProgressUi(boolean enable) {
        binding.llProgress.setVisibility(enable ? View.VISIBLE : View.GONE);
        binding.tvStart.setText(getString(R.string.ota_progress));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the flag and detaching the listener stop later callbacks from reaching this
        // closed screen. The DFU manager is released only for wrist devices.
        WristBandToolKit.setIsInstallDial(false);
        if (mUteBleConnection != null) {
            mUteBleConnection.setWatchFaceOnlineListener(null);
        }
        if (Productor.isWristDevice()) {
            if (dfuManager != null) dfuManager.release();
        }
        System.gc();
    }

    /**
     * Sticky and delivered on the main thread, so the last matching event posted before
     * registration also arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(ActionMsg actionMsg) {
        HyLog.e("onGetMessage ActionMsg : " + actionMsg.getCode());
        switch (actionMsg.getCode()) {
            case 10:
                WristBandToolKit.getInstance(this);
                // Code 10 is ignored while a DFU install flag is set; otherwise it marks the
                // attempt as FAILED. Activity.runOnUiThread runs at once here because this handler
                // is already on the main thread.
                if (WristBandToolKit.isIsInstallDial()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentState = STATE_OTA_FAILED;
                        onOtaFailed();
                    }
                });
                break;
            case 600:
                // 手表电量
                HyLog.e("Kavvo Date DialCustom Battery " + actionMsg.getKeyEvent());
                // Only this path fills the battery value checked in onClick.
                kavvoDateBattery = actionMsg.getKeyEvent();
                break;
        }
    }

    /**
     * A 0 keeps the loading popup shown by the start routines; the first positive value hides it.
     * Example: 0 shows "0%" with the popup, and 37 hides it and shows "37%".
     */
    private void onOtaProgress(int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress > 0) {
                    showLoadingPop("", false);
                }
                binding.pb.setProgress(progress);
                binding.tvProgress.setText(progress + "%");
            }
        });
    }

    private void onOtaFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingPop("", false);
                binding.tvStart.setText(getString(com.oblator.kavvo.R.string.ota_failed));
                ToastUtil.showToast(getString(com.oblator.kavvo.R.string.ota_failed));
                // Re-enabling start while the state is FAILED makes the next tap close the screen.
                setDeviceUploadEnable(true);
            }
        });
    }

    private void onOtaSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingPop("", false);
                binding.tvStart.setText(getString(com.oblator.kavvo.R.string.install_success));
                ToastUtil.showToast(getString(com.oblator.kavvo.R.string.install_success));
                setDeviceUploadEnable(true);
            }
        });
        // Posts ActionMsg 101 and finishes. The caller's code after this call still runs.
        EventBus.getDefault().post(new ActionMsg(101));
        finish();
    }

    private DfuCallback dfuCallback = new DfuCallback() {
        @Override
        public void onError(int errorType, int errorCode) {
            HyLog.e("dfuCallback onError errorType : " + errorType + " , errorCode:" + errorCode);
            // The text from OtaUtils.toastError is also written to the log.
            HyLog.e("error : " + OtaUtils.toastError(DialUpgradeActivity.this, errorType, errorCode));
            WristBandToolKit.setIsInstallDial(false);
            currentState = STATE_OTA_FAILED;
            onOtaFailed();
            EventBus.getDefault().post(new ActionMsg(915));
        }

        @Override
        public void onProgressChanged(int progress) {
            HyLog.e("dfuCallback onProgressChanged progress : " + progress);
            // Every progress callback sets PROGRESS again, which keeps back and start blocked
            // during the transfer.
            currentState = STATE_OTA_PROGRESS;
            onOtaProgress(progress);
        }

        @Override
        public void onStateChanged(int state, boolean start) {
            HyLog.e("dfuCallback onStateChanged state : " + state + " , cancelable : " + start);
        }

        @Override
        public void onSuccess() {
            HyLog.e("dfuCallback onSuccess");
            WristBandToolKit.setIsInstallDial(false);
            currentState = STATE_OTA_SUCCESS;
            onOtaSuccess();
            EventBus.getDefault().post(new ActionMsg(915));
            // Saved only when the background config read in initData filled the project number.
            if (dialInfo.getProjectNum() != null) {
                AppDataBase.getInstance(DialUpgradeActivity.this).getDialDao().save(dialInfo);
            }
        }
    };

    // 处理从手表反馈的状态信息
    private final WatchFaceOnlineListener mWatchFaceOnlineListener = new WatchFaceOnlineListener() {
        @Override
        public <T> void onWatchFaceParams(int watchFaceMode, T params) {
        }

        @Override
        public void onDeleteWatchFaceOnline(int state) {
            HyLog.d("onDeleteWatchFaceOnline status = " + state);
        }

        // Forwards states 0, 2, 5, 6 and 7 to mHandler so they are handled on the main thread. Any
        // other state is dropped.
        @Override
        public void onWatchFaceOnlineStatus(int state) {
            switch (state) {
                case 0:
                    mHandler.sendEmptyMessage(0);
                    break;
                case 2:
                    mHandler.sendEmptyMessage(2);
                    break;
                case 5:
                    mHandler.sendEmptyMessage(5);
                    break;
                case 6:
                    mHandler.sendEmptyMessage(6);
                    break;
                case 7:
                    mHandler.sendEmptyMessage(7);
                    break;
            }
        }

        @Override
        public void onWatchFaceOnlineProgress(int progress) {
            HyLog.e("onWatchFaceOnlineProgress progress = " + progress);
            // The progress bar is updated before PROGRESS is set, and both happen on the callback
            // thread.
            onOtaProgress(progress);
            currentState = STATE_OTA_PROGRESS;
        }

        @Override
        public void onWatchFaceOnlineMaxCount(int maxCount) {
            HyLog.d("onWatchFaceOnlineMaxCount maxCount = " + maxCount);
        }
    };

    /**
     * Transfer callbacks for the MOY route. Finishing the transfer alone changes nothing; success
     * counts only when onInstallStateChange reports true.
     */
    CRPWatchFaceTransListener mMOYfaceTransListener = new CRPWatchFaceTransListener() {
        @Override
        public void onTransProgressStarting() {
            HyLog.e("Kavvo onTransProgressStarting");
        }

        @Override
        public void onTransProgressChanged(int progress) {
            HyLog.e("Kavvo  onTransProgressChanged：" + progress);
            onOtaProgress(progress);
            currentState = STATE_OTA_PROGRESS;
        }

        @Override
        public void onTransCompleted() {
            HyLog.e("Kavvo Date Diao 发送完成，成功");
        }

        // A helper on the anonymous listener, not an SDK callback. It queries the faces with a
        // null callback, shows success, then copies projectNum from deviceSettings and saves the
        // record if that number exists.
        public void installSuccess() {
            currentState = STATE_OTA_SUCCESS;
            //查询设备表盘
            mMOYbleConnection.querySupportWatchFace(null);
            // 安装成功
            onOtaSuccess();
            // 同步projectNum到dialInfo
            dialInfo.setProjectNum(deviceSettings.getProjectNum());
            if (dialInfo.getProjectNum() != null) {
                AppDataBase.getInstance(DialUpgradeActivity.this).getDialDao().save(dialInfo);
            }
        }

        @Override
        public void onInstallStateChange(boolean isSuccess) {
            HyLog.e("Kavvo onInstallStateChange：" + isSuccess);
            //表盘安装状态
            if (isSuccess) {
                installSuccess();
            }
        }

        @Override
        public void onError(int errorCode) {
            HyLog.e("Kavvo Date Dial onError i====" + errorCode);
            // Any transfer error code leads to the same FAILED handling.
            currentState = STATE_OTA_FAILED;
            onOtaFailed();
        }
    };

    /**
     * Wraps the file as a SIFLI watch face and sends it with mMOYfaceTransListener and the value
     * 60. Callers check that mMOYbleConnection is non-null before reaching this method.
     */
    private void sendMOYWatchFace(String path) {
        if (TextUtils.isEmpty(path)) {
            HyLog.e("文件路径为空 path: null");
            return;
        }
        CRPWatchFaceInfo crpCostomDialInfo = new CRPWatchFaceInfo(new File(path), CRPWatchFaceInfo.WacthFaceType.SIFLI);
        mMOYbleConnection.sendWatchFace(crpCostomDialInfo, mMOYfaceTransListener, 60);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HyLog.e("KEYCODE_BACK currentState :" + currentState); // 安装表盘过程中按下返回键
            if (currentState == STATE_OTA_PROGRESS) {
                // 正在安装
                Toast.makeText(this, getResources().getString(R.string.ota_tip), Toast.LENGTH_SHORT).show();
                // Returning true consumes the back key, so the activity stays open while an
                // install is in PROGRESS.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
