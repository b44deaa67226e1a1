/*
 * Runs a live pressure or mood measurement on the bound wearable, shows the result and stores it.
 * initData picks an SDK path from the bound device's name. UTE watches go through UteBleClient:
 * Oyster Mini models report through a MoodPressureListener, while Hope models report through
 * PressureMoodMsg events on EventBus. MOY devices go through a CRPBleConnection stress listener. A
 * start status calls checkTimer, which runs a one-second countdown. A result stops that countdown,
 * marks the state bar, saves the value and posts ActionMsg(700). onDestroy unregisters from
 * EventBus, cancels the countdown and stops whichever test was started.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPHistoryStressInfo;
import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import com.caltenex.ble.conn.listener.CRPStressListener;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.databinding.ActivityPreMoodMeasureBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.eventbus.PressureMoodMsg;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.RxTimer;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.home.model.MoodPressureData;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.MoodPressureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PressureMoodMeasureActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPreMoodMeasureBinding binding;
    private String name = "";
    private String account = "";
    private String address = "";
    private int valueType = 0; //1 压力 2 情绪
    /**
     * Created at most once per screen by checkTimer. It is cancelled on a result, a failure, the
     * end of the countdown or onDestroy, but never reset to null.
     */
    private RxTimer rxTimer;
    private BleDeviceManagerImpl bleManagerImp;
    /**
     * Only set on the UTE path; the Hope branch of onGetMessage also relies on it being set.
     */
    private UteBleConnection mUteBleConnection; //智能手表
    private CRPBleConnection mKavDatebleConnection;
    private UteBleClient mUteBleClient; //智能手表
    /**
     * Set only when the bound device name is a UTE device. It enables the countdown and the UTE
     * stop call in onDestroy.
     */
    private boolean isSmartWatch = false;//智能手表
    /**
     * Countdown length in ticks: the label shows measureTime minus the tick number, so tick 0
     * shows 00:59 and tick 59 shows 00:00.
     */
    private int measureTime = 59;


    private void initData() {
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (null != bleManagerImp) {
            // The MOY connection is fetched only for MOY products; on other paths it stays null.
            if (Productor.isMOYDevice()) {
                mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
            }
        }
        valueType = getIntent().getIntExtra("KEY", 1);
        account = HyUserUtils.getLoginUser().getUser_account();
        address = "";
        List<BindDevice> bindDeviceList = AppDataBase.getInstance(this).getBindDeviceDao().getAll(account);
        if (bindDeviceList != null && bindDeviceList.size() > 0) {
            BindDevice currentDevice = bindDeviceList.get(0);
            address = currentDevice.getAddress();
            // The device name decides which SDK path runs below; with no bound device, name stays
            // empty and no measurement starts.
            name = currentDevice.getName();
        }
        if (valueType == 1) {
            binding.tvTitle.setText(getString(R.string.pressure) + getString(R.string.measure));
            Glide.with(this).load(R.drawable.gif_pressure).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.gifIv);
        } else if (valueType == 2) {
            binding.tvTitle.setText(getString(R.string.mood) + getString(R.string.measure));
            Glide.with(this).load(R.drawable.gif_mood).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.gifIv);
        }
        if (!TextUtils.isEmpty(name) && Productor.isUTEDevice(name)) {
            isSmartWatch = true;
            // The SDK is set up with the application context, so it does not hold this activity.
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());//初始化SDK
            mUteBleConnection = mUteBleClient.getUteBleConnection();
            if (mUteBleClient != null && mUteBleConnection != null) {
                if (mUteBleClient.isConnected()) {
                    // When the device reports this function flag, the test starts at once with
                    // type 1. Otherwise the mood algorithm is activated first, and the test start
                    // waits for status 109.
                    if (DeviceMode.isHasFunction_8(4194304)) {
                        mUteBleConnection.startTestMoodPressureFatigue(1, account);
                        Utils.printHylog("startTestMoodPressureFatigue", "1 " + account);
                    } else {
                        mUteBleConnection.activeMoodAlgorithm();
                        Utils.printHylog("activeMoodAlgorithm", "activeMoodAlgorithm");
                    }
                    // Only Oyster Mini models get a listener here; other UTE models depend on
                    // PressureMoodMsg events reaching onGetMessage.
                    if (Productor.isOysterMiniDevice()) {
                        mUteBleConnection.setMoodPressureListener(new MoodPressureListener() {
                            @Override
                            public void onMoodPressureRealTime(MoodPressureFatigueInfo moodPressureFatigueInfo) {
                                testSuccess(moodPressureFatigueInfo);
                            }

                            @Override
                            public void onMoodPressureStatus(boolean result, int type) {
                                HyLog.e("setMoodPressureListener result:" + result + "  type:" + type);
                                //109	激活情绪压力疲劳度的算法成功  Activate Mood, pressure and fatigue returns results
                                if (type == 109) {
                                    HyLog.e(type + " 激活情绪压力疲劳度的算法成功");
                                    // Maps the screen's value type to the SDK test type: pressure
                                    // starts type 1, mood starts type 0.
                                    if (valueType == 1) {
                                        mUteBleConnection.startTestMoodPressureFatigue(1, account);
                                        Utils.printHylog("startTestMoodPressureFatigue", "1" + " " + account);
                                    } else if (valueType == 2) {
                                        mUteBleConnection.startTestMoodPressureFatigue(0, account);
                                        Utils.printHylog("startTestMoodPressureFatigue", "0" + " " + account);
                                    }
                                } else if (type == 110) {
                                    // The toast and popup change are posted to the main thread,
                                    // since this code does not set the thread the SDK callback
                                    // runs on.
                                    runOnUiThread(() -> {
                                        HyLog.e(type + " 激活情绪压力算法失败");
                                        ToastUtil.showToast("Activation Failed");
                                        showLoadingPop("", false);
                                    });
                                } else if (type == 100) {//100 开启测试情绪压力的成功
                                    HyLog.e("START_TEST_MOOD 开启测试情绪压力");
                                    // Status 100 means the test has started, so the countdown and
                                    // progress display begin here.
                                    checkTimer(valueType);
                                } else if (type == 0) {//0 测试完成，正常出值
                                    HyLog.e("STOP_NORMAL 测试完成，正常出值");
                                } else if (type == 241 || type == 242 || type == 243 || type == 244 || type == 245 || type == 247) {
                                    testFail(type);
                                }
                            }

                            @Override
                            public void onMoodPressureSensor(MoodSensorInterfaceInfo moodSensorInfo) {

                            }

                            @Override
                            public void onMoodPressureSyncing() {

                            }

                            @Override
                            public void onMoodPressureSyncSuccess(List<MoodPressureFatigueInfo> list) {

                            }

                            @Override
                            public void onMoodPressureSyncFail() {

                            }
                        });
                    }
                }
            }
        } else if (!TextUtils.isEmpty(name) && Productor.isMOYDevice()) {
            if (mKavDatebleConnection != null) {
                // 1. 读取设备是否支持压力功能
                mKavDatebleConnection.querySupportStress();
                // 2. 监听压力返回值
                mKavDatebleConnection.setStressListener(new CRPStressListener() {

                    @Override
                    public void onHistoryStressChange(List<CRPHistoryStressInfo> list) {

                    }

                    @Override
                    public void onSupportStress(boolean support) {//  3. 收到 onSupportStress(true) 之后开始测量压力
                        HyLog.e("Kavvo Date onSupportStress:" + support);
                        if (support) {
                            mKavDatebleConnection.startMeasureStress();
                            checkTimer(valueType);
                        }
                    }

                    @Override
                    public void onStressChange(int value) {//  4. 处理压力数值
                        HyLog.e("Kavvo Date onStressChange:" + value);
                        // Pressure mode shows, saves and grades the value. Mood mode receives no
                        // display here and only stops the countdown.
                        runOnUiThread(() -> {
                            if (valueType == 1) {
                                binding.tvState.setText(getString(R.string.pressure_state) + Utils.getPressureStr(PressureMoodMeasureActivity.this, value));
                                binding.tvTips.setVisibility(View.GONE);
                                binding.linBar.setVisibility(View.VISIBLE);
                                HyLog.e("PressureValue:" + value);
                                // Saving comes before setBarState; savePressureMoodValue ignores
                                // zero or negative values, so those are shown but never stored.
                                savePressureMoodValue(valueType, value);
                                int state = Utils.getPressureState(value);
                                setBarState(state);
                            }
                            if (rxTimer != null) {
                                rxTimer.cancel();
                            }
                        });
                    }

                    @Override
                    public void onTimingStressChange(CRPTimingStressInfo crpTimingStressInfo) {

                    }

                    @Override
                    public void onTimingStressStateChange(boolean status) {

                    }
                });
            }
        }
    }


    private void initView() {
        binding.gifIv.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Hides the loading popup, then starts the countdown only if none exists yet and the device is
     * a UTE watch or a MOY device. Repeated start statuses therefore never stack timers, and a
     * cancelled timer is never restarted on this screen.
     */
    private void checkTimer(int valueType) {
        runOnUiThread(() -> {
            showLoadingPop("", false);
        });
        if (rxTimer == null && (isSmartWatch || Productor.isMOYDevice())) {
            rxTimer = new RxTimer();
            rxTimer.interval(1, new RxTimer.RxAction() {
                @Override
                public void action(long number) {
                    // The progress is the tick number plus one, so tick 0 already shows 1.
                    binding.cpv.setProgress((int) number + 1);
                    // Ticks 0 to 59 update the label and keep the animation visible; tick 60 makes
                    // the difference negative, hides the animation and cancels the timer.
                    if (measureTime - number >= 0) {
                        binding.gifIv.setVisibility(View.VISIBLE);
                        HyLog.e("RxTimer number " + number);
                        binding.tvTime.setText("00:" + Utils.zeroStr(measureTime - number));
                        binding.tvTips.setVisibility(View.VISIBLE);
                    } else {
                        binding.gifIv.setVisibility(View.GONE);
                        HyLog.e("RxTimer number end");
                        if (rxTimer != null) {
                            rxTimer.cancel();
                        }
                    }
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreMoodMeasureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before initData so that events caused by the start commands can reach
        // onGetMessage.
        EventBus.getDefault().register(this);
        // The loading popup stays up until a start status, a failure or an activation failure
        // calls showLoadingPop with false.
        showLoadingPop("", true);
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        HyLog.e("onDestroy");
        EventBus.getDefault().unregister(this);
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        // The UTE test is stopped only if this screen took the UTE path. The Oyster Mini listener
        // is cleared so the SDK no longer calls back into this finished activity.
        if (isSmartWatch && mUteBleConnection != null) {
            mUteBleConnection.stopTestMoodPressureFatigue();
            if (Productor.isOysterMiniDevice()) {
                mUteBleConnection.setMoodPressureListener(null);
            }
        }
        // Unlike the UTE branch, this depends only on the product check, with a null guard for the
        // connection.
        if (Productor.isMOYDevice()) {
            if (mKavDatebleConnection != null) {
                // 5. 退出界面时关闭压力测试
                mKavDatebleConnection.stopMeasureStress();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HyLog.e("onPause");
    }


    /**
     * Stores one reading for the bound device; values of zero or below are dropped.
     */
    private void savePressureMoodValue(int type,int value) {
        if (value <= 0) {
            return;
        }
        SyncDataDao syncDataDao = AppDataBase.getInstance(PressureMoodMeasureActivity.this).getSyncDataDao();
        List<MoodPressureData> dataMoodPressure = new ArrayList<>();
        MoodPressureData moodPressureData = new MoodPressureData();
        String curDateStr = SystemContant.timeFormat12.format(new Date());
        // The stamp is parsed back with a minutes-only pattern, so it has no seconds. Two readings
        // in the same minute get the same timestamp.
        long timeStamp = DesayTimeUtil.dateToStamp(curDateStr, "yyyy-MM-dd HH:mm");
        moodPressureData.setTimeStamp(timeStamp);
        // Only the field for the measured type is set; the other keeps the default of
        // MoodPressureData.
        if (type == 1) {
            moodPressureData.setPressure(value);
        } else if (type == 2) {
            moodPressureData.setMood(value);
        }
        HyLog.e("pressure 时间 dataValue：" + DesayTimeUtil.dateToStr(curDateStr, "yyyy-MM-dd HH:mm") + "===压力：" + moodPressureData.getPressure() + "===情绪：" + moodPressureData.getMood());
        dataMoodPressure.add(moodPressureData);
        syncDataDao.saveMoodPressure(address, dataMoodPressure);
        // Posted after the save so that subscribers reading the database see the new row.
        EventBus.getDefault().post(new ActionMsg(700));
    }

    /**
     * Ends the countdown and shows the marker for states 1 to 3; any other state leaves all three
     * markers hidden.
     */
    private void setBarState(int state) {
        binding.gifIv.setVisibility(View.GONE);
        HyLog.e("RxTimer number end");
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        binding.iv1.setVisibility(View.INVISIBLE);
        binding.iv2.setVisibility(View.INVISIBLE);
        binding.iv3.setVisibility(View.INVISIBLE);
        if (state == 1) {
            binding.iv1.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            binding.iv2.setVisibility(View.VISIBLE);

        } else if (state == 3) {
            binding.iv3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Called from SDK callbacks, so all view changes are posted to the main thread; the state text
     * is replaced by the failure message.
     */
    private void testFail(int type) {
        runOnUiThread(() -> {
            HyLog.e(type + " 测试失败");
            showLoadingPop("", false);
            binding.tvState.setText(getString(R.string.test_fail));
            binding.gifIv.setVisibility(View.GONE);
            if (rxTimer != null) {
                rxTimer.cancel();
            }

        });
    }


    /**
     * A null info is ignored. Only pressure mode updates the screen and stores a value, while both
     * modes cancel the countdown.
     */
    private void testSuccess(MoodPressureFatigueInfo moodPressureFatigueInfo) {
        if (moodPressureFatigueInfo != null) {
            HyLog.e("onMoodPressureRealTime 返回测试值：" + moodPressureFatigueInfo);
            runOnUiThread(() -> {
                if (valueType == 1) {//压力
                    binding.tvState.setText(getString(R.string.pressure_state) + Utils.getPressureStr(PressureMoodMeasureActivity.this, moodPressureFatigueInfo.getPressureValue()));
                    binding.tvTips.setVisibility(View.GONE);
                    binding.linBar.setVisibility(View.VISIBLE);
                    HyLog.e("PressureValue:" + moodPressureFatigueInfo.getPressureValue());
                    savePressureMoodValue(valueType,moodPressureFatigueInfo.getPressureValue());
                    int state = Utils.getPressureState(moodPressureFatigueInfo.getPressureValue());
                    setBarState(state);
                }
                if (rxTimer != null) {
                    rxTimer.cancel();
                }
            });
        }
    }


    /**
     * Delivered on the main thread, and only acted on for Hope devices. An event with info is a
     * result; without info, its type is handled like the Oyster Mini status codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PressureMoodMsg msg) {
        if (msg == null) {
            return;
        }
        if (Productor.isHopeMiniDevice() || Productor.isHopDevice()) {
            if (msg.getInfo() != null) {
                testSuccess(msg.getInfo());
            } else {
                HyLog.e("onGetMessage " + "PressureMoodMsg : " + msg.getType() + "===" + msg.isResult());
                switch (msg.getType()) {
                    case 100://100 开启测试情绪压力
                        checkTimer(valueType);
                        break;
                    case 109://109	激活情绪压力疲劳度的算法成功  Activate Mood, pressure and fatigue returns results
                        // Unlike the listener path, status 109 here always starts test type 1,
                        // whatever the value type.
                        mUteBleConnection.startTestMoodPressureFatigue(1, account);
                        Utils.printHylog("startTestMoodPressureFatigue", "1" + " " + account);
                        break;
                    case 110://激活情绪压力算法失败
                        runOnUiThread(() -> {
                            HyLog.e("激活情绪压力算法失败");
                            ToastUtil.showToast("Activation Failed");
                            showLoadingPop("", false);
                        });
                        break;
                    case 241:
                    case 242:
                    case 243:
                    case 244:
                    case 245:
                    case 247:
                        testFail(msg.getType());
                        break;
                }
            }
        }
    }


}
