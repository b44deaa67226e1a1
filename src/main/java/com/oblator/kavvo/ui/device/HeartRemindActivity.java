/*
 * Edits the heart-rate alarm limits for the connected band: a static limit chosen from 45 to 75
 * bpm and a dynamic one from 120 to 160 bpm, with one switch that turns both alarms on or off. The
 * settings are loaded through DeviceSettUtil, shown in two rows and changed in a bottom wheel
 * dialog whose confirm stores them locally. Leaving the screen by either back path calls save,
 * which stores them again and, when the BLE manager exists, sends them to the device with
 * setHeartRemind.
 */
package com.oblator.kavvo.ui.device;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.caltenex.ble.conn.CRPBleConnection;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.HeartWarnSetting;
import com.oblator.kavvo.databinding.ActivityHeartRemindBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.WheelView;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;

import java.util.ArrayList;
import java.util.List;

public class HeartRemindActivity extends BaseActivity implements View.OnClickListener {

    private ActivityHeartRemindBinding binding;
    private HeartWarnSetting heartWarnSetting;
    private DeviceSettings deviceSettings;

    /**
     * Dialog modes: TYPE_STATIC lists 45 to 75 bpm and TYPE_DYNAMIC lists 120 to 160 bpm.
     */
    int TYPE_DYNAMIC = 0;    //动态
    int TYPE_STATIC = 1;    //静态

    private CRPBleConnection mKavDatebleConnection;
    private UteBleConnection mUteBleConnection;
    private UteBleClient mUteBleClient;
    private BleDeviceManagerImpl bleManagerImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityHeartRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        heartWarnSetting = deviceSettings.getHeartWarnSetting();
        HyLog.e("heartWarnSetting : " + heartWarnSetting);
        int staticValue = heartWarnSetting.getStaticValue();
        int dynamicValue = heartWarnSetting.getDynamicValue();
        // A value outside the wheel ranges resets both limits and enables both alarms, so a stored
        // static 40 with dynamic 130 becomes 45 and 160; each dialog lists only values inside
        // these ranges.
        if (staticValue >= 45 && staticValue <= 75 && dynamicValue >= 120 && dynamicValue <= 160) {

        } else {
            heartWarnSetting.setStaticEnable(true);
            heartWarnSetting.setDynamicEnable(true);
            heartWarnSetting.setStaticValue(45);
            heartWarnSetting.setDynamicValue(160);
        }

        // The switch shows only the dynamic flag; if setChecked changes its state, the listener
        // set in initView fires and copies that flag to the static one too.
        binding.sbEnable.setChecked(heartWarnSetting.isDynamicEnable());
        binding.tvValue.setText(heartWarnSetting.getStaticValue() + " bpm");
        binding.tvValue2.setText(heartWarnSetting.getDynamicValue() + " bpm");
    }

    protected void initView() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);

        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        // The manager's connection is read only when the manager exists, and a UTE client is set
        // up only when Productor reports a UTE device.
        if (bleManagerImp != null) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }

        if (Productor.isUTEDevice()) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }

        binding.ivBack.setOnClickListener(this);
        binding.llStart.setOnClickListener(this);
        binding.llEnd.setOnClickListener(this);
        binding.sbEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both alarms are toggled together; the change stays in memory until save or a
                // dialog confirm writes it.
                heartWarnSetting.setDynamicEnable(isChecked);
                heartWarnSetting.setStaticEnable(isChecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back also saves, after the superclass call has begun finishing the activity.
        super.onBackPressed();
        HyLog.e("onBackPressed");
        save();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                save();
                finish();
                break;
            case R.id.ll_start:
                showListPop("", TYPE_STATIC);
                break;
            case R.id.ll_end:
                showListPop("", TYPE_DYNAMIC);
                break;
        }
    }


    private void save() {

        // Written locally first and then sent to the device; with no BLE manager the change is
        // only stored.
        deviceSettings.setHeartWarnSetting(heartWarnSetting);
        DeviceSettUtil.updateDeviceSettings(this, deviceSettings);

        //更新配置到设备
        if (bleManagerImp != null) {
            bleManagerImp.setHeartRemind(heartWarnSetting);
        }
    }

    private void showListPop(String title, int type) {
        // One-element holders start at the stored values, so confirming without scrolling writes
        // the same value back.
        int[] staticValue = new int[]{heartWarnSetting.getStaticValue()};
        int[] dynamicValue = new int[]{heartWarnSetting.getDynamicValue()};

        View popView = HeartRemindActivity.this.getLayoutInflater().inflate(R.layout.pop_list_select, null);
        Dialog genderDialog = new Dialog(HeartRemindActivity.this, R.style.BaseDialog);
        TextView tvTitle = (TextView) popView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        WheelView wheelView = (WheelView) popView.findViewById(R.id.wv);

        tvTitle.setText(title);
        List<String> array = new ArrayList<>();
        if (type == TYPE_STATIC) {
            int value;
            // The upper bounds are exclusive, giving 31 rows for 45 to 75 and 41 rows for 120 to
            // 160.
            for (value = 45; value < 76; value++) {
                array.add(value + " bpm");
            }
        } else if (type == TYPE_DYNAMIC) {
            int value;
            for (value = 120; value < 161; value++) {
                array.add(value + " bpm");
            }
        }
        wheelView.setItems(array);

        if (type == TYPE_DYNAMIC) {
            // Preselects the row for the stored value: a dynamic 130 bpm is position 10, a static
            // 50 bpm is position 5.
            wheelView.setSeletion(heartWarnSetting.getDynamicValue() - 120);
        } else {
            wheelView.setSeletion(heartWarnSetting.getStaticValue() - 45);
        }

        WheelView.OnWheelViewListener listener;
        wheelView.setOnWheelViewListener(listener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HyLog.e("selected list Index: " + selectedIndex + ", item: " + item);
                if (type == TYPE_DYNAMIC) {
                    // The value is the base plus the index minus one, so a selectedIndex of 1
                    // gives 120 bpm and 41 gives 160 bpm; the static branch likewise turns 1 into
                    // 45.
                    dynamicValue[0] = 120 + selectedIndex - 1;
                    HyLog.e("selected dynamicValue: " + dynamicValue[0]);
                } else {
                    staticValue[0] = 45 + selectedIndex - 1;
                    HyLog.e("selected staticValue: " + staticValue[0]);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops the wheel choice and leaves heartWarnSetting untouched.
                genderDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderDialog.dismiss();
                if (type == TYPE_DYNAMIC) {
                    heartWarnSetting.setDynamicValue(dynamicValue[0]);
                    binding.tvValue2.setText(dynamicValue[0] + " bpm");
                } else {
                    heartWarnSetting.setStaticValue(staticValue[0]);
                    binding.tvValue.setText(staticValue[0] + " bpm");
                }
                // Confirm stores the value locally but does not call setHeartRemind; the device is
                // updated only when save runs on leaving the screen.
                deviceSettings.setHeartWarnSetting(heartWarnSetting);
                DeviceSettUtil.updateDeviceSettings(HeartRemindActivity.this, deviceSettings);
            }
        });

        genderDialog.setContentView(popView);
        genderDialog.setCancelable(true);
        genderDialog.setCanceledOnTouchOutside(true);
        //设置dialog位置
        Window window = genderDialog.getWindow();
        // Shows the dialog full width at the bottom, with 16dp of padding on every side.
        int padding = DrawUtil.dp2px(this, 16);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        //显示dialog
        if (!isFinishing() && !genderDialog.isShowing()) {
            genderDialog.show();
        }
    }
}
