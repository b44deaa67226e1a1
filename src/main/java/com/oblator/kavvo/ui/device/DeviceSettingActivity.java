/*
 * Presents a device settings screen whose rows open the OTA and unit screens, pick a 12- or
 * 24-hour time format, ring the watch, reset it or unbind it. Every click goes through one onClick
 * switch. The three dialogs are built the same way as full-width sheets pinned to the bottom of
 * the screen, and their confirm buttons call the BleDeviceManagerImpl instance fetched in
 * initData. Unbinding is the only multi-step flow: it removes the bond and, if connected,
 * disconnects and waits for the EventBus disconnect message or a 15-second timeout before
 * cleanDeviceDetail clears the binding and closes the screen.
 */
package com.oblator.kavvo.ui.device;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivitySettingBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DelayHandler;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before initView and initData, which both read views from it.
     */
    private ActivitySettingBinding binding;

    /**
     * Loaded in initData. The time format dialog edits it, and cleanDeviceDetail blanks its name
     * and address before saving it back.
     */
    private DeviceSettings deviceSettings;
    /**
     * Null until initData runs; every call site checks for null, so device actions before that do
     * nothing.
     */
    private BleDeviceManagerImpl bleManagerImp;
    /**
     * Assigned only when Productor.isUTEDevice() is true, otherwise it stays null.
     */
    private UteBleClient mUteBleClient;
    /**
     * Created only when the device was still connected at unbind time; the disconnect message
     * cancels it.
     */
    private DelayHandler delayHandler;
    /**
     * Set to the id of each clicked view before dispatch; -1 until the first click.
     */
    private int actViewId = -1;
    /**
     * True only between an unbind that started a disconnect and the disconnect message that
     * follows it, so other disconnect events do not clear the binding.
     */
    private boolean isUnbindDisconnect = false;

    @Override
    public void onClick(View v) {
        actViewId = v.getId();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ota:
                startActivity(new Intent(this, OtaActivity.class));
                break;
            case R.id.ll_unit:
                startActivity(new Intent(this, UnitActivity.class));
                break;
            case R.id.ll_time_format:
                showTimeFormatPop();
                break;
            case R.id.ll_find_device:
                phoneFindWatch();
                break;
            case R.id.ll_reset:
                showResetPop();
                break;
            case R.id.ll_unbind:
                showUnbindPop();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before any disconnect this screen waits for and unregistered in onDestroy, so
        // the subscriber does not outlive the activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it may dismiss dialogs and finish the activity. For code 10
     * it cancels any pending unbind timeout, and runs the cleanup only if this screen started the
     * disconnect; other codes are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg actionMsg) {
        HyLog.e("DeviceSettingActivity onGetMessage ActionMsg : " + actionMsg.getCode());
        // 断开连接成功
        if (actionMsg.getCode() == 10) {
            HyLog.e("断开成功");
            if (delayHandler != null) {
                delayHandler.cancel();
            }
            if (isUnbindDisconnect) {
                // Cleared before cleanup so a repeated disconnect message does nothing more.
                isUnbindDisconnect = false;
                cleanDeviceDetail();
            }
        }
    }

    protected void initData() {
        // Must run before the label below and before any dialog reads deviceSettings.
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (Productor.isUTEDevice()) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
        }
        // A stored format of 0 shows the 12-hour label; any other value shows the 24-hour label.
        binding.tvFormat.setText(getString(deviceSettings.getTimeFormat() == 0 ? R.string.time_format_12 : R.string.time_format_24));
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.llOta.setOnClickListener(this);
        binding.llUnit.setOnClickListener(this);
        binding.llTimeFormat.setOnClickListener(this);
        binding.llFindDevice.setOnClickListener(this);
        binding.llReset.setOnClickListener(this);
        binding.llUnbind.setOnClickListener(this);
    }

    /*手机寻找手表*/
    private void phoneFindWatch() {
        // If initData has not yet set the manager, the click has no effect.
        if (bleManagerImp != null) {
            bleManagerImp.phoneFindWatch();
        }
    }

    /*重置设备*/
    private void showResetPop() {
        // Uses the shared pop_common layout with reset texts. Cancel, the back key or a touch
        // outside only closes the dialog; confirm closes it and then sends the reset command.
        View popContentView = getLayoutInflater().inflate(R.layout.pop_common, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = popContentView.findViewById(R.id.tv_title);
        TextView tvContent = popContentView.findViewById(R.id.tv_content);
        TextView tvCancel = popContentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = popContentView.findViewById(R.id.tv_confirm);
        tvTitle.setText(getString(R.string.reset));
        tvContent.setText(getString(R.string.reset_tip));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (bleManagerImp != null) {
                    bleManagerImp.deviceReSet();
                }
            }
        });
        dialog.setContentView(popContentView);
        dialog.setCancelable(true);//返回键可dismiss
        dialog.setCanceledOnTouchOutside(true);//点击外部可dismiss
        Window dialogWindow = dialog.getWindow();
        // 16 dp converted to pixels pads the decor view so the full-width sheet keeps a margin
        // from the screen edges.
        int padding16 = DrawUtil.dp2px(this, 16.0F);
        dialogWindow.getDecorView().setPadding(padding16, padding16, padding16, padding16);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Skipped while the activity is finishing, so no dialog is shown on a window that is going
        // away.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /*时间格式*/
    private void showTimeFormatPop() {
        View popContentView = getLayoutInflater().inflate(R.layout.pop_time_format, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tvCancel = popContentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = popContentView.findViewById(R.id.tv_confirm);
        LinearLayout llFirst = popContentView.findViewById(R.id.ll_1);
        LinearLayout llSecond = popContentView.findViewById(R.id.ll_2);
        RadioButton rb_1 = popContentView.findViewById(R.id.rb_1);
        RadioButton rb_2 = popContentView.findViewById(R.id.rb_2);
        // Stored value 0 checks the first button and 1 the second; any other value leaves both
        // unchecked, and confirming then stores 1.
        rb_1.setChecked(deviceSettings.getTimeFormat() == 0);
        rb_2.setChecked(deviceSettings.getTimeFormat() == 1);
        // Each row checks its own button and clears the other, so exactly one is checked after any
        // row tap.
        llFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_1.setChecked(true);
                rb_2.setChecked(false);
            }
        });
        llSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_1.setChecked(false);
                rb_2.setChecked(true);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The choice is saved, shown on the label and persisted before the device is told,
                // so the screen reflects it even when the manager is null. Example: tapping the
                // second row gives timeFormat 1, the 24-hour label and setTimeFormat(false, 1).
                int timeFormat = rb_1.isChecked() ? 0 : 1;
                deviceSettings.setTimeFormat(timeFormat);
                binding.tvFormat.setText(getString(deviceSettings.getTimeFormat() == 0 ? R.string.time_format_12 : R.string.time_format_24));
                DeviceSettUtil.updateDeviceSettings(DeviceSettingActivity.this, deviceSettings);
                if (bleManagerImp != null) {
                    bleManagerImp.setTimeFormat(rb_1.isChecked(), deviceSettings.getTimeFormat());
                }
            }
        });
        dialog.setContentView(popContentView);
        dialog.setCancelable(true);//返回键可dismiss
        dialog.setCanceledOnTouchOutside(true);//点击外部可dismiss
        Window dialogWindow = dialog.getWindow();
        int padding16 = DrawUtil.dp2px(this, 16.0F);
        dialogWindow.getDecorView().setPadding(padding16, padding16, padding16, padding16);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /*解绑设备*/
    private void showUnbindPop() {
        View popContentView = getLayoutInflater().inflate(R.layout.pop_common, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = popContentView.findViewById(R.id.tv_title);
        TextView tvContent = popContentView.findViewById(R.id.tv_content);
        TextView tvCancel = popContentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = popContentView.findViewById(R.id.tv_confirm);
        tvTitle.setText(getString(R.string.unbind));
        tvContent.setText(getString(R.string.unbind_tip));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // The dialog closes and the loading indicator appears first; cleanDeviceDetail
                // hides the indicator on both paths below.
                dialog.dismiss();
                showLoadingPop("", true);
                if (bleManagerImp != null) {
                    // The bond is removed before the connection state is checked, whatever that
                    // state turns out to be.
                    bleManagerImp.removeBond();
                    if (bleManagerImp.isConnected()) {
                        // If no disconnect message arrives within 15000 ms, this shows the
                        // Bluetooth tip and cleans up anyway, so the screen does not wait forever.
                        delayHandler = new DelayHandler(DeviceSettingActivity.this, () -> {
                            HyLog.e("获取解绑状态失败");
                            showToast(getString(R.string.bluetooth_switch_tips));
                            cleanDeviceDetail();
                        }, 15000L);
                        bleManagerImp.disconnect();
                        isUnbindDisconnect = true;
                    } else {
                        // With no live connection there is nothing to wait for, so cleanup runs at
                        // once.
                        cleanDeviceDetail();
                    }
                }
            }
        });
        dialog.setContentView(popContentView);
        dialog.setCancelable(true);//返回键可dismiss
        dialog.setCanceledOnTouchOutside(true);//点击外部可dismiss
        Window dialogWindow = dialog.getWindow();
        int padding16 = DrawUtil.dp2px(this, 16.0F);
        dialogWindow.getDecorView().setPadding(padding16, padding16, padding16, padding16);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /*删除手表已存数据*/
    private void cleanDeviceDetail() {
        // Reached from the disconnect message, the timeout or the not-connected branch. With a
        // bound device it sends a server unbind with the account, the address and a name chosen by
        // device family: UTE and MOY devices send the manager's device name, wrist devices a fixed
        // string, and other families send no request. The local record is then deleted by address.
        BindDevice bindDevice = HyUserUtils.bindDevice;
        if (bindDevice != null) {
            String address = bindDevice.getAddress();
            /*请求接口为解绑，而不是仅仅为断开蓝牙连接*/
            if (Productor.isUTEDevice()) {
                DataRequestHelper.getInstance(this).unBindMac(HyUserUtils.getLoginUser().getUser_account(),
                        address, bleManagerImp.getDeviceName());
            } else if (Productor.isWristDevice()) {
                DataRequestHelper.getInstance(this).unBindMac(HyUserUtils.getLoginUser().getUser_account(),
                        address, "Oyster U");
            } else if (Productor.isMOYDevice()) {
                DataRequestHelper.getInstance(this).unBindMac(HyUserUtils.getLoginUser().getUser_account(),
                        address, bleManagerImp.getDeviceName());
            }
            // Deleted whichever branch above ran, including when no request was sent.
            AppDataBase.getInstance(this).getBindDeviceDao().deleteByMac(address);
        }
        // The steps from here on run even when no device was bound.
        SharePreferencesUtil.getSharedPreferences(this).cleanDiaInfoList();
        HyLog.e("DeviceSettingActivity 表盘数量：" + SharePreferencesUtil.getSharedPreferences(this).getDialInfoList());
        HyUserUtils.setBindDevice(null);
        Productor.setCurrentDeviceMode("");
        deviceSettings.setName("");
        deviceSettings.setAddress("");

        // Saved after blanking, so the next load of the settings has an empty name and address.
        DeviceSettUtil.updateDeviceSettings(this, deviceSettings);
        showLoadingPop("", false);
        // Set before finish so the value is already in place when the activity closes.
        HyJumpUtil.CurrentJump = 802;
        finish();
    }
}
