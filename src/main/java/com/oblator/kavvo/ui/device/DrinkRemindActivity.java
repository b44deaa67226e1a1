/*
 * Edits the drink-water reminder held in the device settings through a switch, a bottom wheel
 * dialog for the interval, and a bottom hour/minute dialog for the start or end time. initView
 * wires the listeners and BLE handles, then initData loads the settings and fills the screen, so
 * drinkWaterSetting stays null until initData has run. Every control writes into the one shared
 * drinkWaterSetting object. A confirmed time is stored at once, while the reminder is stored and
 * sent to the band by save(), which runs when the user leaves by the back arrow or the back key.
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
import com.oblator.kavvo.database.bean.DrinkWaterSetting;
import com.oblator.kavvo.databinding.ActivityDrinkRemindBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.DataUtils;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.WheelView;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.ycuwq.datepicker.time.HourPicker;
import com.ycuwq.datepicker.time.MinutePicker;

import java.util.ArrayList;
import java.util.List;

public class DrinkRemindActivity extends BaseActivity implements View.OnClickListener {
    private CRPBleConnection mKavDatebleConnection;
    private BleDeviceManagerImpl bleManagerImp;

    private ActivityDrinkRemindBinding binding;
    private DeviceSettings deviceSettings;
    private DrinkWaterSetting drinkWaterSetting;
    /**
     * Set only when Productor reports a UTE device, and null otherwise.
     */
    private UteBleConnection mUteBleConnection;
    private UteBleClient mUteBleClient;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityDrinkRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView attaches the switch listener before initData assigns drinkWaterSetting, so this
        // order relies on initData filling that field before anything can toggle the switch.
        initView();
        initData();
    }

    private void initData() {
        // Re-reads the settings that initView already loaded; the reminder object taken from them
        // here is the one the switch and both dialogs edit in place.
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        drinkWaterSetting = deviceSettings.getDrinkWaterSetting();
        HyLog.e("drinkWaterSetting : " + drinkWaterSetting);
        // The switch listener is already attached, so if this changes the checked state it fires
        // and writes the same value back, which is why drinkWaterSetting is assigned on the line
        // above first.
        binding.sbEnable.setChecked(drinkWaterSetting.isEnable());
        binding.tvInterval.setText(getString(R.string.remind_interval, DataUtils.getIntervalTime(drinkWaterSetting.getInterval())));
        // Start and end are minutes since midnight, as the /60 and %60 split in the time dialog
        // shows.
        binding.tvStart.setText(DataUtils.getTime(drinkWaterSetting.getStartTime()));
        binding.tvEnd.setText(DataUtils.getTime( drinkWaterSetting.getEndTime()));
    }

    /**
     * Copies the edited reminder into the settings, stores them, then sends the reminder to the
     * band when a manager exists; this is the only place in the class that sends it.
     */
    private void save() {
        deviceSettings.setDrinkWaterSetting(drinkWaterSetting);
        DeviceSettUtil.updateDeviceSettings(this, deviceSettings);
        if (bleManagerImp != null) {
            bleManagerImp.setDrinkRemind(drinkWaterSetting);
        }
    }

    private void initView() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        // The manager may be null, and each use of it in this class checks for that.
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (null != bleManagerImp) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
        // The UTE client is set up only for UTE devices, and it is given the application context
        // rather than this activity.
        if(Productor.isUTEDevice()){
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }
        binding.ivBack.setOnClickListener(this);
        binding.llInterval.setOnClickListener(this);
        binding.llStart.setOnClickListener(this);
        binding.llEnd.setOnClickListener(this);

        // Writes straight into drinkWaterSetting; the change is stored only by save() or by a
        // later confirmed time change.
        binding.sbEnable.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                drinkWaterSetting.setEnable(isChecked);
            }
        });
    }

    /**
     * Holds the wheel choice until confirm. It is reloaded from the setting when the dialog
     * opens, so confirming without moving the wheel keeps the stored value.
     */
    int interval = 60;
    /**
     * These select which of the two times showStartTimePop edits; onClick passes one of them as
     * the type argument.
     */
    int TYPE_START = 0;
    int TYPE_END = 1;

    /**
     * Builds a fresh bottom dialog on every call, offering the intervals 30, 60 and 120 minutes.
     */
    private void showListPop(String title) {
        View dialogView = getLayoutInflater().inflate(R.layout.pop_list_select, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        WheelView wv = dialogView.findViewById(R.id.wv);
        tvTitle.setText(title);

        List<String> list = new ArrayList<>();
        list.add("30"+getString(R.string.min));
        list.add("1"+getString(R.string.hour));
        list.add("2"+getString(R.string.hour));
        wv.setItems(list);
        // Also resets any choice from an earlier dialog that was cancelled, so that choice is not
        // carried into this one.
        interval = drinkWaterSetting.getInterval();
        // A stored interval other than 30, 60 or 120 makes none of these calls, so the wheel keeps
        // whatever selection it had after setItems.
        if(drinkWaterSetting.getInterval() == 30){
            wv.setSeletion(0);
        }
        else if(drinkWaterSetting.getInterval() == 60){
            wv.setSeletion(1);
        }
        else if(drinkWaterSetting.getInterval() == 120){
            wv.setSeletion(2);
        }

        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HyLog.e( "selected list Index: " + selectedIndex + ", item: " + item);
                // The wheel counts its blank top row: index 1 maps to 30 and 2 to 60. Every other
                // index maps to 120.
                if (selectedIndex == 1) {
                    interval = 30;
                }
                else if (selectedIndex == 2) {
                    interval = 60;
                }
                else{
                    interval = 120;
                }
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
                // Confirm only updates the in-memory setting and the label; storing waits for
                // save() or a confirmed time change.
                dialog.dismiss();
                drinkWaterSetting.setInterval(interval);
                binding.tvInterval.setText(getString(R.string.remind_interval, DataUtils.getIntervalTime(drinkWaterSetting.getInterval())));
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        // 16 dp of padding around the decor view keeps the full-width sheet off the screen edges,
        // and the window is pinned to the bottom.
        int padding = DrawUtil.dp2px(this, 16);
        win.getDecorView().setPadding(padding,padding,padding,padding);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM; // 设置重力
        win.setAttributes(lp);
        // Skips showing while the activity is finishing, and also if this dialog is already up.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showStartTimePop(String title, final int type) {
        // Single-element arrays let the anonymous listeners below change these values, which they
        // could not do with plain local ints. Both start from the stored times, but only the one
        // that matches type is edited and saved.
        final int[] startTime = {drinkWaterSetting.getStartTime()};
        final int[] endTime = {drinkWaterSetting.getEndTime()};

        View dialogView = getLayoutInflater().inflate(R.layout.pop_time, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        HourPicker hourPicker = dialogView.findViewById(R.id.hourPicker_layout_time);
        MinutePicker minutePicker = dialogView.findViewById(R.id.minutePicker_layout_time);
        tvTitle.setText(title);

        // Seeds the pickers from the stored minutes, so 450 becomes hour 7 and minute 30.
        if(type == TYPE_START){
            hourPicker.setSelectedHour(drinkWaterSetting.getStartTime() / 60);
            minutePicker.setSelectedMinute(drinkWaterSetting.getStartTime() % 60);
        }
        else {
            hourPicker.setSelectedHour(drinkWaterSetting.getEndTime() / 60);
            minutePicker.setSelectedMinute(drinkWaterSetting.getEndTime() % 60);
        }

        hourPicker.setOnHourSelectedListener(new HourPicker.OnHourSelectedListener() {
            @Override
            public void onHourSelected(int hour) {
                HyLog.e("onHourSelected hour : " + hour);
                if(type == TYPE_START){
                    // Replaces the hour and keeps the minute: with 450 stored and hour 9 picked,
                    // the result is 30 + 540 = 570.
                    startTime[0] = startTime[0] % 60 + hour * 60;
                    HyLog.e("onHourSelected startTime : " + startTime[0]);
                }
                else {
                    endTime[0] = endTime[0] % 60 + hour * 60;
                    HyLog.e("onHourSelected endTime : " + endTime[0]);
                }
            }
        });

        minutePicker.setOnMinuteSelectedListener(new MinutePicker.OnMinuteSelectedListener() {
            @Override
            public void onMinuteSelected(int minute) {
                HyLog.e("onHourSelected min : " + minute);
                if(type == TYPE_START){
                    // Replaces the minute and keeps the hour: with 570 and minute 15 picked, the
                    // result is 540 + 15 = 555.
                    startTime[0] = startTime[0] / 60 * 60 + minute;
                    HyLog.e("onHourSelected startTime : " + startTime[0]);
                }
                else {
                    endTime[0] = endTime[0] / 60 * 60 + minute;
                    HyLog.e("onHourSelected endTime : " + endTime[0]);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing drops the picked time, because only confirm copies the arrays into
                // the setting.
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(type == TYPE_START){
                    drinkWaterSetting.setStartTime(startTime[0]);
                    binding.tvStart.setText(DataUtils.getTime( startTime[0]));
                }
                else {
                    drinkWaterSetting.setEndTime(endTime[0]);
                    binding.tvEnd.setText(DataUtils.getTime( endTime[0]));
                }
                // Unlike the interval dialog, a confirmed time is stored at once, together with
                // any switch and interval edits drinkWaterSetting already holds. It reaches the
                // band only through save().
                deviceSettings.setDrinkWaterSetting(drinkWaterSetting);
                DeviceSettUtil.updateDeviceSettings(DrinkRemindActivity.this, deviceSettings);
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        int padding = DrawUtil.dp2px(this, 16);
        win.getDecorView().setPadding(padding,padding,padding,padding);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM; // 设置重力
        win.setAttributes(lp);
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        HyLog.e( "onBackPressed");
        // save() runs after the default back handling, so what is stored and sent reflects every
        // edit made on this screen.
        save();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HyLog.e( "onDestroy");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow saves before finishing, the same as the back-key path.
                save();
                finish();
                break;
            case R.id.ll_interval:
                showListPop(getString(R.string.interval_time));
                break;
            case R.id.ll_start:
                showStartTimePop(getString(R.string.start_time), TYPE_START);
                break;
            case R.id.ll_end:
                showStartTimePop(getString(R.string.end_time), TYPE_END);
                break;

        }
    }
}
