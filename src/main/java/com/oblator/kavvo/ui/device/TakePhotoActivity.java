/*
 * Shows a camera preview and takes photos, either from the on-screen shutter or when a TakePhoto
 * event with action 2 arrives over EventBus; action 1 closes the screen. onCreate builds the
 * CameraSurfaceView first, then sets the shared static isTakingPhoto and fetches the BLE
 * connection for the detected device family. onPause and onResume toggle both that static and
 * mFlag, so a capture queued while the screen is hidden is skipped. Captures run on a background
 * HandlerThread that takePhoto creates on first use. A File event supplies the image shown as the
 * thumbnail, which can then be opened in an external viewer. onDestroy unregisters, stops the
 * thread and ends camera mode on the device through its family's API.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.caltenex.ble.conn.CRPBleConnection;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityTakePhotoBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.TakePhoto;
import com.oblator.kavvo.hyUtils.camera.CameraSurfaceView;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakePhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so code outside this screen can read it; set true in initData and in each onResume,
     * false in each onPause and in onDestroy.
     */
    public static boolean isTakingPhoto = false;
    private CameraSurfaceView mySurface;
    private RelativeLayout rl;
    /**
     * Camera index handed to CameraSurfaceView; it starts at 0 and toggleCamera keeps it at 0 or
     * 1.
     */
    private int carema_id=0;
    private Button btnFrontOrBack;
    private CRPBleConnection mKavDatebleConnection;
    private BleDeviceManagerImpl bleManagerImp;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    private DeviceSettings deviceSettings;
    /**
     * Null until the first takePhoto, then bound to the looper of a background HandlerThread,
     * which onDestroy quits.
     */
    private Handler mHandler;
    private boolean mFlag = true;//界面可见时才允许拍照的标志

    private ActivityTakePhotoBinding binding;

    /**
     * Runs after initView in onCreate. Only UTE devices fetch a connection here; MOY devices use
     * the connection from the manager above, and wrist devices are reached through
     * getWristBandManger in onDestroy.
     */
    private void initData() {
        isTakingPhoto = true;
        HyLog.e("setCameraStatus true");
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (bleManagerImp != null) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
        deviceSettings = DeviceSettUtil.getDeviceSettings(TakePhotoActivity.this);
        if(Productor.isUTEDevice()) {
            mUteBleConnection = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext()).getUteBleConnection();
        }else if(Productor.isMOYDevice()){

        }else if(Productor.isWristDevice()){

        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        mySurface = new CameraSurfaceView(this,carema_id);
        rl = binding.photoRoot;//将对应的surfaceview代入主布局
        btnFrontOrBack = binding.btnFrontBack;
        // Index 0 puts the preview first among the root's children, so the layout's buttons draw
        // on top of it.
        rl.addView(mySurface, 0);
        binding.ivBack.setOnClickListener(this);
        btnFrontOrBack.setOnClickListener(this);
        binding.ivTake.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.ivPhoto.setOnClickListener(this);

        // Stays disabled until a File event supplies an image to open.
        binding.ivPhoto.setEnabled(false);
    }

    private void openGallery(){
        // Returns without feedback when no image has arrived yet or the file has since been
        // removed.
        if (showImgFile == null) return;
        if (!showImgFile.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {//7.0以上要通过FileProvider将File转化为Uri
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared for the app and the file must lie
            // in one of its configured paths, or getUriForFile throws.
            uri = FileProvider.getUriForFile(this, "com.oblator.kavvo.fileProvider", showImgFile);
            intent.setDataAndType(uri, "image/*");
        } else {
            uri = Uri.parse("file://" + showImgFile.toString());
        }
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }


    //拍照任务，界面可见时才执行
    Runnable mTakePhotoRunnable=new Runnable(){
        // Runs on the HandlerThread, not the UI thread; an exception from the capture is caught
        // and logged here instead of reaching that thread's looper.
        public void run(){
            HyLog.e("TakePhoto mHandler.post mFlag:"+mFlag);
            if(mFlag){
                try {
                    HyLog.e("TakePhoto Runnable:tackPicture");
                    mySurface.tackPicture();
                }catch (Exception e){
                    e.printStackTrace();
                    HyLog.e("TakePhoto Runnable:Exception:"+e.getMessage());

                }
            }
        }
    };

    /**
     * Each call removes a pending run from the handler, starts the HandlerThread on first use
     * and posts to it. A capture already running is not stopped.
     */
    private void takePhoto() {
        HyLog.e("TakePhoto takePhoto:");
        if(mHandler!=null && mTakePhotoRunnable!=null){
            HyLog.e("TakePhoto takePhoto:removeCallbacks");
            mHandler.removeCallbacks(mTakePhotoRunnable); //从消息队列中,移除一个Runnable对象
        }
        if(mHandler==null){
            HandlerThread mHandlerThread = new HandlerThread("MyHandlerThread");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }
        mHandler.post(mTakePhotoRunnable);  //在后台线程中执行拍照
    }

    private void toggleCamera() {
        // Flips between 0 and 1; any other value would become 1.
        if(carema_id==1){
            carema_id=0;
        }else {
            carema_id=1;
        }
        mySurface.switchCameraById(carema_id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_take:
                takePhoto();
                break;
            case R.id.btn_front_back:
            case R.id.iv_switch:
                toggleCamera();
                break;
            case R.id.iv_photo:
                openGallery();
                break;
        }
    }

    private File showImgFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTakePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        // Registered only after the views exist, because both subscribers write to binding.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isTakingPhoto = false;
        HyLog.e("setCameraStatus false");
        // Pending runs are dropped first, then quitting the looper ends the background thread.
        if(mHandler!=null && mTakePhotoRunnable!=null){
            HyLog.e("TakePhoto onDestroy:removeCallbacks");
            mHandler.removeCallbacks(mTakePhotoRunnable); //从消息队列中,移除一个Runnable对象
            mHandler.getLooper().quit();
        }
        // Only one device-family branch runs, matching the checks in initData; each one ends
        // camera mode on the device.
        if(Productor.isUTEDevice()){
            if(mUteBleConnection!=null){
                mUteBleConnection.openDeviceCameraMode(false);
            }
        }else if(Productor.isMOYDevice()){
            if(mKavDatebleConnection!=null){
                mKavDatebleConnection.exitCameraView();
            }
        }else if(Productor.isWristDevice()){
            // The subscription is not kept; both callbacks only log the outcome.
            getWristBandManger().setCameraStatus(false).subscribe(new Action() {
                @Override
                public void run() {
                    HyLog.e("setCameraStatus success");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable err) {
                    HyLog.e("setCameraStatus err "+err);
                }
            });
        }
    }

    /**
     * A capture requested while the screen is paused is still posted, but the mFlag check in the
     * runnable skips it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TakePhoto takePhoto) {
        HyLog.e("onGetMessage takePhoto : "+takePhoto+" , mFlag : "+mFlag);
        if (takePhoto.action==1) {
            finish();
        }else if(takePhoto.action==2){
            takePhoto();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so a capture already queued on the background thread is skipped while the screen
        // is hidden.
        mFlag = false;
        isTakingPhoto = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFlag = true;
        isTakingPhoto = true;
    }

    /**
     * Delivery already happens on the main thread, so runOnUiThread runs the body at once. A null
     * file is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(file!=null){
                    HyLog.e("onGetMessage filePath:" + file.getAbsolutePath());
                    showImgFile = file;
                    binding.ivPhoto.setEnabled(true);
                    Glide.with(TakePhotoActivity.this).load(file).error(R.drawable.ic_dial_load_failed).into(binding.ivPhoto);
                    binding.ivPhoto.setRotation(0);
                }
            }
        });
    }
}
