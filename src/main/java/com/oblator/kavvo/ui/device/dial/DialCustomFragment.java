/*
 * Lets the user choose a picture, crops and compresses it, previews it and installs it on a
 * connected watch as a custom dial background, with separate paths for the three device families
 * that Productor reports (UTE, MOY and Wrist). The picker result reaches onActivityResult, which
 * compresses the image with Luban, decodes it into the photo field and hands it to setDeviceBitmap
 * for a family-specific preview. The install click then starts the matching upload: UTE uses
 * WatchFaceUtil processing and a status listener that feeds mHandler, MOY sends the background
 * over CRPBleConnection, and Wrist downloads or reuses a template bin, rewrites it with DialWriter
 * and pushes it through DfuManager. All three paths report through onDfuProgress, onDfuSuccess and
 * onDfuFailed, which share a lazily built progress dialog and the transporting and disConnectFail
 * flags. EventBus messages reset the dialog when ActionMsg 10 arrives during a transfer and update
 * the battery level used to gate MOY installs.
 */
package com.oblator.kavvo.ui.device.dial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback;
import com.caltenex.ble.conn.listener.CRPFileTransListener;
import com.htsmart.wristband2.dial.DialDrawer;
import com.htsmart.wristband2.dial.DialWriter;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.databinding.FragmentDialCustomBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.listener.WristBandToolKit;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.BitmapCut;
import com.oblator.kavvo.hyUtils.ImageUtils;
import com.oblator.kavvo.hyUtils.MyConstant;
import com.oblator.kavvo.hyUtils.OtaUtils;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.network.NetworkUtils;
import com.oblator.kavvo.ui.BaseFragment;
import com.oblator.kavvo.ui.device.dial.file.SimpleFileDownloader;
import com.oblator.kavvo.ui.home.model.DialInfoComplex;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.WatchFaceCustomListener;
import com.yc.utesdk.log.LogUtils;
import com.yc.utesdk.utils.open.SPUtil;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;
import com.yc.utesdk.watchface.open.WatchFaceUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.htsmart.wristband2.bean.DialBinInfo;

import com.htsmart.wristband2.dfu.DfuCallback;
import com.htsmart.wristband2.dfu.DfuManager;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DialCustomFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Install states for the MOY path only: the transfer callbacks set currentState, and onClick
     * ignores a new MOY install while it equals STATE_OTA_PROGRESS, which lasts from the first
     * progress report until an error or completion.
     */
    private final int STATE_OTA_IDLE = 0;
    private final int STATE_OTA_SUCCESS = 1;
    private final int STATE_OTA_FAILED = 2;
    private final int STATE_OTA_PROGRESS = 3;
    private int currentState = STATE_OTA_IDLE;
    /**
     * Crop size handed to ImageUtils.cropImageUri2; it starts at 360 by 360, initSmartCustomDial
     * replaces it with the UTE resolution from SPUtil, and loadBitmap uses it as the dial shape
     * when DialConstant.dialBinInfo is null.
     */
    private int corpWidth = 360;
    private int corpHeigth = 360;
    DialCustomSettings dialCustomSettings;
    /**
     * dialNum, binUrl and binSize are filled by the custom dial list request in initCustomDial;
     * createBin uses them to find the cached bin file, to compare its length and to start a
     * download.
     */
    private int dialNum;
    private String binUrl;
    private long binSize;
    /**
     * Set to TOP in initCustomDial and only logged; startCustomDialDfu and loadBitmap pass
     * DialDrawer.Position.TOP directly.
     */
    private DialDrawer.Position selectedPosition;
    /**
     * Twice the dial shape width, for example 360 gives 720; passed to DialDrawer.createDial in
     * both loadBitmap and startCustomDialDfu.
     */
    private int styleBaseOnWidth;
    /**
     * The picture to install; null means nothing usable is selected, and the install click then
     * only shows the bg_select toast. The UTE and MOY previews replace it with their processed
     * bitmaps, so the upload sends what was previewed.
     */
    private Bitmap photo;
    private Uri styleUri;
    private Uri selectedBackground;
    private Uri imageUri;
    private FragmentDialCustomBinding binding;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    /**
     * Font color passed to changeWatchFaceBackgroundAndColor when a UTE background is composed;
     * displayDefaultWatchFacePreView resets it to the FontColor0 resource.
     */
    private int mCurrentFontColor = 16777215;
    /**
     * Watch faces collected by loadWatchFace: the SDK's local faces, then app-local ones, then
     * server ones appended when they arrive.
     */
    private List<WatchFaceCustomInfo> mWatchFaceCustomInfoList = new ArrayList<>();
    private int[] fontColorIdList = new int[]{R.color.FontColor0, R.color.FontColor1, R.color.FontColor2, R.color.FontColor3, R.color.FontColor4};
    private BleDeviceManagerImpl bleManagerImp;
    private CRPBleConnection mKavDatebleConnection;
    private CRPWatchFaceLayoutInfo mWatchFaceLayoutInfo;
    /**
     * Battery level from the "battery" argument, later overwritten by ActionMsg 600; a MOY install
     * is refused when it is below 30.
     */
    private int kavvoDateBattery = 0;

    /**
     * Stores the battery level in the arguments under "battery" so onCreate can read it back, also
     * after the fragment is recreated.
     */
    public static DialCustomFragment newInstance(int battery) {
        DialCustomFragment fragment = new DialCustomFragment();
        Bundle args = new Bundle();
        args.putInt("battery", battery);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            kavvoDateBattery = getArguments().getInt("battery");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDialCustomBinding.inflate(getLayoutInflater());
        // Registered here and unregistered in onDestroy; because onGetMessage is declared sticky,
        // the most recent sticky ActionMsg is delivered right after registration.
        EventBus.getDefault().register(this);
        // Order matters: initView creates mUteBleConnection for UTE devices and initData fetches
        // bleManagerImp and the MOY connection, and the setup calls below read those fields.
        initView();
        initData();
        // At most one setup runs; if none of the three family checks match, no dial data is loaded
        // and only the picture preview steps stay active.
        if (Productor.isUTEDevice()) {
            initSmartCustomDial();
        } else if (Productor.isMOYDevice()) {
            initKavvoDateCustomDial();
        } else if (Productor.isWristDevice()) {
            initCustomDial();
        }
        return binding.getRoot();
    }

    private void initData() {
        dialCustomSettings = SharePreferencesUtil.getSharedPreferences(getActivity())
                .getDialSettings();
        // Initialized for every family so onResume can query the connection state; initView
        // repeats this for UTE devices and also takes the connection.
        mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());

        bleManagerImp = BleDeviceManagerImpl.getInstance(getActivity());
        if (bleManagerImp != null) {
            // May stay null; initKavvoDateCustomDial then returns without querying the layout, so
            // a MOY install never starts.
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
        HyLog.e("dialCustomSettings : " + dialCustomSettings);
    }

    private void initView() {
        if (Productor.isUTEDevice()) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }
        binding.llSelect.setOnClickListener(this);
        binding.tvInstall.setOnClickListener(this);
        // Starts enabled; every upload path disables it while working and re-enables it on
        // failure, success or exception.
        setDeviceUploadEnable(true);
    }

    /**
     * Loads the Wrist dial data: the shape width from DialConstant.dialBinInfo (360 when absent,
     * so styleBaseOnWidth becomes 720), a background uri from the first stored DialInfo, and the
     * server's custom dial entry requested with the device lcd, tool version and that width. The
     * request runs on the io scheduler with no observeOn, so onNext runs off the main thread and
     * only stores binUrl, binSize, dialNum and styleUri for createBin to use later.
     */
    @SuppressLint("CheckResult")
    private void initCustomDial() {
        int styleWidth;
        DialBinInfo dialBinInfo = DialConstant.dialBinInfo;
        if (dialBinInfo != null && dialBinInfo.getShape() != null) {
            styleWidth = DialConstant.dialBinInfo.getShape().getWidth();
        } else {
            styleWidth = 360;
        }
        styleBaseOnWidth = styleWidth * 2;
        selectedPosition = DialDrawer.Position.TOP;
        List<DialInfo> dialInfoList = AppDataBase.getInstance(getActivity()).getDialDao().query();
        if (dialInfoList != null && dialInfoList.size() > 0) {
            try {
                // A malformed or missing url is only logged, leaving selectedBackground null.
                selectedBackground = Uri.parse(dialInfoList.get(0).getDeviceImgUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DeviceSettings deviceSettings = getDeviceSettings();
        int lcd = deviceSettings.getLcd();
        String toolVersion = deviceSettings.getToolVersion();
        DataRequestHelper.getInstance(getActivity()).getCustomGuiDialList(lcd, toolVersion, styleWidth)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DialInfoComplex>() {
                    @Override
                    public void onSubscribe(Disposable s) {

                    }

                    @Override
                    public void onNext(DialInfoComplex dialInfoComplex) {
                        HyLog.e("accept dialInfoComplex : " + dialInfoComplex);
                        binUrl = dialInfoComplex.getBinUrl();
                        binSize = dialInfoComplex.getBinSize();
                        dialNum = dialInfoComplex.getDialNum();

                        // Takes the first url of the first component of the returned entry.
                        styleUri = Uri.parse(dialInfoComplex.getComponents().get(0).getUrls().get(0));
                        HyLog.e("selectedBackground : " + selectedBackground + " , styleUri :" + styleUri + " , styleBaseOnWidth :" + styleBaseOnWidth + " , selectedPosition :" + selectedPosition);
                    }

                    @Override
                    public void onError(Throwable t) {
                        HyLog.e("getCustomGuiDialList : " + t);
                    }

                    @Override
                    public void onComplete() {
                        HyLog.e("getCustomGuiDialList onComplete ");
                    }
                });
    }

    /**
     * Makes the crop size match the watch resolution, switches the UTE connection to watch face
     * mode 1, registers mWatchFaceCustomListener and loads the face lists; without a connection
     * nothing is set and the crop keeps its default size.
     */
    private void initSmartCustomDial() {
        corpWidth = SPUtil.getInstance().getResolutionWidth();
        corpHeigth = SPUtil.getInstance().getResolutionHeight();
        if (mUteBleConnection != null) {
            mUteBleConnection.setWatchFaceMode(1);
            mUteBleConnection.setWatchFaceCustomListener(mWatchFaceCustomListener);
            loadWatchFace();
        }
    }

    /**
     * Asks the MOY watch for its face layout; the answer arrives asynchronously, and until it does
     * prepareSyncKavdWatch returns without doing anything.
     */
    private void initKavvoDateCustomDial() {
        if (bleManagerImp == null || mKavDatebleConnection == null) {
            return;
        }
        mKavDatebleConnection.queryWatchFaceLayout(new CRPDeviceWatchFaceLayoutCallback() {
            @Override
            public void onWatchFaceLayoutChange(CRPWatchFaceLayoutInfo crpWatchFaceLayoutInfo) {
                HyLog.d("Sample Watch onWatchFaceLayoutChange: " + crpWatchFaceLayoutInfo.toString());
                mWatchFaceLayoutInfo = crpWatchFaceLayoutInfo;
            }
        });
    }

    /**
     * Requests the permissions from Utils.getCamerPermissions; when all are granted ImageUtils
     * shows its picker dialog with this fragment as the result target, otherwise
     * ImageUtils.requestMultiplePermissions is asked to request them again.
     */
    private void selectPicture() {
        PermissionX.init(getActivity()).permissions(Utils.getCamerPermissions(getActivity())).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> permissions, List<String> doNotAskAgainPermissions) {
                HyLog.e("permission initPermission onResult : " + allGranted);
                if (allGranted) {
                    HyLog.e("has permission");
                    ImageUtils.showImagePickDialog2(DialCustomFragment.this);
                } else {
                    HyLog.e("not permission");
                    ImageUtils.requestMultiplePermissions(getActivity());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HyLog.e("requestCode==" + requestCode + ",resultCode==" + resultCode + ", data = " + data);
        switch (requestCode) {
            case 5001:
                if (resultCode == Activity.RESULT_CANCELED) {
                    // On cancel the uri currently held by ImageUtils is deleted.
                    ImageUtils.deleteImageUri(getActivity(), ImageUtils.getCurrentUri());
                    return;
                } else {
                    if (ImageUtils.imageUriFromCamera != null) {
                        ImageUtils.cropImageUri2(this, ImageUtils.imageUriFromCamera, corpWidth, corpHeigth);
                    }
                }
                break;
            case 5002:
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                } else {
                    // Assumes data is non-null whenever the result is not RESULT_CANCELED.
                    Uri dataUri = data.getData();
                    HyLog.e("dataUri:" + dataUri);
                    // Copies the picked image first; cropping only starts when the copy left
                    // ImageUtils.imageUriFromALBUM set.
                    ImageUtils.copyImageUri(getActivity(), dataUri);
                    if (ImageUtils.imageUriFromALBUM != null) {
                        ImageUtils.cropImageUri2(this, ImageUtils.imageUriFromALBUM, corpWidth, corpHeigth);
                    }
                }
                break;
            case 5003:
                if (resultCode == Activity.RESULT_CANCELED) {
                    // On cancel the copy at ImageUtils.copyPath is deleted if it exists.
                    File copyFile = new File(ImageUtils.copyPath);
                    if (copyFile.exists()) {
                        boolean deleteResult = copyFile.delete();
                        HyLog.e("" + copyFile.getAbsolutePath() + " delete result : " + deleteResult);
                    }
                    return;
                } else {
                    imageUri = ImageUtils.getCurrentUri();
                    if (imageUri != null) {
                        // Cleared first so that if compression or decoding fails, install stays
                        // blocked by the bg_select toast instead of sending an older picture.
                        photo = null;
                        // Luban skips compressing files smaller than 100 KB and writes its output
                        // to MyConstant.PhotoDir; each callback moves its UI work onto the main
                        // thread with runOnUiThread.
                        Luban.with(getActivity())
                                .load(imageUri)
                                .ignoreBy(100)
                                .setTargetDir(MyConstant.PhotoDir)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Returns false for an empty path or one ending in .gif,
                                        // compared after toLowerCase so "IMG.GIF" also matches.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((DialActivity) getActivity()).showLoadingPop("", true);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        HyLog.e("Sample Watch file_path \u538b\u7f29\u6210\u529f   \u8def\u5f84\uff1a" + file.getPath());
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((DialActivity) getActivity()).showLoadingPop("", false);
                                                if (file != null) {
                                                    String path = file.getPath();
                                                    // Keeps only the file name and looks it up in
                                                    // MyConstant.PhotoDir, for example a result path
                                                    // ending in "/abc.jpg" becomes PhotoDir + "abc.jpg";
                                                    // when that file is missing the method returns and
                                                    // photo stays null.
                                                    String substring = path.substring(path.lastIndexOf("/") + 1, path.length());
                                                    File file_path = new File(MyConstant.PhotoDir + substring);
                                                    if (!file_path.exists()) {
                                                        return;
                                                    }
                                                    FileInputStream inputStream;
                                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                                    // these devices decode the picture without density scaling
                                                    if (Productor.isMOYDevice()) {
                                                        try {
                                                            options.inScaled = false;
                                                            inputStream = new FileInputStream(file_path);
                                                            photo = BitmapFactory.decodeStream(inputStream, null, options);
                                                            inputStream.close();
                                                            // A null decode result is ignored by
                                                            // setDeviceBitmap, so no preview is shown and photo
                                                            // remains null.
                                                            setDeviceBitmap(photo);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        try {
                                                            inputStream = new FileInputStream(file_path);
                                                            photo = BitmapFactory.decodeStream(inputStream);
                                                            inputStream.close();
                                                            setDeviceBitmap(photo);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((DialActivity) getActivity()).showLoadingPop("", false);
                                            }
                                        });
                                    }
                                }).launch();
                    } else {
                        return;
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        HyLog.e("onClick");
        int id = v.getId();
        switch (id) {
            case R.id.ll_select:
                selectPicture();
                break;
            case R.id.tv_install:
                HyLog.e("tv_install");
                if (photo == null) {
                    ToastUtil.showToast(getString(R.string.bg_select));
                    return;
                }
                try {
                    if (bleManagerImp != null && !bleManagerImp.isConnected()) {
                        ToastUtil.showToast(getString(R.string.device_disconnect));
                        return;
                    }
                    if (Productor.isUTEDevice()) {
                        setDeviceUploadEnable(false);
                        prepareSyncWatch();
                    } else if (Productor.isMOYDevice() && (currentState != STATE_OTA_PROGRESS)) {
                        if (30 > kavvoDateBattery) {
                            ToastUtil.showToast(getString(R.string.install_dial_error));
                            return;
                        }
                        if (Productor.getDeviceChargeState()) {
                            ToastUtil.showToast(getString(R.string.install_dial_error2));
                            return;
                        }
                        prepareSyncKavdWatch();
                    } else if (Productor.isWristDevice()) {
                        createBin(photo);
                    }
                } catch (Exception e) {
                    HyLog.e("createBin err : " + e);
                    e.printStackTrace();
                    setDeviceUploadEnable(true);
                }
                break;
        }
    }

    private void changeBgToByte(Bitmap bitmap) {
        // Keeps the raw bitmap, then composes it with mCurrentFontColor on a background thread;
        // the composed result becomes photo in previewDial.
        photo = bitmap;
        new aysncTaskChange().execute();
    }

    private void changeBgToBitMap(Bitmap mBackgroundBitmap) {
        // MOY preview: photo becomes the round-cut bitmap, which prepareSyncKavdWatch later
        // resizes, and the preview shows it zoomed twice in both directions.
        photo = BitmapCut.toRoundBitmap(mBackgroundBitmap);
        binding.ivBg.setImageBitmap(WatchFaceUtil.getInstance().zoomBitmap(photo, 2f, 2f));
    }


    /**
     * Reads photo and mCurrentFontColor when doInBackground runs and hands the composed bitmap to
     * previewDial on the main thread.
     */
    private class aysncTaskChange extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... params) {
            long time = System.currentTimeMillis();
            Bitmap bitmap = WatchFaceUtil.getInstance().changeWatchFaceBackgroundAndColor(photo, mCurrentFontColor);
            HyLog.e(" \u8017\u65f6" + (System.currentTimeMillis() - time) + " \u8c6a\u79d2");
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap s) {
            super.onPostExecute(s);
            previewDial(s);
        }
    }

    /**
     * Converts photo into UTE watch face data off the main thread. When that succeeds the progress
     * dialog opens, transporting is set and prepareSyncWatchFaceData starts the exchange whose
     * statuses and progress come back through mWatchFaceCustomListener; when it fails the button
     * text is restored and the button re-enabled.
     */
    private class aysncTaskDealWithSyncData extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            long time = System.currentTimeMillis();
            boolean isCanStart = WatchFaceUtil.getInstance().dealWithWatchFaceCustomData(photo);
            HyLog.i(" \u5904\u7406\u6570\u636e\u5b8c\u6210\u8017\u65f6 " + (System.currentTimeMillis() - time) + " \u8c6a\u79d2,isCanStart =" + isCanStart);
            return isCanStart;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean isCanStart) {
            super.onPostExecute(isCanStart);
            if (isCanStart) {
                showProgress(getString(R.string.ota_progress));
                transporting = true;
                if (mUteBleConnection != null) {
                    mUteBleConnection.prepareSyncWatchFaceData();
                }
                HyLog.i("\u5904\u7406\u6570\u636e\u5b8c\u6210 isCanStart = " + isCanStart);
            } else {
                HyLog.i("\u5904\u7406\u6570\u636e\u5931\u8d25 isCanStart = " + isCanStart);
                binding.tvInstall.setText(getActivity().getString(R.string.install));
                setDeviceUploadEnable(true);
            }
        }
    }

    /**
     * Prepares the custom dial data and syncs it to a UTE watch.
     */
    private void prepareSyncWatch() {
        // Only shows a dialog built by an earlier showProgress; the first run has none until the
        // background task succeeds and calls showProgress.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        binding.tvInstall.setText(getActivity().getString(R.string.ota_progress));
        HyLog.i("Custom\u5f00\u59cb\u5904\u7406\u6570\u636e");
        // Processing continues in aysncTaskDealWithSyncData; the button was disabled by onClick
        // before this call.
        dealWithSyncDialData();
    }

    /**
     * Resizes the photo to the watch face layout and sends it as the watch face background.
     */
    private void prepareSyncKavdWatch() {
        // Returns before disabling the button, so the button stays usable while the layout is
        // still unknown.
        if (mWatchFaceLayoutInfo == null) {
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        setDeviceUploadEnable(false);
        binding.tvInstall.setText(getActivity().getString(R.string.ota_progress));
        HyLog.i("Custom\u5f00\u59cb\u5904\u7406\u6570\u636e");
        // Resizes photo to the layout's width and height and pairs it with the layout's
        // compression type for the transfer.
        Bitmap copyBitmap = Utils.changeBitmapSize(photo, mWatchFaceLayoutInfo.getWidth(), mWatchFaceLayoutInfo.getHeight());
        HyLog.d("Sample Watch changeBitmap width: " + copyBitmap.getWidth() + ", height: " + mWatchFaceLayoutInfo.getHeight());
        CRPWatchFaceBackgroundInfo watchFaceBackgroundInfo = new CRPWatchFaceBackgroundInfo(copyBitmap, mWatchFaceLayoutInfo.getCompressionType());
        watchFaceBackgroundInfo.setTimeout(30);
        mKavDatebleConnection.sendWatchFaceBackground(watchFaceBackgroundInfo, new CRPFileTransListener() {
            @Override
            public void onTransProgressChanged(final int progress) {
                HyLog.e("Sample Watch progress\uff1a" + progress);
                currentState = STATE_OTA_PROGRESS;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDfuProgress(getString(R.string.downloading), progress);
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                HyLog.e("Sample Watch onError");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDfuFailed(getActivity().getString(R.string.ota_failed));
                        currentState = STATE_OTA_FAILED;
                        if (Productor.isMOYDevice() && mKavDatebleConnection != null) {
                            mKavDatebleConnection.abortWatchFace();
                        }
                    }
                });

            }

            @Override
            public void onTransProgressStarting() {
                HyLog.e("Sample Watch onTransProgressStarting");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(getString(R.string.ota_progress));
                                transporting = true;
                            }
                        });
                    }
                });
            }

            @Override
            public void onTransCompleted() {
                HyLog.e("Sample Watch onTransCompleted");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDfuProgress(getString(R.string.downloading), 100);
                        onDfuSuccess();
                        currentState = STATE_OTA_SUCCESS;
                        if (mKavDatebleConnection != null) {
                            int watchFaceId = Productor.getMOYWatchFaceId();
                            // only switch the displayed watch face when an id is configured
                            if (watchFaceId != -1) {
                                // The id is cast to a byte, so values above 127 wrap, for example
                                // 200 is sent as -56.
                                mKavDatebleConnection.sendDisplayWatchFace((byte) watchFaceId);
                            }
                        }
                    }
                });
            }
        });
    }

    private void dealWithSyncDialData() {
        new aysncTaskDealWithSyncData().execute();
    }

    /**
     * Builds the dialog once and keeps its views in fields; each call resets it to 0 percent with
     * the confirm button hidden, for example showProgress("Downloading") shows "Downloading 0%",
     * and makes it non-cancelable. The confirm button only dismisses the dialog and becomes
     * visible only through onDfuFailed. If showing the dialog throws, the install button is
     * re-enabled.
     */
    private void showProgress(String msg) {
        if (progressDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_dial_process, null);
            transport_progress_bar = view.findViewById(R.id.transport_progress_bar);
            transport_progress = view.findViewById(R.id.tv_progress);
            tv_confirm = view.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
            progressDialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
        }

        tv_confirm.setVisibility(View.GONE);
        transport_progress_bar.setProgress(0);
        transport_progress.setText(msg + " " + 0 + "%");
        progressDialog.setCancelable(false);
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            setDeviceUploadEnable(true);
        }

    }

    /**
     * Created anew for each Wrist install in startCustomDialDfu.
     */
    DfuManager dfuManager;

    /**
     * Marks a dial install in progress so that ActionMsg 10 is ignored until dfuCallback, a failed
     * or cancelled download, or onDestroy, clears the flag. Download errors and cancels report a
     * failure and re-enable the install button.
     */
    private void createBin(Bitmap photo) {
        if (photo == null) {
            HyLog.e("custom dial createBin photo null");
            return;
        }
        setDeviceUploadEnable(false);
        WristBandToolKit.setIsInstallDial(true);
        // The cached bin path depends on dialNum and binUrl, both set by the list request in
        // initCustomDial.
        File file = new File(DialFileHelper.getInstance(getActivity()).getCustomFilePath(dialNum, binUrl));
        String binPath = null;
        // reuse the local bin file only when its size matches the server's
        if (file.exists()) {
            HyLog.e("dialInfo size : " + binSize + " , local file size : " + file.length());
            if (binSize == file.length()) {
                binPath = file.getAbsolutePath();
            }
        }
        HyLog.e("custom dial binPath :" + binPath);
        // No usable cached file: the bin is downloaded with progress shown in the dialog;
        // onCompleted calls startCustomDialDfu directly, without moving to the main thread, while
        // errors and cancels switch to the main thread before reporting failure.
        if (binPath == null) {
            showProgress(getString(R.string.downloading));
            SimpleFileDownloader fileDownloader = new SimpleFileDownloader(getActivity());
            fileDownloader.setListener(new SimpleFileDownloader.Listener() {
                @Override
                public void onProgress(int progress) {
                    HyLog.e("onProgress " + progress);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDfuProgress(getString(R.string.downloading), progress);
                        }
                    });
                }

                @Override
                public void onCompleted(String path) {
                    HyLog.e("onCompleted filePath : " + path + " , photo:" + photo);
                    startCustomDialDfu(photo, path);
                }

                @Override
                public void onError(int err) {
                    HyLog.e("onError  " + err);
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WristBandToolKit.setIsInstallDial(false);
                            onDfuFailed(getString(R.string.ota_failed));
                        }
                    });
                }

                @Override
                public void onCanceled() {
                    HyLog.e("onCanceled ");
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WristBandToolKit.setIsInstallDial(false);
                            onDfuFailed(getString(R.string.ota_failed));
                        }
                    });
                }
            });
            HyLog.e("\u81ea\u5b9a\u4e49\u5347\u7ea7\u6587\u4ef6\u4e0d\u5b58\u5728,\u5f00\u59cb\u4e0b\u8f7d : " + binUrl);
            // Starts the download with the url, dial number and expected size, for example a
            // cached file of 524000 bytes against a binSize of 524288 leads here instead of being
            // reused.
            fileDownloader.start2(binUrl, dialNum, binSize);
        } else {
            HyLog.e("\u81ea\u5b9a\u4e49\u5347\u7ea7\u6587\u4ef6\u5b58\u5728");
            HyLog.e("startCustomDialDfu");
            startCustomDialDfu(photo, binPath);
        }
    }

    /**
     * Turns photo into a Wrist dial update: it draws the style image from dial_style2 over the
     * photo for the bin's shape, builds the background with CENTER_CROP, and lets DialWriter write
     * both into a compressed copy named temp_ plus the bin name next to it, for example a.bin
     * becomes temp_a.bin. The result goes to DfuManager with the device's bin flag; progress and
     * the outcome come back through dfuCallback. Only DialWriterException is caught, and that path
     * re-enables the button; DialConstant.dialBinInfo must be set.
     */
    private void startCustomDialDfu(Bitmap photo, String binPath) {
        try {
            File file = new File(binPath);
            //process bitmap to target style image
            Bitmap styleBitmap = DialDrawer.createDial(photo,
                    BitmapFactory.decodeResource(getResources(), R.drawable.dial_style2),
                    DialConstant.dialBinInfo.getShape(), DialDrawer.ScaleType.CENTER_CROP, DialDrawer.Position.TOP, styleBaseOnWidth,
                    DialConstant.dialBinInfo.getShape().getWidth(), DialConstant.dialBinInfo.getShape().getHeight());
            Bitmap oldBitmap = DialDrawer.createBackground(photo, DialConstant.dialBinInfo.getShape(), DialDrawer.ScaleType.CENTER_CROP);
            DialDrawer.Position selectedPosition = DialDrawer.Position.TOP;
            DialWriter dialWriter = new DialWriter(file, oldBitmap, styleBitmap, selectedPosition, true);
            dialWriter.setOutputFile(new File(file.getParent(), "temp_" + file.getName()));
            dialWriter.setCompress(true);
            File updateFile = dialWriter.execute();
            HyLog.e("execute result :" + updateFile);

            // Default flag used only when getDeviceSettings() returns null.
            byte binFlag = (byte) (0xa1);
            DeviceSettings deviceSettings = getDeviceSettings();
            if (deviceSettings != null) {
                binFlag = (byte) deviceSettings.getBinFlag();
            }

            dfuManager = new DfuManager(getActivity());
            // The callback is attached before initialize and startDfu so that the first state and
            // progress reports of this run reach dfuCallback.
            dfuManager.setDfuCallback(dfuCallback);
            dfuManager.initialize();
            dfuManager.startDfu(updateFile.getAbsolutePath(), binFlag);
            // Saves the photo as custom_dial.png in MyConstant.PhotoDir after the DFU has been
            // started.
            ImageUtils.saveBitmap(MyConstant.PhotoDir + "" + "custom_dial" + ".png", photo);
            showProgress(getString(R.string.ota_progress));
            transporting = true;
        } catch (DialWriter.DialWriterException e) {
            HyLog.e("DialWriter error : " + e);
            e.printStackTrace();
            setDeviceUploadEnable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mUteBleClient != null) {
            if (mUteBleClient.isConnected() && mUteBleConnection != null) {
                mUteBleConnection.setWatchFaceMode(1);
                mUteBleConnection.setWatchFaceCustomListener(mWatchFaceCustomListener);
            }
        }
    }

    /**
     * Forwards statuses 2, 5, 6 and 7 to mHandler with the same message code and only logs any
     * other status; progress is posted to the main thread with the downloading label, and watch
     * face parameters are ignored.
     */
    WatchFaceCustomListener mWatchFaceCustomListener = new WatchFaceCustomListener() {
        @Override
        public void onWatchFaceCustomStatus(int status) {
            HyLog.e("===========onWatchFaceCustomStatus=============" + status);
            switch (status) {
                case 5:
                    mHandler.sendEmptyMessage(5);
                    break;
                case 2:
                    mHandler.sendEmptyMessage(2);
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
        public void onWatchFaceCustomProgress(int progress) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onDfuProgress(getString(R.string.downloading), progress);
                }
            });

        }

        @Override
        public <T> void onWatchFaceParams(int dataTypeMode, T t) {

        }
    };

    /**
     * Shows the composed bitmap zoomed twice and makes it the photo that the UTE sync sends.
     */
    private void previewDial(Bitmap bitmap) {
        binding.ivBg.setImageBitmap(WatchFaceUtil.getInstance().zoomBitmap(bitmap, 2f, 2f));
        this.photo = bitmap;
    }

    /**
     * Resets the watch face background, font color and custom view position to their defaults.
     */
    private void displayDefaultWatchFacePreView() {
        // Also clears photo, so install asks for a picture again after the reset.
        mCurrentFontColor = getResources().getColor(R.color.FontColor0);
        photo = null;
        WatchFaceUtil.getInstance().resetWatchFaceBackgroundAndColor();
        WatchFaceUtil.getInstance().resetCustomViewPosition();
    }

    /**
     * Starts from the SDK's local faces, appends the app-local ones and, only while the network is
     * available, requests the server faces, which are appended later on the main thread.
     */
    private void loadWatchFace() {
        mWatchFaceCustomInfoList = WatchFaceUtil.getInstance().getLocalWatchFace();
        List<WatchFaceCustomInfo> list = Utils.getAppLocalCustomWatchFaceInfo();
        List<WatchFaceCustomInfo> appWatchFaceList = WatchFaceUtil.getInstance().getAppLocalWatchFace(list);
        if (appWatchFaceList.size() > 0) {
            mWatchFaceCustomInfoList.addAll(appWatchFaceList);
        }
        // server watch faces are only requested when the network is available
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            try {
                loadServerWatchFace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches server faces on the computation scheduler and handles them on the main thread. A
     * non-empty result is appended, the first entry of the combined list becomes the current face,
     * which is a local one whenever local faces exist (for example 2 local and 3 server faces make
     * 5 entries with a local face current), and the preview defaults are restored, clearing any
     * photo chosen meanwhile. Errors reach an empty handler.
     */
    private void loadServerWatchFace() {
        try {
            Flowable.just(0)
                    .subscribeOn(Schedulers.computation())
                    .map(integer -> WatchFaceUtil.getInstance().getServerWatchFace())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchFaceCustomInfoList -> {
                        LogUtils.d("watchFaceCustomInfoList.size() = " + watchFaceCustomInfoList.size());
                        if (watchFaceCustomInfoList.size() > 0) {
                            mWatchFaceCustomInfoList.addAll(watchFaceCustomInfoList);
                            WatchFaceUtil.getInstance().setCurrentWatchFaceCustomInfo(mWatchFaceCustomInfoList.get(0));
                            if (WatchFaceUtil.getInstance().getCurrentWatchFaceCustomInfo() == null) {
                                HyLog.e("You should Call WatchFaceUtil.getInstance().setCurrentWatchFaceCustomInfo first!");
                            }
                            displayDefaultWatchFacePreView();
                        } else {
                            LogUtils.d("\u670d\u52a1\u5668\u6ca1\u6709\u8be5\u8bbe\u5907\u7684\u81ea\u5b9a\u4e49\u8868\u76d8");
                        }
                    }, throwable -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * True while an upload is running; onKeyDown blocks the back key and ActionMsg 10 resets the
     * dialog only while it is set. onDfuProgress and the upload starters set it, onDfuSuccess and
     * onDfuFailed clear it.
     */
    private boolean transporting = false;
    /**
     * Receives Wrist DFU reports: state 1 resets the progress to 0, states 2, 3 and 4 are only
     * logged, progress updates the dialog, and both error and success clear the install-dial flag,
     * report the outcome and post ActionMsg 915. Error text comes from OtaUtils.toastError for the
     * given type and code.
     */
    private DfuCallback dfuCallback = new DfuCallback() {
        @Override
        public void onStateChanged(int curState, boolean fromTmpBin) {
            HyLog.e("custom dial" + "dfuCallback onStateChanged state : " + curState + " , cancelable : " + fromTmpBin);
            switch (curState) {
                case 1:
                    HyLog.e(getString(R.string.dfu_state_dfu_file));
                    onProgressChanged(0);
                    break;
                case 2:
                    HyLog.e(getString(R.string.dfu_state_dfu_mode));
                    break;
                case 4:
                    HyLog.e(getString(R.string.dfu_state_dfu_process));
                    break;
                case 3:
                    HyLog.e(getString(R.string.dfu_state_dfu_device));
                    break;
            }

        }

        @Override
        public void onProgressChanged(int progress) {
            HyLog.e("custom dial dfuCallback onProgressChanged progress : " + progress);
            onDfuProgress(getString(R.string.ota_progress), progress);
        }

        @Override
        public void onError(int errorType, int errorCode) {
            HyLog.e("custom dial  dfuCallback onError errorType : " + errorType + " , errorCode:" + errorCode);
            String error = OtaUtils.toastError(getActivity(), errorType, errorCode);
            HyLog.e("error : " + error);
            WristBandToolKit.setIsInstallDial(false);
            onDfuFailed(error);
            EventBus.getDefault().post(new ActionMsg(915));
        }

        @Override
        public void onSuccess() {
            HyLog.e("custom dial dfuCallback onSuccess");
            WristBandToolKit.setIsInstallDial(false);
            onDfuSuccess();
            EventBus.getDefault().post(new ActionMsg(915));
        }
    };
    /**
     * Bound to the main looper, so the UTE listener's statuses reach the dialog methods on the UI
     * thread: status 2 sends the custom dial data, 5 reports success, and 6 and 7 both report
     * ota_failed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    HyLog.i("Custom\u53d1\u9001\u8868\u76d8\u6570\u636e =" + WatchFaceUtil.getInstance().syncCustomDialData());
                    break;
                case 5:
                    HyLog.i("Custom\u53d1\u9001\u5b8c\u6210\uff0c\u6210\u529f");
                    onDfuSuccess();
                    break;
                case 6:
                    HyLog.i("Custom\u53d1\u9001\u5b8c\u6210\uff0c\u6821\u9a8c\u5931\u8d25");
                    onDfuFailed(getActivity().getString(R.string.ota_failed));
                    break;
                case 7:
                    HyLog.i("Custom\u53d1\u9001\u5b8c\u6210\uff0c\u8868\u76d8\u6570\u636e\u592a\u5927");
                    onDfuFailed(getActivity().getString(R.string.ota_failed));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dialog views are created by the first showProgress call and stay null until then, which is
     * why every method that touches them checks for null.
     */
    private ProgressBar transport_progress_bar;
    private TextView transport_progress;
    private TextView tv_confirm;
    private AlertDialog progressDialog;

    /**
     * Delivered on the main thread, sticky. Code 10 is ignored without an activity or while a
     * Wrist dial install has set WristBandToolKit's flag; otherwise it sets disConnectFail and, if
     * a transfer is running with the dialog showing, resets the dialog to 0 percent, dismisses it,
     * restores the install text, shows install_fail and re-enables the button. Code 600 carries
     * the new battery level in getKeyEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(ActionMsg msg) {
        HyLog.e("onGetMessage ActionMsg : " + msg.getCode());
        switch (msg.getCode()) {
            case 10:
                if (getActivity() == null) {
                    return;
                }
                WristBandToolKit.getInstance(getActivity());
                if (WristBandToolKit.isIsInstallDial()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Set even when no transfer is running; the next onDfuFailed consumes it.
                        disConnectFail = true;
                        if (transporting) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                if (transport_progress_bar != null && transport_progress != null) {
                                    transport_progress_bar.setProgress(0);
                                    transport_progress.setText(getString(R.string.downloading) + " " + 0 + "%");
                                }
                                if (tv_confirm != null) {
                                    tv_confirm.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                                binding.tvInstall.setText(getActivity().getString(R.string.install));
                                ToastUtil.showToast(getString(R.string.install_fail));
                                setDeviceUploadEnable(true);
                            }
                        }
                    }
                });
                break;
            case 600:
                HyLog.e("Sample Watch DialCustom Battery " + msg.getKeyEvent());
                kavvoDateBattery = msg.getKeyEvent();
                break;
        }
    }
    /**
     * Set by ActionMsg 10 and cleared by onDfuFailed, which, while it is set, leaves the dialog
     * text and confirm button unchanged.
     */
    private boolean disConnectFail = false;
    /**
     * Marks a transfer as running, writes the label and percentage, for example ("Downloading",
     * 42) shows "Downloading 42%", and re-shows the dialog if it was dismissed.
     */
    void onDfuProgress(String pre, int progress) {
        transporting = true;
        if (transport_progress_bar != null && transport_progress != null) {
            transport_progress_bar.setProgress(progress);
            transport_progress.setText(pre + " " + progress + "%");
        }
        if (tv_confirm != null) {
            tv_confirm.setVisibility(View.GONE);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Ends the transfer, shows the success text and toast, re-enables the button and closes the
     * host activity, so every successful install on any device family leaves this screen.
     */
    void onDfuSuccess() {
        transporting = false;
        if (tv_confirm != null) {
            tv_confirm.setVisibility(View.GONE);
        }
        if (transport_progress != null) {
            transport_progress.setText(getString(R.string.ota_success));
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvInstall.setText(getActivity().getString(R.string.install_success));
                ToastUtil.showToast(getString(R.string.install_success));
            }
        });
        setDeviceUploadEnable(true);
        getActivity().finish();
    }

    /**
     * Ends the transfer; normally it shows the error text and the confirm button so the user can
     * close the dialog, but after a code 10 message it leaves the dialog as it is. The button is
     * always re-enabled and disConnectFail cleared, so only one failure is affected.
     */
    void onDfuFailed(String error) {
        transporting = false;
        if (!disConnectFail) {
            if (tv_confirm != null) {
                tv_confirm.setVisibility(View.VISIBLE);
            }
            if (transport_progress != null) {
                transport_progress.setText(error);
            }
        }
        setDeviceUploadEnable(true);
        disConnectFail = false;
    }

    /**
     * Ignores a null bitmap and otherwise picks the preview for the device family: composed with
     * the font color for UTE, round-cut for MOY, drawn onto the dial style for Wrist.
     */
    private void setDeviceBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (Productor.isUTEDevice()) {
                changeBgToByte(bitmap);
            } else if (Productor.isMOYDevice()) {
                changeBgToBitMap(bitmap);
            } else if (Productor.isWristDevice()) {
                loadBitmap(bitmap);
            }
        }
    }

    /**
     * Draws the Wrist preview from the bin's shape, or from the crop size when no bin info exists,
     * with the dial_style2 image at the top, then rounds its corners with the radius Productor
     * gives for the device name. photo itself is not replaced, so createBin later works from the
     * decoded picture; a drawing error re-enables the install button.
     */
    private void loadBitmap(Bitmap photo) {
        DialDrawer.Shape config = null;
        if (DialConstant.dialBinInfo != null) {
            config = DialConstant.dialBinInfo.getShape();
        } else {
            config = DialDrawer.Shape.create(corpWidth, corpHeigth);
        }
        try {
            Bitmap bitmap = DialDrawer.createDial(photo,
                    BitmapFactory.decodeResource(getResources(), R.drawable.dial_style2),
                    config,
                    DialDrawer.ScaleType.CENTER_CROP,
                    DialDrawer.Position.TOP,
                    styleBaseOnWidth,
                    config.getWidth(),
                    config.getHeight());
            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            dr.setAntiAlias(true);
            int radius = Productor.getDeviceRadius(getDeviceSettings().getName());
            dr.setCornerRadius(radius);
            binding.ivBg.setImageDrawable(dr);
        } catch (Exception e) {
            e.printStackTrace();
            HyLog.e("loadBitmap e : " + e);
            setDeviceUploadEnable(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        WristBandToolKit.setIsInstallDial(false);
        if (photo != null && !photo.isRecycled()) {
            photo.recycle();
            photo = null;
        }
        System.gc();
    }

    private void setDeviceUploadEnable(boolean b) {
        binding.tvInstall.setEnabled(b);
    }

    /**
     * Called by the host with a key code; returns true, consuming the back key and showing
     * ota_tip, only while the progress dialog exists and a transfer is running, and false in every
     * other case.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HyLog.e("onKeyDown " + transporting);
            if (progressDialog != null) {
                if (transporting) {
                    showToast(getString(R.string.ota_tip));
                    return true;
                }
            }
        }
        return false;
    }

}
