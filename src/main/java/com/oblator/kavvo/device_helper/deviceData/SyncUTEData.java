/*
 * Bridges a UTE wristband connection to the local sync database by turning the SDK's step, sport,
 * heart rate, blood oxygen, sleep and mood/pressure records into storage beans and saving them
 * under the bound device's address. setUTEInfo must run first, with a connected manager, to
 * capture the client, calculator, connection, DAO and address that all six listeners share, and to
 * register those listeners. Bulk sync runs as a chain in which each listener, on success or on
 * failure, requests the next category: steps, then multi-sport records when supported, heart rate,
 * oxygen, sleep, and last the mood sensor and pressure steps, which end by posting ActionMsg(911)
 * on EventBus. After a bulk sync, conversion and saving run on ThreadPool threads, while real-time
 * readings are saved on the callback's own thread and announced with their own ActionMsg codes.
 */
package com.oblator.kavvo.device_helper.deviceData;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.PreMoodSetting;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.eventbus.PressureMoodMsg;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.UteMathUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.home.model.MoodPressureData;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateHourBestValueInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SleepStateInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.SportsRealDataInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.StepOneHourInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.HeartRateChangeListener;
import com.yc.utesdk.listener.MoodPressureListener;
import com.yc.utesdk.listener.MultiSportsListener;
import com.yc.utesdk.listener.OxygenChangeListener;
import com.yc.utesdk.listener.SleepChangeListener;
import com.yc.utesdk.listener.StepChangeListener;
import com.yc.utesdk.utils.open.UteCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.htsmart.wristband2.bean.data.HeartRateData;
import com.htsmart.wristband2.bean.data.OxygenData;
import com.htsmart.wristband2.bean.data.SleepData;
import com.htsmart.wristband2.bean.data.SleepItemData;
import com.htsmart.wristband2.bean.data.StepData;

/**
 * All fields stay null, apart from the empty address, until setUTEInfo succeeds. The listener
 * fields are built when the instance is created, and they read the connection and DAO fields at
 * callback time, so they see whatever setUTEInfo stored last.
 */
public class SyncUTEData {
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    /**
     * Turns an hourly step count into calories and distance through UteMathUtils in both step
     * handlers.
     */
    private UteCalculator mCalculator;
    private SyncDataDao mSyncDataDao;
    /**
     * Holds the step records collected by onStepSyncSuccess and onMultiSportsSyncSuccess. Only
     * setUTEInfo replaces it with an empty list, so between calls both handlers append to the same
     * list, and each save passes everything gathered so far.
     */
    private List<StepData> datas;
    /**
     * Every save call in this class uses this as its device key. It is overwritten only when the
     * bound device reports a non-empty address, so otherwise it keeps its earlier value.
     */
    private String deviceAddress = "";
    private BleDeviceManagerImpl bleManagerImp;
    /**
     * Read by setMoodPressureAutoTest to load the stored mood settings.
     */
    private Context mContext;

    /**
     * Returns the one instance held by the nested holder class, so every caller shares the same
     * connection fields and listeners.
     */
    public static SyncUTEData getInstance() {
        return SingletonInternalClassHolder.instance;
    }

    /**
     * 是否支持多运动模式
     */
    private boolean isSupportMultipleSport() {
        // Decides whether the step stage of the chain hands over to multi-sport sync or goes
        // straight to heart rate sync.
        return DeviceMode.isHasFunction_3(1);
    }

    /**
     * 设置情绪压力自动测试
     */
    private void setMoodPressureAutoTest() {
        // When nothing is stored, the fallback sends auto-test disabled with an interval of 10.
        // The call does nothing before a connection has been captured. It is reached from the
        // sensor callback and from statuses 107 and 109, and the status 102 branch in
        // onMoodPressureStatus then carries the chain on to syncMoodPressureData.
        if (mUteBleConnection != null) {
            PreMoodSetting settings = DeviceSettUtil.getDeviceSettings(mContext).getPreMoodSetting();
            int interval = 10;
            boolean enable = false;
            if (settings != null) {
                interval = settings.getInterval();
                enable = settings.isEnable();
            }
            mUteBleConnection.moodPressureFatigueAutoTest(enable, interval);
            Utils.printHylog("UTE moodPressureFatigueAutoTest", enable + " " + interval);
        }
    }

    /**
     * A null or disconnected manager leaves every field untouched, so the listeners stay on any
     * earlier connection, or stay unregistered if there was none. The context must be set here
     * because setMoodPressureAutoTest depends on it later.
     */
    public void setUTEInfo(Context context, BleDeviceManagerImpl deviceManager) {
        if (deviceManager == null) {
            return;
        }
        if (!deviceManager.isConnected()) {
            return;
        }
        this.mContext = context;
        this.bleManagerImp = deviceManager;
        mUteBleClient = bleManagerImp.getUteBleClient();
        mCalculator = mUteBleClient.getUteCalculator();
        // The connection is fetched only on the first successful call; later calls keep that
        // object even though the client is fetched again.
        if (mUteBleConnection == null) {
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }
        // The bound device's address replaces the key only when it is present and non-empty.
        if (HyUserUtils.bindDevice!=null&&!TextUtils.isEmpty(HyUserUtils.bindDevice.getAddress())){
            deviceAddress = HyUserUtils.bindDevice.getAddress();
        }
        mSyncDataDao = AppDataBase.getInstance(context).getSyncDataDao();
        // Starting a fresh list here stops records from an earlier session from being saved again
        // by the step and multi-sport handlers.
        datas = new ArrayList<>();
        // Each of the six listeners is registered on every call, which replaces any earlier
        // registration of the same kind on this connection.
        mUteBleConnection.setStepChangeListener(mStepChangeListener);
        mUteBleConnection.setMultiSportsListener(mMultiSportsListener);
        mUteBleConnection.setHeartRateChangeListener(mHeartRateChangeListener);
        mUteBleConnection.setOxygenChangeListener(mOxygenChangeListener);
        mUteBleConnection.setSleepChangeListener(mSleepChangeListener);
        mUteBleConnection.setMoodPressureListener(mMoodPressureListener);
    }

    private StepChangeListener mStepChangeListener = new StepChangeListener() {
        @Override
        public void onStepChange(StepOneDayAllInfo stepOneDayAllInfo) {
            // This handles a real-time update for one day. It converts every hourly entry into its
            // own local list instead of the shared datas list, saves that list, and posts
            // ActionMsg(912) only when the day has at least one hourly entry. It does not start
            // the sync chain.
            HyLog.e("UTE step onStepChange stepOneDayAllInfo" + new Gson().toJson(stepOneDayAllInfo.getStepOneHourArrayInfo()));
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {

                    if (stepOneDayAllInfo != null) {
                        List<StepData> stepDatas = new ArrayList<>();

                        if (!Utils.isEmptyList(stepOneDayAllInfo.getStepOneHourArrayInfo())) {
                            ArrayList<StepOneHourInfo> stepOneHours = stepOneDayAllInfo.getStepOneHourArrayInfo();
                            for (int i = 0; i < stepOneHours.size(); i++) {
                                StepOneHourInfo stepOneHourInfo = stepOneHours.get(i);
                                StepData stepData = new StepData();
                                stepData.setStep(stepOneHourInfo.getStep());
                                // Calories and distance are both derived from the hourly step
                                // count alone, by the calculator captured in setUTEInfo.
                                stepData.setCalories(UteMathUtils.getUteCalories(mCalculator, stepOneHourInfo.getStep()));
                                stepData.setDistance(UteMathUtils.getUteDistance(mCalculator, stepOneHourInfo.getStep()));
                                // The day part, formatted as yyyy-MM-dd, is joined by a space to
                                // the text from getNewTime for the hour value. The result is
                                // parsed with "yyyy-MM-dd HH:mm", so getNewTime must produce text
                                // in HH:mm form.
                                String date = DesayTimeUtil.dateToStr(stepOneHourInfo.getCalendar(), "yyyy-MM-dd") + " " + DesayTimeUtil.getNewTime(stepOneHourInfo.getTime());
                                stepData.setTimeStamp(DesayTimeUtil.dateToStamp2(date, "yyyy-MM-dd HH:mm"));
                                HyLog.e("UTE step 时间：" + date + "步数：" + stepData.getStep() + ",   距离:" + stepData.getDistance() + ",   卡路里" + stepData.getCalories());
                                stepDatas.add(stepData);
                            }
                            // Saving happens once per callback, after every hour of the day has
                            // been converted.
                            mSyncDataDao.saveStep(deviceAddress, stepDatas);
                            //发送数据给其他地方
                            EventBus.getDefault().post(new ActionMsg(912));
                        }
                    }

                }
            });

        }

        @Override
        public void onStepSyncing() {

        }

        @Override
        public void onStepSyncSuccess(List<StepOneDayAllInfo> list) {
            // Every hourly entry of every returned day is flattened into the shared datas list,
            // then saved in one call. The choice of the next stage sits outside the empty check,
            // so an empty result still moves the chain on.
            HyLog.e("UTE step onStepSyncSuccess");
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    if (!Utils.isEmptyList(list)) {
                        HyLog.i("UTE onStepSyncSuccess =" + new Gson().toJson(list));
                        for (int j = 0; j < list.size(); j++) {
                            StepOneDayAllInfo stepOneDayInfo = list.get(j);
                            if (!Utils.isEmptyList(stepOneDayInfo.getStepOneHourArrayInfo())) {
                                ArrayList<StepOneHourInfo> stepOneHours = stepOneDayInfo.getStepOneHourArrayInfo();
                                for (int i = 0; i < stepOneHours.size(); i++) {
                                    StepOneHourInfo stepOneHourInfo = stepOneHours.get(i);
                                    StepData stepData = new StepData();
                                    stepData.setStep(stepOneHourInfo.getStep());
                                    stepData.setCalories(UteMathUtils.getUteCalories(mCalculator, stepOneHourInfo.getStep()));
                                    stepData.setDistance(UteMathUtils.getUteDistance(mCalculator, stepOneHourInfo.getStep()));
                                    String date = DesayTimeUtil.dateToStr(stepOneHourInfo.getCalendar(), "yyyy-MM-dd") + " " + DesayTimeUtil.getNewTime(stepOneHourInfo.getTime());
                                    stepData.setTimeStamp(DesayTimeUtil.dateToStamp2(date, "yyyy-MM-dd HH:mm"));
                                    HyLog.e("UTE step 时间：" + date + "步数：" + stepData.getStep() + ",   距离:" + stepData.getDistance() + ",   卡路里" + stepData.getCalories());
                                    datas.add(stepData);
                                }

                            }

                        }
                        // This saves the whole shared list, which may already hold records
                        // appended before this callback.
                        mSyncDataDao.saveStep(deviceAddress, datas);
                    }
                    //支持返回多运动模式，  否则没有
                    if (isSupportMultipleSport()) {
                        mUteBleConnection.syncMultipleSportsData();
                    } else {
                        mUteBleConnection.syncHeartRateData();
                        Utils.printHylog("syncHeartRateData", "syncHeartRateData");
                    }
                }
            });
        }

        @Override
        public void onStepSyncFail() {
            // A failed step sync still moves the chain on with the same choice as the success
            // path, but it runs on the callback thread rather than the pool.
            HyLog.e("UTE step onStepSyncFail");
            if (isSupportMultipleSport()) {
                //多运动
                mUteBleConnection.syncMultipleSportsData();
            } else {
                mUteBleConnection.syncHeartRateData();
            }
        }
    };

    private MultiSportsListener mMultiSportsListener = new MultiSportsListener() {
        @Override
        public void onMultiSportsSyncSuccess(List<SportsDataInfo> list) {
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    if (!Utils.isEmptyList(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            SportsDataInfo sportsDataInfo = list.get(i);
                            StepData stepData = new StepData();
                            stepData.setStep(sportsDataInfo.getStepCount());
                            stepData.setCalories(sportsDataInfo.getCalories());
                            // The device's distance is scaled down by 1000 before storing, so 2500
                            // is stored as 2.5.
                            stepData.setDistance(sportsDataInfo.getDistance() / 1000.0f);
                            String date = DesayTimeUtil.multiSportsTime(sportsDataInfo.getEndDate(), "yyyy-MM-dd HH:mm");
                            // A session whose end date formats to empty text is skipped entirely,
                            // so it never reaches the list or the save.
                            if (!TextUtils.isEmpty(date)) {
                                stepData.setTimeStamp(DesayTimeUtil.dateToStamp2(date, "yyyy-MM-dd HH:mm"));

                                HyLog.e("UTE multiSports 时间：" + date + "步数：" + stepData.getStep() + ",   距离:" + stepData.getDistance() + ",   卡路里" + stepData.getCalories());
                                datas.add(stepData);
                            }

                        }
                        // Because datas is shared, this save also passes the hourly records
                        // appended during the step stage.
                        mSyncDataDao.saveStep(deviceAddress, datas);
                    }
                    // Heart rate sync is requested whether or not any sessions were returned.
                    mUteBleConnection.syncHeartRateData();
                }
            });
        }

        @Override
        public void onMultiSportsSyncing() {

        }

        @Override
        public void onMultiSportsSyncFail() {
            HyLog.e("UTE onMultiSportsSyncFail 同步多运动模式数据失败");
            // A failed multi-sport sync skips straight to heart rate, so the rest of the chain
            // still runs.
            mUteBleConnection.syncHeartRateData();
        }

        @Override
        public void onMultiSportsStatus(boolean success, int status, int i1) {

        }

        @Override
        public void onSportsLocation(boolean success, int status) {

        }

        @Override
        public void onMultiSportsRealData(SportsRealDataInfo sportsRealDataInfo) {

        }

        @Override
        public void onSetSportsModeList(boolean success) {

        }

        @Override
        public void onQuerySportsModeList(boolean success, int status, int type, List<SportsModeInfo> sportsModeInfo) {

        }

        @Override
        public void onQuerySportsMode(boolean success, int status, int type) {

        }

        @Override
        public void onSportStatusChange(int status, int type) {

        }
    };
    private HeartRateChangeListener mHeartRateChangeListener = new HeartRateChangeListener() {
        @Override
        public void onHeartRateSyncing() {

        }

        @Override
        public void onHeartRateSyncFail() {
            HyLog.e("UTE Heart onHeartRateSyncFail");
            mUteBleConnection.syncOxygenData();
        }

        @Override
        public void onHeartRateSyncSuccess(List<HeartRateInfo> list) {
            // Each reading is converted at minute resolution and saved in one batch with a third
            // argument of 0. Oxygen sync is then requested even when the list was empty.
            HyLog.e("UTE Heart onHeartRateSyncSuccess" );
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    if (!Utils.isEmptyList(list)) {
                        List<HeartRateData> datas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            HeartRateInfo heartRateInfo = list.get(i);
                            HeartRateData heartRateData = new HeartRateData();
                            heartRateData.setHeartRate(heartRateInfo.getHeartRate());
                            // The timestamp is parsed from the reading's calendar time with the
                            // "yyyy-MM-dd HH:mm" pattern, so any seconds are not kept.
                            heartRateData.setTimeStamp(DesayTimeUtil.dateToStamp(heartRateInfo.getCalendarTime(), "yyyy-MM-dd HH:mm"));
                            HyLog.e("UTE Heart 时间：" + DesayTimeUtil.dateToStr(heartRateInfo.getCalendarTime(), "yyyy-MM-dd HH:mm") + "===心率：" + heartRateData.getHeartRate());
                            datas.add(heartRateData);
                        }
                        mSyncDataDao.saveHeartRate(deviceAddress, datas, 0);
                    }
                    mUteBleConnection.syncOxygenData();
                }
            });
        }

        @Override
        public void onHeartRateRestSyncing() {

        }

        @Override
        public void onHeartRateRestSyncFail() {

        }

        @Override
        public void onHeartRateRestSyncSuccess(List<HeartRateRestInfo> list) {

        }

        @Override
        public void onHeartRateRealTime(HeartRateInfo heartRateInfo) {
            // A single live reading is saved as a one-item list right on the callback thread, and
            // ActionMsg(913) is posted only after that save.
            if (heartRateInfo != null) {
                List<HeartRateData> datas = new ArrayList<>();
                HeartRateData heartRateData = new HeartRateData();
                heartRateData.setHeartRate(heartRateInfo.getHeartRate());
                heartRateData.setTimeStamp(DesayTimeUtil.dateToStamp(heartRateInfo.getCalendarTime(), "yyyy-MM-dd HH:mm"));
                HyLog.e("UTE Heart 时间：" + DesayTimeUtil.dateToStr(heartRateInfo.getCalendarTime(), "yyyy-MM-dd HH:mm") + "===心率：" + heartRateData.getHeartRate());
                datas.add(heartRateData);
                mSyncDataDao.saveHeartRate(deviceAddress, datas, 0);
                EventBus.getDefault().post(new ActionMsg(913));
            }
        }

        @Override
        public void onHeartRateStatus(boolean success, int status) {
            // Only status 1 is logged; every other status is ignored here.
            if (status == 1) {
                HyLog.e("UTE Heart 自动测试心率开启：" + success);
            }
        }

        @Override
        public void onHeartRateBestValue(HeartRateBestValueInfo heartRateBestValueInfo) {
        }

        @Override
        public void onHeartRateRest(HeartRateRestInfo heartRateRestInfo) {

        }

        @Override
        public void onHeartRateHourRestBestValue(HeartRateHourBestValueInfo heartRateHourBestValueInfo) {

        }
    };

    private OxygenChangeListener mOxygenChangeListener = new OxygenChangeListener() {
        @Override
        public void onOxygenSyncing() {

        }

        @Override
        public void onOxygenSyncSuccess(List<OxygenInfo> list) {
            // Readings are converted at minute resolution and saved in one batch with 0 as the
            // third argument, and sleep sync is requested afterwards whatever the list held.
            HyLog.e("UTE oxygen onOxygenSyncSuccess");
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    if (!Utils.isEmptyList(list)) {
                        List<OxygenData> datas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            OxygenInfo oxygenInfo = list.get(i);
                            OxygenData oxygenData = new OxygenData();
                            oxygenData.setTimeStamp(DesayTimeUtil.dateToStamp(oxygenInfo.getCalendarTime(), "yyyy-MM-dd HH:mm"));
                            oxygenData.setOxygen(oxygenInfo.getOxygen());
                            HyLog.e("UTE oxygen 时间 ===" + DesayTimeUtil.dateToStr(oxygenInfo.getCalendarTime(), "yyyy-MM-dd HH:mm") + " 血氧值：" + oxygenInfo.getOxygen());
                            datas.add(oxygenData);
                        }
                        mSyncDataDao.saveOxygen(deviceAddress, datas, 0);
                    }
                    mUteBleConnection.syncSleepData();
                }
            });
        }

        @Override
        public void onOxygenSyncFail() {
            HyLog.e("UTE oxygen onOxygenSyncFail");
            // A failed oxygen sync still hands over to sleep, so the mood stage is not skipped.
            mUteBleConnection.syncSleepData();
        }

        @Override
        public void onOxygenStatus(boolean success, int status) {
        }

        @Override
        public void onOxygenRealTime(OxygenInfo oxygenInfo) {
            // Same as the live heart rate path: one reading is saved immediately as a one-item
            // list, then ActionMsg(914) is posted.
            HyLog.e("UTE oxygen onOxygenRealTime");
            if (oxygenInfo != null) {
                List<OxygenData> datas = new ArrayList<>();
                OxygenData oxygenData = new OxygenData();
                oxygenData.setTimeStamp(DesayTimeUtil.dateToStamp(oxygenInfo.getCalendarTime(), "yyyy-MM-dd HH:mm"));
                oxygenData.setOxygen(oxygenInfo.getOxygen());
                HyLog.e("UTE oxygen 时间 ===" + DesayTimeUtil.dateToStr(oxygenInfo.getCalendarTime(), "yyyy-MM-dd HH:mm") + " 血氧值：" + oxygenInfo.getOxygen());
                datas.add(oxygenData);
                mSyncDataDao.saveOxygen(deviceAddress, datas, 0);
                EventBus.getDefault().post(new ActionMsg(914));
            }
        }
    };

    private SleepChangeListener mSleepChangeListener = new SleepChangeListener() {

        @Override
        public void onSleepSyncing() {

        }

        @Override
        public void onSleepSyncSuccess(List<SleepInfo> list) {
            // Each SleepInfo becomes one SleepData whose timestamp is the day alone. Each of that
            // day's state segments becomes an item with its own start and end times, and the whole
            // batch is saved in one call.
            HyLog.e("UTE sleep onSleepSyncSuccess");
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    if (!Utils.isEmptyList(list)) {
                        List<SleepData> datas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            SleepInfo sleepInfo = list.get(i);
                            SleepData sleepData = new SleepData();
                            sleepData.setTimeStamp(DesayTimeUtil.dateToStamp(sleepInfo.getCalendar(), "yyyy-MM-dd"));
                            // A day with no state segments is still added to the batch, but
                            // without sleep items set.
                            if (!Utils.isEmptyList(sleepInfo.getSleepStateInfoList())) {
                                List<SleepStateInfo> sleepStateInfoList = sleepInfo.getSleepStateInfoList();
                                List<SleepItemData> itemList = new ArrayList<>();
                                for (int j = 0; j < sleepStateInfoList.size(); j++) {
                                    SleepStateInfo sleepStateInfo = sleepStateInfoList.get(j);
                                    SleepItemData item = new SleepItemData();
                                    // 设备睡眠状态映射为本地睡眠类型，其他状态不设置
                                    switch (sleepStateInfo.getSleepStatus()) {
                                        case 1:
                                            item.setSleepState(1);
                                            break;
                                        case 2:
                                            item.setSleepState(2);
                                            break;
                                        case 3:
                                        case 4:
                                            item.setSleepState(3);
                                            break;
                                    }
                                    // The segment times are resolved against the day of the record
                                    // by checkUteTime, and the results must parse with the
                                    // "yyyy-MM-dd HH:mm" pattern.
                                    String ymd = DesayTimeUtil.dateToStr(sleepInfo.getCalendar(), "yyyy-MM-dd");
                                    String startTime = DesayTimeUtil.checkUteTime(ymd, sleepStateInfo.getStartTime());
                                    String endTime = DesayTimeUtil.checkUteTime(ymd, sleepStateInfo.getEndTime());
                                    item.setStartTime(DesayTimeUtil.dateToStamp2(startTime, "yyyy-MM-dd HH:mm"));
                                    item.setEndTime(DesayTimeUtil.dateToStamp2(endTime, "yyyy-MM-dd HH:mm"));
                                    itemList.add(item);
                                    HyLog.e("UTE sleep 状态" + sleepStateInfo.getSleepStatus() + " ===开始的时间：" + startTime + " ==结束的时间：" + endTime);
                                }
                                sleepData.setSleepItems(itemList);
                            }
                            datas.add(sleepData);
                        }
                        mSyncDataDao.saveSleep(deviceAddress, datas);
                    }
                    //支持情绪压力时获取情绪压力测试
                    if (DeviceMode.isHasFunction_6(32)) {
                        mUteBleConnection.queryMoodSensorType();
                    } else {
                        EventBus.getDefault().post(new ActionMsg(911));
                    }
                }
            });
        }

        @Override
        public void onSleepSyncFail() {
            HyLog.e("UTE sleep onSleepSyncFail");
            // A failed sleep sync branches exactly like the success path, so the chain still
            // reaches either the mood query or 911.
            if (DeviceMode.isHasFunction_6(32)) {
                mUteBleConnection.queryMoodSensorType();
            } else {
                EventBus.getDefault().post(new ActionMsg(911));
            }
        }

        @Override
        public void onCyweeSleepSyncSuccess(List<CyweeSleepTimeInfo> list) {

        }
    };

    private MoodPressureListener mMoodPressureListener = new MoodPressureListener() {
        @Override
        public void onMoodPressureSyncing() {

        }

        @Override
        public void onMoodPressureSyncSuccess(List<MoodPressureFatigueInfo> list) {
            HyLog.e("UTE pressure onMoodPressureSyncSuccess");
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    if (!Utils.isEmptyList(list)) {
                        List<MoodPressureData> datas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            MoodPressureFatigueInfo moodPressureFatigueInfo = list.get(i);
                            MoodPressureData data = new MoodPressureData();
                            data.setPressure(moodPressureFatigueInfo.getPressureValue());
                            data.setMood(moodPressureFatigueInfo.getMoodValue());
                            data.setTimeStamp(DesayTimeUtil.dateToStamp(moodPressureFatigueInfo.getStartDate(), "yyyy-MM-dd HH:mm"));
                            HyLog.e("UTE pressure 时间：" + DesayTimeUtil.dateToStr(moodPressureFatigueInfo.getStartDate(), "yyyy-MM-dd HH:mm") + "===压力：" + data.getPressure() + "===情绪：" + data.getMood());
                            datas.add(data);
                        }
                        mSyncDataDao.saveMoodPressure(deviceAddress, datas);
                        //发送数据给其他地方
                        EventBus.getDefault().post(new ActionMsg(911));
                    } else {
                        //发送数据给其他地方
                        EventBus.getDefault().post(new ActionMsg(911));
                    }
                }
            });
        }

        @Override
        public void onMoodPressureSyncFail() {
            // A failed mood sync also closes the chain with 911, so listeners waiting for the end
            // of the sync still hear it.
            HyLog.e("UTE pressure onMoodPressureSyncFail");
            //发送数据给其他地方
            EventBus.getDefault().post(new ActionMsg(911));
        }

        @Override
        public void onMoodPressureStatus(boolean success, int status) {
            // Every status is forwarded to EventBus with no info object before any branch runs.
            // The checks that follow are separate ifs, so one status can match several of them;
            // for example, a successful 110 both posts 911 and logs.
            EventBus.getDefault().post(new PressureMoodMsg(success, status, null));
            // Status 108 asks the device to activate the mood algorithm; the outcome comes back
            // through this same callback as a new status.
            if (status == 108) {
                HyLog.e("UTE pressure 查询情绪压力疲劳度的算法未激活 15秒后重置刷新UI");
                mUteBleConnection.activeMoodAlgorithm();
            }
            if (status == 110) {
                HyLog.e("UTE pressure 激活失败或者其他激活失败原因");
                EventBus.getDefault().post(new ActionMsg(911));
            }
            // Statuses 107 and 109 lead to the auto-test setting being sent, which in turn should
            // come back here as status 102.
            if (status == 107 || status == 109) {
                setMoodPressureAutoTest();
            }
            // Status 102 requests the mood data whether setting auto-test succeeded or failed, so
            // a failed setting does not stop the chain.
            if (success && status == 102) {
                HyLog.e("UTE pressure 设置设备自动测试情绪压力疲劳度成功");
                mUteBleConnection.syncMoodPressureData();
            }
            if (!success && status == 102) {
                HyLog.e("UTE pressure 设置设备自动测试情绪压力疲劳度失败");
                mUteBleConnection.syncMoodPressureData();
            }
            if (success && status == 110) {
                HyLog.e("UTE ALGORITHM_ACTIVE_FAIL 激活情绪压力算法失败");
            }
            // Statuses 100 and 0 are only logged and lead to no further request.
            if (success && status == 100) {
                HyLog.e("UTE START_TEST_MOOD 开启测试情绪压力");
            }
            if (success && status == 0) {
                HyLog.e("UTE STOP_NORMAL 测试完成，正常出值");
            }
        }

        @Override
        public void onMoodPressureSensor(MoodSensorInterfaceInfo moodSensorInterfaceInfo) {
            // A null report returns before anything is requested or posted, so this path never
            // posts 911.
            if (moodSensorInterfaceInfo == null) {
                return;
            }
            // The pressure switch is checked first, and the mood switch only when pressure is not
            // 1. Both branches do the same thing. If neither switch is 1, nothing further is
            // requested and 911 is posted to end the chain.
            if (moodSensorInterfaceInfo.getPressureInterfaceSwitch() == 1) {
                HyLog.e("UTE pressure UTE设备支持压力");
                // The feature flag decides the path: with it, the auto-test setting is sent at
                // once; without it, the algorithm's activation state is queried first, and its
                // answer arrives in onMoodPressureStatus as one of the statuses handled there.
                if (DeviceMode.isHasFunction_8(4194304)) {
                    setMoodPressureAutoTest();
                } else {
                    mUteBleConnection.queryMoodAlgorithmActiveState();
                }
            } else if (moodSensorInterfaceInfo.getMoodInterfaceSwitch() == 1) {
                HyLog.e("UTE pressure UTE设备支持情绪");
                if (DeviceMode.isHasFunction_8(4194304)) {
                    setMoodPressureAutoTest();
                } else {
                    mUteBleConnection.queryMoodAlgorithmActiveState();
                }
            } else {
                EventBus.getDefault().post(new ActionMsg(911));
            }
        }

        @Override
        public void onMoodPressureRealTime(MoodPressureFatigueInfo moodInfo) {
            if (moodInfo != null) {
                HyLog.e("UTE pressure MoodPressureFatigueInfo " + new Gson().toJson(moodInfo));
                EventBus.getDefault().post(new PressureMoodMsg(false, 1, moodInfo));
                List<MoodPressureData> datas = new ArrayList<>();
                MoodPressureData data = new MoodPressureData();
                data.setPressure(moodInfo.getPressureValue());
                data.setMood(moodInfo.getMoodValue());
                // The timestamp comes from the phone's current time formatted with
                // SystemContant.timeFormat12 rather than from the device. That format's output
                // must parse with "yyyy-MM-dd HH:mm", which also drops any seconds.
                String dataValue = SystemContant.timeFormat12.format(new Date());
                data.setTimeStamp(DesayTimeUtil.dateToStamp(dataValue, "yyyy-MM-dd HH:mm"));
                HyLog.e("pressure 时间 dataValue：" + DesayTimeUtil.dateToStr(dataValue, "yyyy-MM-dd HH:mm") + "===压力：" + data.getPressure() + "===情绪：" + data.getMood());
                datas.add(data);
                mSyncDataDao.saveMoodPressure(deviceAddress, datas);
                EventBus.getDefault().post(new ActionMsg(800));
            }
        }
    };

    /**
     * The holder class is loaded on the first getInstance call, so the JVM's class initialisation
     * creates the instance lazily and only once.
     */
    private static class SingletonInternalClassHolder {
        private static final SyncUTEData instance = new SyncUTEData();
    }
}
