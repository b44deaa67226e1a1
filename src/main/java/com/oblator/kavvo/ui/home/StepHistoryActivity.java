/*
 * Shows the logged-in user's step history for the first bound device as a day, week, month or year
 * view, reading detail and daily-total records from the local database. onCreate registers for
 * events, wires clicks through initView, then initData loads the length unit, rounding mode,
 * period start dates and step goal before the first getData call. getData reads the view type and
 * that view's anchor date, fills the matching chart and writes totals, averages and goal figures
 * through the formatting helpers, which depend on unit, roundingMode and the device kind. Tab
 * clicks change type, previous/next clicks move only the current view's anchor, and each then
 * calls getData again; an ActionMsg with code 105 also reloads.
 */
package com.oblator.kavvo.ui.home;

import android.annotation.SuppressLint;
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
import com.oblator.kavvo.databinding.ActivityStepHistoryBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DataUtils;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.MathUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.StepView;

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

@SuppressLint("SetTextI18n")
public class StepHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ActivityStepHistoryBinding binding;
    /**
     * Anchor dates, one per view type, which previous/next move independently. currentDay keeps
     * the time of day it was created with; initData resets the other three to the start of their
     * period.
     */
    private Date currentDay = new Date();
    private Date currentWeek = new Date();
    private Date currentMonth = new Date();
    private Date currentYear = new Date();
    private int type = 0;//0:day;1:week;2:mon;3:year

    /**
     * Stays null when no settings are stored; unit then keeps its default of 1.
     */
    private DeviceSettings deviceSettings;
    private int unit = 1;//1 km, 2 mi
    /**
     * Fallback goal for days with no stored DayTotalData, and the goal shown for today in the day
     * view; initData replaces it with the saved goal when one exists.
     */
    private int goalStep = 10000;
    private int roundingMode= BigDecimal.ROUND_DOWN;// UTE 四舍五入，其余 BigDecimal.ROUND_DOWN

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStepHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The subscriber is sticky, so registering here can deliver a stored ActionMsg at once; a
        // code 105 message then runs getData before initView and initData, with the field defaults
        // still in place.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Must run after binding is inflated. It sets unit, roundingMode, the anchors and goalStep
     * before the final getData call, because getData and the formatting helpers read all of them.
     */
    private void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        if (deviceSettings != null) {
            this.unit = deviceSettings.getLengthUnit();
        }
        // Chosen once here, then read by getGoalPercent, saveTwo, distanceMtoKM and
        // caloriesCtoKcal for every later refresh.
        if (Productor.isUTEDevice() ) {
            roundingMode= BigDecimal.ROUND_HALF_UP;//四舍五入
        }else{
            roundingMode= BigDecimal.ROUND_DOWN;
        }
        // Only the labels change here; the values switch to miles inside distanceMtoKM, which
        // reads the same unit field.
        if (this.unit != 1) {
            binding.tvDistanceUnit.setText("mi");
            binding.tvDistanceTotalTotalUnit.setText("mi");
            binding.tvDistanceAvgUnit.setText("mi");
        }


        // Each view starts at the first element of its range helper, so the week, month and year
        // queries below cover whole periods and next/previous step from those starts.
        currentWeek = DesayTimeUtil.getWeekDateRange(new Date())[0];
        currentMonth = DesayTimeUtil.getMonthDateRange(new Date())[0];
        currentYear = DesayTimeUtil.getYearDateRange(Calendar.getInstance(), 0)[0];

        GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(this).getGoalSettings();
        if (goalSettings != null) {
            goalStep = goalSettings.getGoalStep();
            HyLog.e("step history goalStep " + goalStep);
        }

        getData();
    }

    /**
     * Runs before initData, so updateTypeUI shows the day tab and day chart (type 0) before any
     * data is loaded.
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
     * Rebuilds the chart and numbers for the current view from scratch on every call; nothing from
     * an earlier call is reused.
     */
    private void getData() {
        String address = "";
        // Only the first bound device of the logged-in account is read; with no devices the
        // address stays an empty string and is passed to the queries as is.
        List<BindDevice> devices = AppDataBase.getInstance(this).getBindDeviceDao().getAll(HyUserUtils.getLoginUser().getUser_account());
        if (devices != null && devices.size() > 0) {
            BindDevice bindDevice = devices.get(0);
            address = bindDevice.getAddress();
        }
        switch (type) {
            case 0:
                binding.tvDate.setText(SystemContant.timeFormat13c.format(currentDay));
                // The next button is hidden while the shown day is today, so the day view never
                // moves past today through the UI.
                if (DesayTimeUtil.isSameDay(currentDay, new Date())) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                DayTotalData dayTotalData = AppDataBase.getInstance(this).getSyncDataDao().getDayTotalData(address, currentDay);
                HyLog.e("dayTotalData today " + dayTotalData);

                List<StepItem> tempDatas = AppDataBase.getInstance(this).getSyncDataDao().queryStep(address, currentDay);
                HyLog.e("getData currentDay : " + SystemContant.timeFormat2a.format(currentDay) + " , data size : " + tempDatas.size());
                List<StepView.StepModelData> datas = new ArrayList<>();
                // Twenty-four hourly slots, indexed by HOUR_OF_DAY (0 to 23); a step item at 14:30
                // adds to slot 14.
                for (int i = 0; i < 24; i++) {
                    datas.add(new StepView.StepModelData(0, 0));
                }
                int totalStep = 0;
                float totalDistance = 0;
                float totalCalorie = 0;
                for (int i = 0; i < tempDatas.size(); i++) {
                    StepItem step = tempDatas.get(i);
                    HyLog.e(SystemContant.timeFormat2a.format(currentDay) + " 细节数据：" + step.toString());
                    int hour = -1;
                    Date localDate = step.getTime();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(localDate);
                    hour = calendar1.get(Calendar.HOUR_OF_DAY);

                    StepView.StepModelData tempStepM = datas.get(hour);
                    tempStepM.step += step.getStep();
                    totalStep += step.getStep();
                    // For MOY devices the last item in the list sets the totals, so the query
                    // order decides which reading is shown.
                    if (Productor.isMOYDevice()){
                        //手表的距离、卡路里是全天总值，所以取最后一个就是全天值
                        totalDistance=step.getDistance();
                        totalCalorie=step.getCalories();
                    }else{
                        totalDistance += step.getDistance();
                        totalCalorie += step.getCalories();
                    }
                }
                binding.stepDay.setData(datas, StepView.TYPE_DAY, currentDay);
                /**
                 *  当天且非 UTE、MOY 设备时取当天汇总数据，
                 *  其余取明细数据的累加值
                 */
                boolean isToay = DateUtils.isToday(currentDay.getTime());
                // After this, isToay is true only for today on a device that is neither UTE nor
                // MOY; the display then reads the stored daily total instead of the summed
                // details.
                if (Productor.isUTEDevice() || Productor.isMOYDevice()){
                    isToay = false;
                }
                HyLog.e("isToay : " + isToay);
                // A missing record is replaced by a new one only to carry the goal, so the texts
                // below always have a goal to show.
                if (dayTotalData == null) {
                    dayTotalData = new DayTotalData();
                    dayTotalData.setGoalStep(goalStep);
                } else {
                    // Today's goal is always the current goalStep setting; a past day keeps the
                    // goal stored with its record.
                    dayTotalData.setGoalStep(isToay?goalStep:dayTotalData.getGoalStep());
                }
                binding.tvStepValue.setText((isToay? dayTotalData.getStep() : totalStep) + "");
                binding.tvDistanceValue.setText(isToay? distanceMtoKM(dayTotalData.getDistance()):distanceMtoKM(totalDistance));
                binding.tvCaloriesValue.setText(isToay? caloriesCtoKcal(dayTotalData.getCalories()):caloriesCtoKcal(totalCalorie));

                // Shown as "(steps/goal)", for example "(7550/10000)".
                binding.tvGoal.setText("(" + (isToay ? dayTotalData.getStep() : totalStep) + "/" + dayTotalData.getGoalStep() + ")");
                binding.tvGoalPercent.setText(getGoalPercent((isToay ? dayTotalData.getStep() : totalStep), dayTotalData.getGoalStep()) + "%");
                // Integer percentage for the progress bar, truncated toward zero: 7550 steps
                // against 10000 gives 75. A zero goal gives 0, as integer division by zero throws.
                binding.pb.setProgress(dayTotalData.getGoalStep() == 0 ? 0 : (isToay ? dayTotalData.getStep() : totalStep) * 100 / dayTotalData.getGoalStep());
                break;
            case 1:
                // The week ends one millisecond before the same day seven calendar days later, so a
                // week with a daylight-saving change keeps its full span.
                Date currentEnd = new Date(DesayTimeUtil.getDateForOffset(currentWeek, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                binding.tvDate.setText(SystemContant.timeFormat19.format(currentWeek) + "-" + SystemContant.timeFormat19.format(currentEnd));
                if (currentEnd.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                // The query runs from the week start to currentEnd, which is one millisecond
                // before the next week begins.
                List<StepItem> datas0 = AppDataBase.getInstance(this).getSyncDataDao().queryStepBetween(address, currentWeek, currentEnd);
                HyLog.e("getData currentWeek details : " + SystemContant.timeFormat2a.format(currentWeek) + " , data size : " + datas0.size());
                List<StepView.StepModelData> datas1 = new ArrayList<>();

                // Seven slots indexed by DAY_OF_WEEK minus one, where Calendar.SUNDAY is 1, so
                // slot 0 holds Sunday and slot 6 Saturday.
                for (int i = 0; i < 7; i++) {
                    datas1.add(new StepView.StepModelData(0, 0));
                }
                totalStep = 0;
                totalDistance = 0;
                totalCalorie = 0;
                String sacveDate="";
                for (int i = 0; i < datas0.size(); i++) {
                    StepItem step = datas0.get(i);
                    HyLog.e("week data  details " + step.toString());
                    Date localDate = step.getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(localDate);
                    int week = calendar.get(Calendar.DAY_OF_WEEK);
                    StepView.StepModelData tempStepM1 = datas1.get(week - 1);
                    tempStepM1.step += step.getStep();
                    totalStep += step.getStep();
                    // Only the first item of each run of items with the same day key adds its
                    // distance and calories, so each day is added once only when its items are
                    // next to each other in the query result.
                    if (Productor.isMOYDevice()){
                        //手表的距离、卡路里是全天总值，所以每天只累加一次
                        String currentDate=SystemContant.timeFormat2a.format(step.getTime());
                        if (!currentDate.equals(sacveDate)){
                            totalDistance +=step.getDistance();
                            totalCalorie += step.getCalories();
                            sacveDate=currentDate;
                        }
                    }else{
                        totalDistance += step.getDistance();
                        totalCalorie += step.getCalories();
                    }
                }
                // days1 counts slots with more than zero steps; it is the divisor for the
                // averages, so days without steps do not lower them.
                int days1 = 0;
                int goalDays1 = 0;
                for (int i = 0; i < datas1.size(); i++) {
                    if (datas1.get(i).step > 0) {
                        days1++;
                    }
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(currentWeek);
                    // Slot i is given the goal stored for the day i days after currentWeek, or
                    // goalStep when that day has no record; a slot counts toward goalDays1 when
                    // its steps reach that goal.
                    calendar1.add(Calendar.DAY_OF_WEEK, i);
                    DayTotalData dayTotalData1 = AppDataBase.getInstance(this).getSyncDataDao().getDayTotalData(address, calendar1.getTime());
                    HyLog.e("dayTotalData tempDayData " + dayTotalData1);
                    int goalStep1 = goalStep;
                    if (dayTotalData1 != null) {
                        goalStep1 = dayTotalData1.getGoalStep();
                    }
                    datas1.get(i).goal = goalStep1;
                    if (datas1.get(i).step >= goalStep1) {
                        goalDays1++;
                    }
                }
                // Averages stay 0 when no day has steps, which also keeps the divisions by days1
                // away from zero. Example: 21000 steps over 3 active days gives avgStep1 7000.
                int avgStep1 = 0;
                float avgDistance1 = 0;
                float avgCalorie1 = 0;
                if (days1 > 0) {
                    avgStep1 = totalStep / days1;
                    avgDistance1 = totalDistance / days1;
                    avgCalorie1 = totalCalorie / days1;
                }
                binding.stepWeek.setData(datas1, StepView.TYPE_WEEK, currentWeek);
                binding.tvStepTotalValue.setText(totalStep + "");
                binding.tvStepAvgValue.setText(avgStep1 + "");
                binding.tvDistanceTotalValue.setText(distanceMtoKM(totalDistance));
                binding.tvDistanceAvgValue.setText(distanceMtoKM(avgDistance1));
                // Calories are divided by 1000 here and formatted by saveTwo, while the day view
                // does the same division inside caloriesCtoKcal.
                binding.tvCaloriesAvgValue.setText(saveTwo(avgCalorie1 / 1000));
                binding.tvGoalValue.setText(goalDays1 + "");
                break;
            case 2:
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(currentMonth);
                // Slot count follows the real month length, for example 30 slots for a 30-day
                // month and 28 or 29 for February.
                int dayCount = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
                calendar2.add(Calendar.MONTH, 1);
                // One month after the month start minus one millisecond gives the last instant of
                // the month, used both for the query and for hiding next.
                Date currentEnd2 = new Date(calendar2.getTimeInMillis() - 1);
                HyLog.e("获取月数据 开始" + SystemContant.timeFormat1.format(currentMonth) + "  , end : " + SystemContant.timeFormat1.format(currentEnd2) + " , dayCount : " + dayCount);
                binding.tvDate.setText(SystemContant.timeFormat20.format(currentMonth));
                if (currentEnd2.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<StepItem> datas2 = AppDataBase.getInstance(this).getSyncDataDao().queryStepBetween(address, currentMonth, currentEnd2);
                HyLog.e("getData currentMonth details : " + SystemContant.timeFormat2a.format(currentMonth) + " , data size : " + datas2.size());
                List<StepView.StepModelData> datas3 = new ArrayList<>();
                for (int i = 0; i < dayCount; i++) {
                    datas3.add(new StepView.StepModelData(0, 0));
                }
                totalStep = 0;
                totalDistance = 0;
                totalCalorie = 0;
                String sacveDate1="";
                for (int i = 0; i < datas2.size(); i++) {
                    StepItem step = datas2.get(i);
                    HyLog.e("month data  details " + step.toString());
                    int day = 0;
                    Date localDate = step.getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(localDate);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    // Items are placed by DAY_OF_MONTH minus one, so the 1st lands in slot 0 and
                    // the last day in slot dayCount minus 1.
                    StepView.StepModelData tempStepM1 = datas3.get(day - 1);
                    tempStepM1.step += step.getStep();
                    totalStep += step.getStep();
                    if (Productor.isMOYDevice()){
                        //手表的距离、卡路里是全天总值，所以每天只累加一次
                        String currentDate=SystemContant.timeFormat2a.format(step.getTime());
                        if (!currentDate.equals(sacveDate1)){
                            totalDistance +=step.getDistance();
                            totalCalorie += step.getCalories();
                            sacveDate1=currentDate;
                        }
                    }else{
                        totalDistance += step.getDistance();
                        totalCalorie += step.getCalories();
                    }
                }
                int days2 = 0;
                int goalDays2 = 0;
                // As in the week view, days with more than zero steps are counted for the
                // averages, and each slot is compared with the goal of the day i days after the
                // month start.
                for (int i = 0; i < datas3.size(); i++) {
                    if (datas3.get(i).step > 0) {
                        days2++;
                    }
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(currentMonth);
                    // Adding i to DAY_OF_WEEK moves the date forward by i days, crossing week
                    // boundaries, which gives the i-th day of the month.
                    calendar1.add(Calendar.DAY_OF_WEEK, i);
                    DayTotalData dayTotalData1 = AppDataBase.getInstance(this).getSyncDataDao().getDayTotalData(address, calendar1.getTime());
                    HyLog.e("dayTotalData tempDayData " + dayTotalData1);
                    int goalStep1 = goalStep;
                    if (dayTotalData1 != null) {
                        goalStep1 = dayTotalData1.getGoalStep();
                    }
                    if (datas3.get(i).step >= goalStep1) {
                        goalDays2++;
                    }
                }
                int avgStep2 = 0;
                float avgDistance2 = 0;
                float avgCalorie2 = 0;
                // Averages stay 0 for a month without steps, keeping days2 out of the divisions.
                if (days2 > 0) {
                    avgStep2 = totalStep / days2;
                    avgDistance2 = totalDistance / days2;
                    avgCalorie2 = totalCalorie / days2;
                }
                binding.stepMon.setData(datas3, StepView.TYPE_MON, currentMonth);
                binding.tvStepTotalValue.setText(totalStep + "");
                binding.tvStepAvgValue.setText(avgStep2 + "");
                binding.tvDistanceTotalValue.setText(distanceMtoKM(totalDistance));
                binding.tvDistanceAvgValue.setText(distanceMtoKM(avgDistance2));
                binding.tvCaloriesAvgValue.setText(saveTwo(avgCalorie2 / 1000));
                binding.tvGoalValue.setText(goalDays2 + "");
                break;
            case 3:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentYear);
                calendar.add(Calendar.YEAR, 1);
                Date currentEnd1 = new Date(calendar.getTimeInMillis() - 1);
                HyLog.e("获取年数据 开始" + SystemContant.timeFormat1.format(currentYear) + "  , end : " + SystemContant.timeFormat1.format(currentEnd1));
                binding.tvDate.setText(SystemContant.timeFormat24.format(currentYear));
                if (currentEnd1.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<StepItem> datas4 = AppDataBase.getInstance(this).getSyncDataDao().queryStepBetween(address, currentYear, currentEnd1);
                HyLog.e("getData currentYear details : " + SystemContant.timeFormat2a.format(currentYear) + " , data size : " + datas4.size());
                List<StepView.StepModelData> datas5 = new ArrayList<>();
                // Twelve slots indexed by Calendar.MONTH, which runs from 0 for January to 11 for
                // December.
                for (int i = 0; i < 12; i++) {
                    datas5.add(new StepView.StepModelData(0, 0));
                }
                totalStep = 0;
                totalDistance = 0;
                totalCalorie = 0;
                // Per-day step sums keyed by the timeFormat2a string of each item's time; they
                // feed the goal-day count and the day count below.
                Map<String,Integer> dateMap=new HashMap<>();
                String sacveDate2="";
                for (int i = 0; i < datas4.size(); i++) {
                    StepItem step = datas4.get(i);
                    HyLog.e("year data  details " + step.toString());
                    Date localDate = step.getTime();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(localDate);
                    int month = calendar1.get(Calendar.MONTH);
                    String dateFormat=SystemContant.timeFormat2a.format(localDate);
                    // A day enters the map on its first item even with zero steps, so total below
                    // also counts days whose items sum to zero, unlike the week and month
                    // divisors.
                    if (dateMap.containsKey(dateFormat)){
                        int dayStep=dateMap.get(dateFormat);
                        if (step.getStep()!=0){
                            dateMap.put(dateFormat,dayStep+=step.getStep());
                        }
                    }else{
                        dateMap.put(dateFormat,step.getStep());
                    }

                    StepView.StepModelData tempStepM1 = datas5.get(month);
                    tempStepM1.step += step.getStep();
                    totalStep += step.getStep();
                    if (Productor.isMOYDevice()){
                        //手表的距离、卡路里是全天总值，所以每天只累加一次
                        String currentDate=SystemContant.timeFormat2a.format(step.getTime());
                        if (!currentDate.equals(sacveDate2)){
                            totalDistance +=step.getDistance();
                            totalCalorie += step.getCalories();
                            sacveDate2=currentDate;
                        }
                    }else{
                        totalDistance += step.getDistance();
                        totalCalorie += step.getCalories();
                    }
                }

                int goalDays=0;
                // total is the number of distinct day keys seen in the year, the divisor for the
                // yearly averages.
                int total=dateMap.size();
                for (Map.Entry<String,Integer> entry : dateMap.entrySet()) {
                    try {
                        // The day key is parsed back into a Date to look up that day's stored
                        // total and goal.
                        DayTotalData dayTotalData3= AppDataBase.getInstance(this).getSyncDataDao().getDayTotalData(address,SystemContant.timeFormat2a.parse(entry.getKey()));
                        HyLog.e("dayTotalData tempDayData " + dayTotalData3);
                        int goalStep2 = goalStep;
                        if (dayTotalData3 != null) {
                            goalStep2 = dayTotalData3.getGoalStep();
                        }

                        // A day counts toward the goal when its steps reach or exceed its goal,
                        // as in the week and month views.
                        if (entry.getValue()>=goalStep2){
                            goalDays++;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                int avgStep3 = 0;
                float avgDistance3 = 0;
                float avgCalorie3 = 0;
                // With no items in the year total is 0 and the averages stay 0 instead of dividing
                // by zero.
                if (total>0) {
                    avgStep3 = totalStep / total;
                    avgDistance3 = totalDistance / total;
                    avgCalorie3 = totalCalorie / total;
                }
                binding.stepYear.setData(datas5, StepView.TYPE_YEAR, currentYear);
                binding.tvStepTotalValue.setText(totalStep + "");
                binding.tvStepAvgValue.setText(avgStep3 + "");
                binding.tvDistanceTotalValue.setText(distanceMtoKM(totalDistance));
                binding.tvDistanceAvgValue.setText(distanceMtoKM(avgDistance3));
                binding.tvCaloriesAvgValue.setText(saveTwo(avgCalorie3 / 1000));
                binding.tvGoalValue.setText(goalDays + "");
                break;
        }


    }

    private String getGoalPercent(int step, int total) {
        // A zero goal gives "0": it would make f infinite or NaN, which BigDecimal.valueOf rejects.
        // Worked number: 7550 of 10000 gives 75.5, which becomes 76 with ROUND_HALF_UP and 75
        // with ROUND_DOWN.
        if (total == 0) {
            return "0";
        }
        // 100f makes the arithmetic float, so the percentage keeps its fraction until setScale
        // rounds it.
        float f = 100f * step / total;
        // 可以指定四舍五入或者进位
        BigDecimal bigDecimal = BigDecimal.valueOf(f).setScale(0, roundingMode);
        return bigDecimal.toString();
    }

    /**
     * Formats a value to two decimals with roundingMode; building the BigDecimal from
     * Float.toString keeps the short decimal form, so 1234.567 becomes 1234.56 with ROUND_DOWN and
     * 1234.57 with ROUND_HALF_UP.
     */
    private String saveTwo(float result) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(result)).setScale(2, roundingMode);
        // UTE devices pass the two-decimal result through MathUtils.floatHalfAdjust with 0 as
        // second argument and print that float instead.
        if (Productor.isUTEDevice()){
            return String.valueOf(MathUtils.floatHalfAdjust(Float.parseFloat(bigDecimal.toString()), 0));
        }else{
            return bigDecimal.toString();
        }
    }

    /**
     * Divides the stored value by 1000 and prints two decimals, in the unit picked by the unit
     * field: unit 1 prints 5678 as 5.67 with ROUND_DOWN or 5.68 with ROUND_HALF_UP, other units
     * pass the kilometre value through DataUtils.KmToMi2Decimal first.
     */
    private String distanceMtoKM(float result) {
        BigDecimal bigDecimal;
        if (Productor.isUTEDevice()){
            // For UTE devices the input goes through MathUtils.floatHalfAdjust with 2 before the
            // division; the rest follows the same path as other devices.
            float f= MathUtils.floatHalfAdjust(result,2);
             bigDecimal = unit == 1 ?
                    new BigDecimal(Float.toString(f / 1000)).setScale(2, roundingMode) :
                    BigDecimal.valueOf(DataUtils.KmToMi2Decimal(f / 1000)).setScale(2, roundingMode);
        }else{
            // 可以指定四舍五入或者进位
             bigDecimal = unit == 1 ?
                    new BigDecimal(Float.toString(result / 1000)).setScale(2, roundingMode) :
                    BigDecimal.valueOf(DataUtils.KmToMi2Decimal(result / 1000)).setScale(2, roundingMode);
        }
        return bigDecimal.toString();
    }

    /**
     * Divides by 1000 and keeps two decimals with roundingMode, so 123456 prints as 123.45 with
     * ROUND_DOWN; UTE devices then go through MathUtils.floatHalfAdjust with 0, as in saveTwo.
     */
    private String caloriesCtoKcal(float result) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(result/1000)).setScale(2, roundingMode);
        if (Productor.isUTEDevice()){
            return String.valueOf(MathUtils.floatHalfAdjust(Float.parseFloat(bigDecimal.toString()), 0));
        }else{
            return bigDecimal.toString();
        }
    }

    /**
     * Keeps exactly one tab selected and one of the four charts visible for the current type; the
     * day view shows llDay, every other view shows llTotal.
     */
    private void updateTypeUI() {
        HyLog.e("updateTypeUI " + type);
        switch (type) {
            case 0:
                binding.tvDay.setSelected(true);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.stepDay.setVisibility(View.VISIBLE);
                binding.stepWeek.setVisibility(View.GONE);
                binding.stepMon.setVisibility(View.GONE);
                binding.stepYear.setVisibility(View.GONE);

                binding.llDay.setVisibility(View.VISIBLE);
                binding.llTotal.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(true);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.stepDay.setVisibility(View.GONE);
                binding.stepWeek.setVisibility(View.VISIBLE);
                binding.stepMon.setVisibility(View.GONE);
                binding.stepYear.setVisibility(View.GONE);

                binding.llDay.setVisibility(View.GONE);
                binding.llTotal.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(true);
                binding.tvYear.setSelected(false);

                binding.stepDay.setVisibility(View.GONE);
                binding.stepWeek.setVisibility(View.GONE);
                binding.stepMon.setVisibility(View.VISIBLE);
                binding.stepYear.setVisibility(View.GONE);

                binding.llDay.setVisibility(View.GONE);
                binding.llTotal.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(true);

                binding.stepDay.setVisibility(View.GONE);
                binding.stepWeek.setVisibility(View.GONE);
                binding.stepMon.setVisibility(View.GONE);
                binding.stepYear.setVisibility(View.VISIBLE);

                binding.llDay.setVisibility(View.GONE);
                binding.llTotal.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Previous and next change only the anchor of the current view, so switching tabs later
        // returns each view to where it was left.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pre:
                switch (type) {
                    case 0:
                        Calendar calendar1 = Calendar.getInstance();
                        // Day steps are one calendar day on the current time of day, so the hour
                        // and minute of currentDay stay unchanged.
                        calendar1.setTime(currentDay);
                        calendar1.add(Calendar.DAY_OF_YEAR, -1);
                        currentDay = calendar1.getTime();
                        getData();
                        break;
                    case 1:
                        Calendar calendar11 = Calendar.getInstance();
                        calendar11.setTime(currentWeek);
                        calendar11.add(Calendar.DAY_OF_YEAR, -7);
                        currentWeek = calendar11.getTime();
                        getData();
                        break;
                    case 2:
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(currentMonth);
                        calendar2.add(Calendar.MONTH, -1);
                        currentMonth = calendar2.getTime();
                        getData();
                        break;
                    case 3:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentYear);
                        calendar.add(Calendar.YEAR, -1);
                        currentYear=calendar.getTime();
                        getData();
                        break;
                }

                break;
            // Next is only reachable while llNext is visible, which getData hides when the shown
            // period reaches the present.
            case R.id.ll_next:
                switch (type) {
                    case 0:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentDay);
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        currentDay = calendar.getTime();
                        getData();
                        break;
                    case 1:
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(currentWeek);
                        calendar2.add(Calendar.DAY_OF_YEAR, 7);
                        currentWeek = calendar2.getTime();
                        getData();
                        break;
                    case 2:
                        Calendar calendar3 = Calendar.getInstance();
                        calendar3.setTime(currentMonth);
                        calendar3.add(Calendar.MONTH, 1);
                        currentMonth = calendar3.getTime();
                        getData();
                        break;
                    case 3:
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(currentYear);
                        calendar1.add(Calendar.YEAR, 1);
                        currentYear = calendar1.getTime();
                        getData();
                        break;
                }

                break;
            // Each tab sets type first, because both getData and updateTypeUI branch on it.
            case R.id.tv_day:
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
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so no event reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, as getData and updateTypeUI write to views; being sticky, it also
     * receives the last posted ActionMsg when the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg msg) {
        HyLog.e("onGetMessage ActionMsg step: " + msg.getCode());
        // Only code 105 reloads the current view and reapplies the tab state; all other codes are
        // logged and ignored.
        if (msg.getCode() == 105) {
            getData();
            updateTypeUI();
        }

    }

}
