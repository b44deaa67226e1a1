/*
 * Displays stored heart-rate readings for the first device bound to the logged-in account, as a
 * day, week, month or year chart plus current, average, maximum and minimum figures. The field
 * type picks the period, and one anchor date per period says which day, week, month or year is on
 * screen. onClick changes type or moves the matching anchor and then calls getData. getData
 * queries the database, groups the readings into hour, weekday, day-of-month or month buckets and
 * pushes three equally long lists (average, max, min) into the visible HeartRateView. updateTypeUI
 * only switches the tab highlight and the chart visibility, and an EventBus message with code 103
 * reloads the current view.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.ui.view.HeartRateView;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.databinding.ActivityHeartRateHistoryBinding;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 心率 历史记录
 */
public class HeartRateHistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding created in onCreate; every widget access in this class goes through it, so it
     * must be set before initView or getData runs.
     */
    private ActivityHeartRateHistoryBinding binding;

    /**
     * Anchor for the day view; it starts at the current instant and is moved one day at a time by
     * the previous and next buttons.
     */
    private Date currentDay = new Date();
    /**
     * Anchor for the week view; initData replaces the initial value with the first element of the
     * current week's range from DesayTimeUtil, and paging moves it seven days at a time.
     */
    private Date currentWeek = new Date();
    /**
     * Anchor for the month view; initData sets it to the first element of the current month's
     * range, and paging adds or subtracts one calendar month.
     */
    private Date currentMonth = new Date();
    /**
     * Anchor for the year view; initData sets it to the first element of the range returned for
     * the current year, and paging moves it by one year.
     */
    private Date currentYear = new Date();
    /**
     * Selected period, with 0 for day, 1 for week, 2 for month and 3 for year; getData,
     * updateTypeUI and both paging branches switch on it, and other values make each of them do
     * nothing.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeartRateHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));//状态栏
        // Registration happens before initView and initData, so a sticky code-103 message that is
        // already posted is handled during this call and can run getData with type 0 before the
        // other anchors are set.
        EventBus.getDefault().register(this);

        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvWeek.setOnClickListener(this);
        binding.tvMon.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);

        binding.llPre.setOnClickListener(this);
        binding.llNext.setOnClickListener(this);

        // Highlights the default day tab and shows only the day chart before any data is loaded.
        updateTypeUI();
    }

    private void initData() {
        // The week, month and year anchors are set here and not in the field initializers, so the
        // first query for each of those views starts at the beginning of its period.
        currentWeek = DesayTimeUtil.getWeekDateRange(new Date())[0];
        currentMonth = DesayTimeUtil.getMonthDateRange(new Date())[0];
        currentYear = DesayTimeUtil.getYearDateRange(Calendar.getInstance(), 0)[0];

        // Only the day view is queried at startup because type is still 0; the other views load
        // when their tab is tapped.
        getData();
    }

    /**
     * Keeps exactly one tab selected and exactly one of the four charts visible for types 0 to 3;
     * there is no default branch, so any other type leaves the previous state on screen.
     */
    private void updateTypeUI() {
        HyLog.e("updateTypeUI " + type);
        switch (type) {
            case 0: {
                binding.tvDay.setSelected(true);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.VISIBLE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            }
            case 1: {
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(true);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.VISIBLE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            }
            case 2: {
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(true);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.VISIBLE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            }
            case 3: {
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(true);

                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    //获取卡路里
    private String caloriesCtoKcal(float calories) {
        // Divides by 1000 and truncates to two decimals through the float's decimal string, so
        // 12345 becomes 12.345 and is shown as "12.34", and negative values are also cut toward
        // zero.
        return new BigDecimal(Float.toString(calories / 1000.0f)).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    private String distanceMtoKM(float distance) {
        // Uses the same truncation as the calorie conversion, so 1500 becomes "1.50" and 999
        // becomes "0.99".
        return new BigDecimal(Float.toString(distance / 1000.0f)).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    private String saveTwo(float s) {
        // Truncates instead of rounding, so 3.999 becomes "3.99".
        return new BigDecimal(Float.toString(s)).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    private String getGoalPercent(int value, int aim) {
        // Gives a whole-number percentage rounded down, so 45 of 60 gives "75". An aim of 0 makes
        // the float quotient infinite or NaN, and BigDecimal.valueOf then throws
        // NumberFormatException.
        return BigDecimal.valueOf(value * 100.0f / aim).setScale(0, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * Rebuilds the display for the current type and anchor. Each branch sets the date caption,
     * hides the next button when the period reaches the present, queries the readings, computes
     * overall and per-bucket figures and hands the bucket lists to that period's chart.
     */
    private void getData() {
        String currentUserAccount = HyUserUtils.getLoginUser().getUser_account();
        // Looks up the devices bound to the logged-in account. Only the first one's address is
        // used, so readings from any other bound device never appear here.
        List<BindDevice> bindDeviceList = AppDataBase.getInstance(HeartRateHistoryActivity.this).getBindDeviceDao().getAll(currentUserAccount);

        // Stays at its empty initial value when no device is bound, and that value is what the
        // queries below then receive.
        String deviceId = "";
        if (bindDeviceList != null && bindDeviceList.size() > 0) {
            deviceId = bindDeviceList.get(0).getAddress();
        }

        switch (type) {
            case 0: {//0：日视图，1：周视图，2：月视图，3：年视图
                binding.tvDate.setText(SystemContant.timeFormat13c.format(currentDay));

                // The next button is hidden while the day shown is today, so the user cannot page
                // into future days.
                if (DesayTimeUtil.isSameDay(currentDay, new Date())) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                // Readings for the anchor day; the code below calls size() on the result without a
                // null check.
                List<HeartRateItem> hyHeartRateItems00 = AppDataBase.getInstance(HeartRateHistoryActivity.this).getSyncDataDao().queryHeartDay(deviceId, currentDay);
                HyLog.e("getData currentDay : " + SystemContant.timeFormat2a.format(currentDay) + " , data size : " + hyHeartRateItems00.size());

                // Maps hour of day (0 to 23) to that hour's readings, and only hours that have
                // readings get a key.
                Map<Integer, List<HeartRateItem>> dayData = new HashMap<>();//小时,数据
                for (int i = 0; i < hyHeartRateItems00.size(); i++) {
                    HeartRateItem hyHeartRateItem = hyHeartRateItems00.get(i);
                    Date date = hyHeartRateItem.getTime();

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);//获取小时

                    // The first reading of an hour creates its list; later readings are appended
                    // to the existing one.
                    if (dayData.containsKey(hour)) {
                        List<HeartRateItem> dayData2 = dayData.get(hour);
                        if (dayData2 != null) {
                            dayData2.add(hyHeartRateItem);
                        }
                        dayData.put(hour, dayData2);
                    } else {
                        List<HeartRateItem> hyHeartRateItemList = new ArrayList<>();
                        hyHeartRateItemList.add(hyHeartRateItem);
                        dayData.put(hour, hyHeartRateItemList);
                    }
                }

                // Twenty-four zeroed slots, one per hour of day, so a chart index equals the hour
                // from Calendar.HOUR_OF_DAY.
                Integer[] arrD = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

                // 每个列表需要独立的数组
                List<Integer> averageXAxisList = Arrays.asList(arrD.clone());
                List<Integer> maxValueList = Arrays.asList(arrD.clone());
                List<Integer> minValueList = Arrays.asList(arrD.clone());

                //算均值，取最高和最低值

                int allHR = 0;
                // These totals stay 0 when the query is empty, so an empty day shows 0 for
                // current, average, maximum and minimum.
                int maxValue = 0;
                int minValue = 0;
                int avgValue = 0;
                int currentValue = 0;

                for (int i = 0; i < hyHeartRateItems00.size(); i++) {
                    HeartRateItem hrItem = hyHeartRateItems00.get(i);

                    int hrV = hrItem.getHeartRate();
                    if (hrV > maxValue) {
                        maxValue = hrV;
                    }

                    // The first reading seeds the minimum; without the i == 0 check the minimum
                    // would stay at its starting 0 because a heart rate is not below 0.
                    if (i == 0 || hrV < minValue) {
                        minValue = hrV;
                    }

                    allHR += hrV;
                }

                if (hyHeartRateItems00.size() > 0) {
                    // Integer division truncates, so readings of 70 and 71 give 141 / 2 = 70.
                    avgValue = allHR / hyHeartRateItems00.size();

                    // The displayed current value is the first element the query returned, so
                    // which reading counts as current depends on the order the DAO sorts in.
                    currentValue = hyHeartRateItems00.get(0).getHeartRate();
                }

                HyLog.e("" + averageXAxisList.size());

                // Fills only the hours that have readings; every other hour keeps 0 in all three
                // lists, which the chart receives as an empty hour.
                for (Map.Entry<Integer, List<HeartRateItem>> entry : dayData.entrySet()) {
                    int key = entry.getKey();
                    List<HeartRateItem> hrv = entry.getValue();

                    int valueAll0 = 0;
                    int maxValue0 = 0;
                    int minValue0 = 0;

                    for (int i = 0; i < hrv.size(); i++) {
                        HeartRateItem heartRateItem = hrv.get(i);
                        int heartRate = heartRateItem.getHeartRate();

                        valueAll0 += heartRate;

                        if (heartRate > maxValue0) {
                            maxValue0 = heartRate;
                        }

                        if (i == 0 || heartRate < minValue0) {
                            minValue0 = heartRate;
                        }

                    }

                    int value0 = 0;
                    // A bucket whose readings add up to 0 keeps an average of 0, and the size
                    // check guards the division.
                    if (valueAll0 > 0 && hrv.size() > 0) {
                        value0 = valueAll0 / hrv.size();
                    }

                    // The key is a HOUR_OF_DAY value from 0 to 23, so it always falls within the
                    // 24-slot lists.
                    averageXAxisList.set(key, value0);
                    maxValueList.set(key, maxValue0);
                    minValueList.set(key, minValue0);


                }

                // All three lists have 24 entries in hour order, and the day anchor is passed
                // along with them.
                binding.hrvDay.setData(HeartRateView.TYPE_DAY, averageXAxisList, maxValueList, minValueList, currentDay);

                binding.tvHrCurValue.setText(currentValue + "");
                binding.tvAvgValue.setText(avgValue + "");
                binding.tvHrMaxValue.setText(maxValue + "");
                binding.tvMinValue.setText(minValue + "");

                break;
            }
            case 1: {
                // Seven calendar days are added, so a week with a daylight-saving change keeps its
                // full span. Subtracting 1 makes endWeek the last millisecond of the seven days, so
                // the next week's first instant is excluded.
                Calendar calendarW00 = Calendar.getInstance();
                calendarW00.setTime(currentWeek);
                calendarW00.add(Calendar.DAY_OF_YEAR, 7);
                Date endWeek = new Date(calendarW00.getTimeInMillis() - 1);
                // The caption spans from the week anchor to the last millisecond of its seventh
                // day.
                binding.tvDate.setText(SystemContant.timeFormat19.format(currentWeek) + "-" + SystemContant.timeFormat19.format(endWeek));

                // The next button is hidden while the shown week has not fully ended, so paging
                // stops at the current week.
                if (endWeek.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                //取本周数据，按日分组
                List<HeartRateItem> hyHeartRateItems = AppDataBase.getInstance(HeartRateHistoryActivity.this).getSyncDataDao().queryHeartBetween(deviceId, currentWeek, endWeek);

                // The week's readings were fetched just above from the anchor to endWeek.
                HyLog.e("getData currentWeek details : " + SystemContant.timeFormat2a.format(currentWeek) + " , data size : " + hyHeartRateItems.size());


                // Seven buckets, one per weekday, created up front so every index used below
                // already exists.
                List<List<HeartRateItem>> dailyData = new ArrayList<>();

                for (int i = 0; i < 7; i++) {
                    List<HeartRateItem> hyHeartRateItem = new ArrayList<>();
                    dailyData.add(hyHeartRateItem);
                }

                int allHR = 0;
                int maxValue = 0;
                int minValue = 0;
                int avgValue = 0;
                // As in the day view, these stay 0 for an empty week.
                int currentValue = 0;

                for (int i = 0; i < hyHeartRateItems.size(); i++) {
                    HeartRateItem hyHeartRateItem = hyHeartRateItems.get(i);

                    Date date = hyHeartRateItem.getTime();

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday goes to slot
                    // 0 and Saturday to slot 6 whichever weekday the week anchor falls on.
                    int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;//获取日
                    dailyData.get(day).add(hyHeartRateItem);

                    int hrV = hyHeartRateItem.getHeartRate();
                    if (hrV > maxValue) {
                        maxValue = hrV;
                    }

                    if (i == 0 || hrV < minValue) {
                        minValue = hrV;
                    }

                    allHR += hrV;

                }

                // The overall average uses every reading of the week, not the daily averages, so a
                // day with many readings weighs more. For example, 10 readings of 60 on one day
                // and 1 reading of 90 on another give 690 / 11 = 62.
                if (hyHeartRateItems.size() > 0) {
                    avgValue = allHR / hyHeartRateItems.size();

                    currentValue = hyHeartRateItems.get(0).getHeartRate();
                }


                // Fixed-size lists of seven zeros that are filled by index in slot order.
                List<Integer> averageXAxisList = Arrays.asList(0, 0, 0, 0, 0, 0, 0);
                List<Integer> maxValueList = Arrays.asList(0, 0, 0, 0, 0, 0, 0);
                List<Integer> minValueList = Arrays.asList(0, 0, 0, 0, 0, 0, 0);


                // Runs over all seven buckets, so a weekday without readings gets explicit zeros.
                for (int i = 0; i < dailyData.size(); i++) {
                    List<HeartRateItem> dailyData2 = dailyData.get(i);

                    int allHR0 = 0;
                    int maxValue0 = 0;
                    int minValue0 = 0;

                    for (int k = 0; k < dailyData2.size(); k++) {
                        HeartRateItem heartRateItem = dailyData2.get(k);
                        int heartRate00 = heartRateItem.getHeartRate();

                        allHR0 += heartRate00;

                        if (heartRate00 > maxValue0) {
                            maxValue0 = heartRate00;
                        }

                        if (k == 0 || heartRate00 < minValue0) {
                            minValue0 = heartRate00;
                        }

                    }

                    int hr0 = 0;
                    if (allHR0 > 0 && dailyData2.size() > 0) {
                        hr0 = allHR0 / dailyData2.size();
                    }

                    averageXAxisList.set(i, hr0);
                    maxValueList.set(i, maxValue0);
                    minValueList.set(i, minValue0);
                }
                // The three lists reach the week chart in Sunday-first slot order.
                binding.hrvWeek.setData(HeartRateView.TYPE_WEEK, averageXAxisList, maxValueList, minValueList, currentWeek);

                binding.tvHrCurValue.setText(currentValue + "");
                binding.tvAvgValue.setText(avgValue + "");
                binding.tvHrMaxValue.setText(maxValue + "");
                binding.tvMinValue.setText(minValue + "");
                break;
            }
            case 2: {
                Calendar calendarM00 = Calendar.getInstance();
                calendarM00.setTime(currentMonth);
                // The number of buckets follows the anchor's month, so a 30-day month gives 30
                // slots and the chart receives lists of that length.
                int month00 = calendarM00.getActualMaximum(Calendar.DAY_OF_MONTH);//获取本月的天数

                // Adding one calendar month and then subtracting 1 ms makes endMon the last
                // millisecond before the same day-of-month and time in the next month, which is
                // the month's end when the anchor is its first instant.
                calendarM00.add(Calendar.MONTH, 1);
                Date endMon = new Date(calendarM00.getTimeInMillis() - 1);

                HyLog.e("获取月数据 开始" + SystemContant.timeFormat1.format(currentMonth) + "  , end : " + SystemContant.timeFormat1.format(endMon) + " , dayCount : " + month00);
                // Shows the month caption, while the line above only writes the range and day
                // count to the log.
                binding.tvDate.setText(SystemContant.timeFormat20.format(currentMonth));

                // The next button is hidden until the whole month lies in the past.
                if (endMon.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                //取本月数据，按日分组
                List<HeartRateItem> hyHeartRateItems = AppDataBase.getInstance(HeartRateHistoryActivity.this).getSyncDataDao().queryHeartBetween(deviceId, currentMonth, endMon);

                // The month's readings were fetched just above from the anchor to endMon.
                HyLog.e("getData currentMonth details : " + SystemContant.timeFormat2a.format(currentMonth) + " , data size : " + hyHeartRateItems.size());


                // One empty list per day of the month, created before any reading is placed.
                List<List<HeartRateItem>> dailyData = new ArrayList<>();

                for (int i = 0; i < month00; i++) {
                    List<HeartRateItem> hyHeartRateItem = new ArrayList<>();
                    dailyData.add(hyHeartRateItem);
                }

                int allHR = 0;
                int maxValue = 0;
                int minValue = 0;
                int avgValue = 0;
                int currentValue = 0;

                for (int i = 0; i < hyHeartRateItems.size(); i++) {
                    HeartRateItem hyHeartRateItem = hyHeartRateItems.get(i);

                    Date date = hyHeartRateItem.getTime();

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    // DAY_OF_MONTH starts at 1, so the 15th goes to index 14, and the index fits
                    // only because the buckets were sized from the anchor's own month.
                    int day = calendar.get(Calendar.DAY_OF_MONTH) - 1;//获取日
                    dailyData.get(day).add(hyHeartRateItem);

                    int hrV = hyHeartRateItem.getHeartRate();
                    if (hrV > maxValue) {
                        maxValue = hrV;
                    }

                    if (i == 0 || hrV < minValue) {
                        minValue = hrV;
                    }
                    allHR += hrV;
                }

                if (hyHeartRateItems.size() > 0) {
                    avgValue = allHR / hyHeartRateItems.size();

                    currentValue = hyHeartRateItems.get(0).getHeartRate();
                }


                // The lists are filled with zeros first because set needs each index to exist
                // already.
                List<Integer> averageXAxisList = new ArrayList<>();
                List<Integer> maxValueList = new ArrayList<>();
                List<Integer> minValueList = new ArrayList<>();

                for (int i = 0; i < month00; i++) {
                    averageXAxisList.add(0);
                    maxValueList.add(0);
                    minValueList.add(0);
                }

                // Walks every day of the month, so days without readings report 0 for average,
                // maximum and minimum.
                for (int i = 0; i < dailyData.size(); i++) {
                    List<HeartRateItem> dailyData2 = dailyData.get(i);

                    int allHR0 = 0;
                    int maxValue0 = 0;
                    int minValue0 = 0;

                    for (int k = 0; k < dailyData2.size(); k++) {
                        HeartRateItem heartRateItem = dailyData2.get(k);
                        int heartRate00 = heartRateItem.getHeartRate();

                        allHR0 += heartRate00;

                        if (heartRate00 > maxValue0) {
                            maxValue0 = heartRate00;
                        }

                        if (k == 0 || heartRate00 < minValue0) {
                            minValue0 = heartRate00;
                        }

                    }

                    int hr0 = 0;
                    if (allHR0 > 0 && dailyData2.size() > 0) {
                        hr0 = allHR0 / dailyData2.size();
                    }

                    averageXAxisList.set(i, hr0);
                    maxValueList.set(i, maxValue0);
                    minValueList.set(i, minValue0);

                }
                // The month chart receives one value per day, in calendar order, together with the
                // month anchor.
                binding.hrvMon.setData(HeartRateView.TYPE_MON, averageXAxisList, maxValueList, minValueList, currentMonth);

                binding.tvHrCurValue.setText(currentValue + "");
                binding.tvAvgValue.setText(avgValue + "");
                binding.tvHrMaxValue.setText(maxValue + "");
                binding.tvMinValue.setText(minValue + "");

                break;
            }
            case 3: {
                Calendar calendarM00 = Calendar.getInstance();
                calendarM00.setTime(currentYear);

                // The year range ends 1 ms before the same point one year after the anchor.
                calendarM00.add(Calendar.YEAR, 1);
                Date endYear = new Date(calendarM00.getTimeInMillis() - 1);

                HyLog.e("获取年数据 开始" + SystemContant.timeFormat1.format(currentYear) + "  , end : " + SystemContant.timeFormat1.format(endYear));
                // Shows the year caption, while the log line above records the start and end of
                // the range.
                binding.tvDate.setText(SystemContant.timeFormat24.format(currentYear));

                // The next button is hidden until the shown year has fully ended.
                if (endYear.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                //取本年数据，按月分组
                List<HeartRateItem> hyHeartRateItems = AppDataBase.getInstance(HeartRateHistoryActivity.this).getSyncDataDao().queryHeartBetween(deviceId, currentYear, endYear);

                // The year's readings were fetched just above from the anchor to endYear.
                HyLog.e("getData currentMonth details : " + SystemContant.timeFormat2a.format(currentYear) + " , data size : " + hyHeartRateItems.size());


                // Twelve monthly buckets; the name dailyData is reused from the other branches
                // even though each entry here holds a month.
                List<List<HeartRateItem>> dailyData = new ArrayList<>();

                for (int i = 0; i < 12; i++) {
                    List<HeartRateItem> hyHeartRateItem = new ArrayList<>();
                    dailyData.add(hyHeartRateItem);
                }

                int allHR = 0;
                int maxValue = 0;
                int minValue = 0;
                int avgValue = 0;
                int currentValue = 0;

                for (int i = 0; i < hyHeartRateItems.size(); i++) {
                    HeartRateItem hyHeartRateItem = hyHeartRateItems.get(i);

                    Date date = hyHeartRateItem.getTime();

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    // Calendar.MONTH runs from 0 for January to 11 for December, so it indexes the
                    // twelve buckets directly.
                    int day = calendar.get(Calendar.MONTH);//获取月
                    dailyData.get(day).add(hyHeartRateItem);

                    int hrV = hyHeartRateItem.getHeartRate();
                    if (hrV > maxValue) {
                        maxValue = hrV;
                    }

                    if (i == 0 || hrV < minValue) {
                        minValue = hrV;
                    }
                    allHR += hrV;
                }

                if (hyHeartRateItems.size() > 0) {
                    avgValue = allHR / hyHeartRateItems.size();

                    currentValue = hyHeartRateItems.get(0).getHeartRate();
                }


                // Zero-filled to twelve entries so the per-month set calls below have slots to
                // write into.
                List<Integer> averageXAxisList = new ArrayList<>();
                List<Integer> maxValueList = new ArrayList<>();
                List<Integer> minValueList = new ArrayList<>();

                for (int i = 0; i < 12; i++) {
                    averageXAxisList.add(0);
                    maxValueList.add(0);
                    minValueList.add(0);
                }

                // Each month without readings keeps 0 in all three lists.
                for (int i = 0; i < dailyData.size(); i++) {
                    List<HeartRateItem> dailyData2 = dailyData.get(i);

                    int allHR0 = 0;
                    int maxValue0 = 0;
                    int minValue0 = 0;

                    for (int k = 0; k < dailyData2.size(); k++) {
                        HeartRateItem heartRateItem = dailyData2.get(k);
                        int heartRate00 = heartRateItem.getHeartRate();

                        allHR0 += heartRate00;

                        if (heartRate00 > maxValue0) {
                            maxValue0 = heartRate00;
                        }

                        if (k == 0 || heartRate00 < minValue0) {
                            minValue0 = heartRate00;
                        }

                    }

                    int hr0 = 0;
                    if (allHR0 > 0 && dailyData2.size() > 0) {
                        hr0 = allHR0 / dailyData2.size();
                    }

                    averageXAxisList.set(i, hr0);
                    maxValueList.set(i, maxValue0);
                    minValueList.set(i, minValue0);


                }
                // The year chart receives twelve values in calendar-month order together with the
                // year anchor.
                binding.hrvYear.setData(HeartRateView.TYPE_YEAR, averageXAxisList, maxValueList, minValueList, currentYear);

                binding.tvHrCurValue.setText(currentValue + "");
                binding.tvAvgValue.setText(avgValue + "");
                binding.tvHrMaxValue.setText(maxValue + "");
                binding.tvMinValue.setText(minValue + "");

                break;
            }
        }
    }

    /**
     * Tab taps change type and reload; the previous and next buttons move only the anchor of the
     * current type and reload, so the other anchors keep their positions.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day:
                // getData fills the new chart before updateTypeUI makes it visible, and each
                // anchor keeps its last position, so returning to a tab shows the period last
                // viewed there.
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
            // There is no lower bound on paging back; earlier periods just come back with empty
            // buckets and zero totals.
            case R.id.ll_pre://前翻
                switch (type) {
                    case 0: {//0：日视图，1：周视图，2：月视图，3：年视图
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentDay);
                        calendar.add(Calendar.DAY_OF_YEAR, -1);
                        currentDay = calendar.getTime();
                        getData();
                        break;
                    }
                    case 1: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentWeek);
                        // Moves a whole week in calendar days, matching the seven-day span getData
                        // uses for the week range.
                        calendar.add(Calendar.DAY_OF_YEAR, -7);
                        currentWeek = calendar.getTime();
                        getData();
                        break;
                    }
                    case 2: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentMonth);
                        // Calendar.add clamps the day of month when the target month is shorter,
                        // for example from the 31st to the 30th.
                        calendar.add(Calendar.MONTH, -1); //月减1
                        currentMonth = calendar.getTime();
                        getData();
                        break;
                    }
                    case 3: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentYear);
                        calendar.add(Calendar.YEAR, -1); //年减1
                        currentYear = calendar.getTime();
                        getData();
                        break;
                    }
                }
                break;
            // This branch only runs while llNext is visible, because getData makes it INVISIBLE
            // once the shown period reaches the present.
            case R.id.ll_next://后翻
                switch (type) {
                    case 0: {//0：日视图，1：周视图，2：月视图，3：年视图
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentDay);
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        currentDay = calendar.getTime();
                        getData();
                        break;
                    }
                    case 1: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentWeek);
                        calendar.add(Calendar.DAY_OF_YEAR, 7);
                        currentWeek = calendar.getTime();
                        getData();
                        break;
                    }
                    case 2: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentMonth);
                        calendar.add(Calendar.MONTH, 1); //月加1
                        currentMonth = calendar.getTime();
                        getData();
                        break;
                    }
                    case 3: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentYear);
                        calendar.add(Calendar.YEAR, 1); //年加1
                        currentYear = calendar.getTime();
                        getData();
                        break;
                    }
                }
                break;

        }

    }

    /**
     * Runs on the main thread because getData touches views. Being sticky, it also receives the
     * last code-103 message posted before registration, and priority 100 gives it precedence among
     * subscribers delivered on the same thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = true)
    public void onGetMessage(ActionMsg message) {
        HyLog.e("onGetMessage heart : " + message);
        switch (message.getCode()) {
            // Code 103 reloads the currently selected period and reapplies the tab state; every
            // other code is ignored.
            case 103: {
                getData();
                updateTypeUI();
                break;
            }
        }
    }
}
