/*
 * Shows the alarms stored in the device settings as a list, lets the user toggle, delete or open
 * each one, and sends the whole list to the connected band. Each alarm carries an "HHMM" time
 * string and a seven-character cycle string with '1' for each active day, in the order of the
 * array_week resource. initData reloads the list from DeviceSettUtil and rebuilds the adapter. It
 * runs on create, after AlarmEditActivity returns with request code 100, and after a wristband
 * alarm read. setToDevice converts the list into the format of whichever device family Productor
 * reports, and readDeviceAlarm pulls wristband alarms back into the settings.
 */
package com.oblator.kavvo.ui.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.google.gson.Gson;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityAlarmBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.DesayAlarm;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.DeviceAlarmListener;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.htsmart.wristband2.bean.WristbandAlarm;

public class AlarmActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAlarmBinding binding;

    /**
     * Working list behind the rows. initData replaces it with the list from the stored settings,
     * so changes made here reach storage only through saveAlarm.
     */
    private List<DesayAlarm> alarms = new ArrayList<>();
    /**
     * Upper limit on alarms. Once the list holds this many or more, the add button shows a toast
     * with this number instead of opening the editor.
     */
    private int alarmSize = 5;
    private BaseRecyclerAdapter<DesayAlarm> adapter;
    /**
     * Day names indexed like the cycle string. They are filled by initView, which onCreate runs
     * before any row can bind.
     */
    private String[] array_week;

    private DeviceSettings deviceSettings;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    /**
     * Used only when Productor reports a MOY device. setToDevice skips the MOY upload while it is
     * null.
     */
    private CRPBleConnection mKavDatebleConnection;
    private BleDeviceManagerImpl bleManagerImp;

    /**
     * Fills one row from an alarm. The time string is split with substring(0,2) and substring(2,4)
     * without a length check, so it must hold at least four characters; "0730" shows as "07:30".
     * The all-weekday and all-day patterns get a single word at 16dip. Any other pattern lists
     * each active day name at 12dip, with each name followed by a dot.
     */
    private void initAlarmUI(DesayAlarm dinnerAlarm, TextView tv_time, TextView tv_day, TextView alarm_label, CheckBox clock_sw) {
        String alarmTime =dinnerAlarm.getAlarmTime();
        String hour = alarmTime.substring(0, 2);
        String minuts = dinnerAlarm.getAlarmTime().substring(2, 4);
        tv_time.setText(hour + ":" + minuts);

        char[] cycleChars = dinnerAlarm.getCycleTime().toCharArray();
        StringBuilder cycleBuilder = new StringBuilder();
        if (dinnerAlarm.getCycleTime().equals("0111110")) {
            cycleBuilder.append(getString(R.string.alarm_work)).append(".");
            tv_day.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        } else if (dinnerAlarm.getCycleTime().equals("1111111")) {
            cycleBuilder.append(getString(R.string.alarm_daily)).append(".");
            tv_day.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        } else {
            for (int i = 0; i < cycleChars.length; i++) {
                if (cycleChars[i] == '1') cycleBuilder.append(array_week[i]).append(".");
            }
            tv_day.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        }

        // Drops the dot after the last entry, so two active days give "A.B" rather than "A.B.".
        if (cycleBuilder.length() > 0) {
            cycleBuilder.deleteCharAt(cycleBuilder.length() - 1);
        }

        // With no active day, the alarm is shown as a one-time alarm.
        if (cycleBuilder.length() <= 0) {
            cycleBuilder = new StringBuilder(getResources().getString(R.string.alarm_once));
            HyLog.e(Integer.valueOf(hour)+" - "+Integer.valueOf(minuts)+" - "+Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+" - "+Calendar.getInstance().get(Calendar.MINUTE));
        }
        tv_day.setText(cycleBuilder.toString());

        String lable = dinnerAlarm.getLable();
        // The default label "alarm" is replaced by the localized alarm title; any other label is
        // shown as typed.
        alarm_label.setText(lable.equals("alarm") ? getString(R.string.setting_alarm) : lable);
    }

    /**
     * Syncs alarms from the device where the family allows it. For UTE devices it only registers a
     * listener that logs each alarm status report, and MOY devices are skipped. Wristband devices
     * are read only while connected; an unconnected one leaves the stored list unchanged.
     */
    private void readDeviceAlarm() {
        if (Productor.isUTEDevice()) {
            if (null != mUteBleConnection) {
                HyLog.e("IS_SUPPORT_LABEL_ALARM_CLOCK :" + DeviceMode.isHasFunction_6(131072) + "===" + DeviceMode.isHasFunction_6(1));
                mUteBleConnection.setDeviceAlarmListener(new DeviceAlarmListener() {
                    @Override
                    public void onDeviceAlarmStatus(boolean status, int alarmID) {
                        HyLog.e("设备闹钟 "+alarmID+" 设置完成");
                    }
                });
            }
        } else {
            if (!Productor.isMOYDevice()) {
                if (Productor.isWristDevice()) {

                    if (getWristBandManger().isConnected()) {
                        getWristBandManger().requestAlarmList()
                                .subscribe(new SingleObserver<List<WristbandAlarm>>() {

                                    @Override
                                    public void onError(Throwable e) {
                                        HyLog.e("requestAlarmList onError");
                                    }

                                    @Override
                                    public void onSubscribe(Disposable subscription) {
                                    }

                                    @Override
                                    public void onSuccess(List<WristbandAlarm> wristbandAlarms) {
                                        HyLog.e("requestAlarmList onSuccess");
                                        // A null list skips the settings update, but the screen is
                                        // still reloaded below.
                                        if (null != wristbandAlarms) {
                                            // Settings are read fresh here, in a local that
                                            // shadows the field, so that only the alarm list is
                                            // replaced before it is written back.
                                            DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(AlarmActivity.this);
                                            List<DesayAlarm> alarmList = new ArrayList<>();
                                            for (int i = 0; i < wristbandAlarms.size(); i++) {
                                                WristbandAlarm alarm = wristbandAlarms.get(i);
                                                HyLog.e("requestAlarmList wristbandAlarms alarm : " + alarm);
                                                HyLog.e("requestAlarmList wristbandAlarms alarm : " + alarm.isEnable());
                                                DesayAlarm desayAlarm = new DesayAlarm();
                                                desayAlarm.setEnable(alarm.isEnable());

                                                // Zero-pads hour and minute to two digits to match
                                                // the "HHMM" form the screen splits by position. For
                                                // example, 7:05 gives "07" and "05", so the time is
                                                // "0705".
                                                String h = "";
                                                if (alarm.getHour() >= 10) h += alarm.getHour()+"";
                                                else h = "0"+alarm.getHour();
                                                String m = "";
                                                if (alarm.getMinute() >= 10) m += alarm.getMinute()+"";
                                                else m = "0"+alarm.getMinute();

                                                String alarmTime = h + m;
                                                desayAlarm.setAlarmTime(alarmTime);

                                                // Starts with no active days; each of the seven
                                                // device day flags then sets one character.
                                                StringBuilder cycle = new StringBuilder("0000000");

                                                int repeatModel = alarm.getRepeatMode();
                                                // device day index is shifted by one; the last one wraps to 0
                                                for (int index = 0; index < 7; index++) {
                                                    boolean isEnable = WristbandAlarm.isDayEnabled(repeatModel, index);
                                                    HyLog.e("index :" + index + " , isEnable :" + isEnable);
                                                    // Device day 0 lands in cycle position 1, day 5 in
                                                    // position 6, and day 6 in position 0. setToDevice
                                                    // applies the reverse j-1 shift when writing back.
                                                    int newIndex = index + 1;
                                                    if (newIndex > 6) newIndex = 0;
                                                    cycle.replace(newIndex, newIndex+1, (isEnable?"1":"0"));
                                                }
                                                HyLog.e("new cycle : 0000000 , "+cycle.toString());

                                                desayAlarm.setCycleTime(cycle.toString());
                                                alarmList.add(desayAlarm);
                                            }
                                            // Replaces the stored list as a whole with the
                                            // device's alarms, in device order.
                                            deviceSettings.setAlarmList(alarmList);
                                            DeviceSettUtil.updateDeviceSettings(AlarmActivity.this, deviceSettings);
                                        }
                                        // initData rebuilds the adapter and touches views, so it
                                        // is posted to the UI thread. It also replaces the alarms
                                        // field with the list just saved.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                initData();
                                            }
                                        });
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Stores the in-memory list by overwriting the alarm list in freshly read settings.
     */
    private void saveAlarm() {
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        deviceSettings.setAlarmList(alarms);
        DeviceSettUtil.updateDeviceSettings(this, deviceSettings);
    }

    /**
     * Sends the whole in-memory list to the device in the current family's format. The only thing
     * it changes on the list is the MOY ids it writes onto each item.
     */
    private void setToDevice() {
        HyLog.e("setToDevice alarms : " + alarms.size());
        if (Productor.isUTEDevice()) {
            List<AlarmClockInfo> dialClockList = new ArrayList<>();
            for (int i = 0; i < alarms.size(); i++) {
                DesayAlarm desayAlarm = alarms.get(i);
                HyLog.e("alarm item : " + desayAlarm);
                AlarmClockInfo dialAlarmInfo = new AlarmClockInfo();
                // UTE ids are one-based, so the first alarm is sent as id 1.
                dialAlarmInfo.setAlarmId(i+1);
                dialAlarmInfo.setAlarmStatus(desayAlarm.getEnable()?1:0);
                dialAlarmInfo.setAlarmShakeCount(12);

                char[] chArray = desayAlarm.getCycleTime().toCharArray();
                int alarmCycle = 0;
                // Each '1' at position j adds bit j. For example, the pattern "0111110" becomes
                // 0x02+0x04+0x08+0x10+0x20 = 0x3E (62).
                for (int j = 0; j < chArray.length; j++) {
                    if (chArray[j] == '1') switch (j) {
                        case 0:
                            alarmCycle += 0x01;
                            break;
                        case 1:
                            alarmCycle += 0x02;
                            break;
                        case 2:
                            alarmCycle += 0x04;
                            break;
                        case 3:
                            alarmCycle += 0x08;
                            break;
                        case 4:
                            alarmCycle += 0x10;
                            break;
                        case 5:
                            alarmCycle += 0x20;
                            break;
                        case 6:
                            alarmCycle += 0x40;
                            break;
                    }
                }
                dialAlarmInfo.setAlarmCycle(alarmCycle);

                String alarmTime = desayAlarm.getAlarmTime();
                // Hour and minute are set only for a four-character time; any other length leaves
                // them unset.
                if (alarmTime.length() == 4) {
                    String hour = alarmTime.substring(0, 2);
                    String minute = alarmTime.substring(2, 4);
                    dialAlarmInfo.setAlarmHour(Integer.valueOf(hour));
                    dialAlarmInfo.setAlarmMinute(Integer.valueOf(minute));
                }
                // Each alarm goes out in its own call. Without a UTE connection, the info objects
                // are still built and logged, but nothing is sent.
                if (null != mUteBleConnection) {
                    mUteBleConnection.setDeviceAlarmClock(dialAlarmInfo);
                    HyLog.e("mUteBleConnection setDeviceAlarmClock"+new Gson().toJson(dialAlarmInfo));
                }
                dialClockList.add(dialAlarmInfo);
            }

            if (!Utils.isEmptyList(dialClockList)) {
                for (int i = 0; i < dialClockList.size(); i++) {
                    HyLog.e("setToDevice alarms item: " + dialClockList.get(i));
                }
            }
        } else {
            if (Productor.isMOYDevice()) {
                if (null != mKavDatebleConnection) {
                    // Issued once, before the per-alarm sends below.
                    mKavDatebleConnection.deleteAllNewAlarm();
                    for (int i = 0; i < alarms.size(); i++) {
                        DesayAlarm desayAlarm = alarms.get(i);
                        HyLog.e("alarm item : " + desayAlarm);

                        CRPAlarmInfo crpAlarmInfo = new CRPAlarmInfo();
                        // MOY ids are zero-based and match list positions. The same id is also
                        // written onto the in-memory alarm.
                        crpAlarmInfo.setId(i);
                        alarms.get(i).setId(i);
                        crpAlarmInfo.setEnable(desayAlarm.getEnable());
                        crpAlarmInfo.setDate(new Date());

                        char[] chArray = desayAlarm.getCycleTime().toCharArray();
                        int innerModel = 0;
                        // Cycle position j maps straight to repeat bit j here, with no day shift,
                        // unlike the wristband branch below.
                        for (int j = 0; j < chArray.length; j++) {
                            if (chArray[j] == '1') {
                                innerModel = WristbandAlarm.setRepeatBit(innerModel, j, true);
                            } else {
                                innerModel = WristbandAlarm.setRepeatBit(innerModel, j, false);
                            }
                        }
                        crpAlarmInfo.setRepeatMode(innerModel);
                        String alarmTime = desayAlarm.getAlarmTime();
                        if (alarmTime.length() == 4) {
                            String hour = alarmTime.substring(0, 2);
                            String minute = alarmTime.substring(2, 4);
                            crpAlarmInfo.setHour(Integer.valueOf(hour));
                            crpAlarmInfo.setMinute(Integer.valueOf(minute));
                        }
                        mKavDatebleConnection.sendNewAlarm(crpAlarmInfo);
                    }
                }
            } else if (Productor.isWristDevice()) {
                List<WristbandAlarm> wristbandAlarms = new ArrayList<>();
                for (int i = 0; i < alarms.size(); i++) {
                    DesayAlarm desayAlarm = alarms.get(i);
                    HyLog.e("alarm item : " + desayAlarm);

                    WristbandAlarm wristAlarm = new WristbandAlarm();
                    wristAlarm.setEnable(desayAlarm.getEnable());
                    wristAlarm.setId(i);
                    char[] chArray = desayAlarm.getCycleTime().toCharArray();
                    int innerModel = 0;
                    for (int j = 0; j < chArray.length; j++) {
                        // Cycle position j goes to repeat bit j-1, and position 0 wraps to bit 6,
                        // which reverses the shift in readDeviceAlarm. For example, "1000000" sets
                        // only bit 6.
                        innerModel = (chArray[j] == '1')?WristbandAlarm.setRepeatBit(innerModel, j - 1 < 0 ? 6 : j - 1, true):
                                WristbandAlarm.setRepeatBit(innerModel, j - 1 < 0 ? 6 : j - 1, false);
                    }
                    wristAlarm.setRepeatMode(innerModel);
                    String alarmTime = desayAlarm.getAlarmTime();
                    if (alarmTime.length() == 4) {
                        String hour = alarmTime.substring(0, 2);
                        String minute = alarmTime.substring(2, 4);
                        wristAlarm.setHour(Integer.valueOf(hour));
                        wristAlarm.setMinute(Integer.valueOf(minute));
                    }
                    wristbandAlarms.add(wristAlarm);

                }
                if(wristbandAlarms.size() > 0)
                for (int i = 0; i < wristbandAlarms.size(); i++) {
                    HyLog.e("setToDevice alarms item: " + wristbandAlarms.get(i));
                }

                // The whole list is sent in one call. Success and failure are only logged, with no
                // retry or message to the user.
                getWristBandManger().setAlarmList(wristbandAlarms).subscribe(new Action() {
                    @Override
                    public void run() {
                        HyLog.e("setAlarmList success.");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        HyLog.e("setAlarmList err :" + throwable);
                    }
                });
            }
        }
    }

    /**
     * Reloads state from storage and rebuilds the adapter each time it runs. It also takes the MOY
     * connection from BleDeviceManagerImpl. For UTE devices, it initializes the UTE client with
     * the application context to get its connection.
     */
    protected void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);

        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (null != bleManagerImp) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }

        if (Productor.isUTEDevice()) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }

        alarms = deviceSettings.getAlarmList();

        HyLog.e("alarms : " + alarms);

        // Each bound row gets fresh listeners that capture the position at bind time. The handlers
        // index alarms with that position, so rows must be bound again through
        // notifyDataSetChanged after a removal.
        adapter = new BaseRecyclerAdapter<DesayAlarm>(this, R.layout.item_alarm, alarms) {
            @Override
            public void convert(BaseViewHolder holder, DesayAlarm desayAlarm, int position) {
                RelativeLayout alarmLayout = (RelativeLayout) holder.getView(R.id.alarm1Layout1);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView alarm_label = (TextView) holder.getView(R.id.alarm1_label_1);
                TextView tv_day = (TextView) holder.getView(R.id.tv_day1);
                CheckBox clock_sw = (CheckBox) holder.getView(R.id.checkbox_clockSw1);
                // Clears the old listener before setChecked. Otherwise a recycled row's previous
                // handler would fire and overwrite another alarm's enabled state.
                clock_sw.setOnCheckedChangeListener(null);
                clock_sw.setChecked(desayAlarm.getEnable());
                initAlarmUI(desayAlarm, tv_time, tv_day, alarm_label, clock_sw);

                Button del = (Button) holder.getView(R.id.user_delete_bt);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the alarm at the captured position, then refreshes all rows so
                        // that later positions are renumbered. After that it stores the list and
                        // sends it to the device.
                        alarms.remove(position);
                        adapter.notifyDataSetChanged();
                        saveAlarm();
                        setToDevice();
                    }
                });

                alarmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AlarmActivity.this, AlarmEditActivity.class);
                        // Passes the list index, and the editor loads the same stored list and
                        // edits that entry. Request code 100 triggers a reload in
                        // onActivityResult.
                        intent.putExtra("position", position);
                        startActivityForResult(intent, 100);

                    }
                });

                clock_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        alarms.get(position).setEnable(isChecked);
                        saveAlarm();
                        // On a toggle, MOY devices only save and redraw; their upload happens when
                        // the screen is left through back. Other families upload at once.
                        if (!Productor.isMOYDevice()) {
                            setToDevice();
                        }else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        binding.rvAlarm.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvAlarm.setAdapter(adapter);
    }

    protected void initView() {
        binding.llAdd.setOnClickListener(this);
        binding.llBack.setOnClickListener(this);
        array_week = getResources().getStringArray(R.array.array_week);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        HyLog.e(resultCode + "requestCode :" + requestCode);
        // Runs for every return from the editor with request code 100, whatever the result code.
        // So the list is reloaded from storage even when the editor closed without saving. MOY
        // devices are not sent the change here.
        if (requestCode == 100) {
            initData();
            if (!Productor.isMOYDevice()) {
                setToDevice();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Uploads the current list on every back press before the screen closes; the ll_back
        // button does the same in onClick.
        setToDevice();
        super.onBackPressed();
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                setToDevice();
                finish();
                break;
            case R.id.ll_add:
                // Adding is blocked at alarmSize entries, and the toast text takes the limit as
                // its format argument.
                if (alarms.size() >= alarmSize) {
                    showToast(getString(R.string.setting_alarm_tip2, alarmSize));
                } else {
                    Intent intent = new Intent(this, AlarmEditActivity.class);
                    // Position -1 tells the editor to create a new alarm.
                    intent.putExtra("position", -1);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // readDeviceAlarm must follow initData, because the UTE connection it uses is set there.
        initData();
        readDeviceAlarm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the UTE listener so that the connection no longer holds the anonymous listener,
        // which refers to this activity.
        if (mUteBleConnection != null) {
            mUteBleConnection.setDeviceAlarmListener(null);
        }
    }
}
