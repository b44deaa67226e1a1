/*
 * Shows calorie history from the synced step items of the user's first bound device, in a day,
 * week, month or year view. getData reads the chosen period from the local database, sums item
 * calories into chart buckets and totals, and writes them to the bound views, while updateTypeUI
 * shows the matching chart and summary block. The view type, four period anchors, the fallback
 * goal and the rounding mode are shared fields set in initData before the first load. Clicks and a
 * sticky EventBus message change that state and call getData again.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DayTotalData;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.databinding.ActivityCaloriesHistoryBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.MathUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.CaloriesView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, so the tabs, the back button and both arrows all go through
 * onClick, dispatched by view id.
 */
public class CaloriesHistoryActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCaloriesHistoryBinding binding;

    /**
     * Each view keeps its own anchor, so switching tabs returns to the period last shown there.
     * initData moves the week, month and year anchors to the start of their ranges, but currentDay
     * keeps the time of day at creation.
     */
    private Date currentDay = new Date();
    private Date currentWeek = new Date();
    private Date currentMonth = new Date();
    private Date currentYear = new Date();

    /**
     * Only getData, updateTypeUI and onClick branch on this value. A value outside 0 to 3 matches
     * no case and leaves the views as they are.
     */
    private int type = 0;// 0 day 1 week 2 month 3 year

    /**
     * Fallback goal for when no GoalSettings is stored, and for any day that has no stored
     * DayTotalData.
     */
    private int goalCalories = 200;

    private DeviceSettings deviceSettings;
    /**
     * Shared by caloriesCtoKcal, saveTwo and getGoalPercent. initData sets it before the first
     * getData, so every shown figure uses the device's rounding.
     */
    private int roundingMode = BigDecimal.ROUND_DOWN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before register below, because a sticky event can reach
        // onGetMessage during that call, and onGetMessage writes to the views.
        binding = ActivityCaloriesHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // With a sticky subscriber, EventBus hands over the last sticky ActionMsg as soon as the
        // activity registers. getData can therefore run once before initView and initData, using
        // the field defaults (goal 200, anchors at the current instant).
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity and from calling onGetMessage
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because getData both reads the database and updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg msg) {
        HyLog.e("onGetMessage ActionMsg calories: " + msg.getCode());
        // Only code 105 triggers a reload. getData comes first and updateTypeUI second, so the
        // chart that becomes visible already holds fresh data.
        if (msg.getCode() == 105) {
            getData();
            updateTypeUI();
        }
    }

    private void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        // UTE devices round half up and all others truncate, for example 1.235 at two decimals
        // shows as 1.24 or 1.23.
        if (Productor.isUTEDevice()) {
            roundingMode = BigDecimal.ROUND_HALF_UP;
        } else {
            roundingMode = BigDecimal.ROUND_DOWN;
        }
        // 设置当前时间精确到星期 天
        Date[] weekDateRange = DesayTimeUtil.getWeekDateRange(new Date());
        // Element 0 of the range is the start of the period, and getData builds each week's query
        // window from it.
        currentWeek = weekDateRange[0];
        // 设置当前时间精确到月
        Date[] monDateRange = DesayTimeUtil.getMonthDateRange(new Date());
        currentMonth = monDateRange[0];
        // 设置当前时间精确到年
        Date[] yearDateRange = DesayTimeUtil.getYearDateRange(Calendar.getInstance(), 0);
        currentYear = yearDateRange[0];

        // A stored goal replaces the default 200. Without one, goalCalories stays at 200 for every
        // day that has no stored DayTotalData.
        GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(this).getGoalSettings();
        if (goalSettings != null) {
            goalCalories = goalSettings.getGoalCal();
            HyLog.e("calories history goalCalories " + goalCalories);
        }
        // Runs last, after the rounding mode, the anchors and the goal are set, since every branch
        // of getData reads them.
        getData();
    }

    private void getData() {
        // 从数据库中获取
        String userName = HyUserUtils.getLoginUser().getUser_account();
        List<BindDevice> bindDevices = AppDataBase.getInstance(this).getBindDeviceDao().getAll(userName);
        // With no bound device the mac stays empty, and every query below runs with that empty
        // key.
        String mac = "";
        if (bindDevices != null && bindDevices.size() > 0) {
            BindDevice bindDevice = bindDevices.get(0);
            mac = bindDevice.getAddress();
        }
        float goalCal = 0;
        // Each case sets the date label, hides the next arrow when the period reaches now, loads
        // items in the period's window, fills fixed-size buckets, and writes the totals.
        switch (type) {
            case 0: {
                binding.tvDate.setText(SystemContant.timeFormat13c.format(currentDay));

                boolean today = DesayTimeUtil.isSameDay(currentDay, new Date());
                // Hides the next arrow on today so the user cannot step into future days.
                if (today) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                // May be null when the device stored no daily total for this day; handled below.
                DayTotalData tempDayData = AppDataBase.getInstance(this).getSyncDataDao().getDayTotalData(mac, currentDay);
                HyLog.e("dayTotalData today " + tempDayData);

                List<StepItem> data = AppDataBase.getInstance(this).getSyncDataDao().queryStep(mac, currentDay);
                HyLog.e("getData currentDay : " + SystemContant.timeFormat2a.format(currentDay) + " , data size : " + data.size());

                List<CaloriesView.StepModelData> dayModDatas = new ArrayList<>();
                // Always 24 hourly buckets, so hours without items still draw as zero.
                for (int i = 0; i < 24; i++) {
                    dayModDatas.add(new CaloriesView.StepModelData(0, 0));
                }
                int dayStep = 0;
                float dayDistance = 0f;
                float dayCalories = 0f;
                String tepDay = "";
                for (int i = 0; i < data.size(); i++) {
                    StepItem stepItem = data.get(i);
                    HyLog.e(SystemContant.timeFormat2a.format(currentDay) + " 细节数据：" + stepItem.toString());
                    Date time = stepItem.getTime();
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(time);

                    // Buckets by the hour of the item's own time. An item at 14:30 with 5000 raw
                    // calories adds 5.0 to bucket 14.
                    dayModDatas.get(instance.get(Calendar.HOUR_OF_DAY)).calories += stepItem.getCalories() / 1000f;
                    dayStep += stepItem.getStep();

                    // This check only compares against the previous item, so the items of one day
                    // must arrive together. Only the first item of each day adds to the totals,
                    // while the chart above still adds every item.
                    if (Productor.isMOYDevice()) {//MOY 每次同步到的一天的数据都是多个item，但是总步数是一样的。所以同一天的总数只显示一次，
                        String format = SystemContant.timeFormat2a.format(stepItem.getTime());
                        if (!format.equals(tepDay)) {
                            dayDistance += stepItem.getDistance();
                            dayCalories += stepItem.getCalories();
                            tepDay = format;
                        }
                    } else {
                        dayDistance += stepItem.getDistance();
                        dayCalories += stepItem.getCalories();
                    }
                }
                binding.caloriesDay.setData(dayModDatas, CaloriesView.TYPE_DAY, currentDay);
                // Trusts the stored daily total only for today and only for devices that are
                // neither UTE nor MOY; otherwise the figures come from the summed items.
                boolean todayCalcul = DateUtils.isToday(currentDay.getTime());
                if (Productor.isUTEDevice() || Productor.isMOYDevice()) {
                    todayCalcul = false;
                }

                // Without a stored record, an empty DayTotalData carries the current goal. With
                // one, a past day keeps the goal it stored, and today uses the current setting.
                if (tempDayData == null) {
                    tempDayData = new DayTotalData();
                    tempDayData.setGoalCalories(goalCalories);
                } else {
                    tempDayData.setGoalCalories(todayCalcul ? goalCalories : tempDayData.getGoalCalories());
                }
                binding.tvStepValue.setText(todayCalcul ? "" + tempDayData.getStep() : "" + dayStep);
                float dayCalSave = 0;
                if (todayCalcul) {
                    // caloriesCtoKcal divides by 1000 and rounds, so 12345 raw becomes "12.34"
                    // with truncation, then is parsed back to a float.
                    dayCalSave = Float.parseFloat(caloriesCtoKcal(tempDayData.getCalories()));
                } else {
                    dayCalSave = Float.parseFloat(caloriesCtoKcal(dayCalories));
                }
                binding.tvCaloriesValue.setText(MathUtils.floatToStr(dayCalSave));
                binding.tvGoal.setText("(" + MathUtils.floatToStr(dayCalSave) + "/" + tempDayData.getGoalCalories() + ")");
                // The percentage is rounded to a whole number with the same rounding mode. For
                // example, 150 out of 200 gives "75".
                binding.tvGoalPercent.setText(getGoalPercent(dayCalSave, tempDayData.getGoalCalories()) + "%");
                // The int cast truncates the percentage, so 199.9 out of 200 sets a progress of
                // 99.
                binding.pb.setProgress((int) ((dayCalSave * 100) / tempDayData.getGoalCalories()));
                break;
            }
            case 1://根据记录的数据按周统计卡路里
                // The week ends one millisecond before the same day seven calendar days later, so a
                // week with a daylight-saving change keeps its full span.
                Date tepWeek = new Date(DesayTimeUtil.getDateForOffset(currentWeek, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                binding.tvDate.setText(SystemContant.timeFormat19.format(currentWeek) + "-" + SystemContant.timeFormat19.format(tepWeek));

                // The week label spans currentWeek to tepWeek. The next arrow stays hidden while
                // the week's last millisecond is not yet in the past.
                if (tepWeek.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<StepItem> stepItems = AppDataBase.getInstance(this).getSyncDataDao().queryStepBetween(mac, currentWeek, tepWeek);
                HyLog.e("getData currentWeek details : " + SystemContant.timeFormat2a.format(currentWeek) + " , data size : " + stepItems.size());

                List<CaloriesView.StepModelData> weekDatas = new ArrayList<>();

                for (int i = 0; i < 7; i++) {
                    weekDatas.add(new CaloriesView.StepModelData(0, 0));
                }

                float weedDistance = 0f;
                float weedCalories = 0f;
                int weedStepTotal = 0;
                String tepDate = "";
                for (int i = 0; i < stepItems.size(); i++) {
                    StepItem stepItem = stepItems.get(i);

                    HyLog.e("week data  details " + stepItem.toString());

                    Date time = stepItem.getTime();
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(time);

                    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday fills bucket 0 and Saturday
                    // fills bucket 6. The chart values are divided by 1000, while weedCalories
                    // stays raw.
                    weekDatas.get(instance.get(Calendar.DAY_OF_WEEK) - 1).calories += stepItem.getCalories() / 1000f;
                    weedStepTotal += stepItem.getStep();
                    if (Productor.isMOYDevice()) {//MOY 每次同步到的一天的数据都是多个item，但是总步数是一样的。所以同一天的总数只显示一次，
                        String format = SystemContant.timeFormat2a.format(stepItem.getTime());
                        if (!format.equals(tepDate)) {
                            weedDistance += stepItem.getDistance();
                            weedCalories += stepItem.getCalories();
                            tepDate = format;
                        }
                    } else {
                        weedDistance += stepItem.getDistance();
                        weedCalories += stepItem.getCalories();
                    }
                }
                float weedStepAvg = 0f;
                float weedGoalAvg = 0f;

                float maxCalories = 0f;
                int goalReachedCount = 0;
                int usedCount = 0;
                // Day i is currentWeek plus i days. Its stored goal, or goalCalories when none is
                // stored, is set on bucket i and compared with that bucket's total to count
                // reached goals and find the highest day.
                for (int i = 0; i < weekDatas.size(); i++) {
                    CaloriesView.StepModelData stepModelData = weekDatas.get(i);
                    float tempSum = stepModelData.calories;
                    if (tempSum > 0) {
                        // Only days with positive calories count toward the average, so empty days
                        // do not lower it.
                        usedCount++;
                    }
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(currentWeek);
                    instance.add(Calendar.DAY_OF_WEEK, i);
                    DayTotalData tempDayData = AppDataBase.getInstance(this).getSyncDataDao().getDayTotalData(mac, instance.getTime());
                    HyLog.e("dayTotalData tempDayData " + tempDayData);
                    goalCal = goalCalories;
                    if (tempDayData != null) {
                        goalCal = tempDayData.getGoalCalories();
                    }
                    stepModelData.goal = goalCal;
                    // A day whose total equals its goal counts as reached.
                    if (tempSum >= goalCal) {//享受成就目标达成
                        goalReachedCount++;
                    }
                    if (tempSum > maxCalories) {
                        maxCalories = tempSum;
                    }
                }
                if (usedCount > 0) {
                    // Integer division: 10 steps over 3 days gives 3, not 3.33.
                    weedStepAvg = (weedStepTotal / usedCount);
                    // The average is taken over days with data. For example, 6000 raw over 3 days
                    // gives 2000, which shows as 2.00.
                    weedGoalAvg = weedCalories / usedCount;
                } else {
                    weedStepAvg = 0;
                    weedGoalAvg = 0;
                }

                binding.caloriesWeek.setData(weekDatas, CaloriesView.TYPE_WEEK, currentWeek);
                // Total and average are raw and are divided here. The maximum comes from the
                // buckets, which are already divided, so it is passed as is.
                binding.tvCalorieTotalValue.setText(saveTwo(weedCalories / 1000f));
                binding.tvCalorieMaxValue.setText(saveTwo(maxCalories));
                binding.tvCaloriesAvgValue.setText(saveTwo(weedGoalAvg / 1000f));
                binding.tvGoalValue.setText(goalReachedCount + "");
                break;
            case 2:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentMonth);
                // The bucket count follows the month's real length, computed before the calendar
                // moves forward: a 30-day month gets 30 buckets.
                int currentMonthMaxDay = calendar.getActualMaximum(Calendar.DATE);
                calendar.add(Calendar.MONTH, 1);
                // One millisecond before the next month starts, which makes the query window and
                // the next-arrow check cover the whole month.
                Date tepMonth = new Date(calendar.getTimeInMillis() - 1);
                HyLog.e("获取月数据 开始" + SystemContant.timeFormat1.format(currentMonth) + "  , end : " + SystemContant.timeFormat1.format(tepMonth) + " , dayCount : " + currentMonthMaxDay);
                binding.tvDate.setText(SystemContant.timeFormat20.format(currentMonth));
                if (tepMonth.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<StepItem> stepsMonth = AppDataBase.getInstance(this).getSyncDataDao().queryStepBetween(mac, currentMonth, tepMonth);
                HyLog.e("getData currentMonth details : " + SystemContant.timeFormat2a.format(currentMonth) + " , data size : " + stepsMonth.size());

                List<CaloriesView.StepModelData> monthDatas = new ArrayList<>();
                for (int i = 0; i < currentMonthMaxDay; i++) {
                    monthDatas.add(new CaloriesView.StepModelData(0, 0));
                }
                float monthCal = 0f;
                String tepCaloriesDateFormat = "";
                for (int i = 0; i < stepsMonth.size(); i++) {
                    StepItem stepItem = stepsMonth.get(i);

                    HyLog.e("month data  details " + stepItem.toString());

                    Date time = stepItem.getTime();
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(time);

                    // DATE starts at 1, so the item's day of the month minus one is its bucket.
                    monthDatas.get(instance.get(Calendar.DATE) - 1).calories += stepItem.getCalories() / 1000f;
                    if (Productor.isMOYDevice()) {//MOY 每次同步到的一天的数据都是多个item，但是总步数是一样的。所以同一天的总数只显示一次，
                        String format = SystemContant.timeFormat2a.format(stepItem.getTime());
                        if (!format.equals(tepCaloriesDateFormat)) {
                            monthCal += stepItem.getCalories();
                            tepCaloriesDateFormat = format;
                        }
                    } else {
                        monthCal += stepItem.getCalories();
                    }
                }

                float monGoalAvg = 0f;
                int monUsedCount = 0;
                int monGoalAddCount = 0;
                float maxMonCal = 0;
                for (int i = 0; i < monthDatas.size(); i++) {
                    CaloriesView.StepModelData stepModelData = monthDatas.get(i);
                    float tempCal = stepModelData.calories;
                    if (tempCal > 0) {
                        monUsedCount++;
                    }
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(currentMonth);
                    // Adding i to DAY_OF_WEEK moves the date forward i days, so bucket i is paired
                    // with day i + 1 of the month when looking up its stored goal.
                    instance.add(Calendar.DAY_OF_WEEK, i);
                    DayTotalData tempDayData = AppDataBase.getInstance(this).getSyncDataDao().getDayTotalData(mac, instance.getTime());
                    goalCal = goalCalories;
                    if (tempDayData != null) {
                        HyLog.e("dayTotalData tempDayData " + tempDayData);
                        goalCal = tempDayData.getGoalCalories();
                    }
                    stepModelData.goal = goalCal;
                    if (tempCal >= goalCal) {
                        monGoalAddCount++;
                    }
                    if (tempCal > maxMonCal) {
                        maxMonCal = tempCal;
                    }
                }

                if (monUsedCount > 0) {
                    // The raw total is averaged over days with positive calories and divided by
                    // 1000 when shown.
                    monGoalAvg = monthCal / monUsedCount;
                } else {
                    monGoalAvg = 0;
                }
                binding.caloriesMon.setData(monthDatas, CaloriesView.TYPE_MON, currentMonth);
                binding.tvCalorieTotalValue.setText(saveTwo(monthCal / 1000f));
                binding.tvCalorieMaxValue.setText(saveTwo(maxMonCal));
                binding.tvCaloriesAvgValue.setText(saveTwo(monGoalAvg / 1000f));
                binding.tvGoalValue.setText(monGoalAddCount + "");
                break;
            case 3:
                Calendar yearCalendar = Calendar.getInstance();
                yearCalendar.setTime(currentYear);
                yearCalendar.add(Calendar.YEAR, 1);
                // The window runs from currentYear to one millisecond before the same point a year
                // later.
                Date tepYear = new Date(yearCalendar.getTimeInMillis() - 1);
                HyLog.e("获取年数据 开始" + SystemContant.timeFormat1.format(currentYear) + "  , end : " + SystemContant.timeFormat1.format(tepYear));
                binding.tvDate.setText(SystemContant.timeFormat24.format(currentYear));
                if (tepYear.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<StepItem> stepsYear = AppDataBase.getInstance(this).getSyncDataDao().queryStepBetween(mac, currentYear, tepYear);
                HyLog.e("getData currentYear details : " + SystemContant.timeFormat2a.format(currentYear) + " , data size : " + stepsYear.size());

                List<CaloriesView.StepModelData> yearStepData = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    yearStepData.add(new CaloriesView.StepModelData(0, 0));
                }
                int goalReachCount = 0;
                float yearCal = 0;
                // Unlike the week and month views, the year view counts reached goals and finds
                // the highest day from this per-day map rather than from its 12 monthly chart
                // buckets.
                HashMap<String, Float> yearDayGoalDetails = new HashMap<>();
                String tepYearFormat = "";
                for (int i = 0; i < stepsYear.size(); i++) {
                    StepItem stepItem = stepsYear.get(i);
                    HyLog.e("year data  details " + stepItem.toString());

                    Date time = stepItem.getTime();
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(time);

                    // MONTH is zero-based (0 to 11), so it indexes the 12 buckets directly.
                    int monthPos = instance.get(Calendar.MONTH);

                    String format = SystemContant.timeFormat2a.format(time);
                    // These are per-day raw totals keyed by the formatted day. Every item adds
                    // to its day's entry.
                    if (yearDayGoalDetails.containsKey(format)) {
                        Float aFloat = yearDayGoalDetails.get(format);
                        if (aFloat != null) {
                            yearDayGoalDetails.put(format, aFloat + stepItem.getCalories());
                        }
                    } else {
                        yearDayGoalDetails.put(format, stepItem.getCalories());
                    }

                    yearStepData.get(monthPos).calories += stepItem.getCalories() / 1000f;
                    if (Productor.isMOYDevice()) {//MOY 每次同步到的一天的数据都是多个item，但是总步数是一样的。所以同一天的总数只显示一次，
                        String format1 = SystemContant.timeFormat2a.format(stepItem.getTime());
                        if (!format1.equals(tepYearFormat)) {
                            yearCal += stepItem.getCalories();
                            tepYearFormat = format1;
                        }
                    } else {
                        yearCal += stepItem.getCalories();
                    }

                }
                // The number of distinct days with any item; it divides the yearly total for the
                // average.
                int size = yearDayGoalDetails.size();
                float caloriesMax = 0;
                for (Map.Entry<String, Float> stringFloatEntry : yearDayGoalDetails.entrySet()) {
                    String key = stringFloatEntry.getKey();
                    Float value = stringFloatEntry.getValue();
                    try {
                        // The map key is parsed back with the same format to find that day's
                        // stored goal.
                        DayTotalData tempDayData = AppDataBase.getInstance(this).getSyncDataDao().getDayTotalData(mac, SystemContant.timeFormat2a.parse(key));
                        HyLog.e("dayTotalData tempDayData " + tempDayData + " , current goal " + goalCalories);
                        goalCal = goalCalories;
                        if (tempDayData != null) {
                            goalCal = tempDayData.getGoalCalories();
                        }
                        // The value is raw, so the goal is scaled by 1000 to compare. A day must
                        // exceed its goal, not just match it, to count here.
                        if (value > (goalCal * 1000)) {
                            goalReachCount++;
                        }
                        if (value > caloriesMax) {
                            caloriesMax = value;
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                float yearGoalAverage = size > 0 ? (yearCal / size) : 0;
                binding.caloriesYear.setData(yearStepData, CaloriesView.TYPE_YEAR, currentYear);


                binding.tvCalorieTotalValue.setText(saveTwo(yearCal / 1000f));
                binding.tvCalorieMaxValue.setText(saveTwo((caloriesMax / 1000f)));
                binding.tvCaloriesAvgValue.setText(saveTwo((yearGoalAverage / 1000f)));
                binding.tvGoalValue.setText(goalReachCount + "");
                break;
        }
    }

    /**
     * Takes a raw value, divides it by 1000 and keeps two decimals using roundingMode. UTE devices
     * then pass the result to MathUtils.floatHalfAdjust with 0.
     */
    private String caloriesCtoKcal(float calories) {

        // Float.toString gives the float's short decimal text, so BigDecimal rounds 12.345 rather
        // than the longer binary value of the float.
        BigDecimal b = new BigDecimal(Float.toString(calories / 1000f)).setScale(2, roundingMode);
        if (Productor.isUTEDevice()) {
            return String.valueOf(MathUtils.floatHalfAdjust(Float.parseFloat(b.toString()), 0));
        }

        return b.toString();
    }

    /**
     * Returns the percentage of the second argument reached by the first, as a whole number. A
     * zero target returns "0" instead of dividing by zero.
     */
    private String getGoalPercent(float steps, float tempSum) {
        if (tempSum == 0) {
            return "0";
        }
        BigDecimal b = BigDecimal.valueOf((100 * steps) / tempSum);
        return b.setScale(0, roundingMode).toString();
    }

    /**
     * updateTypeUI runs here so the day tab starts selected before initData loads any data.
     */
    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvWeek.setOnClickListener(this);
        binding.tvMon.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.llPre.setOnClickListener(this);
        binding.llNext.setOnClickListener(this);
        updateTypeUI();
    }

    /**
     * Does the same rounding as caloriesCtoKcal but without dividing by 1000, so callers pass
     * values that are already scaled.
     */
    private String saveTwo(float distanceK) {
        BigDecimal b = new BigDecimal(Float.toString(distanceK)).setScale(2, roundingMode);
        if (Productor.isUTEDevice()) {
            return String.valueOf(MathUtils.floatHalfAdjust(Float.parseFloat(b.toString()), 0));
        }
        return b.toString();
    }


    /**
     * Marks one tab as selected, shows only its chart, and shows llDay for the day view or llTotal
     * for the other three.
     */
    private void updateTypeUI() {
        HyLog.e("updateTypeUI " + type);
        switch (type) {
            case 0:
                binding.tvDay.setSelected(true);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);
                binding.caloriesDay.setVisibility(View.VISIBLE);
                binding.caloriesWeek.setVisibility(View.GONE);
                binding.caloriesMon.setVisibility(View.GONE);
                binding.caloriesYear.setVisibility(View.GONE);
                binding.llDay.setVisibility(View.VISIBLE);
                binding.llTotal.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(true);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);
                binding.caloriesDay.setVisibility(View.GONE);
                binding.caloriesWeek.setVisibility(View.VISIBLE);
                binding.caloriesMon.setVisibility(View.GONE);
                binding.caloriesYear.setVisibility(View.GONE);
                binding.llDay.setVisibility(View.GONE);
                binding.llTotal.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(true);
                binding.tvYear.setSelected(false);
                binding.caloriesDay.setVisibility(View.GONE);
                binding.caloriesWeek.setVisibility(View.GONE);
                binding.caloriesMon.setVisibility(View.VISIBLE);
                binding.caloriesYear.setVisibility(View.GONE);
                binding.llDay.setVisibility(View.GONE);
                binding.llTotal.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(true);
                binding.caloriesDay.setVisibility(View.GONE);
                binding.caloriesWeek.setVisibility(View.GONE);
                binding.caloriesMon.setVisibility(View.GONE);
                binding.caloriesYear.setVisibility(View.VISIBLE);
                binding.llDay.setVisibility(View.GONE);
                binding.llTotal.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Tab clicks change the view type and reload. Arrow clicks move only the current type's
        // anchor and reload, and since the type is unchanged, no updateTypeUI call is needed
        // there.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day:
                // Anchors are not reset on a tab switch, so each tab reopens the period last shown
                // in it.
                type = 0;
                getData();
                updateTypeUI();
                break;
            case R.id.tv_week:
                type = 1;
                getData();
                updateTypeUI();
                break;
            case R.id.tv_mon:
                type = 2;
                getData();
                updateTypeUI();
                break;
            case R.id.tv_year:
                type = 3;
                getData();
                updateTypeUI();
                break;
            case R.id.ll_pre:
                // Moves the anchor back by one unit of the current view: a day, seven days, a
                // month or a year.
                switch (type) {
                    case 0:
                        Calendar calendarDay = Calendar.getInstance();
                        calendarDay.setTime(currentDay);
                        calendarDay.add(Calendar.DAY_OF_MONTH, -1);
                        currentDay = calendarDay.getTime();
                        getData();
                        break;
                    case 1:
                        Calendar calendarWeek = Calendar.getInstance();
                        calendarWeek.setTime(currentWeek);
                        calendarWeek.add(Calendar.DAY_OF_MONTH, -7);
                        currentWeek = calendarWeek.getTime();
                        getData();
                        break;
                    case 2:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentMonth);
                        calendar.add(Calendar.MONTH, -1);
                        currentMonth = calendar.getTime();
                        getData();
                        break;
                    case 3:
                        Calendar calendarYear = Calendar.getInstance();
                        calendarYear.setTime(currentYear);
                        calendarYear.add(Calendar.YEAR, -1);
                        currentYear = calendarYear.getTime();
                        getData();
                        break;
                }

                break;
            case R.id.ll_next:
                // Moves the anchor forward by one unit. It is only reachable while llNext is
                // visible, that is, when the shown period already ends before now.
                switch (type) {
                    case 0:
                        Calendar calendarDay = Calendar.getInstance();
                        calendarDay.setTime(currentDay);
                        calendarDay.add(Calendar.DAY_OF_MONTH, 1);
                        currentDay = calendarDay.getTime();
                        getData();
                        break;
                    case 1:
                        Calendar calendarWeek = Calendar.getInstance();
                        calendarWeek.setTime(currentWeek);
                        calendarWeek.add(Calendar.DAY_OF_MONTH, 7);
                        currentWeek = calendarWeek.getTime();
                        getData();
                        break;
                    case 2:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentMonth);
                        calendar.add(Calendar.MONTH, 1);
                        currentMonth = calendar.getTime();
                        getData();
                        break;
                    case 3:
                        Calendar calendarYear = Calendar.getInstance();
                        calendarYear.setTime(currentYear);
                        calendarYear.add(Calendar.YEAR, 1);
                        currentYear = calendarYear.getTime();
                        getData();
                        break;
                }
                break;
        }
    }
}
