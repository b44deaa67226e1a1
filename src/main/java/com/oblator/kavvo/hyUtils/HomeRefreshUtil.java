/*
 * Each public refresh method finds the first device bound to the current account, reads that
 * device's latest values through SyncDataDao and wraps them in the tile's model object. The model
 * then goes to update, which places it in every HomeData entry of the matching type and notifies
 * the adapter at that entry's index. When the activity is null or no device is bound, no method
 * touches the list. Positions are passed to the adapter as list indexes, so the list should be the
 * one the adapter shows.
 */
package com.oblator.kavvo.hyUtils;

import android.app.Activity;

import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DayTotalData;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.OxygenItem;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.adapter.HomeAdapter;
import com.oblator.kavvo.ui.home.model.HomeBloodOxygen;
import com.oblator.kavvo.ui.home.model.HomeCalories;
import com.oblator.kavvo.ui.home.model.HomeData;
import com.oblator.kavvo.ui.home.model.HomeHeart;
import com.oblator.kavvo.ui.home.model.HomeMoodPressure;
import com.oblator.kavvo.ui.home.model.HomeStep;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Refreshes single home tiles from the database after the watch reported new values, reading
 * them the way FragmentHome builds the tiles: for the first bound device, today's data. Tiles not
 * in the list, or a list without a bound device, stay as they are.
 */
public class HomeRefreshUtil {

    /**
     * Steps (tile 1) and calories (tile 7): the day total when there is one, otherwise the sum of
     * today's step items (for MOY devices only the first item of each time slot adds calories).
     */
    public static void refreshStepCalories(Activity activity, List<HomeData> homeDataList, HomeAdapter adapter) {
        // Null when the activity is null or the account has no bound device; the tiles then keep
        // their old data.
        String address = getDeviceAddress(activity);
        if (address == null) return;
        SyncDataDao dao = AppDataBase.getInstance(activity).getSyncDataDao();
        DayTotalData dayTotal = dao.getDayTotalData(address, new Date());
        List<StepItem> stepItemList = dao.queryStep(address, new Date());
        int step = 0;
        float calories = 0;
        // The day total wins over the items. For example, 45300 calories in the total becomes 45.3
        // on the tile.
        if (dayTotal != null) {
            step = dayTotal.getStep();
            calories = dayTotal.getCalories() / 1000.0f;
        } else {
            // On MOY devices an item adds calories only when its formatted time differs from the
            // item right before it. For example, two items in one slot with 1000 each, then a new
            // slot with 2000, give 1.0 + 2.0 = 3.0. Steps add up from every item.
            String lastTime = "";
            for (StepItem stepItem : stepItemList) {
                step += stepItem.getStep();
                String timeStr = SystemContant.timeFormat2a.format(stepItem.getTime());
                if (!Productor.isMOYDevice() || !timeStr.equals(lastTime)) {
                    calories += stepItem.getCalories() / 1000.0f;
                    lastTime = timeStr;
                }
            }
        }
        // This goal is used when no goal settings were saved.
        int goalCal = 200;
        GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(activity).getGoalSettings();
        if (goalSettings != null) {
            goalCal = goalSettings.getGoalCal();
        }
        HyLog.e("refreshStepCalories step : " + step + " , calories : " + calories);
        // The step tile gets today's items even when the count came from the day total.
        update(homeDataList, adapter, HomeData.HOME_TYPE_STEP, new HomeStep(step, stepItemList));
        update(homeDataList, adapter, HomeData.HOME_TYPE_CALORIES, new HomeCalories(calories, goalCal));
    }

    /**
     * Blood oxygen (tile 6): the latest reading.
     */
    public static void refreshOxygen(Activity activity, List<HomeData> homeDataList, HomeAdapter adapter) {
        String address = getDeviceAddress(activity);
        if (address == null) return;
        OxygenItem oxygenItem = AppDataBase.getInstance(activity).getSyncDataDao().queryBloodOxygenLast(HyUserUtils.getUserAccount(), address);
        // A new model is sent even without a reading, so an earlier value is replaced by an empty
        // model rather than kept.
        HomeBloodOxygen homeBloodOxygen = new HomeBloodOxygen();
        if (oxygenItem != null) {
            homeBloodOxygen.setSp02(oxygenItem.getOxygen());
        }
        update(homeDataList, adapter, HomeData.HOME_TYPE_BLOOD_OXYGEN, homeBloodOxygen);
    }

    /**
     * Heart rate (tile 3): the latest reading with every reading of its day.
     */
    public static void refreshHeart(Activity activity, List<HomeData> homeDataList, HomeAdapter adapter) {
        String address = getDeviceAddress(activity);
        if (address == null) return;
        SyncDataDao dao = AppDataBase.getInstance(activity).getSyncDataDao();
        HeartRateItem last = dao.queryHeartLast(address);
        // With no heart reading at all, the heart tile stays untouched.
        if (last == null) return;
        Calendar calendar = Calendar.getInstance();
        // The day is that of the latest reading, not today, so an old reading shows with its own
        // day's readings. One Calendar serves both bounds because each call returns its own Date.
        List<HeartRateItem> dayList = dao.queryHeartBetween(address,
                Utils.getDayStartTime(calendar, last.getTime()), Utils.getDayEndTime(calendar, last.getTime()));
        update(homeDataList, adapter, HomeData.HOME_TYPE_HEART_RATE, new HomeHeart(last.getHeartRate(), dayList));
    }

    /**
     * Code 700 refreshes the stress tile (8), 800 the mood tile (9); both show today's items.
     */
    public static void refreshMoodPressure(Activity activity, List<HomeData> homeDataList, HomeAdapter adapter, int code) {
        String address = getDeviceAddress(activity);
        if (address == null) return;
        HomeMoodPressure homeMoodPressure = new HomeMoodPressure();
        homeMoodPressure.setMoodPressureItems(AppDataBase.getInstance(activity).getSyncDataDao().queryMoodPressure(address, new Date()));
        // Any code other than 800 lands on the stress tile.
        update(homeDataList, adapter, code == 800 ? HomeData.HOME_TYPE_MOOD : HomeData.HOME_TYPE_PRESSURE, homeMoodPressure);
    }

    /**
     * Uses the first bound device of the current account, which is the guest account when nobody
     * is signed in.
     */
    private static String getDeviceAddress(Activity activity) {
        if (activity == null) return null;
        List<BindDevice> bindDeviceList = AppDataBase.getInstance(activity).getBindDeviceDao().getAll(HyUserUtils.getUserAccount());
        return Utils.isEmptyList(bindDeviceList) ? null : bindDeviceList.get(0).getAddress();
    }

    /**
     * Updates every entry of the given type, not just the first. A null adapter changes only the
     * data.
     */
    private static void update(List<HomeData> homeDataList, HomeAdapter adapter, int type, Object data) {
        for (int i = 0; i < homeDataList.size(); i++) {
            if (homeDataList.get(i).getType() == type) {
                homeDataList.get(i).setDataEntity(data);
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
