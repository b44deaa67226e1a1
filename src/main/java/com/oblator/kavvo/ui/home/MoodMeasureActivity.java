/*
 * Runs one stress or mood measurement on the account's bound watch, then shows the result and
 * stores it. The measure kind comes from the "KEY" intent extra. The first bound device of the
 * logged-in account is used, and for a name that passes Productor.isUTEDevice the test is started
 * over the shared UTE connection, either directly or by first activating the algorithm. Status
 * codes arrive in one of two ways: a listener registered only for the Oyster mini family, or
 * EventBus PressureMoodMsg events handled only for the Hope families. Both routes end in
 * checkTimer (countdown), testSuccess (display and save) or testFail. onDestroy undoes the
 * registration, the countdown and the running test.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.databinding.ActivityMoodMeasureBinding;
import com.oblator.kavvo.device.Productor;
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

public class MoodMeasureActivity extends BaseActivity implements View.OnClickListener{
    private ActivityMoodMeasureBinding binding;
    /**
     * name and address stay empty strings when the account has no bound device, so the device
     * branch in initData is skipped.
     */
    private String name = "";
    private String account = "";
    private String address = "";
    /**
     * Defaults to 1 when the extra is missing; values other than 1 or 2 leave the title untouched
     * and save nothing.
     */
    private int valueType = 0;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    /**
     * True only when the bound device name passes the Productor check; it gates countdown creation
     * and the device cleanup in onDestroy.
     */
    private boolean isSmartWatch = false;
    /**
     * Created at most once by checkTimer; the null check there stops a repeated start status from
     * launching a second countdown.
     */
    private RxTimer rxTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoodMeasureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The loading popup stays up until checkTimer, testFail or an activation failure hides it.
        showLoadingPop("", true);
        // Registration lets onGetMessage receive PressureMoodMsg; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initData() {
        valueType = getIntent().getIntExtra("KEY", 1);
        this.account = HyUserUtils.getLoginUser().getUser_account();
        this.address = "";
        // Only the first bound device is used, even when the list holds several.
        List<BindDevice> list = AppDataBase.getInstance(this).getBindDeviceDao().getAll(account);
        if (list != null && list.size() > 0) {
            BindDevice dev = list.get(0);
            address = dev.getAddress();
            name = dev.getName();
        }

        // 1：压力，2：情绪
        if (valueType == 1) {
            binding.tvTitle.setText(getString(R.string.pressure) + getString(R.string.measure));
        } else if (valueType == 2) {
            binding.tvTitle.setText(getString(R.string.mood) + getString(R.string.measure));
            Glide.with(this).load(R.drawable.gif_mood).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.gifIv);
        }
        if (!TextUtils.isEmpty(name) && Productor.isUTEDevice(name)) {
            isSmartWatch = true;
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
            // If the client or connection is missing or disconnected, the method returns before
            // starting a test or registering a listener.
            if (this.mUteBleClient == null || this.mUteBleConnection == null || !this.mUteBleClient.isConnected()) {
                return;
            }
            // The device capability check picks the path: start the test at once, or activate the
            // algorithm first and start the test only when status 109 comes back.
            if (DeviceMode.isHasFunction_8(4194304)) {
                mUteBleConnection.startTestMoodPressureFatigue(0, account);
                Utils.printHylog("startTestMoodPressureFatigue","startTestMoodPressureFatigue");
            } else {
                mUteBleConnection.activeMoodAlgorithm();
                Utils.printHylog("activeMoodAlgorithm","activeMoodAlgorithm");
            }

            // The listener is registered only for this device family; Hope devices report through
            // EventBus instead.
            if (Productor.isOysterMiniDevice())
                mUteBleConnection.setMoodPressureListener(new MoodPressureListener() {
                    @Override
                    public void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
                        // testSuccess switches to the UI thread itself, so the callback may run on
                        // any thread.
                        testSuccess(info);
                    }

                    @Override
                    public void onMoodPressureSensor(MoodSensorInterfaceInfo info) {

                    }

                    @Override
                    public void onMoodPressureStatus(boolean b, int type) {
                        HyLog.e("setMoodPressureListener result:" +b + "  type:" +type);
                        if (type == 109) {//109，激活情绪压力疲劳度的算法成功
                            HyLog.e(type + " " + "激活情绪压力疲劳度的算法成功");
                            mUteBleConnection.startTestMoodPressureFatigue(0, account);
                            Utils.printHylog("startTestMoodPressureFatigue","0" + " " + account);
                        } else if (type == 110) {//110，激活情绪压力算法失败
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    HyLog.e(type + " " + "激活情绪压力算法失败");
                                    ToastUtil.showToast("Activation Failed");
                                    showLoadingPop("", false);
                                }
                            });

                        } else if (type == 100) {//100，开启测试情绪压力
                            HyLog.e("START_TEST_MOOD" + " " + "开启测试情绪压力");
                            // Start status 100 hides the loading popup and begins the 60-second
                            // countdown.
                            checkTimer(valueType);
                        } else if (type == 0) {//0，测试完成，正常出值
                            HyLog.e("STOP_NORMAL" + " " + "测试完成，正常出值");
                        } else if (type == 241) {//241，测试失败
                            // Each of the listed failure codes ends the test the same way; any
                            // other code, such as 246, is only logged.
                            testFail(type);
                        }else if (type == 242) {//242，测试失败
                            testFail(type);
                        }else if (type == 243) {//243，测试失败
                            testFail(type);
                        }else if (type == 244) {//244，测试失败
                            testFail(type);
                        }else if (type == 245) {//245，测试失败
                            testFail(type);
                        }else if (type == 247) {//247，测试失败
                            testFail(type);
                        }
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

    private void initView() {
        binding.gifIv.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back){
          finish();
        }
    }

    /**
     * 保存
     * @param type 1：压力，2：情绪
     * @param dataValue 测试值
     */
    private void savePressureMoodValue(int type, int dataValue) {
        // Builds a one-element list holding the current time and the value, stored under the bound
        // device address.
        SyncDataDao syncDataDao = AppDataBase.getInstance(this).getSyncDataDao();

        List<MoodPressureData> dataList = new ArrayList<>();
        MoodPressureData data = new MoodPressureData();
        String nowTimeStr = SystemContant.timeFormat12.format(new Date());
        // The current time is formatted with SystemContant.timeFormat12 and then parsed with the
        // pattern yyyy-MM-dd HH:mm, so the stamp depends on that format matching this pattern.
        data.setTimeStamp(DesayTimeUtil.dateToStamp(nowTimeStr, "yyyy-MM-dd HH:mm"));
        // Only one of pressure or mood is set; the other keeps its default in MoodPressureData.
        if (type == 1) {
            data.setPressure(dataValue);
        } else if (type == 2) {
            data.setMood(dataValue);
        }
        HyLog.e("mood"+" " + "时间 dataValue：" + DesayTimeUtil.dateToStr(nowTimeStr, "yyyy-MM-dd HH:mm")
                + "===压力：" + data.getPressure() + "===情绪：" + data.getMood());
        dataList.add(data);
        syncDataDao.saveMoodPressure(address, dataList);
        // Posts ActionMsg with code 800 after saving, so subscribers know new data was written.
        EventBus.getDefault().post(new ActionMsg(800));
    }

    /**
     * 测试失败
     * @param type 失败状态码
     */
    private void testFail(int type) {
        // Marshals to the UI thread because listener callbacks may not be on it; it also stops the
        // countdown so the timer text freezes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HyLog.e(type + " " + "测试失败");
                showLoadingPop("", false);
                binding.tvState.setText(getString(R.string.test_fail));
                binding.gifIv.setVisibility(View.GONE);
                if (rxTimer != null) rxTimer.cancel();
            }
        });
    }

    /**
     * A null info is ignored. Only mood mode updates the view and saves; in pressure mode the
     * result just cancels the countdown.
     */
    private void testSuccess(MoodPressureFatigueInfo info) {
        if (info != null) {
            HyLog.e("onMoodPressureRealTime 返回测试值：" + info);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(valueType == 2){
                        binding.tvState.setText(getString(R.string.mood_state) + Utils.getMood(MoodMeasureActivity.this,info.getMoodValue()));
                        binding.tvTips.setVisibility(View.GONE);
                        binding.linBar.setVisibility(View.VISIBLE);
                        HyLog.e("MoodValue:" + info.getMoodValue());
                        savePressureMoodValue(valueType, info.getMoodValue());
                        // For example, a mood state of 2 shows iv2 only; a state outside 1 to 3
                        // leaves all three markers hidden.
                        int position =Utils.getMoodState(info.getMoodValue()) ;
                        setBarState(position);
                    }
                    if (rxTimer != null) rxTimer.cancel();
                }
            });
        }
    }

    private void setBarState(int position) {
        HyLog.e("RxTimer number end");
        binding.gifIv.setVisibility(View.GONE);
        if (rxTimer != null) rxTimer.cancel();
        // All three markers are hidden first, so a repeated result never leaves two of them
        // visible.
        binding.iv1.setVisibility(View.INVISIBLE);
        binding.iv2.setVisibility(View.INVISIBLE);
        binding.iv3.setVisibility(View.INVISIBLE);
        if(position==1){
            binding.iv1.setVisibility(View.VISIBLE);
        }else if(position==2){
            binding.iv2.setVisibility(View.VISIBLE);
        }else if(position==3){
            binding.iv3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus delivers on the main thread, yet testFail still posts through runOnUiThread, which
     * is harmless there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PressureMoodMsg msg) {
        if(msg == null) return;
        // Messages from other device families are ignored entirely.
        if (Productor.isHopeMiniDevice() || Productor.isHopDevice()) {
            // An attached info is handled before the status switch, whatever its type.
            if (msg.getInfo() != null) testSuccess(msg.getInfo());
            HyLog.e("onGetMessage PressureMoodMsg : " + msg.getType() + "===" + msg.isResult());
            switch (msg.getType()) {
                case 100://100，开启测试情绪压力
                    checkTimer(valueType);
                    break;
                case 109://109，激活情绪压力算法成功
                    // Mirrors the listener path: a successful activation starts the actual test.
                    mUteBleConnection.startTestMoodPressureFatigue(0, account);
                    Utils.printHylog("startTestMoodPressureFatigue","0" + " " + account);
                    break;
                case 241://241~247，测试失败
                case 242:
                case 243:
                case 244:
                case 245:
                case 247:
                    testFail(msg.getType());
                    break;
                case 110://110，激活情绪压力算法失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HyLog.e("激活情绪压力算法失败");
                            ToastUtil.showToast("Activation Failed");
                            showLoadingPop("", false);
                        }
                    });
                    break;
            }
        }
    }

    private void checkTimer(int type) {
        // Hides the loading popup on the UI thread, because the listener may call this from a
        // device thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingPop("", false);
            }
        });
        // The countdown exists only in watch mode and is built once per screen.
        if (rxTimer == null && isSmartWatch) {
            rxTimer = new RxTimer();
            // Ticks are numbered from 0 at one-unit intervals; the progress bar shows number + 1.
            rxTimer.interval(1, new RxTimer.RxAction() {
                @Override
                public void action(long number) {
                    binding.cpv.setProgress((int)number + 1);
                    // 倒计时 60 秒
                    long index = 59L - number;
                    if (index >= 0) {
                        HyLog.e("RxTimer number " + number);
                        binding.gifIv.setVisibility(View.VISIBLE);
                        binding.tvTime.setText("00:" + Utils.zeroStr(index));
                        binding.tvTips.setVisibility(View.VISIBLE);
                    } else {
                        HyLog.e("RxTimer number end");
                        binding.gifIv.setVisibility(View.GONE);
                        if (rxTimer != null) rxTimer.cancel();
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HyLog.e("onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HyLog.e("onDestroy");
        EventBus.getDefault().unregister(this);
        // Cancels the countdown so its callback no longer touches views after the screen is gone.
        if (rxTimer != null) rxTimer.cancel();
        // Stops the device test in watch mode for every device family, including Hope devices that
        // never had a listener.
        if (isSmartWatch && mUteBleConnection != null) mUteBleConnection.stopTestMoodPressureFatigue();
        // Drops the listener so the shared connection no longer holds this screen.
        if (isSmartWatch && mUteBleConnection != null && Productor.isOysterMiniDevice()) mUteBleConnection.setMoodPressureListener(null);
    }
}
