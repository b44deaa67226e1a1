/*
 * Edits one alarm, or creates a new one, in the alarm list stored in the device settings, then
 * saves the list and returns RESULT_OK. The caller passes a list position, where -1 means a new
 * alarm. initData loads the list and picks the alarm, and a time picker and
 * AlarmSelectRepeatActivity change it. Submitting writes the "HHMM" time and the label before the
 * whole list is saved back.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityAlarmEditBinding;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.DesayAlarm;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AlarmEditActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAlarmEditBinding binding;

    private List<DesayAlarm> alarms = new ArrayList<>();
    private DesayAlarm currentAlarm;
    /**
     * Zero-padded picker values. Below API 23, updateAlarmString reads the time from these instead
     * of from the picker.
     */
    private String currentPickerHour = "00";
    private String currentPickerMin = "00";
    private int position;
    /**
     * Label copied from the loaded alarm. An empty label leaves the alarm's label unchanged on
     * submit.
     */
    private String alarmLabel = "alarm";

    /**
     * Turns a seven-character cycle string into display text. The all-weekday and all-day patterns
     * get a single word; any other pattern lists the active day names joined by dots. With no day
     * set, it returns the one-time text.
     */
    private StringBuilder getCycleDesc(String str) {
        String[] weekStrs = getResources().getStringArray(R.array.array_week);
        char[] cycleChars = str.toCharArray();
        StringBuilder cycleBuilder = new StringBuilder();
        if (str.equals("0111110")) {
            cycleBuilder.append(getString(R.string.alarm_work)).append(".");
        } else if (str.equals("1111111")) {
            cycleBuilder.append(getString(R.string.alarm_daily)).append(".");
        } else {
            for (int i = 0; i < cycleChars.length; i++) {
                if (cycleChars[i] != '1') {
                    continue;
                }
                cycleBuilder.append(weekStrs[i]).append(".");
            }
        }
        if (cycleBuilder.length() > 0) {
            cycleBuilder.deleteCharAt(cycleBuilder.length() - 1);
        }
        if (cycleBuilder.length() <= 0) {
            cycleBuilder = new StringBuilder(getResources().getString(R.string.alarm_once));
        }
        return cycleBuilder;
    }

    private void initEditData(DesayAlarm operateAlarm) {
        // A null alarm falls back to a disabled one-time alarm at 08:00.
        if (null == operateAlarm) {
            operateAlarm = new DesayAlarm(false, "0000000", "0800", "alarm");
        }
        HyLog.e("  operateAlarm = " + operateAlarm.getEnable() + "," + operateAlarm.getAlarmTime() + "," + operateAlarm.getCycleTime());
        String cycleTime = operateAlarm.getCycleTime();
        HyLog.e("operateAlarm:" + operateAlarm + " cycleTime:" + cycleTime);
        for (int i = 0; i < cycleTime.length(); i++) {

        }
        StringBuilder cycleBuilder = getCycleDesc(cycleTime);
        binding.tvRepeatDesc.setText(cycleBuilder.toString());
        String hour;
        String minus;
        String alarmTime = operateAlarm.getAlarmTime();
        // The picker is moved only for a four-character time; any other length keeps its current
        // value.
        if (alarmTime.length() == 4) {
            hour = alarmTime.substring(0, 2);
            minus = alarmTime.substring(2, 4);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.timePicker.setHour(Integer.valueOf(hour));
                binding.timePicker.setMinute(Integer.valueOf(minus));
            } else {
                binding.timePicker.setCurrentHour(Integer.valueOf(hour));
                binding.timePicker.setCurrentMinute(Integer.valueOf(minus));
                // Below API 23 the stored strings are seeded here too. This way, submitting
                // without touching the picker keeps the loaded time.
                currentPickerHour = hour;
                currentPickerMin = minus;
            }
        }
        alarmLabel = operateAlarm.getLable();
        HyLog.e("on click alarmLabel = " + alarmLabel);
        if (StringUtils.isEmpty(alarmLabel)) {
        } else {

        }
    }

    private void saveAlarm() {
        // When editing, currentAlarm is already the list element picked in initData. Setting it
        // again leaves the list as it is, and the changes made to that object are what get stored.
        if (position != -1) {
            currentAlarm = alarms.get(position);
            alarms.set(position, currentAlarm);
        }else {
            // A new alarm is appended here. The limit on the number of alarms is checked only by
            // the caller before it opens this screen.
            alarms.add(currentAlarm);
        }
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        deviceSettings.setAlarmList(alarms);
        DeviceSettUtil.updateDeviceSettings(AlarmEditActivity.this, deviceSettings);
    }

    /**
     * Builds the four-character "HHMM" string that every reader splits with substring(0,2) and
     * substring(2,4). For example 7:05 becomes "0705". Below API 23 the values come from the
     * loaded alarm and the change listener.
     */
    private void updateAlarmString() {
        String hour = "";
        String minuts = "";
        String alarmTime;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour += binding.timePicker.getHour();
            minuts += binding.timePicker.getMinute();
        } else {
            hour += currentPickerHour;
            minuts += currentPickerMin;
        }
        if (!hour.equals("") && hour.length() <= 1) hour = "0" + hour;
        if (!minuts.equals("") && minuts.length() <= 1) minuts = "0" + minuts;
        alarmTime = hour + minuts;
        currentAlarm.setAlarmTime(alarmTime);
        if (!StringUtils.isEmpty(alarmLabel)) {
            currentAlarm.setLable(alarmLabel);
        }
    }

    protected void initData() {
        // -1 means a new alarm. Any other value is an index into the stored list and must be in
        // range, or alarms.get throws.
        position = getIntent().getIntExtra("position", -1);
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        alarms = deviceSettings.getAlarmList();
        HyLog.e("alarms :" + alarms.size());
        if (position != -1) {
            currentAlarm = alarms.get(position);
        }else {
            // A new alarm starts enabled, on the all-weekday pattern, at 08:00, with the default
            // label.
            currentAlarm = new DesayAlarm(true,"0111110","0800","alarm");
        }
        // Keeps the zero-padded strings in step with the picker; for example, 9:05 gives "09" and
        // "05".
        binding.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (hourOfDay < 10) {
                    currentPickerHour = "0" + hourOfDay;
                } else {
                    currentPickerHour = hourOfDay + "";
                }

                if (minute < 10) {
                    currentPickerMin = "0" + minute;
                } else {
                    currentPickerMin = minute + "";
                }
            }
        });
        binding.timePicker.setIs24HourView(DesayTimeUtil.isTWhours(this));
        initEditData(currentAlarm);
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivAlarmSubmit.setOnClickListener(this);
        binding.llSetRepeat.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data updates the repeat days; cancelling keeps the previous cycle.
        if (requestCode == AlarmSelectRepeatActivity.CYCLETIME_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                String cycleTimeValue = data.getStringExtra(AlarmSelectRepeatActivity.CYCLETIME_VALUE);
                StringBuilder cycleBuilder = getCycleDesc(cycleTimeValue);
                binding.tvRepeatDesc.setText(cycleBuilder.toString());
                currentAlarm.setCycleTime(cycleTimeValue);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_alarm_submit:
                // The time string is written before saveAlarm so that the stored list carries it.
                // RESULT_OK is set, although the caller reloads on request code alone.
                updateAlarmString();
                saveAlarm();
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_setRepeat:
                Intent intent = new Intent(this, AlarmSelectRepeatActivity.class);
                // The repeat picker receives the current cycle string and returns the new one
                // under CYCLETIME_VALUE.
                intent.putExtra(AlarmSelectRepeatActivity.CYCLETIME_KEY, currentAlarm.getCycleTime());
                startActivityForResult(intent, AlarmSelectRepeatActivity.CYCLETIME_CODE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }


}
