/*
 * Checks for a firmware update for the bound watch and runs it, using one of three update paths
 * chosen by device family. initData reads the stored DeviceSettings and then takes one of three
 * routes. For UTE devices it registers the GattDfuAdapter callback and reads a cached server
 * version. For MOY devices it asks the CRPBleConnection for newer firmware. For wrist devices it
 * compares the cached OtaInfo with the local version and an MD5-checked file, then builds a
 * DfuManager. When an update is found, mSelectedFile is set and currentState returns to idle, so
 * the next tap on the action button calls startOta. Each path's callbacks report through
 * onOtaProgress, onOtaSuccess and onOtaFailed, which set currentState that onClick and onKeyDown
 * read.
 */
package com.oblator.kavvo.ui.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.ble.ota.sifli.SifliDfuController;
import com.google.gson.Gson;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.OtaInfo;
import com.oblator.kavvo.databinding.ActivityOtaBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.DeviceImageUtils;
import com.oblator.kavvo.hyUtils.FileUtils;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.MathUtils;
import com.oblator.kavvo.hyUtils.SdCardUtil;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.UteOtaTestUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;

import java.io.File;

import com.realsil.sdk.dfu.utils.DfuAdapter;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;
import com.htsmart.wristband2.dfu.DfuCallback;
import com.htsmart.wristband2.dfu.DfuManager;

public class OtaActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "OTA";

    private DeviceSettings deviceSettings;
    /**
     * Firmware version read from DeviceSettings; each update path compares it with serviceVersion,
     * the cached server version, through MathUtils.strcompareTo.
     */
    private String localVersion;
    private String serviceVersion;

    private DfuManager mDfuManager;
    /**
     * Path of the firmware file to flash, or for MOY devices only a non-empty marker; startOta
     * stops with a latest-version toast while this is null or empty.
     */
    private String mSelectedFile;

    private final int STATE_OTA_IDLE = 0;          //空闲
    private final int STATE_OTA_SUCCESS = 1;          //成功
    private final int STATE_OTA_FAILED = 2;           //更新失败
    private final int STATE_OTA_PROGRESS = 3;        //更新进度
    /**
     * Drives the action button and back handling. Idle starts an update, failed and success finish
     * the screen, and in progress leaving is refused with a tip toast.
     */
    private int currentState = STATE_OTA_IDLE;
    private ActivityOtaBinding binding;
    /**
     * Counts taps on the title; from the third tap on, the hidden manual file-picker row is shown.
     */
    private int clickTimes = 0;

    private UteOtaTestUtils mUteOtaTestUtils;
    private UteBleClient mUteBleClient;
    private OtaDeviceInfo mOtaDeviceInfo;
    /**
     * Starts at -1 so the first reported value, even 0, counts as an increase and is shown; after
     * that, progress on the UTE and MOY paths only moves forward.
     */
    private int mCurrentProgress = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        // The binding must exist before initView and initData run, since both read its views.
        binding = ActivityOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    /**
     * Routes all four clickable views to onClick, which switches on the view id.
     */
    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.btSelectFile.setOnClickListener(this);
        binding.tvAction.setOnClickListener(this);
    }
    /**
     * Set by getUteBtServerVersion: true only when the cached server version is newer and
     * Productor.limitHopMiniOTA does not block the local version.
     */
    private boolean hasNew =false;  //是否有新固件
    private boolean isDown =false;//是否固件已下载
    private GattDfuAdapter mGattDfuAdapter = null;
    private UteBleConnection mUteBleConnection;
    /**
     * Replaced in getUteBtServerVersion by the text after the last '/' of the upgrade URL, then
     * joined to the OTA save folder.
     */
    private String downLoadFileName = "RBxxxxx.bin";
    private BleDeviceManagerImpl bleManagerImp;
    private CRPBleConnection mKavDatebleConnection;
    /**
     * Created anew on every MOY startOta; onDestroy aborts it only when it is non-null, so leaving
     * before any start does nothing here.
     */
    private SifliDfuController controller;
    private void deviceReConnect() {
        if (bleManagerImp != null && controller!=null  && !bleManagerImp.isConnected()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HyLog.e("Kavvo Date 8888888888888888");
                bleManagerImp.connect(deviceSettings.getAddress(), null);
                }
            }, 5000);

        }
    }

    /**
     * If no DeviceSettings are stored, no branch runs: mSelectedFile stays null, so tapping start
     * only shows the latest-version toast. The branches are tested in order, UTE first, then MOY
     * (only with a connection), then wrist.
     */
    private void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        bleManagerImp=BleDeviceManagerImpl.getInstance(this);
        if(bleManagerImp != null) {
            // A null connection here makes the MOY branch below get skipped even for a MOY device.
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
        if (deviceSettings != null) {
            HyLog.e("deviceSettings : " + deviceSettings);
            localVersion = deviceSettings.getVersion();
            binding.tvVersion.setText(deviceSettings.getShowVersion());
            binding.ivIconDevice.setImageResource(DeviceImageUtils.getWatchDeviceImg(deviceSettings.getName()));
            if (Productor.isUTEDevice()) {
                // The loading popup stays up until the adapter callback reaches state 527 or 521,
                // or reports an error.
                showLoadingPop("", true);
                //瑞科特有
                mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
               mUteBleConnection = mUteBleClient.getUteBleConnection();
                mUteOtaTestUtils = UteOtaTestUtils.getInstance();
                mGattDfuAdapter = mUteOtaTestUtils.getGattDfuAdapter();
                // The callback is registered before the version lookup, so adapter events from
                // this point reach this screen.
                mGattDfuAdapter.setDfuCallback(mDfuHelperCallback);

                getUteBtServerVersion();
            } else if(Productor.isMOYDevice() && mKavDatebleConnection != null){
                    mKavDatebleConnection.checkFirmwareVersion(new CRPDeviceNewFirmwareVersionCallback() {
                        @Override
                        public void onLatestVersion() {
                            HyLog.e("crpFirmwareVersionInfo : 已是最新版");
                        }

                        @Override
                        public void onNewFirmwareVersion(CRPFirmwareVersionInfo crpFirmwareVersionInfo) {
                            HyLog.e("crpFirmwareVersionInfo : "+crpFirmwareVersionInfo);
                            // Any non-empty text passes startOta's empty check; the MOY branch
                            // there never opens mSelectedFile as a file.
                            mSelectedFile = "isUpgrade = true";
                            // The next tap on the action button calls startOta.
                            currentState = STATE_OTA_IDLE;
                            binding.tvAction.setText(getResources().getString(R.string.ota_start));
                            binding.tvNewInfo.setText(getString(R.string.current_ver) + deviceSettings.getVersion() + "\n" +
                                    getString(R.string.current_ver_new) + crpFirmwareVersionInfo.getVersion());
                        }
                    },deviceSettings.getVersion(),0);
            }else if (Productor.isWristDevice()) {
                // Wrist devices read the OtaInfo cached under the key "Oyster U"; with no entry or
                // an empty version, nothing is selected but the DfuManager is still set up.
                OtaInfo otaInfo = SharePreferencesUtil.getSharedPreferences(this).getOtaInfo("Oyster U");
                HyLog.e("otaInfo : " + otaInfo);
                if(otaInfo != null && !TextUtils.isEmpty(otaInfo.getVersion())) {
                    boolean isUpgrade = false;
                    try {
                        localVersion = deviceSettings.getVersion();
                        serviceVersion = otaInfo.getVersion();
                        HyLog.e("localVersion : " + localVersion + " , serviceVersion:" + serviceVersion);
                        // The server version goes first and the local version second; a true
                        // result is taken to mean an update is offered.
                        isUpgrade = MathUtils.strcompareTo(serviceVersion, localVersion);
                        String localPath = SdCardUtil.getSdCardPath(SdCardUtil.SAVE_PATH_OTA) + otaInfo.getUpgradeName();
                        // An update is offered only if the file is already at localPath and its
                        // MD5 matches the cached value, ignoring case. Example: server 1.2 and
                        // local 1.1 with no file present gives isUpgrade false, so the start
                        // button is not armed.
                        if (isUpgrade) {
                            HyLog.e(TAG, "local path:" + localPath);
                            File file = new File(localPath);
                            if (file.exists()) {
                                String localInfo = Utils.getFileMD5(file);
                                HyLog.e(TAG, "localInfo md5:" + localInfo);
                                if (otaInfo.getMd5().equalsIgnoreCase(localInfo)) {
                                    HyLog.e(TAG, "文件已存在 校验通过:" + localInfo);
                                } else {
                                    HyLog.e(TAG, "文件已存在 校验不通过:" + localInfo);
                                    isUpgrade = false;
                                }
                            } else {
                                isUpgrade = false;
                            }
                        }
                        if (isUpgrade) {
                            mSelectedFile = localPath;
                            binding.tvInfo.setText("select file path: " + mSelectedFile);
                            HyLog.e(TAG, "select file " + mSelectedFile);
                            currentState = STATE_OTA_IDLE;
                            binding.tvAction.setText(getResources().getString(R.string.ota_start));
                            binding.tvNewInfo.setText(getString(R.string.current_ver) + "V" + localVersion + "\n" +
                                    getString(R.string.current_ver_new) + "V" + serviceVersion);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        HyLog.e("ota err : "+e);
                    }
                }
                // Built whether or not an update was found, so a file picked later through the
                // hidden picker can still be flashed.
                mDfuManager = new DfuManager(this);
                mDfuManager.setDfuCallback(new DfuCallback() {
                    @Override
                    public void onError(int errorType, int errorCode) {
                        // toastError both shows a toast and returns the text that onOtaFailed
                        // logs.
                        String msg = toastError(OtaActivity.this, errorType, errorCode);
                        HyLog.e(TAG, "onError errorType : " + errorType + " , errorCode : " + errorCode + " , result : " + msg);
                        onOtaFailed(msg);
                    }

                    @Override
                    public void onProgressChanged(int progress) {
                        HyLog.e(TAG, "onProgressChanged : " + progress);
                        onOtaProgress(progress);
                    }

                    @Override
                    public void onStateChanged(int state, boolean cancelable) {
                        HyLog.e(TAG, "onStateChanged state : " + state + " , cancelable : " + cancelable);
                        // Each handled state sets its own status string; state 1 also calls
                        // onProgressChanged(0), which switches the layout to the progress view at
                        // zero.
                        switch (state) {
                            case 1:
                                binding.tvOtaState.setText(R.string.dfu_state_dfu_file);
                                onProgressChanged(0);
                                break;
                            case 2:
                                binding.tvOtaState.setText(R.string.dfu_state_dfu_mode);
                                break;
                            case 3:
                                binding.tvOtaState.setText(R.string.dfu_state_dfu_device);
                                break;
                            case 4:
                                binding.tvOtaState.setText(R.string.dfu_state_dfu_process);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        HyLog.e(TAG, "onSuccess");
                        Toast.makeText(OtaActivity.this, R.string.ota_success, Toast.LENGTH_SHORT).show();
                        onOtaSuccess();
                    }
                });
                // Called after the callback is set, so events from initialization reach it.
                mDfuManager.initialize();
            }
        }
    }
    /**
     * 瑞科刷机回调
     */
    private final DfuAdapter.DfuHelperCallback mDfuHelperCallback = new DfuAdapter.DfuHelperCallback(){
        @Override
        public void onError(int errorType, int errorCode) {
            super.onError(errorType, errorCode);
            showLoadingPop("", false);
            HyLog.e("onError type =" + errorType+",code ="+errorCode);
            // An error after progress already reached 100 is shown as success instead of failure.
            if (mCurrentProgress == 100) {
                onOtaSuccess();
            }else{
                onOtaFailed("onError type =" + errorType+",code ="+errorCode);
            }
        }
        @Override
        public void onProcessStateChanged(int state, Throughput throughput) {
            super.onProcessStateChanged(state, throughput);
            HyLog.e("onProcessStateChanged state=" + state + ",throughput=" + throughput);
            // State 258 here counts as success and 521 only hides the loading popup; other states
            // are just logged.
            if (state == 258) {
                onOtaSuccess();
            }else if(state == 521){
                showLoadingPop("", false);
            }
        }
        @Override
        public void onProgressChanged(DfuProgressInfo progress) {
            super.onProgressChanged(progress);
            // Progress is capped at 100 and only increases. Example: after 40, a report of 35 is
            // dropped, and 120 shows as 100.
            int uploadProgress = Math.min(progress.getProgress(), 100);
            if (mCurrentProgress != uploadProgress && uploadProgress > mCurrentProgress) {
                mCurrentProgress = uploadProgress;
                HyLog.e("onProgressChanged progress =" + uploadProgress);
                onOtaProgress(uploadProgress);
            }
        }

        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
            HyLog.e("onStateChanged state =" + state);
            // Reaching 527 hides the popup on the UI thread and stores the target info; startOta
            // on this path needs mOtaDeviceInfo to be non-null.
            if(state == 527){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingPop("", false);
                    }
                });
                mOtaDeviceInfo = mGattDfuAdapter.getTargetInfo();
            }else if (state == 258){
                //连接设备
                mUteOtaTestUtils.rkConnectDevice(mUteBleClient);
            }else if (state == 4097 ||
                    state == 4098){
                HyLog.e("RTK 断开连接");
            }
        }

        @Override
        public void onTargetInfoChanged(OtaDeviceInfo targetInfo) {
            super.onTargetInfoChanged(targetInfo);
            HyLog.i("onStateChanged onTargetInfoChanged =" + new Gson().toJson(targetInfo));
        }

    };

    /**
     * Reads the cached OtaInfo under "HOP Mini" or "HOP", testing the Mini check first; for any
     * other UTE device otaInfo stays null and nothing is armed.
     */
    @SuppressLint("CheckResult")
    private void getUteBtServerVersion() {
        OtaInfo otaInfo = null;
        if (Productor.isHopeMiniDevice()) {
            otaInfo = SharePreferencesUtil.getSharedPreferences(this).getOtaInfo("HOP Mini");
        } else if (Productor.isHopDevice()) {
            otaInfo = SharePreferencesUtil.getSharedPreferences(this).getOtaInfo("HOP");
        }
        if (otaInfo != null) {
            hasNew = false;
            isDown = false;
            if (!TextUtils.isEmpty(otaInfo.getVersion())) {
                localVersion = deviceSettings.getVersion();
                serviceVersion = otaInfo.getVersion();
                HyLog.e("localVersion : " + localVersion + " , serviceVersion:" + serviceVersion);
                if (MathUtils.strcompareTo(serviceVersion, localVersion)) {
                    hasNew = true;
                }
                // This check runs after the version comparison and can clear hasNew even when the
                // server version is newer.
                if(Productor.limitHopMiniOTA(localVersion)){
                    hasNew = false;
                }
                if (hasNew) {
                    HyLog.e("服务器有可升级的固件版本");
                    String upgradeUrl = otaInfo.getUpgradeUrl();
                    // Example: ".../fw/abc.bin" gives "abc.bin"; a URL with no '/' gives
                    // lastIndexOf -1, so the start index is 0 and the whole URL is kept.
                    downLoadFileName = upgradeUrl.substring(upgradeUrl.lastIndexOf("/") + 1, upgradeUrl.length());
                    String localPath = SdCardUtil.getSdCardPath(SdCardUtil.SAVE_PATH_OTA) + downLoadFileName;

                    HyLog.e(TAG, "local path:" + localPath);
                    isDown = true;
                    if (hasNew) {
                        // Unlike the wrist path, the file is not checked here; startOta checks it
                        // and shows the downloading toast if it is absent.
                        mSelectedFile = localPath;
                        binding.tvInfo.setText("select file path: " + mSelectedFile);
                        HyLog.e(TAG, "select file " + mSelectedFile);
                        currentState = STATE_OTA_IDLE;
                        binding.tvAction.setText(getResources().getString(R.string.ota_start));
                        binding.tvNewInfo.setText(getString(R.string.current_ver) + localVersion + "\n" +
                                getString(R.string.current_ver_new) + serviceVersion);
                    }
                } else {
                    hasNew = false;
                    HyLog.e("没有可升级的固件版本");
                }
            }
        }
    }

    /**
     * Switches the layout from version info to the progress view and sets currentState so back
     * presses are refused; a fractional progress is truncated by the int cast.
     */
    private void onOtaProgress(float progress) {
        currentState = STATE_OTA_PROGRESS;
        binding.tvOtaState.setText(R.string.ota_progress);
        binding.tvAction.setText(R.string.ota_progress);
        binding.progressOtaView.setProgress((int) progress);
        binding.ivIconDevice.setVisibility(View.GONE);
        binding.progressOtaView.setVisibility(View.VISIBLE);
        binding.llVersionInfo.setVisibility(View.GONE);
        binding.llStateInfo.setVisibility(View.VISIBLE);
        binding.llSelect.setVisibility(View.GONE);
    }

    /**
     * The action button now reads complete, and tapping it finishes the screen through the success
     * case in onClick.
     */
    private void onOtaSuccess() {
        HyLog.e("showOtaSuccess");
        currentState = STATE_OTA_SUCCESS;
        binding.tvOtaState.setText(getString(R.string.ota_success));
        binding.tvAction.setText(R.string.complete);
        binding.progressOtaView.setSuccess();
        findViewById(R.id.ll_select).setVisibility(View.GONE);
    }

    /**
     * The progress view shows failure, and the next tap on the action button closes the screen.
     */
    private void onOtaFailed(String err) {
        HyLog.e("onUpdateFailed : " + err);
        currentState = STATE_OTA_FAILED;
        binding.tvOtaState.setText(R.string.ota_failed);
        binding.tvAction.setText(R.string.ota_failed);
        binding.progressOtaView.setFailed();

    }


    /**
     * An empty mSelectedFile means no update was found, so the user sees the latest-version toast.
     * MOY devices then go through SifliDfuController. Other devices need the file to exist, and
     * then UTE or wrist devices each need their own ready state.
     */
    private void startOta() {
        HyLog.e(TAG, "startOta " + mSelectedFile + " , connect :" + this.getWristBandManger().isConnected());
        try {
            //文件不存在
            if (mSelectedFile == null || mSelectedFile.length() <= 0) {
                HyLog.e(TAG, "路径不存在 : " + mSelectedFile);
                Toast.makeText(this,getString(R.string.latest_version),Toast.LENGTH_SHORT).show();
                return;
            }
            // The MOY branch ignores mSelectedFile's content and updates the device at the bound
            // address; the popup opened here is closed by the listener on error, abort or progress
            // above 1.
            if(Productor.isMOYDevice() && bleManagerImp != null) {
                showLoadingPop("", true);
                controller = new SifliDfuController();
                controller.setUpgradeListener(new CRPBleFirmwareUpgradeListener() {
                    @Override
                    public void onError(int errorType, String message) {
                        HyLog.e("OTA===升级出错");
                        showLoadingPop("", false);
                        onOtaFailed("onError errorType ="+errorType + ",message ="+message);
                    }

                    @Override
                    public void onFirmwareDownloadComplete() {
                        HyLog.e("OTA===下载完成");
                    }

                    @Override
                    public void onFirmwareDownloadStarting() {
                        HyLog.e("OTA===下载开始");
                    }

                    @Override
                    public void onUpgradeAborted() {
                        HyLog.e("OTA===升级停止");
                        showLoadingPop("", false);
                    }

                    @Override
                    public void onUpgradeCompleted() {
                        HyLog.e("OTA===升级完成");
                        onOtaSuccess();
                    }

                    @Override
                    public void onUpgradeProgressChanged(int progress, float speed) {
                        HyLog.e("OTA===升级进度：" + progress + "====speed：" + speed);
                        // The loading popup stays up until progress passes 1, then hides once.
                        if(progress>1) {
                            if(isLoadPopShowing()) {
                                showLoadingPop("", false);
                            }
                        }
                        // Same filter as the UTE callback: capped at 100, and a value lower than
                        // one already shown is dropped.
                        int uploadProgress = Math.min(progress, 100);
                        if (mCurrentProgress != uploadProgress && uploadProgress > mCurrentProgress) {
                            mCurrentProgress = uploadProgress;
                            HyLog.i("onProgressChanged progress =" + uploadProgress);
                            onOtaProgress(uploadProgress);
                        }
                    }

                    @Override
                    public void onUpgradeProgressStarting(boolean success) {
                        HyLog.e("OTA===正在进行升级=="+ success);
                    }
                });
                String address = null;
                if(HyUserUtils.bindDevice != null && !TextUtils.isEmpty(HyUserUtils.bindDevice.getAddress())){
                    address= HyUserUtils.bindDevice.getAddress();
                }
                // With no bound address the popup is closed and no update starts.
                if(!TextUtils.isEmpty(address)) {
                    controller.start(address);
                } else {
                    showLoadingPop("", false);
                }
            } else {
                //文件不存在
                File f = new File(mSelectedFile);
                // A missing file is reported as still downloading, and the state stays idle so the
                // user can tap again.
                if (!f.exists()) {
                    HyLog.e(TAG, "路径文件不存在");
                    Toast.makeText(this, getString(R.string.ota_file_downloading), Toast.LENGTH_SHORT).show();
                    return;
                }
                HyLog.e("startOta 11111111111111111111");
                if (Productor.isUTEDevice()) {
                    // Only a platform value of 0 goes on; any other value shows the not-platform
                    // toast and stops.
                    if (bleManagerImp != null && bleManagerImp.getUteBleClient().getDevicePlatform() != 0) {
                        ToastUtil.showToast(getString(R.string.dev_not_ptk_platform));
                        return;
                    }
                    HyLog.e("startOta 222222222222222222222");
                    //开始OTA
                    if (mOtaDeviceInfo != null) {
                        boolean isStart = mUteOtaTestUtils.startOta(mUteBleClient, mSelectedFile, mOtaDeviceInfo);
                        HyLog.e("startOta 33333333333333"+isStart);
                        if(isStart) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoadingPop("", true);
                                }
                            });
                        }
                    } else {
                        Toast.makeText(OtaActivity.this, getString(R.string.ota_initing), Toast.LENGTH_SHORT).show();
                    }
                } else if (Productor.isWristDevice() && this.getWristBandManger().isConnected()) {
                    mDfuManager.startDfu(mSelectedFile);
                } else {
                    Toast.makeText(this,getString(R.string.disconnect),Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showLoadingPop("", false);

            HyLog.e(TAG, "OTA ERROR : " + e.toString());
        }
    }

    /**
     * Maps an error type and code to a string resource. When a pair is mapped, that string is
     * shown and returned. An unmapped pair shows and returns the generic failure text with the
     * code. Example: type 2 code 5 hits the default and gives the enter-DFU-failed string, while
     * type 2 code 0 leaves id at 0 and gives "failed errorCode:0".
     */
    public static String toastError(Context context, int errorType, int errorCode) {
        String result = null;
        int id = 0;
        if (errorType == 0) {
            switch (errorCode) {
                case 0:
                    id = R.string.ble_not_support;
                    break;
                case 1:
                    id = R.string.bt_not_open;
                    break;
                default:
                    break;
            }
        } else if (errorType == 1) {
            switch (errorCode) {
                case 0:
                case 3:
                    id = R.string.dfu_error_file_format;
                    break;
                case 1:
                    id = R.string.dfu_error_file_not_exist;
                    break;
                case 4:
                    id = R.string.dfu_error_file_download;
                    break;
            }
        } else if (errorType == 2) {
            switch (errorCode) {
                case 0:
                    break;
                case 2:
                    id = R.string.dfu_error_low_battery;
                    break;
                case 3:
                    id = R.string.device_disconnected;
                    break;
                default:
                    id = R.string.dfu_error_enter_dfu_failed;
                    break;
            }
        } else if (errorType == 3) {
            switch (errorCode) {
                case 0:
                    id = R.string.dfu_error_scan_failed;
                    break;
                case 1:
                    id = R.string.dfu_error_device_not_found;
                    break;
            }
        } else if (errorType == 4) {
            // Only these two codes of type 4 map to service-not-ready; any other type-4 code falls
            // through to the generic text.
            if (errorCode == 2147483646
                    || errorCode == 2147483645) {
                id = R.string.dfu_error_service_not_ready;
            }
        }
        // A mapped id is shown through Toast with the given context; the generic text goes through
        // ToastUtil instead.
        if (id != 0) {
            Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
            result = context.getString(id);
        } else {
            result = context.getString(R.string.ota_failed) + "  errorCode:" + errorCode;
            ToastUtil.showToast(result);
        }
        return result;
    }

    /**
     * Request code that ties the document picker result back to onActivityResult.
     */
    private final int REQ_OTA_ST = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (requestCode == REQ_OTA_ST && resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtils.getPathByUri(this, data.getData());
            binding.tvInfo.setText(path);
            HyLog.e("ota file path  : " + path);
            // Only paths ending in ".bin" are selected and re-arm the start button; any other path
            // is only shown in tvInfo, and any earlier selection is kept.
            if (path != null && path.endsWith(".bin")) {
                mSelectedFile = path;
                binding.tvInfo.setText("select file path: " + mSelectedFile);
                HyLog.e(TAG, "select file " + mSelectedFile);
                currentState = STATE_OTA_IDLE;
                binding.tvAction.setText(getResources().getString(R.string.ota_start));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The outer switch is on the tapped view's id, and for the action button the inner switch
        // is on currentState.
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                if (currentState == STATE_OTA_PROGRESS) {
                    Toast.makeText(this, getResources().getString(R.string.ota_tip), Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_action:
                //空闲状态
                switch (currentState) {
                    // STATE_OTA_PROGRESS has no case, so taps on the action button during an
                    // update do nothing.
                    case STATE_OTA_IDLE:
                        startOta();
                        break;
                    case STATE_OTA_FAILED:
                        finish();
                        break;
                    case STATE_OTA_SUCCESS:
                        finish();
                        break;
                }
                break;
            case R.id.bt_select_file:
                // Opens the system picker for any openable file type; onActivityResult reads the
                // single URI in data.getData().
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, REQ_OTA_ST);
                break;
            case R.id.tv_title:
                clickTimes++;
                HyLog.e("clickTimes :" + clickTimes);
                // Counts upward without reset, so every tap from the third on keeps the row
                // visible.
                if (clickTimes >= 3) {
                    binding.llSelect.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Tears down whichever updater this screen set up: the DfuManager exists only on the wrist
     * path. The UTE path aborts and detaches its callback so the adapter no longer calls this
     * finished activity. The MOY path aborts only a started controller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDfuManager != null) {
            mDfuManager.release();
        }
        if (Productor.isUTEDevice()) {
            mUteOtaTestUtils.abortOta();
            if (mGattDfuAdapter != null) {
                mGattDfuAdapter.setDfuCallback(null);
            }
        }else if (Productor.isMOYDevice()){
            if(bleManagerImp != null && controller!= null) {
                controller.abort();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is always consumed, with the same rule as the on-screen back
        // arrow: refused during progress, otherwise the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HyLog.e(TAG, "KEYCODE_BACK currentState =" + currentState);
            if (currentState == STATE_OTA_PROGRESS) {
                Toast.makeText(this, getResources().getString(R.string.ota_tip), Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
