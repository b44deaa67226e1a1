/*
 * Synchronizes a signed-in user's health readings between the local database and a remote server,
 * in both directions. Each download asks the server for the last 90 days of one kind of data
 * (steps, sleep, heart rate, blood oxygen or mood/pressure). It parses the JSON array reply with
 * fastjson on a ThreadPool thread, stores every reading flagged as synced, and adds 20 to a shared
 * progress counter that is pushed to an optional listener. Each upload reads the rows the DAO
 * still reports as unsynced, converts them to the server's request objects and posts them. It
 * marks them synced only when the reply's result code is 1. A single instance bound to the
 * application context is shared through getInstance, and the two dispatchers, DownLoadData and
 * commitData, skip the guest account before any request is built.
 */
package com.oblator.kavvo.http;

import android.content.Context;
import android.util.Log;

import com.oblator.kavvo.hyUtils.SleepStageCalculator;

import com.alibaba.fastjson.JSON;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.BloodPressureItem;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.database.bean.OxygenItem;
import com.oblator.kavvo.database.bean.SleepItem;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.http.callback.BaseCallback;
import com.oblator.kavvo.http.request.BloodOxygenData;
import com.oblator.kavvo.http.request.BloodPressureData;
import com.oblator.kavvo.http.request.CommitHeartRate;
import com.oblator.kavvo.http.request.MoodMpf;
import com.oblator.kavvo.http.request.MoodPreData;
import com.oblator.kavvo.http.request.SleepData;
import com.oblator.kavvo.http.request.StepDetailData;
import com.oblator.kavvo.http.result.ObjectResult;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.network.DesayNetWork;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * All public entry points return as soon as their requests are queued. Stored data and progress
 * updates arrive later, from the HTTP callbacks and the ThreadPool handlers they start. So a
 * caller must rely on the ProgressListener, not on the return of DownLoadAllData, to know when
 * downloaded rows are in the database.
 */
public class HealthDataRequestHelper {
    private String TAG = "HealthDataRequestHelper";

    /**
     * Type codes accepted by DownLoadData and commitData. TYPE_BLOOD_PRESSURE is matched but its
     * branch does nothing in both methods, and TYPE_MOOD matches no branch, so passing either
     * sends no request and adds no progress.
     */
    public static final int TYPE_STEP = 1;
    public static final int TYPE_SLEEP = 2;
    public static final int TYPE_HEART = 3;
    public static final int TYPE_BLOOD_PRESSURE = 4;
    public static final int TYPE_BLOOD_OXYGEN = 5;
    public static final int TYPE_PRESSURE = 6;
    public static final int TYPE_MOOD = 7;

    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it another
     * thread could see a non-null reference before the constructor's write of mContext is visible.
     */
    private static volatile HealthDataRequestHelper instance;
    /**
     * Always the application context, so the singleton can outlive any Activity without holding
     * it; it is passed to every database and HTTP call below.
     */
    private Context mContext;
    /**
     * Running total for one DownLoadAllData batch, reset to 0 there and raised only through
     * addProgress. Five downloads at singleTaskProgress 20 each give 20, 40, 60, 80, 100 if every
     * one reaches its progress step.
     */
    private int progress = 0;
    /**
     * Amount added per finished download; it is 20 because DownLoadAllData starts five downloads
     * and the total is meant to land on 100.
     */
    private int singleTaskProgress = 20;
    /**
     * Receives the cumulative progress value; it is called from inside ThreadPool handlers, so a
     * listener that touches UI must switch threads itself.
     */
    private ProgressListener progressListener;

    private HealthDataRequestHelper() {
    }

    private HealthDataRequestHelper(Context context) {
        this.mContext = context;
    }

    /**
     * The first caller's context decides the instance; later calls ignore their argument entirely,
     * so they may even pass null. The very first call needs a non-null context, since
     * getApplicationContext is called on it. The synchronized block only runs while instance is
     * still null, so later calls take no lock.
     */
    public static HealthDataRequestHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (HealthDataRequestHelper.class) {
                if (instance == null) {
                    instance = new HealthDataRequestHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 一次性下载近3个月的数据
     *
     * @param userName
     */
    public void DownLoadAllData(String userName) {
        HyLog.e(TAG, "DownLoadAllData account =" + userName);
        // Reset before any request is issued, so the listener sees this batch count up from 20. A
        // handler from an earlier call that finishes late still adds its 20 to the new total,
        // because the counter is shared.
        progress = 0;
        // This try only covers issuing the five requests. Parsing and inserts happen later on
        // other threads and are not caught here. What it does catch is a synchronous failure such
        // as a null userName, whose equals call in DownLoadData throws before any request is sent;
        // the remaining types are then not requested.
        try {
            // Requests are issued in this order but replies can complete in any order. The
            // progress total counts finished downloads, not which type finished. Blood pressure
            // and mood are not requested here.
            DownLoadData(TYPE_STEP, userName);
            DownLoadData(TYPE_SLEEP, userName);
            DownLoadData(TYPE_HEART, userName);
            DownLoadData(TYPE_BLOOD_OXYGEN, userName);
            DownLoadData(TYPE_PRESSURE, userName);
        } catch (Exception e) {
            HyLog.e("DownLoadAllData err : " + e);
            e.printStackTrace();
        }
    }

    /**
     * Routes one type to its download method. A guest account, TYPE_BLOOD_PRESSURE and any
     * unmatched code return without a request and without touching progress. With
     * DownLoadAllData's batch of five, a guest therefore leaves progress at 0.
     */
    public void DownLoadData(int type, String userName) {
        HyLog.e(TAG, "DownLoadData type =" + type);
        if (userName.equals(HyUserUtils.GUEST_ACCOUNT)) {
            HyLog.e(TAG, "tourist data , not download");
            return;
        }
        if (type == TYPE_STEP) {
            DownLoadStepDetailData(userName);
        } else if (type == TYPE_SLEEP) {
            DownLoadSleepDetailData(userName);
        } else if (type == TYPE_HEART) {
            DownLoadHeartRateData(userName);
        } else if (type == TYPE_BLOOD_PRESSURE) {
            // 血压数据不下载
        } else if (type == TYPE_BLOOD_OXYGEN) {
            DownBloodOxygenData(userName);
        } else if (type == TYPE_PRESSURE) {
            DownLoadMoodPreDetailData(userName);
        }
    }

    /**
     * 上传未同步的数据
     *
     * @param userName
     * @param deviceCode
     */
    public void commitAllData(String userName, String deviceCode) {
        // The unsynced-row queries inside each commit method run on the calling thread, one type
        // after another. Only the network call and the marking after a successful reply run
        // elsewhere. There is no try here, so an exception from one type stops the types after it.
        HyLog.e(TAG, "commitData account =" + userName + " , address : " + deviceCode);

        commitData(TYPE_STEP, userName, deviceCode);
        commitData(TYPE_SLEEP, userName, deviceCode);
        commitData(TYPE_HEART, userName, deviceCode);
        commitData(TYPE_BLOOD_OXYGEN, userName, deviceCode);
        commitData(TYPE_PRESSURE, userName, deviceCode);
    }

    /**
     * Same routing as DownLoadData but for uploads. deviceCode is passed through as the address
     * that step, sleep, heart and mood uploads attach to every entry. Blood oxygen rows instead
     * carry their own stored address.
     */
    public void commitData(int type, String userName, String deviceCode) {
        HyLog.e(TAG, "commitData type =" + type);
        if (userName.equals(HyUserUtils.GUEST_ACCOUNT)) {
            HyLog.e(TAG, "tourist data , not commit");
            return;
        }
        if (type == TYPE_STEP) {
            commitStepData(userName, deviceCode);
        } else if (type == TYPE_SLEEP) {
            commitSleepData(userName, deviceCode);
        } else if (type == TYPE_HEART) {
            commitHeartData(userName, deviceCode);
        } else if (type == TYPE_BLOOD_PRESSURE) {
            // 血压数据不上传
        } else if (type == TYPE_BLOOD_OXYGEN) {
            commitBloodOxygenData(userName, deviceCode);
        } else if (type == TYPE_PRESSURE) {
            commitMoodPressureData(userName, deviceCode);
        }
    }

    /**
     * 下载计步详细数据
     *
     * @param userName
     */
    private void DownLoadStepDetailData(String userName) {
        // Downloads step detail rows for the 90-day window and inserts one StepItem per row.
        String url = DesayNetWork.getServerChannel() + "/kavvo/step/downloadDetail";
        Map<String, Object> map = new HashMap<>();
        // The window ends now and starts 90 days earlier as computed by the offset helper. Both
        // bounds go to the server as Unix seconds: for example 1700000000123 ms divided by 1000
        // gives 1700000000.
        Date lastDate = DesayTimeUtil.getDateForOffset(new Date(), Calendar.DAY_OF_YEAR, -90);
        Date curDate = new Date();
        map.put("username", userName);
        // Step, sleep and mood downloads send the bounds as Long values, while heart rate, blood
        // pressure and blood oxygen send them as decimal strings built with "" + seconds.
        map.put("startTime", lastDate.getTime() / 1000);
        map.put("endTime", curDate.getTime() / 1000);
        HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request only logs; it never calls addProgress, so after any download
                // error the batch total stops short of 100.
                HyLog.e(TAG, "onResponse downLoadStepDetailData result :" + e.toString());
            }

            @Override
            public void onResponse(ObjectResult<String> result) {
                // Parsing and the per-row inserts run in a ThreadPool handler rather than in the
                // callback itself. The progress step at the end of the handler is reached only if
                // nothing in it throws, because this handler has no try.
                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                    @Override
                    public void handle() {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse downLoadStepDetailData result :" + result.toString());
                            String data = result.getData();
                            // The length test skips null, the empty string and any reply of two
                            // characters or fewer, such as the empty JSON array "[]". So only a
                            // reply with at least one element is parsed.
                            if (data != null && data.length() > 2) {
                                // 下载步数详细数据
                                List<StepDetailData> stepDetailList = new ArrayList(JSON.parseArray(data, StepDetailData.class));
                                long startTime = System.currentTimeMillis();
                                HyLog.e(TAG, "time start insertSportsChipsList start : " + startTime + " , size :" + stepDetailList.size());
                                HyLog.e(TAG, "onResponse parseArray StepDetailData size :" + stepDetailList.size());
                                List<StepItem> stepItemList = new ArrayList();
                                for (int i = 0; i < stepDetailList.size(); i++) {
                                    StepDetailData stepDetailData = stepDetailList.get(i);
                                    HyLog.e(TAG, "下载步数细节 : " + SystemContant.timeFormat1.format(new Date(stepDetailData.getStepTime() * 1000L)) + " --- " + stepDetailData.toString());
                                    // Server times are seconds; multiplying by 1000L forces long
                                    // arithmetic. If getStepTime returns an int, a plain 1000
                                    // would overflow: 1700000000 * 1000 does not fit in an int.
                                    StepItem stepItem = new StepItem(stepDetailData.getMac(), userName, new Date(stepDetailData.getStepTime() * 1000L), stepDetailData.getStep(), stepDetailData.getDistance(), stepDetailData.getCalorie(), true);
                                    // Each row is a separate insert call on the DAO, so a 90-day
                                    // reply costs one database write per step entry.
                                    AppDataBase.getInstance(mContext).getSyncDataDao().insert(stepItem);
                                }

                                long endTime = System.currentTimeMillis();
                                HyLog.e(TAG, "time end insertSportsChipsList end : " + (endTime - startTime));
                            }
                        }
                        // Progress advances whether or not the reply carried data, so a null
                        // result or "[]" still counts as one finished download.
                        int currentProgress = addProgress();
                        HyLog.e("progress : " + currentProgress);
                        if (progressListener != null) {
                            progressListener.onProgress(currentProgress);
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载睡眠数据
     *
     * @param userName
     */
    private void DownLoadSleepDetailData(String userName) {
        // Downloads raw sleep segments and rebuilds one SleepRecord per device per night,
        // computing stage totals before saving.
        String url = DesayNetWork.getServerChannel() + "/kavvo/sleep/download";
        Map<String, Object> map = new HashMap<>();
        Date lastDate = DesayTimeUtil.getDateForOffset(new Date(), Calendar.DAY_OF_YEAR, -90);
        Date curDate = new Date();
        map.put("username", userName);
        map.put("startTime", lastDate.getTime() / 1000);
        map.put("endTime", curDate.getTime() / 1000);
        HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
            @Override
            public void onError(Call call, Exception e) {
                HyLog.e(TAG, "onResponse downLoadStepDetailData result :" + e.toString());
            }

            @Override
            public void onResponse(ObjectResult<String> result) {
                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                    @Override
                    public void handle() {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse DownLoadSleepDetailData result :" + result.toString());
                            String data = result.getData();
                            if (data != null && data.length() > 2) {
                                // 下载睡眠详细数据
                                List<SleepData> sleepDataList = new ArrayList<>(JSON.parseArray(data, SleepData.class));
                                long startTime = System.currentTimeMillis();
                                HyLog.e(TAG, "time start DownLoadSleepDetailData start : " + startTime + " , size :" + sleepDataList.size());
                                // First grouping level: device address to that device's segments,
                                // so nights from two wearables are never merged into one record.
                                Map<String, List<SleepData>> deviceMap = new HashMap<>();
                                for (int i = 0; i < sleepDataList.size(); i++) {
                                    SleepData sleepData = sleepDataList.get(i);
                                    HyLog.e(TAG, "下载的睡眠数据 " + sleepData);
                                    List<SleepData> listData = new ArrayList<>();
                                    // Every list stored in deviceMap is created on this path and
                                    // put back under the same key, so an existing key returns the
                                    // list that is then appended to.
                                    if (deviceMap.containsKey(sleepData.getMac())) {
                                        listData = deviceMap.get(sleepData.getMac());
                                    }
                                    if (listData != null) {
                                        listData.add(sleepData);
                                    }
                                    HyLog.e(TAG, "group put  " + sleepData.getMac() + " , data :" + sleepData);
                                    deviceMap.put(sleepData.getMac(), listData);
                                }
                                HyLog.e("group size : " + deviceMap.size());
                                // Second grouping level, done per device: segments are bucketed by
                                // the night key from getDayFromDate, so all pieces of one night
                                // form one record.
                                for (Map.Entry<String, List<SleepData>> deviceInfo : deviceMap.entrySet()) {
                                    String mac = deviceInfo.getKey();
                                    List<SleepData> subEntry = deviceInfo.getValue();
                                    HyLog.e("group mac : " + mac + " , size : " + subEntry.size());
                                    if (subEntry.size() > 0) {
                                        Map<Long, List<SleepItem>> sleepRecordMap = new HashMap<>();
                                        for (int i = 0; i < subEntry.size(); i++) {
                                            SleepData sleepData = subEntry.get(i);
                                            HyLog.e("group item : " + sleepData);
                                            // Example: a segment starting 21:00 on day 100 shifts
                                            // to 01:00 on day 101, key year*1000+101. A segment at
                                            // 19:00 on day 101 shifts to 23:00 on day 101 and gets
                                            // the same key, so both land in one night.
                                            long dayOfYear = getDayFromDate(new Date(sleepData.getSleepTime() * 1000L));
                                            List<SleepItem> dailyList = sleepRecordMap.get(dayOfYear);
                                            SleepItem sleepItem = new SleepItem();
                                            sleepItem.setAddress(sleepData.getMac());
                                            sleepItem.setStartTime(new Date(sleepData.getSleepTime() * 1000L));
                                            // End time is start plus the duration in seconds, both
                                            // converted to milliseconds. For instance a start of
                                            // 1700000000 s with duration 1800 ends at
                                            // 1700001800000 ms.
                                            sleepItem.setEndTime(new Date(sleepData.getSleepTime() * 1000L + sleepData.getDuration() * 1000L));
                                            sleepItem.setStatus(sleepData.getStatus());

                                            if (dailyList == null) {
                                                List<SleepItem> chipsList = new ArrayList<>();
                                                chipsList.add(sleepItem);
                                                sleepRecordMap.put(dayOfYear, chipsList);
                                            } else {
                                                dailyList.add(sleepItem);
                                                sleepRecordMap.put(dayOfYear, dailyList);
                                            }
                                        }

                                        // Each night bucket becomes one SleepRecord owned by this
                                        // device, dated by the shifted first segment.
                                        for (Map.Entry<Long, List<SleepItem>> sleepChipsInfo : sleepRecordMap.entrySet()) {
                                            List<SleepItem> sleepRecordList = sleepChipsInfo.getValue();
                                            for (SleepItem sleepItem : sleepRecordList) {
                                                HyLog.e("睡眠细节：" + sleepItem);
                                            }

                                            // firstItem is taken before the sort below, so it is
                                            // the first segment in the server's reply order. Its
                                            // start decides the record date and its address is the
                                            // one stored on the record.
                                            SleepItem firstItem = sleepRecordList.get(0);
                                            String address = firstItem.getAddress();
                                            // 起始时间偏移4小时后所在日期的零点作为记录日期
                                            long recordTime = firstItem.getStartTime().getTime() + 4 * 60 * 60 * 1000;
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date(recordTime));
                                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                                            calendar.set(Calendar.MINUTE, 0);
                                            calendar.set(Calendar.SECOND, 0);
                                            Date recordDate = calendar.getTime();
                                            SleepRecord record = AppDataBase.getInstance(mContext).getSyncDataDao().querySleepRecord(HyUserUtils.getUserAccount(), mac, recordDate);
                                            record = new SleepRecord();
                                            record.setAccount(userName);
                                            record.setAddress(address);
                                            record.setDate(recordDate);
                                            record.setDetail(sleepRecordList);
                                            if (record.getDetail() != null && record.getDetail().size() > 0) {
                                                // Segments are ordered by start time before
                                                // SleepStageCalculator.calculate sees them, since
                                                // the bucket holds them in reply order.
                                                Collections.sort(record.getDetail(), new Comparator<SleepItem>() {
                                                    @Override
                                                    public int compare(SleepItem o1, SleepItem o2) {
                                                        return (int) (o1.getStartTime().getTime() - o2.getStartTime().getTime());
                                                    }
                                                });
                                                // The calculator returns three totals; index 0 is
                                                // stored as deep, 1 as light and 2 as sober sleep.
                                                int[] sleepCount = SleepStageCalculator.calculate(record.getDetail());
                                                record.setDeepSleep(sleepCount[0]);
                                                record.setLightSleep(sleepCount[1]);
                                                record.setSoberSleep(sleepCount[2]);
                                                // A night is kept only if it has some deep or light
                                                // sleep; a bucket whose totals are zero for both is
                                                // logged and not written. Saved records are flagged
                                                // synced so commitSleepData will not upload them
                                                // again.
                                                if (record.getDeepSleep() > 0 || record.getLightSleep() > 0) {
                                                    record.setSync(true);
                                                    AppDataBase.getInstance(mContext).getSyncDataDao().insert(record);
                                                    HyLog.e(TAG, "保存下载睡眠数据：" + record);
                                                } else {
                                                    HyLog.e("not invalid sleep data ");
                                                }
                                            }
                                        }
                                    }
                                }

                                long endTime = System.currentTimeMillis();
                                Log.e(TAG, "time end insertSleepChipsList : " + (endTime - startTime));
                            }
                        }
                        // As in the step download, progress advances even when the reply was
                        // empty, but not if anything above threw, since this handler has no try.
                        int currentProgress = addProgress();
                        HyLog.e("progress : " + currentProgress);
                        if (progressListener != null) {
                            progressListener.onProgress(currentProgress);
                        }
                    }
                });


            }
        });
    }

    /**
     * 下载心率数据
     *
     * @param userName
     */
    private void DownLoadHeartRateData(String userName) {
        // Downloads heart-rate readings grouped by device and day on the server side, flattening
        // them into one HeartRateItem per reading.
        String url = DesayNetWork.getServerChannel() + "/kavvo/heartrate/download";
        Map<String, Object> map = new HashMap<>();
        Date lastDate = DesayTimeUtil.getDateForOffset(new Date(), Calendar.DAY_OF_YEAR, -90);
        Date curDate = new Date();
        map.put("username", userName);
        map.put("startTime", "" + lastDate.getTime() / 1000);
        map.put("endTime", "" + curDate.getTime() / 1000);
        HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
            @Override
            public void onError(Call call, Exception e) {
                HyLog.e(TAG, "onResponse downLoadHeartData result :" + e.toString());
            }

            @Override
            public void onResponse(ObjectResult<String> result) {
                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                    @Override
                    public void handle() {
                        // Unlike the step and sleep handlers, everything including the progress
                        // step sits inside this try. A parse or insert failure is logged, and this
                        // download then adds no progress.
                        try{
                            if (result != null) {
                                HyLog.e(TAG, "onResponse downLoadHeartData result :" + result.toString());
                                String data = result.getData();
                                // Starts empty so the variable is never null; it is only replaced
                                // when the reply holds at least one element.
                                List<CommitHeartRate.HeartRateDay> heartRateDays = new ArrayList<>();
                                if (data != null && data.length() > 2) {
                                    // 下载心率详细数据
                                    heartRateDays = new ArrayList<>(JSON.parseArray(data, CommitHeartRate.HeartRateDay.class));
                                    long startTime = System.currentTimeMillis();
                                    HyLog.e(TAG, "time start insertHeartRateList: " + startTime + " size :" + heartRateDays.size());
                                    if (heartRateDays.size() > 0) {
                                        HyLog.e(TAG, "onResponse heartRateDays size:" + heartRateDays.size());
                                        for (int i = 0; i < heartRateDays.size(); i++) {
                                            // Each server day object carries its own device
                                            // address and a list of readings. A day whose list is
                                            // null or empty is skipped without error.
                                            ArrayList<CommitHeartRate.HeartRate> heartDetailList = heartRateDays.get(i).getHeartrates();
                                            String mac = heartRateDays.get(i).getMac();
                                            if (heartDetailList != null && heartDetailList.size() > 0) {
                                                Log.e(TAG, "onResponse parseArray heartData detail size :" + heartDetailList.size() + " , address :" + mac);
                                                for (int j = 0; j < heartDetailList.size(); j++) {
                                                    CommitHeartRate.HeartRate heartRate = heartDetailList.get(j);
                                                    //心率详情
                                                    HeartRateItem heartRateItem = new HeartRateItem();
                                                    heartRateItem.setAccount(userName);
                                                    heartRateItem.setAddress(mac);
                                                    heartRateItem.setHeartRate(heartRate.getGv());
                                                    // gt is the reading time in seconds and gv the
                                                    // heart-rate value; both come from the server's
                                                    // field names.
                                                    heartRateItem.setTime(new Date(heartRate.getGt() * 1000L));
                                                    heartRateItem.setType(heartRate.getType());
                                                    heartRateItem.setSync(true);
                                                    AppDataBase.getInstance(mContext).getSyncDataDao().insert(heartRateItem);
                                                }
                                            }
                                        }
                                    }
                                    long endTime = System.currentTimeMillis();
                                    HyLog.e(TAG, "time end insertHeartRateList: " + (endTime - startTime));
                                }
                            }
                            int currentProgress = addProgress();
                            HyLog.e("progress : " + currentProgress);
                            if (progressListener != null) {
                                progressListener.onProgress(currentProgress);
                            }

                        }catch (Exception e){
                            HyLog.e(TAG, "downHeart exception :" + e);
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载血压数据（暂不使用）
     *
     * @param userName
     */
    private void DownBloodPressureData(String userName) {
        // Follows the same request pattern as the other downloads for blood pressure. Unlike them,
        // its handler ends without calling addProgress, so it never moves the progress total, and
        // a null result does nothing at all.
        String url = DesayNetWork.getServerChannel() + "/kavvo/bloodPressure/download";
        Map<String, Object> map = new HashMap<>();
        Date lastDate = DesayTimeUtil.getDateForOffset(new Date(), Calendar.DAY_OF_YEAR, -90);
        Date curDate = new Date();
        map.put("username", userName);
        map.put("startTime", "" + lastDate.getTime() / 1000);
        map.put("endTime", "" + curDate.getTime() / 1000);
        HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
            @Override
            public void onError(Call call, Exception e) {
                HyLog.e(TAG, "onResponse downLoadHeartData result :" + e.toString());
            }

            @Override
            public void onResponse(ObjectResult<String> result) {
                ThreadPool.executeThread(() -> {
                    if (result != null) {
                        try{
                            HyLog.e(TAG, "onResponse DownBloodPressureData result :" + result.toString());
                            String data = result.getData();

                            if (data != null && data.length() > 2) {
                                // 下载血压详细数据
                                long startTime = System.currentTimeMillis();
                                List<BloodPressureData> bloodPressureDataList = new ArrayList<BloodPressureData>(JSON.parseArray(data, BloodPressureData.class));
                                HyLog.e(TAG, "time start DownBloodPressureData: " + startTime);
                                if (bloodPressureDataList.size() > 0) {
                                    HyLog.e(TAG, "onResponse DownBloodPressureData size:" + bloodPressureDataList.size());
                                    for(int i=0; i< bloodPressureDataList.size();i++){
                                        BloodPressureData bloodPressureData = bloodPressureDataList.get(i);
                                        HyLog.e("下载的血压数据： "+bloodPressureData);
                                        BloodPressureItem item = new BloodPressureItem();
                                        item.setAccount(userName);
                                        item.setAddress(bloodPressureData.getMac());
                                        item.setSbp(bloodPressureData.getSBP());
                                        item.setDbp(bloodPressureData.getDBP());
                                        // Start time arrives in seconds and is widened with 1000L
                                        // before building the Date, as in the other downloads.
                                        item.setTime(new Date(bloodPressureData.getStartTime() *1000L));
                                        item.setType(bloodPressureData.getType());
                                        item.setSync(true);
                                        // Each reading is inserted already flagged synced, so
                                        // commitBloodPressureData will not send it back to the
                                        // server.
                                        AppDataBase.getInstance(mContext).getSyncDataDao().insert(item);
                                    }
                                }
                                long endTime = System.currentTimeMillis();
                                HyLog.e(TAG, "time end DownBloodPressureData: " + (endTime - startTime));
                            }
                        }catch (Exception e){
                            HyLog.e(TAG, "DownBloodPressureData exception :" + e);
                            e.printStackTrace();
                        }
                    }
                });



            }
        });
    }

    /**
     * Downloads blood-oxygen readings and stores one OxygenItem per entry. The whole handler,
     * including the progress step, is inside the try, so a failure is logged and no progress is
     * added.
     */
    private void DownBloodOxygenData(String userName) {
        String url = DesayNetWork.getServerChannel() + "/kavvo/bloodOxygen/download";
        Map<String, Object> map = new HashMap<>();
        Date lastDate = DesayTimeUtil.getDateForOffset(new Date(), Calendar.DAY_OF_YEAR, -90);
        Date curDate = new Date();
        map.put("username", userName);
        map.put("startTime", "" + lastDate.getTime() / 1000);
        map.put("endTime", "" + curDate.getTime() / 1000);
        HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
            @Override
            public void onError(Call call, Exception e) {
                HyLog.e(TAG, "onResponse DownBloodOxygenData result :" + e.toString());
            }

            @Override
            public void onResponse(ObjectResult<String> result) {
                ThreadPool.executeThread(() -> {
                    try{
                        if (result != null) {
                            HyLog.e(TAG, "onResponse DownBloodOxygenData result :" + result.toString());
                            String data = result.getData();
                            if (data != null && data.length() > 2) {
                                // 下载血氧详细数据
                                long startTime = System.currentTimeMillis();
                                // Each entry is a flat reading with its own device address, value,
                                // start time in seconds and type, so no grouping step is needed.
                                List<BloodOxygenData> bloodOxygenDataList = new ArrayList<BloodOxygenData>(JSON.parseArray(data, BloodOxygenData.class));
                                HyLog.e(TAG, "time start DownBloodOxygenData: " + startTime);
                                if (bloodOxygenDataList.size() > 0) {
                                    HyLog.e(TAG, "onResponse DownBloodOxygenData size:" + bloodOxygenDataList.size());
                                    for(int i=0; i< bloodOxygenDataList.size();i++){
                                        BloodOxygenData bloodOxygenData = bloodOxygenDataList.get(i);
                                        HyLog.e("下载的血氧数据： "+bloodOxygenData);
                                        OxygenItem item = new OxygenItem();
                                        item.setAccount(userName);
                                        item.setAddress(bloodOxygenData.getMac());
                                        item.setOxygen(bloodOxygenData.getBloodOxygen());
                                        item.setTime(new Date(bloodOxygenData.getStartTime()*1000L));
                                        item.setType(bloodOxygenData.getType());
                                        item.setSync(true);
                                        AppDataBase.getInstance(mContext).getSyncDataDao().insert(item);
                                    }
                                }
                                long endTime = System.currentTimeMillis();
                                HyLog.e(TAG, "time end DownBloodOxygenData: " + (endTime - startTime));
                            }
                        }
                        int currentProgress = addProgress();
                        HyLog.e("progress : " + currentProgress);
                        if (progressListener != null) {
                            progressListener.onProgress(currentProgress);
                        }
                    }catch (Exception e){
                        HyLog.e(TAG, "DownBloodOxygenData exception :" + e);
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 下载情绪数据
     *
     * @param userName
     */
    private void DownLoadMoodPreDetailData(String userName) {
        // Downloads mood and pressure samples, which the server groups per device and day, and
        // stores one MoodPressureItem per sample.
        String url = DesayNetWork.getServerChannel() + "/kavvo/mood/download";
        Map<String, Object> map = new HashMap<>();
        Date lastDate = DesayTimeUtil.getDateForOffset(new Date(), Calendar.DAY_OF_YEAR, -90);
        Date curDate = new Date();
        map.put("username", userName);
        map.put("startTime", lastDate.getTime() / 1000);
        map.put("endTime", curDate.getTime() / 1000);
        HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
            @Override
            public void onError(Call call, Exception e) {
                HyLog.e(TAG, "onResponse downLoadStepDetailData result :" + e.toString());
            }

            @Override
            public void onResponse(ObjectResult<String> result) {
                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                    @Override
                    public void handle() {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse downLoaMoodPreDetailData result :" + result.toString());
                            String data = result.getData();
                            if (data != null && data.length() > 2) {
                                // 下载情绪详细数据
                                List<MoodPreData> moodPreDataList = new ArrayList<>(JSON.parseArray(data, MoodPreData.class));
                                long startTime = System.currentTimeMillis();
                                HyLog.e(TAG, "time start insertMoodPreChipsList start : " + startTime + " , size :" + moodPreDataList.size());
                                HyLog.e(TAG, "onResponse parseArray MoodPreDetailData size :" + moodPreDataList.size());
                                // Utils.isEmptyList guards both the outer list and each day's
                                // sample list, so days without samples add no rows.
                                if(!Utils.isEmptyList(moodPreDataList)){
                                    for(int i=0; i< moodPreDataList.size();i++){
                                        MoodPreData moodPreData = moodPreDataList.get(i);
                                        List<MoodMpf> moodMpfs = moodPreData.getMoodMPF();
                                        if(!Utils.isEmptyList(moodMpfs)){
                                            for (int j=0;j<moodMpfs.size();j++){
                                                MoodMpf moodMpf = moodMpfs.get(j);
                                                MoodPressureItem moodPressureItem = new MoodPressureItem();
                                                moodPressureItem.setAccount(userName);
                                                moodPressureItem.setAddress(moodPreData.getMac());
                                                // Each sample carries its own time in seconds; the
                                                // enclosing day object supplies only the device
                                                // address.
                                                moodPressureItem.setTime(new Date(moodMpf.getTime() * 1000L));
                                                moodPressureItem.setPressure(moodMpf.getPressure());
                                                moodPressureItem.setMood(moodMpf.getMood());
                                                moodPressureItem.setType(0);
                                                moodPressureItem.setSync(true);
                                                AppDataBase.getInstance(mContext).getSyncDataDao().insert(moodPressureItem);
                                            }
                                        }
                                    }
                                }
                                long endTime = System.currentTimeMillis();
                                HyLog.e(TAG, "time end insertMoodPreChipsList end : " + (endTime - startTime));
                            }
                        }
                        // Progress advances here even if the list held no samples; as with steps
                        // and sleep, an exception in the handler would skip it.
                        int currentProgress = addProgress();
                        HyLog.e("progress : " + currentProgress);
                        if (progressListener != null) {
                            progressListener.onProgress(currentProgress);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends every unsynced step row in one request and, on success, marks exactly the rows it
     * queried. Rows stored after the query stay unsynced and go out on the next commit.
     */
    private void commitStepData(final String userName, final String address) {
        List<StepItem> details = AppDataBase.getInstance(mContext).getSyncDataDao().queryUnSyncStep();
        if (details != null) {
            HyLog.e(TAG, "commitData commitStepData details size :" + details.size());
            if (details.size() > 0) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/step/uploadDetail";
                List<StepDetailData> pedometerDatas = new ArrayList<>();
                for (int i = 0; i < details.size(); i++) {
                    StepItem detail = details.get(i);
                    // Every entry is tagged with the address argument rather than the address
                    // stored on the row. Times are converted from milliseconds to seconds to match
                    // the download format.
                    StepDetailData pedometerData = new StepDetailData(detail.getTime().getTime() / 1000, detail.getStep(), 0, address, detail.getDistance(), detail.getCalories());
                    HyLog.e(TAG, "上传步数细节 : " + pedometerData);
                    pedometerDatas.add(pedometerData);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("username", userName);
                map.put("stepDetdatas", pedometerDatas);
                HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        HyLog.e(TAG, "onResponse upLoadStep detail result :" + e.toString());
                    }

                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse upLoadStep detail result :" + result.getResultCode() + " , " + result.toString());
                            int code = result.getResultCode();
                            // Only result code 1 counts as success. Any other code, a null result
                            // or onError leaves the rows unsynced, so they are re-sent on the next
                            // commit.
                            if (code == 1) {
                                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                                    @Override
                                    public void handle() {
                                        // The update receives the same list that was uploaded, so
                                        // rows changed or added while the request was in flight
                                        // are not marked.
                                        AppDataBase.getInstance(mContext).getSyncDataDao().updateUnSyncStep(details);
                                    }
                                });
                            }
                        }
                    }
                });
            } else {
                HyLog.e(TAG, "commitStepData details size =0");
            }
        } else {
            HyLog.e(TAG, "commitStepData details size =0");
        }
    }

    /**
     * Uploads each unsynced SleepRecord with its own request, so one night can succeed while
     * another fails; each record is marked on its own reply.
     */
    private void commitSleepData(final String userName, final String address) {
        List<SleepRecord> details = AppDataBase.getInstance(mContext).getSyncDataDao().queryUnSyncSleep(false);
        if (details.size() > 0) {
            HyLog.e(TAG, "commitSleepData : " + details.size());
            for (SleepRecord detail : details) {
                // Records with no segments are skipped and stay unsynced, since nothing is posted
                // for them.
                if (detail.getDetail() != null && detail.getDetail().size() > 0) {
                    List<SleepItem> chipsDetails = detail.getDetail();
                    List<SleepData> sleepDatas = new ArrayList<>();
                    for (int j = 0; j < chipsDetails.size(); j++) {
                        SleepItem chipsDetail = chipsDetails.get(j);
                        // Duration in seconds is end minus start: for instance 23:00 to 01:30 the
                        // next day gives 9000000 ms, or 9000 s.
                        int duration = (int) ((chipsDetail.getEndTime().getTime() - chipsDetail.getStartTime().getTime()) / 1000);
                        SleepData data = new SleepData(chipsDetail.getStartTime().getTime() / 1000, duration, chipsDetail.getStatus(), address);
                        sleepDatas.add(data);
                        HyLog.e(TAG, "上传睡眠细节 : " + chipsDetail.toString());
                    }
                    String url = DesayNetWork.getServerChannel() + "/kavvo/sleep/upload";
                    Map<String, Object> map = new HashMap<>();
                    map.put("username", userName);
                    map.put("sleepDatas", sleepDatas);

                    HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
                        @Override
                        public void onError(Call call, Exception e) {
                            HyLog.e(TAG, "onResponse upSleep result :" + e.toString());
                        }

                        @Override
                        public void onResponse(ObjectResult<String> result) {
                            if (result != null) {
                                HyLog.e(TAG, "onResponse upSleep result :" + result.toString());
                                int code = result.getResultCode();
                                if (code == 1) {
                                    ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                                        @Override
                                        public void handle() {
                                            // The record captured by this loop iteration is
                                            // flagged and written back through insert. Only this
                                            // record is affected by this reply.
                                            detail.setSync(true);
                                            AppDataBase.getInstance(mContext).getSyncDataDao().insert(detail);
                                            // Re-reads the records with the true filter and logs
                                            // them, letting the log show the state just after
                                            // marking.
                                            List<SleepRecord> details = AppDataBase.getInstance(mContext).getSyncDataDao().queryUnSyncSleep(true);
                                            for (int i = 0; i < details.size(); i++) {
                                                HyLog.e(TAG, "上传后的睡眠细节 : " + details.get(i).toString());
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        } else {
            HyLog.e(TAG, "commitSleepData : " + details.size());
        }
    }

    /**
     * Packs every unsynced heart-rate reading into a single day object under the deviceCode
     * address, whatever dates the readings span.
     */
    private void commitHeartData(final String userName, String address) {
        List<HeartRateItem> heartRateItemList = AppDataBase.getInstance(mContext).getSyncDataDao().queryUnSyncHeart(false);
        if (heartRateItemList.size() > 0) {
            HyLog.e("commitHeartData " + heartRateItemList.size());
            CommitHeartRate.HeartRateDay heartRateDay = new CommitHeartRate.HeartRateDay();
            ArrayList<CommitHeartRate.HeartRate> heartRateList = new ArrayList<>();
            for (int i = 0; i < heartRateItemList.size(); i++) {
                HeartRateItem heartRateItem = heartRateItemList.get(i);
                // The day's start comes from the first item and its end from the last. They bound
                // the readings only if the query returns them in time order. With a single
                // reading, i is both 0 and size-1, so start equals end.
                if (i == 0) {
                    heartRateDay.setStartTime(heartRateItem.getTime().getTime() / 1000);
                }

                if (i == heartRateItemList.size() - 1) {
                    heartRateDay.setEndTime(heartRateItem.getTime().getTime() / 1000);
                }

                CommitHeartRate.HeartRate heartRate = new CommitHeartRate.HeartRate();
                heartRate.setGt(heartRateItem.getTime().getTime() / 1000);
                heartRate.setGv(heartRateItem.getHeartRate());
                heartRate.setType(heartRateItem.getType());
                heartRateList.add(heartRate);
            }
            // heartRateList has one entry per queried item, so this test passes whenever the outer
            // size check did.
            if (heartRateList.size() > 0) {
                heartRateDay.setHeartrates(heartRateList);
                heartRateDay.setMac(address);
                ArrayList<CommitHeartRate.HeartRateDay> heartRateDayList = new ArrayList<>();
                heartRateDayList.add(heartRateDay);
                String url = DesayNetWork.getServerChannel() + "/kavvo/heartrate/upload";
                Map<String, Object> map = new HashMap<>();
                map.put("username", userName);
                map.put("dayHeartrates", heartRateDayList);

                HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        HyLog.e(TAG, "onResponse upload heart result :" + e.toString());
                    }

                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse upload heart result :" + result.toString());
                            int code = result.getResultCode();
                            if (code == 1) {
                                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                                    @Override
                                    public void handle() {
                                        // The same list that was uploaded is flagged and written
                                        // back row by row, so readings stored during the request
                                        // stay unsynced.
                                        for (HeartRateItem heartRateItem : heartRateItemList) {
                                            heartRateItem.setSync(true);
                                            AppDataBase.getInstance(mContext).getSyncDataDao().insert(heartRateItem);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        } else {
            HyLog.e("commitHeartData 0");
        }
    }

    /**
     * 上传血压数据，暂无使用
     *
     * @param userName
     * @param address
     */
    private void commitBloodPressureData(final String userName, String address) {
        // Unlike the step, sleep, heart and mood uploads, each blood-pressure entry keeps the
        // address stored on its row; the address argument is not read.
        List<BloodPressureItem> bloodPressureItemList = AppDataBase.getInstance(mContext).getSyncDataDao().queryUnSyncBloodPressure(false);
        if (bloodPressureItemList.size() > 0) {
            HyLog.e(TAG, "commitBloodPressureData size :" + bloodPressureItemList.size());
            List<BloodPressureData> bloodPressureDataList = new ArrayList<>();
            for (BloodPressureItem item : bloodPressureItemList) {
                // Time goes up in seconds, followed by systolic and diastolic values, the row's
                // address and its type.
                BloodPressureData data = new BloodPressureData(item.getTime().getTime() / 1000, item.getSbp(), item.getDbp(), item.getAddress(), item.getType());
                HyLog.e("上传血压数据 = " + data);
                bloodPressureDataList.add(data);
            }
            String url = DesayNetWork.getServerChannel() + "/kavvo/bloodPressure/upload";
            Map<String, Object> map = new HashMap<>();
            map.put("username", userName);
            map.put("bloodPressureList", bloodPressureDataList);

            HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
                @Override
                public void onError(Call call, Exception e) {
                    HyLog.e(TAG, "onResponse commitBloodPressureData detail err :" + e.toString());
                }

                @Override
                public void onResponse(ObjectResult<String> result) {
                    if (result != null) {
                        HyLog.e(TAG, "onResponse commitBloodPressureData detail result :" + result.toString());
                        int code = result.getResultCode();
                        if (code == 1) {
                            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                                @Override
                                public void handle() {
                                    // Success is again result code 1; every queried row is flagged
                                    // and written back through insert.
                                    for (BloodPressureItem bloodPressureItem : bloodPressureItemList) {
                                            bloodPressureItem.setSync(true);
                                            AppDataBase.getInstance(mContext).getSyncDataDao().insert(bloodPressureItem);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        } else {
            HyLog.e(TAG, "commitBloodPressureData details size =0");
        }
    }

    /**
     * Uploads all unsynced blood-oxygen readings in one request, each carrying its own stored
     * address, and marks them only on result code 1.
     */
    private void commitBloodOxygenData(final String userName, String address) {
        List<OxygenItem> oxygenItemList = AppDataBase.getInstance(mContext).getSyncDataDao().queryUnSyncBloodOxygen(false);
        if (oxygenItemList.size() > 0) {
            HyLog.e(TAG, "commitBloodOxygenData size :" + oxygenItemList.size());
            List<BloodOxygenData> bloodOxygenDataList = new ArrayList<>();
            for (OxygenItem item : oxygenItemList) {
                // Same conversion as the blood-pressure upload: seconds, value, stored address and
                // type.
                BloodOxygenData data = new BloodOxygenData(item.getTime().getTime() / 1000, item.getOxygen(), item.getAddress(), item.getType());
                HyLog.e("上传血氧数据 = " + data);
                bloodOxygenDataList.add(data);
            }
            String url = DesayNetWork.getServerChannel() + "/kavvo/bloodOxygen/upload";
            Map<String, Object> map = new HashMap<>();
            map.put("username", userName);
            map.put("bloodOxygenList", bloodOxygenDataList);

            HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
                @Override
                public void onError(Call call, Exception e) {
                    HyLog.e(TAG, "onResponse commitBloodOxygenData detail err :" + e.toString());
                }

                @Override
                public void onResponse(ObjectResult<String> result) {
                    if (result != null) {
                        HyLog.e(TAG, "onResponse commitBloodOxygenData detail result :" + result.toString());
                        int code = result.getResultCode();
                        if (code == 1) {
                            ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                                @Override
                                public void handle() {
                                    for (OxygenItem oxygenItem : oxygenItemList) {
                                        oxygenItem.setSync(true);
                                        AppDataBase.getInstance(mContext).getSyncDataDao().insert(oxygenItem);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        } else {
            HyLog.e(TAG, "commitBloodPressureData details size =0");
        }
    }

    /**
     * Groups unsynced mood/pressure rows by the day string that timeFormat2a produces and sends
     * one MoodPreData per group under the deviceCode address.
     */
    private void commitMoodPressureData(final String userName, String address) {
        List<MoodPressureItem> moodPressureItemList = AppDataBase.getInstance(mContext).getSyncDataDao().queryUnSyncMoodPressure(false);
        if (!Utils.isEmptyList(moodPressureItemList)) {
            HyLog.e(TAG, "moodPressureItemList size :" + moodPressureItemList.size());
            Map<String, List<MoodPressureItem>> moodHashMap = new HashMap<>();
            List<String> curDayList = new ArrayList<>();
            for (int i = 0; i < moodPressureItemList.size(); i++) {
                MoodPressureItem item = moodPressureItemList.get(i);
                // Rows whose times format to the same string share one group, so the grouping
                // granularity is whatever timeFormat2a prints.
                String timeKey = SystemContant.timeFormat2a.format(item.getTime());

                if (moodHashMap.get(timeKey) == null) {
                    List<MoodPressureItem> dayList = new ArrayList<>();
                    dayList.add(item);
                    moodHashMap.put(timeKey, dayList);
                    // curDayList records keys in first-seen order, because HashMap iteration order
                    // is unspecified. Uploaded days therefore follow the order the query returned
                    // the rows in.
                    curDayList.add(timeKey);
                } else {
                    List<MoodPressureItem> dayList = moodHashMap.get(timeKey);
                    dayList.add(item);
                }
            }
            List<MoodPreData> moodPreDataList = new ArrayList<>();
            if (!Utils.isEmptyList(curDayList)) {
                for (int i = 0; i < curDayList.size(); i++) {
                    MoodPreData moodPreData = new MoodPreData();
                    List<MoodPressureItem> dayList = moodHashMap.get(curDayList.get(i));
                    if (!Utils.isEmptyList(dayList)) {
                        moodPreData.setMac(address);
                        // Each group's start and end come from its first and last rows, which
                        // bound the group only if the query returns rows in time order.
                        moodPreData.setStartTime(dayList.get(0).getTime().getTime() / 1000);
                        moodPreData.setEndTime(dayList.get(dayList.size() - 1).getTime().getTime() / 1000);
                        List<MoodMpf> moodMpfList = new ArrayList<>();
                        for (int j = 0; j < dayList.size(); j++) {
                            MoodPressureItem item = dayList.get(j);
                            MoodMpf moodMpf = new MoodMpf();
                            moodMpf.setPressure(item.getPressure());
                            moodMpf.setMood(item.getMood());
                            // Fatigue is always sent as 0, since the stored rows have no such
                            // value.
                            moodMpf.setFatigue(0);
                            moodMpf.setTime(item.getTime().getTime() / 1000);
                            moodMpfList.add(moodMpf);
                        }
                        moodPreData.setMoodMPF(moodMpfList);
                        moodPreDataList.add(moodPreData);
                    }
                }
            }
            // When no group was built nothing is posted, and the rows stay unsynced.
            if (!Utils.isEmptyList(moodPreDataList)) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/mood/upload";
                Map<String, Object> map = new HashMap<>();
                map.put("username", userName);
                map.put("moodDataList", moodPreDataList);

                HttpUtils.post().url(url).params(map, mContext).build(true).execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        HyLog.e(TAG, "onResponse commitMoodPressureData detail err :" + e.toString());
                    }

                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse commitMoodPressureData detail result :" + result.toString());
                            int code = result.getResultCode();
                            if (code == 1) {
                                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                                    @Override
                                    public void handle() {
                                        // The whole queried list is marked, which equals the
                                        // uploaded set because every queried row was placed in
                                        // some group.
                                        for (MoodPressureItem moodPressureItem : moodPressureItemList) {
                                            moodPressureItem.setSync(true);
                                            AppDataBase.getInstance(mContext).getSyncDataDao().insert(moodPressureItem);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Builds the night key used to bucket downloaded sleep segments. It reads the calendar in the
     * device's default time zone, so the same instant can fall on a different key under another
     * zone.
     */
    public long getDayFromDate(Date date) {
        long time = date.getTime();
        // 偏移4小时，晚上20点以后的数据归为下一天
        time = time + 4 * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        int dateOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int yearOrder = calendar.get(Calendar.YEAR);
        // The key is year times 1000 plus day-of-year; for day 101 of year Y it is Y*1000 + 101. It
        // is only used to group sleep segments and is never turned back into a date.
        return yearOrder * 1000L + dateOfYear;
    }

    /**
     * Download handlers run on pool threads and can finish at the same time. The lock makes each
     * read-add-write atomic so two completions are never counted as one. There is no cap: calling
     * DownLoadData repeatedly without the reset in DownLoadAllData pushes the total past 100.
     */
    private synchronized int addProgress() {
        progress = progress + singleTaskProgress;
        return progress;
    }

    /**
     * Only one listener is held; setting a new one replaces the previous, and null stops
     * notifications, since every call site checks for null first.
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Receives the cumulative total after each finished download, not the per-task increment.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }
}
