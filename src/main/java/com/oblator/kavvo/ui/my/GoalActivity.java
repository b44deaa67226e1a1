/*
 * Lets the user pick daily step, distance and calorie goals with three seek bars and sends them to
 * the device on confirm. onCreate runs initView first, so the progress listeners are already set
 * when initData applies the stored goals. Each bar maps progress p linearly to a goal: p*1000+1000
 * steps, p*100+100 distance and p*10+10 calories. getLevel and updateLevel bold one of three
 * labels per goal. For UTE devices a logging-only target listener is registered; for MOY devices
 * onDestroy queries the device's goals and logs them.
 */
package com.oblator.kavvo.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.callback.CRPDailyGoalsCallback;
import com.caltenex.ble.conn.callback.CRPDeviceGoalStepCallback;
import com.google.gson.Gson;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.databinding.ActivityGoalBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.bean.ActivityTimeInfo;
import com.yc.utesdk.bean.StandingTimeInfo;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.TodayTargetListener;

import java.util.List;

public class GoalActivity extends BaseActivity implements View.OnClickListener {
    private ActivityGoalBinding binding;

    /**
     * Defaults used when nothing is stored, or when a stored value is zero or off its step size.
     */
    private int goalStep = 10000;
    private int goalDis = 2000;
    private int goalCal = 200;
    /**
     * Used only as the upper bound for getLevel's thirds; the seek bars' own ranges are not set
     * here.
     */
    private final int MAX_STEP = 30000;
    private final int MAX_DISTANCE = 4000;
    private final int MAX_CALORIES = 400;
    private BleDeviceManagerImpl bleManagerImp;

    // 渠道-KAVVO
    private CRPBleConnection mKavDatebleConnection;
    //优云科-SDK
    private UteBleConnection mUteBleConnection;
    /**
     * Splits 0..max into thirds using integer division. With MAX_STEP 30000, up to 10000 gives 0,
     * up to 20000 gives 1, and above that gives 2. With MAX_CALORIES 400, the cut points are 133
     * and 266, so the default 200 gives level 1.
     */
    private int getLevel(int current, int max) {
        if (current <= max / 3) {
            return 0;
        } else if (current <= max / 3 * 2) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Only UTE devices get a listener. Every callback either logs or does nothing, so no goal
     * state changes here.
     */
    private void initSmartListener() {
        if (Productor.isUTEDevice()) {
            mUteBleConnection = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext()).getUteBleConnection();
            //健康目标（活动、站立时间）
            TodayTargetListener todayTargetListener = new TodayTargetListener() {
                @Override
                public void onActivityTimeSyncSuccess(List<ActivityTimeInfo> list) {
                    HyLog.e("onActivityTimeSyncSuccess list =" + new Gson().toJson(list));
                }

                @Override
                public void onActivityTimeSyncing() {
                    HyLog.e("onActivityTimeSyncing");
                }

                @Override
                public void onActivityTimeSyncFail() {
                    HyLog.e("onActivityTimeSyncFail");
                }

                @Override
                public void onStandingTimeSyncSuccess(List<StandingTimeInfo> list) {
                    HyLog.e("onStandingTimeSyncSuccess list =" + new Gson().toJson(list));
                }

                @Override
                public void onStandingTimeSyncing() {
                    HyLog.e("onStandingTimeSyncing");
                }

                @Override
                public void onStandingTimeSyncFail() {
                    HyLog.e("onStandingTimeSyncFail");
                }

                @Override
                public void onTodayTargetStatus(boolean b, int i) {

                }
            };
            mUteBleConnection.setTodayTargetListener(todayTargetListener);
        }
    }
    /**
     * Paints the chosen label black and the other two text_sub. A level outside 0–2 leaves all
     * three colors unchanged.
     */
    private void updateLevel(TextView tvLow, TextView tvMid, TextView tvHigh, int level) {
        switch (level) {
            case 0:
                tvLow.setTextColor(getColor(R.color.black));
                tvMid.setTextColor(getColor(R.color.text_sub));
                tvHigh.setTextColor(getColor(R.color.text_sub));
                break;
            case 1:
                tvLow.setTextColor(getColor(R.color.text_sub));
                tvMid.setTextColor(getColor(R.color.black));
                tvHigh.setTextColor(getColor(R.color.text_sub));
                break;
            case 2:
                tvLow.setTextColor(getColor(R.color.text_sub));
                tvMid.setTextColor(getColor(R.color.text_sub));
                tvHigh.setTextColor(getColor(R.color.black));
                break;
        }
    }

    protected void initData() {

        bleManagerImp = BleDeviceManagerImpl.getInstance(this);

        // The connection is read only when the manager instance is non-null.
        if (bleManagerImp != null) {
            mKavDatebleConnection =
                    bleManagerImp.getMOYBleConnection();
        }

        // Stored goals, when present, override the field defaults.
        GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(this).getGoalSettings();
        if (goalSettings != null) {
            goalStep = goalSettings.getGoalStep();
            goalDis = goalSettings.getGoalDis();
            goalCal = goalSettings.getGoalCal();
        }

        // A step goal must be a non-zero multiple of 1000; otherwise it resets to 10000.
        if (goalStep == 0 || (goalStep % 1000 != 0)) {
            goalStep = 10000;
        }
        // Inverts the listener's formula: 10000 gives (10000-1000)/1000 = 9, and 9*1000+1000 gives
        // back 10000.
        int stepLevel = (goalStep - 1000) / 1000;
        binding.sbStep.setProgress(stepLevel);
        // Recomputed from the level with the listener's formula, so the shown number matches what
        // the bar would produce.
        goalStep = stepLevel * 1000 + 1000;
        binding.tvStep.setText(goalStep + "");
        updateLevel(binding.tvStepLow, binding.tvStepMid, binding.tvStepBig, getLevel(goalStep, MAX_STEP));

        // Distance must be a non-zero multiple of 100. The default 2000 maps to progress 19 and to
        // level 1 against 4000, whose cut points are 1333 and 2666.
        if (goalDis == 0 || (goalDis % 100 != 0)) {
            goalDis = 2000;
        }
        int disLevel = (goalDis - 100) / 100;
        binding.sbDis.setProgress(disLevel);
        goalDis = disLevel * 100 + 100;
        binding.tvDis.setText(goalDis + "");
        updateLevel(binding.tvDisLow, binding.tvDisMid, binding.tvDisBig, getLevel(goalDis, MAX_DISTANCE));

        // Calories must be a non-zero multiple of 10. The default 200 maps to progress 19.
        if (goalCal == 0 || (goalCal % 10 != 0)) {
            goalCal = 200;
        }
        int calLevel = (goalCal - 10) / 10;
        binding.sbCal.setProgress(calLevel);
        goalCal = calLevel * 10 + 10;
        binding.tvCal.setText(goalCal + "");
        updateLevel(binding.tvCalLow, binding.tvCalMid, binding.tvCalBig, getLevel(goalCal, MAX_CALORIES));
    }

    /**
     * Wires the back and confirm buttons and the three bar listeners. Progress 0 gives the
     * minimums: 1000 steps, 100 distance and 10 calories.
     */
    protected void initView() {
        binding.ivBack.setOnClickListener(this);

        binding.sbStep.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 9 gives 9*1000+1000 = 10000 steps.
                goalStep = progress * 1000 + 1000;
                binding.tvStep.setText(goalStep + "");
                updateLevel(binding.tvStepLow, binding.tvStepMid, binding.tvStepBig, getLevel(goalStep, MAX_STEP));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.sbDis.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 19 gives 19*100+100 = 2000.
                goalDis = progress * 100 + 100;
                binding.tvDis.setText(goalDis + "");
                updateLevel(binding.tvDisLow, binding.tvDisMid, binding.tvDisBig, getLevel(goalDis, MAX_DISTANCE));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.sbCal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 19 gives 19*10+10 = 200.
                goalCal = progress * 10 + 10;
                binding.tvCal.setText(goalCal + "");
                updateLevel(binding.tvCalLow, binding.tvCalMid, binding.tvCalBig, getLevel(goalCal, MAX_CALORIES));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.tvConfirm.setOnClickListener(this);
    }

    /**
     * Back closes without sending. Confirm sends the three current goals when a manager exists and
     * closes either way.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_confirm:
                if (bleManagerImp != null) {
                    HyLog.e("goalStep:" + goalStep + " ,goalDis:" + goalDis + " ,goalCal:" + goalCal);
                    bleManagerImp.setGoalSettInfo(goalStep, goalDis, goalCal);
                }
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are registered before initData, so the setProgress calls there also pass
        // through onProgressChanged.
        initView();
        initData();
        initSmartListener();
    }

    /**
     * For MOY devices with a connection, the device's step goal and daily goals are queried; the
     * replies are only logged.
     */
    @Override
    protected void onDestroy() {
        if (Productor.isMOYDevice()) {
            if (mKavDatebleConnection != null) {
                mKavDatebleConnection.queryGoalStep(new CRPDeviceGoalStepCallback() {
                    @Override
                    public void onGoalStep(int step) {
                        HyLog.e("KavvoDateDevice GoalStep: " + step);
                    }
                });
                mKavDatebleConnection.queryDailyGoals(new CRPDailyGoalsCallback() {
                    @Override
                    public void onDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo) {
                        HyLog.e("KavvoDateDevice CRPDailyGoalsInfo: " + new Gson().toJson(crpDailyGoalsInfo));
                    }
                });
            }

        }
        super.onDestroy();
    }
}
