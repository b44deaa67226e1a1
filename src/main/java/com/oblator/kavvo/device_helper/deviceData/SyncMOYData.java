/*
 * Receives health data from a connected wristband's BLE connection and saves it through
 * SyncDataDao under the bound device's address. setMOYInfo must succeed first: it binds the six
 * listeners to the connection and creates the DAO that every listener writes through. Live step
 * totals are kept in shared one-element arrays, and a query for today's step categories follows;
 * when that answer arrives, the totals and the per-period list become StepData rows. Heart rate,
 * blood oxygen, sleep and stress results are range-checked, turned into timestamped records and
 * saved, and some of them are announced with an EventBus ActionMsg code. List results are handled
 * on a ThreadPool thread, while single readings are handled on the callback's own thread.
 */
package com.oblator.kavvo.device_helper.deviceData;

import android.content.Context;
import android.text.TextUtils;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryStressInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.bean.CRPStepsCategoryInfo;
import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepsCategoryChangeListener;
import com.caltenex.ble.conn.listener.CRPStressListener;
import com.caltenex.ble.conn.type.CRPCategoryHistoryDay;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPHistoryDynamicRateType;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.device_helper.bean.ToDayHourInfo;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.home.model.MoodPressureData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.htsmart.wristband2.bean.data.HeartRateData;
import com.htsmart.wristband2.bean.data.OxygenData;
import com.htsmart.wristband2.bean.data.SleepData;
import com.htsmart.wristband2.bean.data.SleepItemData;
import com.htsmart.wristband2.bean.data.StepData;

/**
 * Macaron 设备数据获取
 */
public class SyncMOYData {
    private Context mContext;
    private CRPBleConnection mMOYBleConnection;
    /**
     * Address passed to every save call. It is only replaced when a bound device with a non-empty
     * address exists, so otherwise the value from an earlier call is kept.
     */
    private String deviceAddress = "";
    private BleDeviceManagerImpl bleManagerImp;

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and the JVM's
     * class initialisation makes that happen only once.
     */
    private static class SingletonInternalClassHolder {
        private static final SyncMOYData instance = new SyncMOYData();
    }

    /**
     * Returns the one shared instance; callers must still run setMOYInfo before any device data
     * can be saved.
     */
    public static SyncMOYData getInstance() {
        return SyncMOYData.SingletonInternalClassHolder.instance;
    }

    /**
     * Shared by all listeners; every save passes deviceAddress so that rows are filed per device.
     */
    private SyncDataDao mSyncDataDao;

    /**
     * Does nothing unless the manager exists and is connected. Otherwise it stores the current
     * connection and binds all six listeners to it. Callbacks rely on mSyncDataDao, which stays
     * null until a call gets past both checks.
     */
    public void setMOYInfo(Context mContext, BleDeviceManagerImpl bleManagerImp) {
        if (bleManagerImp == null) {
            return;
        }
        if (!bleManagerImp.isConnected()) {
            return;
        }
        // Fields are assigned only after both checks pass, so a call with a missing or
        // disconnected manager leaves an earlier binding untouched.
        this.mContext = mContext;
        this.bleManagerImp = bleManagerImp;
        // Each setter below registers one of this object's listener fields on the connection
        // fetched here.
        this.mMOYBleConnection = bleManagerImp.getMOYBleConnection();
        if(HyUserUtils.bindDevice != null && !TextUtils.isEmpty(HyUserUtils.bindDevice.getAddress())){
            deviceAddress = HyUserUtils.bindDevice.getAddress();
        }
        // Fetched on every successful call, so the listeners always use the DAO of the context
        // that was passed most recently.
        mSyncDataDao = AppDataBase.getInstance(mContext).getSyncDataDao();
        mMOYBleConnection.setStepChangeListener(mCRPStepChangeListener);
        mMOYBleConnection.setStepsCategoryListener(mCRPStepsCategoryChangeListener);
        mMOYBleConnection.setHeartRateChangeListener(mCRPHeartRateChangeListener);
        mMOYBleConnection.setBloodOxygenChangeListener(mCRPBloodOxygenChangeListener);
        mMOYBleConnection.setSleepChangeListener(mCRPSleepChangeListener);
        mMOYBleConnection.setStressListener(mCRPStressListener);
    }

    /**
     * Today's totals from the last onStepChange. They are shared with the pool-thread category
     * task and stay 0 until the first live step update arrives.
     */
    private int[] toDayStepCount = new int[]{0};//步数
    private int[] toDayDistanceCount = new int[]{0};//里程
    private int[] toDayCaloriesCount = new int[]{0};//卡路里

    /**
     * 设备回调步数监听
     */
    private CRPStepChangeListener mCRPStepChangeListener = new CRPStepChangeListener() {
        /**
         * 历史步数
         */
        @Override
        public void onHistoryStepChange(CRPHistoryDay crpHistoryDay, CRPStepInfo crpStepInfo) {
            // History steps are only logged; nothing is saved from this callback.
            HyLog.e("Kavvo Date step crpHistoryDay："+crpHistoryDay+"===crpStepInfo："+crpStepInfo);
        }
        /**
         * 实时步数
         * @param crpStepInfo
         * 当日的总量数据
         */
        @Override
        public void onStepChange(CRPStepInfo crpStepInfo) {
            HyLog.e("Kavvo Date step CRPStepInfo："+crpStepInfo);
            // Each update overwrites the totals with the device's running day figures instead of
            // adding to them.
            toDayStepCount[0] = crpStepInfo.getSteps();
            toDayDistanceCount[0] = crpStepInfo.getDistance();
            toDayCaloriesCount[0] = crpStepInfo.getCalories();
            // The totals alone are never saved; this asks the device for today's step categories,
            // whose answer reaches mCRPStepsCategoryChangeListener and is stored with these
            // totals.
            mMOYBleConnection.queryStepsCategory(CRPCategoryHistoryDay.TODAY);
        }
    };
    /**
     * 24小时的步数分类
     */
    private CRPStepsCategoryChangeListener mCRPStepsCategoryChangeListener = new CRPStepsCategoryChangeListener() {
        @Override
        public void onStepsCategoryChange(CRPStepsCategoryInfo crpStepsCategoryInfo) {
            HyLog.e("Kavvo Date step crpStepsCategoryInfo："+crpStepsCategoryInfo);
            //步数
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    // An empty or missing category list means nothing is saved and event 912 is
                    // not posted.
                    if(!Utils.isEmptyList(crpStepsCategoryInfo.getStepsList())){
                        List<Integer> list = crpStepsCategoryInfo.getStepsList();
                        // Slots are built from the current day total and the per-period list, so
                        // the result depends on an onStepChange having run first.
                        List<ToDayHourInfo> stepSlots = Utils.get24hourStepList(toDayStepCount[0],list);
                        List<StepData> stepDataList = new ArrayList<>();
                        if(!Utils.isEmptyList(stepSlots)){
                            for (int i = 0; i < stepSlots.size(); i++) {
                                ToDayHourInfo toDayHourInfo = stepSlots.get(i);
                                int step = toDayHourInfo.getStep();
                                StepData stepData = new StepData();
                                stepData.setStep(step);
                                // Every slot row gets the whole day's distance and calories, not
                                // its own share. The distance is divided by 1000.0f, so a total of
                                // 2500 is stored as 2.5 on each row.
                                stepData.setDistance(toDayDistanceCount[0] /1000.0f);
                                stepData.setCalories(toDayCaloriesCount[0]);
                                String time = toDayHourInfo.getTime();
                                stepData.setTimeStamp(DesayTimeUtil.dateToStamp2(time,"yyyy-MM-dd HH:mm"));
                                HyLog.e("step 时间："+time+"===步数："+step+"===距离:"+stepData.getDistance()+"===卡路里"+stepData.getCalories());
                                stepDataList.add(stepData);
                            }
                        }
                        // Saves the rows built in this callback.
                        mSyncDataDao.saveStep(deviceAddress,stepDataList);
                        // Posted after the save whenever the raw list was non-empty, even if no
                        // slot rows were built and an empty list was saved.
                        EventBus.getDefault().post(new ActionMsg(912));
                    }
                }
            });
        }
    };

    /**
     * 设备回调心率监听
     */
    private CRPHeartRateChangeListener mCRPHeartRateChangeListener = new CRPHeartRateChangeListener() {
        @Override
        public void on24HourMeasureResult(CRPHeartRateInfo crpHeartRateInfo) {
            HyLog.e("Kavvo Date heart crpHeartRateInfo："+crpHeartRateInfo);
            //心率
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    // A null result or an empty list skips the save, but event 911 below is still
                    // posted.
                    if(crpHeartRateInfo != null && !Utils.isEmptyList(crpHeartRateInfo.getHeartRateList())){
                        List<HeartRateData> heartRateDataList = new ArrayList<>();
                        List<Integer> list = crpHeartRateInfo.getHeartRateList();
                        // The running time starts at 00:00 of today and is moved forward once for
                        // each entry.
                        String time =  SystemContant.timeFormat2a.format(new Date()) + " 00:00";
                        for (int i = 0; i < list.size(); i++) {
                            HeartRateData heartRateData = new HeartRateData();
                            int hr = list.get(i);
                            // The time moves on for every entry, including rejected ones, so each
                            // saved reading keeps the time of its position in the list; ":00" is
                            // appended before parsing.
                            time = SystemContant.timeFormat12.format(Utils.getToDayHeartRateTime(time,5)) + ":00";
                            // Only values from 1 to 254 are kept; 0 and 255 are dropped without a
                            // record.
                            if (hr > 0 && hr < 255) {
                                heartRateData.setHeartRate(hr);
                                heartRateData.setTimeStamp(DesayTimeUtil.dateToStamp(time,"yyyy-MM-dd HH:mm"));

                                HyLog.e("Heart 时间："+DesayTimeUtil.dateToStr(time,"yyyy-MM-dd HH:mm")+"===心率："+hr);
                                heartRateDataList.add(heartRateData);
                            }
                        }
                        mSyncDataDao.saveHeartRate(deviceAddress,heartRateDataList,0);
                    }
                    HyLog.e("Kavvo Macaron 22222222222222222222222222");
                    // Posted on every run of this task, whether or not anything was saved.
                    EventBus.getDefault().post(new ActionMsg(911));
                }
            });
        }

        @Override
        public void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> list) {
            // History heart rates are only logged and never stored.
            HyLog.e("Kavvo Date heart CRPHistoryHeartRateInfo："+list);
            //历史心率的值
        }

        @Override
        public void onMeasureComplete(CRPHistoryDynamicRateType crpHistoryDynamicRateType, CRPHeartRateInfo crpHeartRateInfo) {
            // Logged only; the dynamic-rate result is not stored.
            HyLog.e("Kavvo Date heart crpHistoryDynamicRateType："+crpHistoryDynamicRateType+"===CRPHeartRateInfo："+crpHeartRateInfo);
        }

        @Override
        public void onMeasuring(int i) {
            //注意这里返回的也是心率，不过是实时返回的心率
            HyLog.e("Kavvo Date heart onMeasuring："+i);
        }

        @Override
        public void onMovementMeasureResult(List<CRPMovementHeartRateInfo> list) {
            // Movement heart rates are only logged and never stored.
            HyLog.e("Kavvo Date heart CRPMovementHeartRateInfo："+list);
            //返回的运动心率
        }

        @Override
        public void onOnceMeasureComplete(int heartRate) {
            // Same 1 to 254 rule as the 24-hour list; a value outside it saves nothing and posts
            // no event. This work runs on the callback thread, not the pool.
            if (heartRate > 0 && heartRate < 255) {
                HyLog.e("Kavvo Date heart onOnceMeasureComplete："+heartRate);
                List<HeartRateData> heartRateDataList = new ArrayList<>();
                HeartRateData heartRateData = new HeartRateData();
                heartRateData.setHeartRate(heartRate);
                // The reading is stamped with the current time, formatted and then parsed back
                // through the "yyyy-MM-dd HH:mm" pattern.
                String time = SystemContant.timeFormat12.format(new Date());
                heartRateData.setTimeStamp(DesayTimeUtil.dateToStamp(time,"yyyy-MM-dd HH:mm"));
                HyLog.e("Heart 时间 onOnceMeasureComplete："+DesayTimeUtil.dateToStr(time,"yyyy-MM-dd HH:mm")+"===心率："+heartRate);
                heartRateDataList.add(heartRateData);
                mSyncDataDao.saveHeartRate(deviceAddress,heartRateDataList,0);
                // Event 913 marks a single heart-rate reading; the 24-hour list posts 911 instead.
                EventBus.getDefault().post(new ActionMsg(913));
            }
        }
    };

    /**
     * 设备回调血氧监听
     */
    private CRPBloodOxygenChangeListener mCRPBloodOxygenChangeListener = new CRPBloodOxygenChangeListener() {
        /**
         * 单次测量结果
         * @param bloodOxygen
         */
        @Override
        public void onBloodOxygen(int bloodOxygen) {
            // Kept only from 1 to 254. A kept reading is saved as a one-element list with the
            // current time, and event 914 follows.
            if (bloodOxygen > 0 && bloodOxygen < 255) {
                HyLog.e("Kavvo Date BloodOxygen onBloodOxygen："+bloodOxygen);
                List<OxygenData> oxygenDataList = new ArrayList<>();
                OxygenData oxygenData = new OxygenData();
                oxygenData.setOxygen(bloodOxygen);
                String time = SystemContant.timeFormat12.format(new Date());
                oxygenData.setTimeStamp(DesayTimeUtil.dateToStamp(time,"yyyy-MM-dd HH:mm"));
                HyLog.e("oxygen 时间 ===" + DesayTimeUtil.dateToStr(time,"yyyy-MM-dd HH:mm")+" 血氧值："+oxygenData.getOxygen());
                oxygenDataList.add(oxygenData);
                mSyncDataDao.saveOxygen(deviceAddress,oxygenDataList,0);
                EventBus.getDefault().post(new ActionMsg(914));
            }
        }

        /**
         * 血氧连续测量结果
         * @param crpBloodOxygenInfo
         */
        @Override
        public void onContinueBloodOxygen(CRPBloodOxygenInfo crpBloodOxygenInfo) {
            // Continuous results are only logged and never stored.
            HyLog.e("Kavvo Date BloodOxygen onContinueBloodOxygen："+crpBloodOxygenInfo);
        }

        @Override
        public void onContinueState(boolean b) {

            HyLog.e("Kavvo Date BloodOxygen onContinueState："+b);
        }

        /**
         * 历史数据
         * @param list
         */
        @Override
        public void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> list) {
            HyLog.e("Kavvo Date BloodOxygen CRPHistoryBloodOxygenInfo："+list);
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    // An empty or missing history list saves nothing; this path posts no event at
                    // all.
                    if(!Utils.isEmptyList(list)){
                        List<OxygenData> oxygenDataList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            CRPHistoryBloodOxygenInfo crpHistoryBloodOxygenInfo = list.get(i);
                            OxygenData oxygenData = new OxygenData();
                            int value = crpHistoryBloodOxygenInfo.getBo();
                            // Out-of-range entries are skipped, so if every entry is rejected, an
                            // empty list is saved.
                            if (value > 0 && value < 255) {
                                oxygenData.setOxygen(value);
                                // Each history entry is stamped with its own date from the device,
                                // not with the current time.
                                String time = SystemContant.timeFormat12.format(crpHistoryBloodOxygenInfo.getDate());
                                oxygenData.setTimeStamp(DesayTimeUtil.dateToStamp(time,"yyyy-MM-dd HH:mm"));
                                HyLog.e("oxygen 时间 ===" + DesayTimeUtil.dateToStr(time,"yyyy-MM-dd HH:mm")+" 血氧值："+oxygenData.getOxygen());
                                oxygenDataList.add(oxygenData);
                            }
                        }
                        mSyncDataDao.saveOxygen(deviceAddress,oxygenDataList,0);
                    }
                    HyLog.e("Kavvo Macaron 33333333333333333333333333");
                }
            });
        }

        @Override
        public void onTimingMeasure(int i) {
            // Timed measurement values are only logged.
            HyLog.e("Kavvo Date BloodOxygen onTimingMeasure："+i);
        }
    };

    /**
     * 设备回调睡眠监听
     */
    private CRPSleepChangeListener mCRPSleepChangeListener = new CRPSleepChangeListener() {
        @Override
        public void onHistorySleepChange(CRPHistoryDay crpHistoryDay, CRPSleepInfo crpSleepInfo) {
            HyLog.e("Kavvo Date Sleep CRPHistoryDay："+crpHistoryDay+"====CRPSleepInfo："+crpSleepInfo);
            //睡眠
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    // A null result or empty details save nothing. One SleepData covers the whole
                    // day given by crpHistoryDay.
                    if(crpSleepInfo != null ){
                        List<SleepData> sleepDataList = new ArrayList<>();
                        if(!Utils.isEmptyList(crpSleepInfo.getDetails())){
                            SleepData sleepData = new SleepData();
                            // The record is stamped with its own day, crpHistoryDay days back.
                            String time = SystemContant.timeFormat2a.format(DesayTimeUtil.getDateForOffset(new Date(), Calendar.DAY_OF_YEAR, -crpHistoryDay.getValue()));
                            // For example, a crpHistoryDay value of 1 moves the date back one day,
                            // so the record is stamped at yesterday's date.
                            sleepData.setTimeStamp(DesayTimeUtil.dateToStamp(time,"yyyy-MM-dd"));
                            List<CRPSleepInfo.DetailBean> list = crpSleepInfo.getDetails();
                            List<SleepItemData> sleepItemList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                CRPSleepInfo.DetailBean detailBean = list.get(i);
                                SleepItemData sleepItem = new SleepItemData();
                                // Device types are mapped to stored states: 0 becomes 3, 1 becomes
                                // 2, 2 becomes 1 and 3 becomes 2. Any other type leaves the item's
                                // default state unchanged.
                                if (detailBean.getType() == 0) {
                                    sleepItem.setSleepState(3);
                                } else if (detailBean.getType() == 1) {
                                    sleepItem.setSleepState(2);
                                } else if (detailBean.getType() == 2) {
                                    sleepItem.setSleepState(1);
                                } else if (detailBean.getType() == 3) {
                                    sleepItem.setSleepState(2);
                                }
                                // Start and end are dated within the night of the record's day,
                                // each on its own, so they can fall on different dates.
                                String timeS = DesayTimeUtil.checkUteTime(time, detailBean.getStartTime());
                                String timeE = DesayTimeUtil.checkUteTime(time, detailBean.getEndTime());
                                sleepItem.setStartTime(DesayTimeUtil.dateToStamp2(timeS, "yyyy-MM-dd HH:mm"));
                                sleepItem.setEndTime(DesayTimeUtil.dateToStamp2(timeE, "yyyy-MM-dd HH:mm"));
                                sleepItemList.add(sleepItem);
                                HyLog.e("sleep 状态" + sleepItem.getSleepState() + ", ===开始的时间：" + timeS + ", ==结束的时间：" + timeE);
                            }
                            sleepData.setSleepItems(sleepItemList);
                            sleepDataList.add(sleepData);
                            // Each callback saves one SleepData holding all detail items.
                            mSyncDataDao.saveSleep(deviceAddress,sleepDataList);
                        }
                    }
                    HyLog.e("Kavvo Macaron 44444444444444444444444");
                }
            });

        }

        @Override
        public void onSleepChange(CRPSleepInfo crpSleepInfo) {
            // Live sleep updates are only logged; only history sleep is stored.
            HyLog.e("Kavvo Date Sleep CRPSleepInfo："+crpSleepInfo);
        }
    };

    /**
     * 设备回调压力监听
     */
    private CRPStressListener mCRPStressListener = new CRPStressListener() {

        /**
         * 单次测量的结果
         * @param stressValue
         */
        @Override
        public void onStressChange(int stressValue) {
            // Single readings must lie from 1 to 99, while timed slots below accept 1 to 100. A
            // kept reading is saved with mood 0 and the current time, and no event is posted.
            if (stressValue > 0 && stressValue < 100) {
                List<MoodPressureData> moodPressureDataList = new ArrayList<>();
                MoodPressureData moodPressureData = new MoodPressureData();
                moodPressureData.setPressure(stressValue);
                moodPressureData.setMood(0);
                String time = SystemContant.timeFormat12.format(new Date());
                moodPressureData.setTimeStamp(DesayTimeUtil.dateToStamp(time,"yyyy-MM-dd HH:mm"));
                HyLog.e("pressure 时间 stree："+DesayTimeUtil.dateToStr(time,"yyyy-MM-dd HH:mm")+"===压力："+moodPressureData.getPressure());
                moodPressureDataList.add(moodPressureData);
                mSyncDataDao.saveMoodPressure(deviceAddress,moodPressureDataList);
            }
        }

        /**
         * 支持压力
         * @param isTimingStress
         */
        @Override
        public void onSupportStress(boolean isTimingStress) {
            // Only logs whether the device reports support for timed stress measurement.
            HyLog.e("Kavvo Date SupportStress："+(isTimingStress ?"支持压力":"不支持压力"));
        }

        /**
         * 开关定时测量压力
         * @param isTimingStress
         */
        @Override
        public void onTimingStressStateChange(boolean isTimingStress) {

        }

        /**
         * 24小时测量压力结果
         * @param info
         */
        @Override
        public void onTimingStressChange(CRPTimingStressInfo info) {
            HyLog.e("Kavvo Date onTimingStressChange："+info);
            // An empty or missing stress list saves nothing. This path posts no event after
            // saving.
            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                @Override
                public void handle() {
                    if(!Utils.isEmptyList(info.getList())){
                        List<MoodPressureData> moodPressureDataList = new ArrayList<>();
                        // The raw list is turned into timed slots; a slot's stress must lie from 1
                        // to 100 to be kept.
                        List<ToDayHourInfo> stressSlots = Utils.get24hourStressList(info.getList());
                        if(!Utils.isEmptyList(stressSlots)){
                            for (int i = 0; i < stressSlots.size(); i++) {
                                ToDayHourInfo toDayHourInfo = stressSlots.get(i);
                                if (toDayHourInfo.getStress() > 0 && toDayHourInfo.getStress() <= 100) {
                                    MoodPressureData moodPressureData = new MoodPressureData();
                                    moodPressureData.setPressure(toDayHourInfo.getStress());
                                    moodPressureData.setMood(0);
                                    String time = toDayHourInfo.getTime();
                                    // The slot's own time string is parsed to set the stamp, so
                                    // slots must carry "yyyy-MM-dd HH:mm" times.
                                    moodPressureData.setTimeStamp(DesayTimeUtil.dateToStamp(time,"yyyy-MM-dd HH:mm"));
                                    HyLog.e("pressure 时间："+DesayTimeUtil.dateToStr(time,"yyyy-MM-dd HH:mm")+"===压力："+moodPressureData.getPressure());
                                    moodPressureDataList.add(moodPressureData);
                                }
                            }
                            mSyncDataDao.saveMoodPressure(deviceAddress,moodPressureDataList);
                        }
                    }
                    HyLog.e("Kavvo Macaron 55555555555555555555555555555555555");
                }
            });
        }

        // History stress results are ignored entirely.
        @Override
        public void onHistoryStressChange(List<CRPHistoryStressInfo> list) {

        }
    };
}
