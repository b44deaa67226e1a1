/*
 * Lets the user edit the sedentary (long-sit) reminder held in the stored device settings: its
 * on/off switch, interval, and start and end times. onCreate inflates the binding, wires listeners
 * in initView, then loads the stored LongSitSetting in initData. The dialogs opened from onClick
 * change only the shared longSitSetting object and the labels. save() writes it back to storage
 * and, when a BLE manager exists, sends it to the device; the back arrow and the system back key
 * both call it.
 */
package com.oblator.kavvo.ui.device;

import android.app.Dialog;
import android.os.Bundle;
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
import com.oblator.kavvo.database.bean.LongSitSetting;
import com.oblator.kavvo.databinding.ActivityLongsitBinding;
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

public class LongsitActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLongsitBinding binding;
    private DeviceSettings deviceSettings;
    private BleDeviceManagerImpl bleManagerImp;
    private CRPBleConnection mKavDatebleConnection;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;

    /**
     * Working copy of the reminder that every dialog and the switch edit in place; nothing reaches
     * storage or the device until save() runs.
     */
    private LongSitSetting longSitSetting;

    /**
     * Interval in minutes that the list dialog's confirm applies. Each list dialog starts it at
     * the stored interval, then it follows the wheel pick.
     */
    int interval = 60;
    /**
     * Passed to showStartTimePop to choose whether the dialog edits the start time or the end
     * time.
     */
    int TYPE_START = 0;
    int TYPE_END = 1;

    /**
     * Must run after initView; it reads the stored settings again and fills the switch and the
     * three labels from them.
     */
    private void initData(){
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        // Assigned before the switch is set below, because setChecked can fire the listener from
        // initView, which writes into longSitSetting.
        longSitSetting = deviceSettings.getLongSitSetting();
        HyLog.e("longSitSetting : " + longSitSetting);
        binding.sbEnable.setChecked(longSitSetting.isEnable());
        binding.tvInterval.setText(getString(R.string.remind_interval, DataUtils.getIntervalTime(longSitSetting.getInterval())));
        binding.tvStart.setText(DataUtils.getTime(longSitSetting.getStartTime()));
        binding.tvEnd.setText(DataUtils.getTime(longSitSetting.getEndTime()));
    }

    /**
     * Persists the whole DeviceSettings with the edited reminder, then pushes the reminder to the
     * connected device only when a BLE manager was obtained in initView.
     */
    private void save() {
        deviceSettings.setLongSitSetting(longSitSetting);
        DeviceSettUtil.updateDeviceSettings(this, deviceSettings);
        if(bleManagerImp != null) bleManagerImp.setSedentaryRemind(longSitSetting);
    }

    /**
     * Shows a bottom sheet with a wheel of three intervals; cancel or an outside touch drops the
     * pick, and confirm writes the current interval into longSitSetting and updates the label.
     */
    private void showListPop(String title) {
        View mView = getLayoutInflater().inflate(R.layout.pop_list_select, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = mView.findViewById(R.id.tv_confirm);

        WheelView ww = mView.findViewById(R.id.wv);

        tv_title.setText(title);

        List<String> list = new ArrayList<>();
        list.add("30" + getString(R.string.min));
        list.add("1" + getString(R.string.hour));
        list.add("2" + getString(R.string.hour));
        ww.setItems(list);
        // Resets the pending interval each time the dialog opens, so a pick left by a cancelled
        // dialog is not applied later.
        interval = longSitSetting.getInterval();
        // A stored interval other than 30, 60 or 120 gets no explicit wheel selection.
        if(longSitSetting.getInterval() == 30) ww.setSeletion(0);
        else if(longSitSetting.getInterval() == 60) ww.setSeletion(1);
        else if(longSitSetting.getInterval() == 120) ww.setSeletion(2);

        ww.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HyLog.e("selected list Index: " + selectedIndex + ", item: " + item);
                if(selectedIndex == 1){
                    interval = 30;
                }else if(selectedIndex == 2){
                    interval = 60;
                }else{
                    interval = 120;
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm applies whatever interval holds at that moment; if the wheel never moved, that
        // is the stored value set when the dialog opened.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                longSitSetting.setInterval(interval);
                binding.tvInterval.setText(getString(R.string.remind_interval, DataUtils.getIntervalTime(longSitSetting.getInterval())));
            }
        });

        dialog.setContentView(mView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        int padding = DrawUtil.dp2px(this, 16);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams wl = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, and gravity 80 is Gravity.BOTTOM, so the
        // dialog spans the width and sits at the bottom with 16 dp padding.
        wl.width = -1;
        wl.height = -2;
        wl.gravity = 80;
        window.setAttributes(wl);

        // Skips showing when the activity is already finishing, which avoids attaching a window to
        // a closing activity.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows hour and minute pickers for one bound of the reminder window; times are minutes since
     * midnight, split as value / 60 for the hour and value % 60 for the minute.
     */
    private void showStartTimePop(String title, int type) {
        // One-element arrays let the anonymous listeners change the pending value, since captured
        // locals must be effectively final; only the array matching type is changed.
        int[] startTime = {longSitSetting.getStartTime()};
        int[] endTime = {longSitSetting.getEndTime()};
        View mView = getLayoutInflater().inflate(R.layout.pop_time, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = mView.findViewById(R.id.tv_confirm);

        HourPicker hourPicker = mView.findViewById(R.id.hourPicker_layout_time);
        MinutePicker minutePicker = mView.findViewById(R.id.minutePicker_layout_time);

        tv_title.setText(title);

        // Preselects the pickers from the stored bound, for example 510 becomes hour 8 and minute
        // 30.
        if(type == TYPE_START){
            hourPicker.setSelectedHour(longSitSetting.getStartTime() / 60);
            minutePicker.setSelectedMinute(longSitSetting.getStartTime() % 60);
        }else{
            hourPicker.setSelectedHour(longSitSetting.getEndTime() / 60);
            minutePicker.setSelectedMinute(longSitSetting.getEndTime() % 60);
        }

        hourPicker.setOnHourSelectedListener(new HourPicker.OnHourSelectedListener() {
            @Override
            public void onHourSelected(int hour) {
                HyLog.e("onHourSelected hour : " + hour);
                if(type == TYPE_START){
                    // Keeps the minutes and replaces the hour: for 510 (08:30) with hour 10
                    // picked, 30 + 600 = 630.
                    startTime[0] = (startTime[0] % 60) + (hour * 60);
                    HyLog.e("onHourSelected startTime : " + startTime[0]);
                }else{
                    endTime[0] = (endTime[0] % 60) + (hour * 60);
                    HyLog.e("onHourSelected endTime : " + endTime[0]);
                }
            }
        });

        minutePicker.setOnMinuteSelectedListener(new MinutePicker.OnMinuteSelectedListener() {
            @Override
            public void onMinuteSelected(int minute) {
                HyLog.e("onHourSelected min : " + minute);
                if(type == TYPE_START){
                    // Keeps the hour and replaces the minutes: for 630 (10:30) with minute 15
                    // picked, 600 + 15 = 615.
                    startTime[0] = ((startTime[0] / 60) * 60) + minute;
                    HyLog.e("onHourSelected startTime : " + startTime[0]);
                }else{
                    endTime[0] = ((endTime[0] / 60) * 60) + minute;
                    HyLog.e("onHourSelected endTime : " + endTime[0]);
                }
                deviceSettings.setLongSitSetting(longSitSetting);
                DeviceSettUtil.updateDeviceSettings(LongsitActivity.this, deviceSettings);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only confirm copies the pending value into longSitSetting and the matching label; a
        // cancel leaves both unchanged.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(type == TYPE_START){
                    longSitSetting.setStartTime(startTime[0]);
                    binding.tvStart.setText(DataUtils.getTime(startTime[0]));
                }else{
                    longSitSetting.setEndTime(endTime[0]);
                    binding.tvEnd.setText(DataUtils.getTime(endTime[0]));
                }
            }
        });

        dialog.setContentView(mView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        int padding = DrawUtil.dp2px(this, 16);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = -1;
        wl.height = -2;
        wl.gravity = 80;
        window.setAttributes(wl);

        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Runs before initData; it gets the BLE manager and its connection, and for UTE devices
     * initializes the UTE client and its connection from the application context.
     */
    protected void initView() {

        deviceSettings = DeviceSettUtil.getDeviceSettings(this);

        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if(bleManagerImp != null) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }

        if(Productor.isUTEDevice()){
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }

        binding.ivBack.setOnClickListener(this);
        binding.llInterval.setOnClickListener(this);
        binding.llStart.setOnClickListener(this);
        binding.llEnd.setOnClickListener(this);
        // Toggling the switch only updates the in-memory setting; it is stored and sent when
        // save() runs.
        binding.sbEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                longSitSetting.setEnable(b);
            }
        });
    }

    /**
     * The system back key finishes the activity through super and then saves, so leaving this way
     * also keeps the edits.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HyLog.e("onBackPressed");
        save();
    }

    /**
     * The back arrow saves before finish(); the three rows each open a dialog, and the two time
     * rows share one dialog method told apart by TYPE_START or TYPE_END.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);

        binding = ActivityLongsitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must come first so the listeners and BLE references exist before initData sets
        // the switch and labels.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HyLog.e("onDestroy");
    }
}
