/*
 * Scans QR codes either live from the camera, through a CaptureManager bound to the custom barcode
 * view, or from one image picked in the gallery. The CaptureManager is created in initData, and
 * the activity passes each of its lifecycle calls on to it: resume, pause, save state and destroy.
 * A gallery image comes back through onActivityResult under request code 188 and is decoded by
 * QrUtils, and the screen closes once QrUtils accepts the result. A button switches the torch,
 * using a flag that the view's torch callbacks keep up to date.
 */
package com.oblator.kavvo.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityQrScanBinding;
import com.oblator.kavvo.hyUtils.GlideEngine;
import com.oblator.kavvo.hyUtils.QrUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;
import java.util.List;

import com.permissionx.guolindev.PermissionX;
import com.journeyapps.barcodescanner.CaptureManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.callback.RequestCallback;

public class QrScanActivity extends BaseActivity implements View.OnClickListener {
    private ActivityQrScanBinding binding;
    private CaptureManager capture;
    /**
     * Mirrors the torch state and is set only by the view's torch listener, so the iv_turn button
     * knows which way to switch.
     */
    private boolean isOn;

    protected void initData(Bundle savedInstanceState) {
        capture = new CaptureManager(this, binding.dbvCustom);
        // An empty Intent is passed, so no scan options come from the intent that started this
        // activity.
        Intent intent = new Intent();
        capture.initializeFromIntent(intent, savedInstanceState);
        // Starts decoding from the camera preview.
        capture.decode();
    }

    protected void initView() {
        isOn = false;

        binding.ivBack.setOnClickListener(this);
        binding.tvAlbum.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        binding.dbvCustom.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                isOn = true;
            }

            @Override
            public void onTorchOff() {
                isOn = false;
            }
        });
        binding.ivTurn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HyLog.e("onActivityResult : " + requestCode + " , " + resultCode);
        if (resultCode == RESULT_OK) {
            // 188 matches the request code passed to forResult in onClick.
            if (requestCode == 188) {//相册图片
                if (null != data) {
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        HyLog.e("img : " + images.size());
                        // Only the first image is decoded; the picker allows just one selection.
                        String path = QrUtils.decodeLocalMedia(images.get(0));
                        if (path != null && path.length() > 0) {
                            // The activity finishes only when analysisQrResult returns true;
                            // otherwise it stays open for another scan.
                            if (QrUtils.analysisQrResult(this, path)) {
                                finish();
                            }
                        }
                    } else {
                        HyLog.e("img null");
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_turn:
                if (isOn) {
                    binding.dbvCustom.setTorchOff();
                } else {
                    binding.dbvCustom.setTorchOn();
                }
                break;
            case R.id.tv_album:
                List<String> permissionList = new ArrayList<>();
                // Android 13 and later ask for READ_MEDIA_IMAGES; older versions ask for both
                // storage permissions.
                if (Utils.isAndroid_13()) {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                PermissionX.init(this).permissions(permissionList).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // If any permission is denied, the gallery is not opened.
                        if (allGranted) {
                            // Opens a single-image gallery with no camera, crop or compression,
                            // which returns straight after one pick under request code 188.
                            PictureSelector.create(QrScanActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(1)
                                    .isSingleDirectReturn(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCamera(false)
                                    .isGif(false)
                                    .isAndroidQTransform(true)
                                    .isPreviewImage(false)
                                    .isEnableCrop(false)
                                    .isCompress(false)
                                    .isZoomAnim(false)
                                    .isOpenClickSound(false)
                                    .isOriginalImageControl(false)
                                    .forResult(188);
                        }
                    }
                });
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrScanBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initView();
        // The binding is inflated before initData, which hands binding.dbvCustom to the
        // CaptureManager.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // capture is created in onCreate, so it exists for this and the other lifecycle calls
        // passed on to it.
        capture.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }
}
