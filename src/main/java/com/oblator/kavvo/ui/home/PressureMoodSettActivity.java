/*
 * Edits the automatic mood and pressure measurement setting stored in DeviceSettings. On creation
 * the PreMoodSetting is loaded into the switch and the text rows, and the interval and time
 * dialogs change that same object in place. save() sends the setting to the connected watch and
 * then writes it back to local storage. The watch call depends on Productor: the UTE branch sends
 * the enable flag, the interval and a start/end window on a ThreadPool thread, while the MOY
 * branch only turns timed stress measuring on or off. Saving happens on the back arrow and on the
 * system back key.
 */
package com.oblator.kavvo.ui.home;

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
import com.oblator.kavvo.database.bean.PreMoodSetting;
import com.oblator.kavvo.databinding.ActivityPreMoodSettBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.WheelView;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.ycuwq.datepicker.time.HourPicker;
import com.ycuwq.datepicker.time.MinutePicker;

import java.util.ArrayList;
import java.util.List;

public class PressureMoodSettActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPreMoodSettBinding binding;
    private DeviceSettings deviceSettings;


    /**
     * Working value in minutes since midnight (9*60 = 09:00); showStartTimePop reloads it from the
     * setting before the picker edits it, and it reaches the setting only on confirm.
     */
    int startTime = 9 * 60;//开始时间
    /**
     * Working end value in minutes since midnight (20*60 = 20:00), handled the same way as
     * startTime.
     */
    int endTime = 20 * 60;//结束时间

    /**
     * Passed to showStartTimePop to choose which working value the picker edits; any type other
     * than TYPE_START is treated as the end time.
     */
    int TYPE_START = 0;//开始时间
    int TYPE_END = 1;//结束时间
    /**
     * Minutes chosen in the interval wheel; it is loaded from the setting when the dialog opens
     * and stored only when confirm is tapped.
     */
    int interval = 60;//提示间隔

    private BleDeviceManagerImpl bleManagerImp;
    /**
     * Set only for MOY devices in initView and null otherwise, which save() checks before using
     * it.
     */
    private CRPBleConnection mKavDatebleConnection;
    /**
     * Set only for UTE devices in initView, together with the connection below.
     */
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    /**
     * The PreMoodSetting under edit: taken from deviceSettings in initData, changed in place by
     * the switch and dialogs, and stored again in save().
     */
    private PreMoodSetting longSitSetting;

    //转换为：xx小时/分钟
    private String getIntervalTime(int i) {
        String time;
        // An interval of an hour or more shows whole hours only and drops the remainder, so 90
        // gives "1" plus the hour text, while 30 gives "30" plus the minute text.
        if (i >= 60) {
            time = i / 60 + getString(R.string.hour);
        } else {
            time = i % 60 + getString(R.string.min);
        }
        return time;
    }

    //获取时间
    private String getTime(int totalM) {
        // Splits minutes since midnight into zero-padded parts, so 545 gives hour 9 and minute 5,
        // shown as "09:05".
        int hour = totalM / 60;
        int min = totalM % 60;
        String hourStr = hour + "";
        if (hour < 10) {
            hourStr = "0" + hour;
        }
        String minStr = min + "";
        if (min < 10) {
            minStr = "0" + min;
        }
        return hourStr + ":" + minStr;
    }

    //转换为uTE数据
    private int getUteTime(int totalM) {
        // Zero returns at once; any other value is formatted with getTime and parsed back as
        // hour*60+minute, so 570 becomes "09:30" and then 9*60+30 = 570.
        if (totalM == 0) return 0;
        String time = getTime(totalM);
        String[] times = time.split(":");
        return Integer.parseInt(times[0]) * 60 + Integer.parseInt(times[1]) % 60;
    }

    private void initData() {
        longSitSetting = deviceSettings.getPreMoodSetting();
        HyLog.e("longSitSetting : " + longSitSetting);
        // longSitSetting is assigned above before this call, because setChecked can fire the
        // listener set in initView, and that listener writes into longSitSetting.
        binding.sbEnable.setChecked(longSitSetting.isEnable());
        // The interval text from getIntervalTime is inserted into the remind_interval_cycle
        // template.
        binding.tvInterval.setText(getString(R.string.remind_interval_cycle, getIntervalTime(longSitSetting.getInterval())));
        binding.tvStart.setText(getTime(longSitSetting.getStartTime()));
        binding.tvEnd.setText(getTime(longSitSetting.getEndTime()));
    }

    private void initView() {
        binding.tvTitle.setText(getString(R.string.mood) + getString(R.string.pressure));
        // Loaded here rather than in initData, so initView must run first.
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);

        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        // The MOY connection is fetched only when the manager exists and the product is a MOY
        // device.
        if (null != bleManagerImp && Productor.isMOYDevice()) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
        if (Productor.isUTEDevice()) {
            // The UTE client is initialized with the application context, not with this activity.
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }

        // The tips and the interval, start and end rows appear only on UTE devices, since only the
        // UTE branch of save() sends an interval and a time window.
        binding.tvTips.setVisibility(Productor.isUTEDevice() ? View.VISIBLE : View.GONE);
        binding.llInterval.setVisibility(Productor.isUTEDevice() ? View.VISIBLE : View.GONE);
        binding.llStart.setVisibility(Productor.isUTEDevice() ? View.VISIBLE : View.GONE);
        binding.llEnd.setVisibility(Productor.isUTEDevice() ? View.VISIBLE : View.GONE);
        binding.llInterval.setOnClickListener(this);
        binding.llStart.setOnClickListener(this);
        binding.llEnd.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.sbEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This only changes the in-memory setting; nothing reaches the watch or storage
                // until save().
                longSitSetting.setEnable(isChecked);
            }
        });
    }


    private void save() {
        //同步到手表
        if (Productor.isUTEDevice()) {
            // With no UTE connection nothing is sent, but the setting is still stored locally
            // below.
            if (null != mUteBleConnection) {
                // The watch calls run on a pool thread, so save() returns and stores the setting
                // locally without waiting for them.
                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                    @Override
                    public void handle() {
                        //uTE设置自动测量情绪压力
                        HyLog.e("设置情绪压力间隔时间，是否开启24小时自动测试：" + longSitSetting.isEnable());
                        // The on/off flag and the interval in minutes go first, then the start/end
                        // window as minutes since midnight, with the same enable flag.
                        mUteBleConnection.moodPressureFatigueAutoTest(longSitSetting.isEnable(), longSitSetting.getInterval());
                        int startTime = getUteTime(longSitSetting.getStartTime());
                        int endTime = getUteTime(longSitSetting.getEndTime());
                        mUteBleConnection.moodPressureFatigueTimePeriod(longSitSetting.isEnable(), startTime, endTime);
                        Utils.printHylog("moodPressureFatigueAutoTest moodPressureFatigueTimePeriod",
                                longSitSetting.isEnable() + " " + startTime + " " + endTime);
                    }
                });
            }
        } else if (Productor.isMOYDevice()) {
            if (mKavDatebleConnection != null) {
                // MOY devices receive only the on/off state; the interval and times are not sent.
                if (longSitSetting.isEnable()) {
                    mKavDatebleConnection.enableTimingStress();
                } else {
                    mKavDatebleConnection.disableTimingStress();
                }
            }
        }

        //存储到本地
        deviceSettings.setPreMoodSetting(longSitSetting);
        // Persists the whole DeviceSettings object, now holding the edited PreMoodSetting.
        DeviceSettUtil.updateDeviceSettings(this, deviceSettings);
    }

    //列表弹窗
    private void showListPop(String title) {
        View view = getLayoutInflater().inflate(R.layout.pop_list_select, null);
        Dialog bottomSheetDialog = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        WheelView wheelView = view.findViewById(R.id.wv);

        tvTitle.setText(title);
        // Seven wheel entries, running from 10 minutes to 6 hours.
        List<String> list = new ArrayList<>();
        list.add("10" + getString(R.string.min));
        list.add("30" + getString(R.string.min));
        list.add("1" + getString(R.string.hour));
        list.add("2" + getString(R.string.hour));
        list.add("3" + getString(R.string.hour));
        list.add("4" + getString(R.string.hour));
        list.add("6" + getString(R.string.hour));
        wheelView.setItems(list);
        // Starts the working value at the stored interval, so confirming without scrolling keeps
        // the current value.
        interval = longSitSetting.getInterval();
        // Selects the entry that matches the stored minutes; a stored value outside these seven
        // leaves the wheel at its default selection.
        if (longSitSetting.getInterval() == 10) {
            wheelView.setSeletion(0);
        } else if (longSitSetting.getInterval() == 30) {
            wheelView.setSeletion(1);
        } else if (longSitSetting.getInterval() == 60) {
            wheelView.setSeletion(2);
        } else if (longSitSetting.getInterval() == 120) {
            wheelView.setSeletion(3);
        } else if (longSitSetting.getInterval() == 180) {
            wheelView.setSeletion(4);
        } else if (longSitSetting.getInterval() == 240) {
            wheelView.setSeletion(5);
        } else if (longSitSetting.getInterval() == 360) {
            wheelView.setSeletion(6);
        }
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HyLog.e("selected list Index: " + selectedIndex + ", item: " + item);
                // Maps the index reported by the wheel to minutes; any index outside 1 to 6 gives
                // 360.
                if (selectedIndex == 1) {
                    interval = 10;
                } else if (selectedIndex == 2) {
                    interval = 30;
                } else if (selectedIndex == 3) {
                    interval = 60;
                } else if (selectedIndex == 4) {
                    interval = 120;
                } else if (selectedIndex == 5) {
                    interval = 180;
                } else if (selectedIndex == 6) {
                    interval = 240;
                } else {
                    interval = 360;
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Only confirm writes the interval into the setting; cancel or a tap outside the
                // dialog leaves the setting unchanged.
                longSitSetting.setInterval(interval);
                binding.tvInterval.setText(getString(R.string.remind_interval_cycle, getIntervalTime(longSitSetting.getInterval())));
            }
        });


        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = bottomSheetDialog.getWindow();
        // 16 dp of padding around the dialog window, converted to pixels.
        int padding = DrawUtil.dp2px(this, 16);
        dialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full width, content height and pinned to the bottom, so the dialog sits like a bottom
        // sheet.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing()) {
            if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.show();
            }
        }
    }

    //开始/结束时间
    private void showStartTimePop(String title, int type) {
        View inflate = getLayoutInflater().inflate(R.layout.pop_time, null);
        Dialog timePickerView = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        HourPicker wvHour = inflate.findViewById(R.id.hourPicker_layout_time);
        MinutePicker wvMinute = inflate.findViewById(R.id.minutePicker_layout_time);

        tvTitle.setText(title);
        // Seeds the working value and both pickers from the stored time, so 570 sets hour 9 and
        // minute 30.
        if (type == TYPE_START) {
            startTime = longSitSetting.getStartTime();
            wvHour.setSelectedHour(longSitSetting.getStartTime() / 60);
            wvMinute.setSelectedMinute(longSitSetting.getStartTime() % 60);
        } else {
            endTime = longSitSetting.getEndTime();
            wvHour.setSelectedHour(longSitSetting.getEndTime() / 60);
            wvMinute.setSelectedMinute(longSitSetting.getEndTime() % 60);
        }
        wvHour.setOnHourSelectedListener(new HourPicker.OnHourSelectedListener() {
            @Override
            public void onHourSelected(int hour) {
                HyLog.e("onHourSelected hour : " + hour);
                if (type == TYPE_START) {
                    // Replaces the hour and keeps the minute, so startTime 570 (09:30) with hour
                    // 14 becomes 30 + 840 = 870 (14:30).
                    startTime = startTime % 60 + hour * 60;
                    HyLog.e("onHourSelected startTime : " + startTime);
                } else {
                    endTime = endTime % 60 + hour * 60;
                    HyLog.e("onHourSelected endTime : " + endTime);
                }
            }
        });
        wvMinute.setOnMinuteSelectedListener(new MinutePicker.OnMinuteSelectedListener() {
            @Override
            public void onMinuteSelected(int min) {
                HyLog.e("onHourSelected min : " + min);
                if (type == TYPE_START) {
                    // Keeps the hour and replaces the minute, so 870 with minute 5 becomes 840 + 5
                    // = 845 (14:05).
                    startTime = (startTime / 60) * 60 + min;
                    HyLog.e("onHourSelected startTime : " + startTime);
                } else {
                    endTime = (endTime / 60) * 60 + min;
                    HyLog.e("onHourSelected endTime : " + endTime);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.dismiss();

                // Only confirm copies the working value into the setting and the row label; cancel
                // discards it.
                if (type == TYPE_START) {
                    longSitSetting.setStartTime(startTime);
                    binding.tvStart.setText(getTime(startTime));
                } else {
                    longSitSetting.setEndTime(endTime);
                    binding.tvEnd.setText(getTime(endTime));
                }


            }
        });

        timePickerView.setContentView(inflate);
        timePickerView.setCancelable(true);
        timePickerView.setCanceledOnTouchOutside(true);
        Window dialogWindow = timePickerView.getWindow();
        int padding = DrawUtil.dp2px(this, 16);
        dialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        if (!isFinishing()) {
            if (!timePickerView.isShowing()) {
                timePickerView.show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The setting is saved after the superclass has handled back, so it is stored as the
        // screen closes.
        super.onBackPressed();
        HyLog.e("onBackPressed");
        save();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreMoodSettBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // initView must come first because it loads deviceSettings and the connections that
        // initData and save() rely on.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HyLog.e("onDestroy");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Saves before finishing; the system back key takes the same save path through
                // onBackPressed.
                save();
                finish();
                break;
            case R.id.ll_interval:
                //提示间隔
                showListPop(getString(R.string.interval_time));
                break;
            case R.id.ll_start:
                //开始时间
                showStartTimePop(getString(R.string.start_time), TYPE_START);
                break;
            case R.id.ll_end:
                //结束时间
                showStartTimePop(getString(R.string.end_time), TYPE_END);
                break;
        }
    }
}
