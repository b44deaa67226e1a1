/*
 * Persists health readings synced from a wristband and serves them back per account, device
 * address and day. Subclasses supply the insert, delete and query primitives; the concrete methods
 * here fill in the logged-in user's account, pass date arguments through Utils.getDayStartTime and
 * Utils.getDayEndTime, and delegate to those primitives. The save methods turn wristband beans
 * from the htsmart library into entity objects, insert them one by one and, for most data kinds,
 * post one EventBus ActionMsg per non-empty batch so listeners can refresh. Sleep saving also
 * merges with the stored record for the same date, removes duplicate segments, sorts them and
 * recomputes the duration totals before inserting.
 */
package com.oblator.kavvo.database.dao;

import com.oblator.kavvo.database.bean.BloodPressureItem;
import com.oblator.kavvo.database.bean.DayTotalData;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.database.bean.OxygenItem;
import com.oblator.kavvo.database.bean.SleepItem;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.home.model.MoodPressureData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.htsmart.wristband2.bean.data.BloodPressureData;
import com.htsmart.wristband2.bean.data.HeartRateData;
import com.htsmart.wristband2.bean.data.OxygenData;
import com.htsmart.wristband2.bean.data.SleepData;
import com.htsmart.wristband2.bean.data.SleepItemData;
import com.htsmart.wristband2.bean.data.StepData;
import com.htsmart.wristband2.bean.data.TodayTotalData;

/**
 * Abstract so the concrete helpers below can call the abstract inserts and queries that a subclass
 * implements. Every helper without an account parameter reads the account from
 * HyUserUtils.getLoginUser(), so those helpers depend on a user being logged in when they are
 * called.
 */
public abstract class SyncDataDao {

    /**
     * Inserts a {@link StepItem} record into the datb
     */
    public abstract void insert(StepItem item);

    /**
     * Inserts a {@link DayTotalData} record into the datb
     */
    public abstract void insert(DayTotalData record);

    /**
     * Inserts a {@link OxygenItem} data into the datb
     */
    public abstract void insert(OxygenItem item);

    /**
     * Inserts a {@link HeartRateItem} record into the datb
     */
    public abstract void insert(HeartRateItem item);

    /**
     * Inserts a {@link SleepRecord} record into the datb
     */
    public abstract void insert(SleepRecord item);

    /**
     * Inserts a {@link BloodPressureItem} record into the datb
     */
    public abstract void insert(BloodPressureItem item);

    /**
     * Inserts a {@link MoodPressureItem} record into the datb
     */
    public abstract void insert(MoodPressureItem item);


    /**
     * Deletes a item from the list
     *
     * @param items item array to be deleted
     */
    public abstract void deleteList(BloodPressureItem... items);

    /**
     * Delete the {@link BloodPressureItem} items list from the db.
     *
     * @param items list to be deleted
     */
    public abstract void deleteList(List<BloodPressureItem> items);


    /**
     * 获取所有数据
     *
     * @return 返回所有数据
     */
    public abstract List<StepItem> queryAll();

    /**
     * 根据账号、地址、日期查询一天累计数据
     */
    public abstract DayTotalData queryTodayData(String account, String address, long startTime);

    /**
     * Truncates the given moment to midnight of its day in the default time zone by zeroing hour,
     * minute, second and millisecond. For example, a time of 15:42:10.500 becomes 00:00:00.000 on
     * the same day, and that millisecond value goes to queryTodayData together with the logged-in
     * account.
     */
    public DayTotalData getDayTotalData(String address, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return queryTodayData(HyUserUtils.getLoginUser().getUser_account(), address, calendar.getTimeInMillis());
    }

    /**
     * Query the latest {@link DayTotalData} record from the datb
     */
    public abstract DayTotalData queryLastDayData(String account, String address);

    /**
     * Query th all DayTotalData record from the datb
     *
     * @param account DB account.
     * @param address DB address.
     * @return the list of {@link DayTotalData} satisfy the condition.
     */
    public abstract List<DayTotalData> queryAllDayData(String account, String address);

    /**
     * 按同步状态查询步数数据
     */
    protected abstract List<StepItem> queryUnSyncStepItem(boolean sync);

    /**
     * Asks the subclass for step items whose sync flag is still false; updateUnSyncStep is the
     * method here that sets the flag to true.
     */
    public List<StepItem> queryUnSyncStep() {
        return queryUnSyncStepItem(false);
    }

    public abstract List<StepItem> queryStepItemAll(String account, String address);

    /**
     * Protected so callers go through the overloads below, which supply the logged-in account and
     * the normalised dates.
     */
    protected abstract List<StepItem> queryStepBetween(String account, String address, Date start, Date end);

    /**
     * Both bounds are normalised before querying, with start going through getDayStartTime and end
     * through getDayEndTime, using one Calendar instance. Passing the same date as start and end
     * therefore builds the same bounds as queryStep does for that date.
     */
    public List<StepItem> queryStepBetween(String address, Date start, Date end) {

        Calendar calendar = Calendar.getInstance();
        start = Utils.getDayStartTime(calendar, start);
        end = Utils.getDayEndTime(calendar, end);
        return queryStepBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    /**
     * Single-day form of the step query: both bounds come from the one date, then the protected
     * overload is called directly.
     */
    public List<StepItem> queryStep(String address, Date date) {
        Calendar calendar = Calendar.getInstance();
        Date start = Utils.getDayStartTime(calendar, date);
        Date end = Utils.getDayEndTime(calendar, date);
        return queryStepBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }


    /**
     * 按同步状态查询血氧数据
     */
    public abstract List<OxygenItem> queryUnSyncBloodOxygen(boolean sync);

    public abstract OxygenItem queryBloodOxygenLast(String account, String address);

    protected abstract List<OxygenItem> queryOxygenBetween(String account, String address, Date start, Date end);

    /**
     * Range query for oxygen readings. Like every public Between(address, start, end) overload
     * except queryMoodPressureBetweenHome, it normalises start with getDayStartTime and end with
     * getDayEndTime before adding the logged-in account.
     */
    public List<OxygenItem> queryOxygenBetween(String address, Date start, Date end) {
        Calendar calendar = Calendar.getInstance();
        start = Utils.getDayStartTime(calendar, start);
        end = Utils.getDayEndTime(calendar, end);

        return queryOxygenBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    public List<OxygenItem> queryOxygenDay(String address, Date date) {
        Calendar calendar = Calendar.getInstance();
        Date start = Utils.getDayStartTime(calendar, date);
        Date end = Utils.getDayEndTime(calendar, date);

        return queryOxygenBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }


    /**
     * 按同步状态查询心率数据
     */
    public abstract List<HeartRateItem> queryUnSyncHeart(boolean sync);

    protected abstract HeartRateItem queryHeartLast(String account, String address);

    /**
     * Public wrapper that supplies the logged-in account to the protected two-argument version,
     * which the subclass implements.
     */
    public HeartRateItem queryHeartLast(String address) {
        return queryHeartLast(HyUserUtils.getLoginUser().getUser_account(), address);
    }

    protected abstract List<HeartRateItem> queryHeartBetween(String account, String address, Date start, Date end);

    public List<HeartRateItem> queryHeartBetween(String address, Date start, Date end) {
        Calendar calendar = Calendar.getInstance();
        start = Utils.getDayStartTime(calendar, start);
        end = Utils.getDayEndTime(calendar, end);

        return queryHeartBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    public List<HeartRateItem> queryHeartDay(String address, Date date) {
        Calendar calendar = Calendar.getInstance();
        Date start = Utils.getDayStartTime(calendar, date);
        Date end = Utils.getDayEndTime(calendar, date);

        return queryHeartBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    /**
     * 按同步状态查询血压数据
     */
    public abstract List<BloodPressureItem> queryUnSyncBloodPressure(boolean sync);

    public abstract List<BloodPressureItem> queryAllBloodPressure();

    public abstract BloodPressureItem queryBloodPressureLast(String account, String address);

    protected abstract List<BloodPressureItem> queryBloodPressureBetween(String account, String address, Date start, Date end);

    public List<BloodPressureItem> queryBloodPressureBetween(String address, Date start, Date end) {
        Calendar calendar = Calendar.getInstance();
        start = Utils.getDayStartTime(calendar, start);
        end = Utils.getDayEndTime(calendar, end);

        return queryBloodPressureBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    public List<BloodPressureItem> queryBloodPressureDay(String address, Date date) {
        Calendar calendar = Calendar.getInstance();
        Date start = Utils.getDayStartTime(calendar, date);
        Date end = Utils.getDayEndTime(calendar, date);

        return queryBloodPressureBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }


    public abstract List<MoodPressureItem> queryMoodPressureBetween(String account, String address, Date start, Date end);

    public abstract List<MoodPressureItem> queryUnSyncMoodPressure(boolean sync);

    /**
     * Unlike queryMoodPressureBetween(String, Date, Date) below, this passes start and end on
     * untouched. The caller's exact bounds are used instead of ones produced by the Utils day
     * helpers.
     */
    public List<MoodPressureItem> queryMoodPressureBetweenHome(String address, Date start, Date end) {
        return queryMoodPressureBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    public List<MoodPressureItem> queryMoodPressure(String address, Date date) {
        Calendar calendar = Calendar.getInstance();
        Date start = Utils.getDayStartTime(calendar, date);
        Date end = Utils.getDayEndTime(calendar, date);

        return queryMoodPressureBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    /**
     * This takes the same parameters as the Home variant but normalises both bounds first, then
     * calls the public four-argument query with the logged-in account.
     */
    public List<MoodPressureItem> queryMoodPressureBetween(String address, Date start, Date end) {
        Calendar calendar = Calendar.getInstance();
        start = Utils.getDayStartTime(calendar, start);
        end = Utils.getDayEndTime(calendar, end);

        return queryMoodPressureBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    public abstract List<SleepRecord> queryUnSyncSleep(boolean sync);

    public abstract SleepRecord querySleepRecord(String account, String address, Date day);

    public abstract SleepRecord querySleepLast(String account, String address);

    protected abstract List<SleepRecord> querySleepBetween(String account, String address, Date start, Date end);

    public List<SleepRecord> querySleepBetween(String address, Date start, Date end) {
        Calendar calendar = Calendar.getInstance();
        start = Utils.getDayStartTime(calendar, start);
        end = Utils.getDayEndTime(calendar, end);

        return querySleepBetween(HyUserUtils.getLoginUser().getUser_account(), address, start, end);
    }

    /**
     * Sets sync to true on each item and hands it back to insert(StepItem). A null or empty list
     * does nothing.
     */
    public void updateUnSyncStep(List<StepItem> items) {
        if (items != null && items.size() > 0) {
            for (StepItem item : items) {
                item.setSync(true);
                insert(item);
            }
        }
    }

    // --------------------------------------------------------------
    // 数据先保存到数据库
    // --------------------------------------------------------------

    // 保存步数数据
    public void saveStep(String address, List<StepData> steps) {
        // Each StepData becomes a new StepItem stamped with the logged-in account and the given
        // address, and its timestamp is wrapped in a Date as epoch milliseconds. The notification
        // is posted once after the loop, and only for a non-empty list.
        if (steps != null && steps.size() > 0) {
            for (StepData step : steps) {
                StepItem item = new StepItem();
                item.setAccount(HyUserUtils.getLoginUser().getUser_account());
                item.setAddress(address);
                item.setStep(step.getStep());
                item.setTime(new Date(step.getTimeStamp()));
                // Distance and calories are stored multiplied by 1000, so a device distance of 1.5
                // is saved as 1500. Readers of StepItem must divide by 1000 to get back the
                // device's value.
                item.setDistance(step.getDistance() * 1000);
                item.setCalories(step.getCalories() * 1000);
                HyLog.e("存储 步数细节数据：" + item.toString());
                insert(item);
            }
            // 发送通知
            EventBus.getDefault().post(new ActionMsg(105));
        }
    }

    // 保存一天总数据
    public void saveTodayTotalData(String address, TodayTotalData home, int type, float healthVersion) {
        // A null summary stores nothing.
        if (home == null) {
            return;
        }
        // Arguments are passed by position, so their order must match the DayTotalData constructor
        // parameters. type and healthVersion come straight from the caller.
        DayTotalData totalData = new DayTotalData(HyUserUtils.getLoginUser().getUser_account(),
                address, home.getTimeStamp(), home.getStep(), home.getDistance(), home.getCalories(), home.getDeepSleep(), home.getLightSleep(), home.getHeartRate(), home.getDeltaStep(), home.getDeltaDistance(), home.getDeltaCalorie(), type, healthVersion);
        HyLog.e("存储总数据 ：" + totalData.toString());
        insert(totalData);
    }

    // 保存历史血氧数据
    public void saveOxygen(String address, List<OxygenData> list, int type) {
        // Uses the same per-item mapping as saveStep, but values are copied without scaling and
        // each item is tagged with the caller's type. One event follows the batch.
        if (list != null && list.size() > 0) {
            for (OxygenData data : list) {
                OxygenItem item = new OxygenItem();
                item.setAccount(HyUserUtils.getLoginUser().getUser_account());
                item.setAddress(address);
                item.setOxygen(data.getOxygen());
                item.setTime(new Date(data.getTimeStamp()));
                item.setType(type);
                insert(item);
            }
            EventBus.getDefault().post(new ActionMsg(102));
        }
    }

    // 保存历史心率数据
    public void saveHeartRate(String address, List<HeartRateData> list, int type) {
        // Mirrors saveOxygen for heart-rate readings, including the single event after a non-empty
        // batch.
        if (list != null && list.size() > 0) {
            for (HeartRateData data : list) {
                HeartRateItem item = new HeartRateItem();
                item.setAccount(HyUserUtils.getLoginUser().getUser_account());
                item.setAddress(address);
                item.setHeartRate(data.getHeartRate());
                item.setTime(new Date(data.getTimeStamp()));
                item.setType(type);
                insert(item);
            }
            EventBus.getDefault().post(new ActionMsg(103));
        }
    }

    // 保存历史血压数据
    public void saveBloodPressure(String address, List<BloodPressureData> list, int type) {

        // Stores the systolic value, diastolic value and type for each reading. Unlike the other
        // list savers, this method posts no EventBus message, so listeners are not told about new
        // blood pressure rows.
        if (list != null && list.size() > 0) {
            for (BloodPressureData data : list) {
                BloodPressureItem item = new BloodPressureItem();
                item.setAccount(HyUserUtils.getLoginUser().getUser_account());
                item.setAddress(address);
                item.setSbp(data.getSbp());
                item.setDbp(data.getDbp());
                item.setTime(new Date(data.getTimeStamp()));
                item.setType(type);
                insert(item);
            }
        }
    }

    // 保存历史睡眠数据
    public void saveSleep(String address, List<SleepData> list) {
        // A null address or an empty list returns before the loop, and then no sleep event is
        // posted. Otherwise the event at the end fires once, even if every record is skipped as
        // invalid.
        if (address == null || (list == null || list.size() <= 0)) {
            return;
        }
        // Each SleepData is processed on its own: build a record, merge it with any stored record
        // for the same date, remove duplicates, sort, total the durations, then insert.
        for (SleepData data : list) {
            SleepRecord sleep = new SleepRecord();
            sleep.setAccount(HyUserUtils.getLoginUser().getUser_account());
            sleep.setAddress(address);
            sleep.setDate(new Date(data.getTimeStamp()));
            // Each SleepItemData segment keeps its state, start and end as Dates. The account is
            // set only on the record, not on the segments.
            if (data.getSleepItems() != null) {
                List<SleepItem> details = new ArrayList<>(data.getSleepItems().size());
                for (SleepItemData d : data.getSleepItems()) {
                    SleepItem item = new SleepItem();
                    item.setAddress(address);
                    item.setStartTime(new Date(d.getStartTime()));
                    item.setStatus(d.getSleepState());
                    item.setStartTime(new Date(d.getStartTime()));
                    item.setEndTime(new Date(d.getEndTime()));
                    details.add(item);
                }
                sleep.setDetail(details);
            }

            // 与数据库中已有的同日记录合并
            SleepRecord sleepRecord = querySleepRecord(HyUserUtils.getUserAccount(), address, sleep.getDate());
            // When a stored record for that date has a detail list, the new segments are appended
            // to it and that list becomes the new record's details, so stored segments come first.
            // If the stored list is null, only the new segments are kept.
            if (sleepRecord != null) {
                List<SleepItem> sleepRecordDetail = sleepRecord.getDetail();
                if (sleepRecordDetail != null) {
                    // 合并原始记录和新记录
                    if (sleep.getDetail() != null) {
                        sleepRecordDetail.addAll(sleep.getDetail());
                    }
                    sleep.setDetail(sleepRecordDetail);
                }
            }

            // 去除重复的数据，以状态、开始时间和结束时间为key
            if (!Utils.isEmptyList(sleep.getDetail())) {
                // Keeps the first segment seen for each status/start/end key and drops later ones,
                // preserving order. Because stored segments come before new ones after the merge,
                // stored [A,B] plus new [B,C] yields [A,B,C], and resending a night that is
                // already saved adds no copies.
                List<SleepItem> sleepDetails = sleep.getDetail();
                HashMap<String, SleepItem> removeRepeatMap = new HashMap<>();
                List<SleepItem> itemList = new ArrayList<>();
                for (int i = 0; i < sleepDetails.size(); i++) {
                    SleepItem item = sleepDetails.get(i);
                    String key = item.getStatus() + "=" + item.getStartTime() + "=" + item.getEndTime();
                    SleepItem repeat = removeRepeatMap.get(key);
                    if (repeat == null) {
                        removeRepeatMap.put(key, item);
                        itemList.add(item);
                    }
                }
                if (!Utils.isEmptyList(itemList)) {
                    sleep.setDetail(itemList);
                    if (removeRepeatMap.size() > 0) {
                        removeRepeatMap.clear();
                    }
                }
            }

            // 按开始时间升序排列
            if (!Utils.isEmptyList(sleep.getDetail())) {
                // Sorts in place by start time, so merged stored and new segments end up in
                // chronological order.
                Collections.sort(sleep.getDetail(), new Comparator<SleepItem>() {
                    @Override
                    public int compare(SleepItem o1, SleepItem o2) {
                        return (int) (o1.getStartTime().getTime() - o2.getStartTime().getTime());
                    }
                });
            }
            // 统计深睡、浅睡和清醒时长
            if (!Utils.isEmptyList(sleep.getDetail())) {
                int deepTimeCount = 0;
                int lightTimeCount = 0;
                int soberTimeCount = 0;
                List<SleepItem> sleepDetail = sleep.getDetail();
                // Sums Utils.getTimeDiff over the segments by status: 1 adds to the deep total, 2
                // to light and 3 to sober, while any other status adds nothing. The totals replace
                // the record's values instead of adding to the stored record's, so time already
                // stored is not counted twice.
                for (int i = 0, size = sleepDetail.size(); i < size; i++) {
                    SleepItem sleepItem = sleepDetail.get(i);
                    if (sleepItem.getStatus() == 1) {
                        deepTimeCount += Utils.getTimeDiff(sleepItem.getStartTime(), sleepItem.getEndTime());
                    } else if (sleepItem.getStatus() == 2) {
                        lightTimeCount += Utils.getTimeDiff(sleepItem.getStartTime(), sleepItem.getEndTime());
                    } else if (sleepItem.getStatus() == 3) {
                        soberTimeCount += Utils.getTimeDiff(sleepItem.getStartTime(), sleepItem.getEndTime());
                    }
                }
                HyLog.e("deepTimeCount：" + deepTimeCount + "   lightTimeCount：" + lightTimeCount + "   soberTimeCount：" + soberTimeCount);
                sleep.setDeepSleep(deepTimeCount);
                sleep.setLightSleep(lightTimeCount);
                sleep.setSoberSleep(soberTimeCount);
            }
            // A record is inserted only if it has some deep or light time. A record made only of
            // status-3 segments, such as 30 minutes sober and nothing else, is logged and
            // discarded.
            if (sleep.getDeepSleep() > 0 || sleep.getLightSleep() > 0) {
                HyLog.e("保存睡眠： " + sleep);
                insert(sleep);
            } else {
                HyLog.e("not invalid sleep data ");
            }
        }
        EventBus.getDefault().post(new ActionMsg(104));
    }

    // 保存历史情绪数据
    public void saveMoodPressure(String address, List<MoodPressureData> list) {
        // Copies pressure, mood and timestamp for each entry. The input is the app's
        // MoodPressureData model rather than a wristband bean, and no type is recorded. One event
        // follows a non-empty batch.
        if (list != null && list.size() > 0) {
            for (MoodPressureData data : list) {
                MoodPressureItem item = new MoodPressureItem();
                item.setAccount(HyUserUtils.getLoginUser().getUser_account());
                item.setAddress(address);
                item.setPressure(data.getPressure());
                item.setMood(data.getMood());
                item.setTime(new Date(data.getTimeStamp()));
                insert(item);
            }
            EventBus.getDefault().post(new ActionMsg(700));
        }
    }


}
