/*
 * Shows the bound device's name, picture, version and MAC address, with buttons to go back and to
 * open the device settings screen. initData reads the bound device from HyUserUtils and the stored
 * settings, and it runs before initView. If no device is bound, initData returns early and the
 * labels stay unset. onResume closes the screen when the shared HyJumpUtil.CurrentJump value is
 * 802.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityProductDetailctivityBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.DeviceImageUtils;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;

public class ProductDetailActivity extends BaseActivity {
    private ActivityProductDetailctivityBinding binding;
    private BindDevice bindDevice;
    private DeviceSettings deviceSettings;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityProductDetailctivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CurrentJump is a static value shared across screens; among values above 800 only 802
        // closes this one, and any other value leaves it open.
        int currentJump = HyJumpUtil.CurrentJump;
        if(currentJump > 800){
            if(currentJump == 802){
                finish();
            }
        }
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProductDetailActivity.this, DeviceSettingActivity.class));
            }
        });
    }

    protected void initData() {
        bindDevice = HyUserUtils.bindDevice;
        if(bindDevice == null)
            return;
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        // For UTE devices the SDK client is set up with the application context rather than with
        // this activity.
        if(Productor.isUTEDevice()){
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }
        binding.tvName.setText(bindDevice.getName());
        binding.ivDevice.setImageResource(DeviceImageUtils.getWatchDeviceImg(bindDevice.getName()));
        // The version text needs stored settings. UTE devices get a "V" prefix and others show the
        // version as stored; wrist devices also ask the server for OTA info, passing a fixed model
        // string and the current version.
        if(deviceSettings != null){
            String version = deviceSettings.getVersion();
            if(Productor.isUTEDevice()){
                binding.tvVersion.setText("V"+version);
            }else{
                binding.tvVersion.setText(version);
                if(Productor.isWristDevice()){
                    DataRequestHelper.getInstance(this).getOtaInfo("Oyster U",deviceSettings.getVersion());
                }
            }
        }
        binding.tvMac.setText(bindDevice.getAddress());
    }
}
