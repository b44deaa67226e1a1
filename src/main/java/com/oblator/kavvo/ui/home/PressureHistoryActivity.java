/*
 * Shows stress readings for the logged-in user's first bound device over a day, week, month or
 * year. It draws them as a chart and shows current, average, highest and lowest values. onCreate
 * inflates the binding, registers for EventBus messages, wires the controls in initView and sets
 * the period anchors in initData, which then calls getData. getData reads the type field and the
 * matching anchor date, queries the sync-data DAO and groups the readings by hour, weekday, day of
 * month or month. It then passes each group's average, maximum and minimum to one of four
 * PressureView charts. Tab and paging clicks change type or an anchor and call getData again, and
 * a message with code 700 repeats the whole setup.
 */
package com.oblator.kavvo.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.ui.view.PressureView;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.databinding.ActivityPressureHistoryBinding;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;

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
 * One onClick method handles every control on the screen and dispatches by view id, so a new
 * clickable view needs both a listener in initView and a case there.
 */
public class PressureHistoryActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Assigned in onCreate before anything else touches the UI; every other method dereferences
     * it, so none may run before onCreate has inflated it.
     */
    private ActivityPressureHistoryBinding binding;

    /**
     * Chooses the branch taken in getData, updateTypeUI and the paging clicks; a value outside 0
     * to 3 matches no case in any of them, so the screen would be left unchanged.
     */
    private int type;// 0:天   1:周    2:月    3:年
    /**
     * One anchor per period kind, kept separately so that switching tabs returns to the period
     * last shown on that tab. After initData the week, month and year anchors hold period starts,
     * while currentDay keeps the time of day it was created with and is moved by whole days.
     */
    private Date currentDay,currentWeek,currentMonth,currentYear;



    /**
     * Every anchor starts at the current instant and the day view is the default; the week, month
     * and year anchors are only replaced by period starts when initData runs from onCreate.
     */
    public PressureHistoryActivity() {
        currentDay = new Date();
        currentWeek = new Date();
        currentMonth = new Date();
        currentYear = new Date();
        type = 0;
    }



    //0:天   1:周    2:月    3:年
    private void getData() {
        // The device address comes from the first bound device of the logged-in account; when no
        // device is bound the queries still run, with the empty address.
        String account = HyUserUtils.getLoginUser().getUser_account();
        List<BindDevice> bindDeviceList = AppDataBase.getInstance(this).getBindDeviceDao().getAll(account);
        String Mac = "";
        if(bindDeviceList != null && bindDeviceList.size()>0){
            Mac  = bindDeviceList.get(0).getAddress();
        }

        // Each case sets the date label, hides the next-page control when the period has not yet
        // ended, queries its range and fills the shared summary views. Only the chart for that
        // case receives new data; the other three keep what they last held but are hidden by
        // updateTypeUI.
        switch (type){
            case 0:     //0:天
                binding.tvDate.setText(SystemContant.timeFormat13c.format(currentDay));

                //判断today为当天
                if(DesayTimeUtil.isSameDay(currentDay,new Date())){
                    binding.llNext.setVisibility(View.INVISIBLE);
                }else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                // Only this case queries by a single date; the week, month and year cases pass an
                // explicit start and inclusive end.
                List<MoodPressureItem> mlist0 =AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressure(Mac,currentDay);

                HyLog.e("getData currentDay : "+SystemContant.timeFormat2a.format(currentDay)+" , data size : "+ mlist0.size());
                // Figures for the whole day. They stay 0 when the query returns nothing, because
                // both the division and the current reading below are guarded by the size check.
                int sunPre1 = 0;
                int maxHr1 = 0;
                int minHr1 = 0;
                int curHr1 = 0;
                int avgHr1 = 0;
                // Readings grouped by hour of day, 0 to 23, which is the same index the 24-slot
                // lists below use.
                HashMap<Integer,List<MoodPressureItem>> listHashMap1 = new HashMap<>();
                for (int i = 0; i <mlist0.size(); i++) {

                    MoodPressureItem sleepHrItem = mlist0.get(i);
                    Date date = sleepHrItem.getTime();
                    Calendar mCalendar = Calendar.getInstance();
                    //设置Calendar对象的时间
                    mCalendar.setTime(date);
                    // Calendar.getInstance uses the default time zone, so a reading at 14:35 local
                    // time lands under key 14.
                    int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                    if(listHashMap1.containsKey(hour)){
                        //hour key数据已经存在,将data添加到对应key的LIST集合中
                        List<MoodPressureItem> hrItems = listHashMap1.get(hour);
                        if(hrItems != null){
                            hrItems.add(sleepHrItem);
                        }

                        listHashMap1.put(hour,hrItems);
                    }else {
                        //新的数据,存入LIST集合中并存入数据
                        List<MoodPressureItem> dayHrItems = new ArrayList<>();
                        dayHrItems.add(sleepHrItem);
                        listHashMap1.put(hour,dayHrItems);
                    }

                    // Each reading feeds the daily maximum, minimum and sum in the same pass that
                    // groups it; the maximum starts at 0, so all-zero data reports 0.
                    int hr = sleepHrItem.getPressure();
                    if(hr >maxHr1){
                        maxHr1 = hr;
                    }
                    // zero readings are skipped for the minimum
                    if(hr!=0 && (minHr1 == 0 || hr < minHr1)){
                        minHr1 = hr;
                    }
                    sunPre1 += hr;
                }
                if(mlist0.size()>0){
                    // Integer division truncates, and zero readings still count in the divisor:
                    // readings 30, 45 and 50 sum to 125 and give 41.
                    avgHr1 = sunPre1 / mlist0.size();
                    curHr1 = mlist0.get(mlist0.size()-1).getPressure();    //展示当前最新时刻的数据
                }
                // Arrays.asList returns fixed-size lists, so set works but add or remove would
                // throw; the 24 slots are therefore filled by hour index, and hours without
                // readings stay 0.
                List<Integer>  hrDatas1 = Arrays.asList(0,0,0,0,0,0,0,0,0,0,0,0,
                        0,0,0,0,0,0,0,0,0,0,0,0);
                List<Integer>   hrMaxDatas1 = Arrays.asList(0,0,0,0,0,0,0,0,0,0,0,0,
                        0,0,0,0,0,0,0,0,0,0,0,0);
                List<Integer>  hrMinDatas1 = Arrays.asList(0,0,0,0,0,0,0,0,0,0,0,0,
                        0,0,0,0,0,0,0,0,0,0,0,0);
                HyLog.e(""+hrDatas1.size());
                // HashMap iteration order is unspecified, but each entry writes only its own hour
                // slot, so the result does not depend on that order.
                for (Map.Entry<Integer, List<MoodPressureItem>> map : listHashMap1.entrySet()) {
                    int hour = map.getKey();
                    List<MoodPressureItem> listHr = map.getValue();
                    int sumHr = 0;
                    int maxHr = 0;
                    int minHr = 0;
                    for (int j = 0; j <listHr.size(); j++) {
                        int hr = listHr.get(j).getPressure();
                        sumHr += hr;
                        if(hr >maxHr){
                            maxHr = hr;
                        }
                        // The hourly minimum is seeded by the first reading of the hour, so a zero
                        // reading can become it, unlike the daily minimum above.
                        if(j == 0 || hr < minHr){
                            minHr = hr;
                        }
                    }
                    // A slot whose readings sum to 0 shows an average of 0. For example, readings
                    // 40 and 51 in hour 9 give 91 / 2 = 45 in slot 9.
                    hrDatas1.set(hour,(sumHr>0 && listHr.size()>0)?sumHr/listHr.size() : 0);
                    hrMaxDatas1.set(hour,maxHr);
                    hrMinDatas1.set(hour,minHr);
                }
                // Only the day chart is updated here; when the day tab is active, updateTypeUI
                // hides the week, month and year charts.
                binding.hrvDay.setData(PressureView.TYPE_DAY, hrDatas1, hrMaxDatas1, hrMinDatas1,currentDay);

                binding.tvHrCurValue.setText(curHr1+"");
                binding.tvAvgValue.setText(avgHr1+"");
                binding.tvHrMaxValue.setText(maxHr1+"");
                binding.tvMinValue.setText(minHr1+"");

                // Each number also gets a text label from Utils.getPressureStr, computed from the
                // same value so that number and label always match.
                binding.tvStepUnit.setText(Utils.getPressureStr(this, curHr1));
                binding.tvDistanceUnit.setText(Utils.getPressureStr(this, avgHr1));
                binding.tvNaxUnit.setText(Utils.getPressureStr(this, maxHr1));
                binding.tvMinUnit.setText(Utils.getPressureStr(this, minHr1));
                break;
            case 1:    //1:周
                // The week ends one millisecond before the same day seven calendar days later, so a
                // week with a daylight-saving change keeps its full span.
                Date currentDayEnd1 = new Date(DesayTimeUtil.getDateForOffset(currentWeek, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                // The label shows the week's start and its inclusive end, both formatted with
                // timeFormat19.
                binding.tvDate.setText(SystemContant.timeFormat19.format(currentWeek)+"-"+SystemContant.timeFormat19.format(currentDayEnd1));

                //周结束时间未过去时隐藏下一页
                Date today1 =  new Date();
                // Next stays hidden until the week's last millisecond has passed, so the user
                // cannot page into a future week; INVISIBLE, unlike GONE, keeps the control's
                // layout space.
                if(currentDayEnd1.getTime() >= today1.getTime()){
                    binding.llNext.setVisibility(View.INVISIBLE);
                }else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<MoodPressureItem> mlist1 =AppDataBase.getInstance(this).getSyncDataDao()
                        .queryMoodPressureBetween(Mac,currentWeek,currentDayEnd1);
                HyLog.e("getData currentWeek details : "+SystemContant.timeFormat2a.format(currentWeek)+" , data size : "+ mlist1.size());

                // Week figures. Here the minimum is seeded by the first reading, so zeros do
                // count, and the sum is built up in avgHr2 before being divided.
                int maxHr2 = 0;
                int minHr2 = 0;
                int curHr2 = 0;
                int avgHr2 = 0;
                // Seven buckets are created up front so that every weekday index exists even when
                // that day has no readings.
                List<List<MoodPressureItem>> lists = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    lists.add(new ArrayList<>());
                }
                for (int i = 0; i < mlist1.size(); i++) {
                    MoodPressureItem sleepItem = mlist1.get(i);
                    Date time2 = sleepItem.getTime();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(time2);
                    int week = mCalendar.get(Calendar.DAY_OF_WEEK);

                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a Wednesday reading (4)
                    // goes to bucket 3. The bucket follows the weekday, not the offset from
                    // currentWeek, so slot 0 always holds Sunday whatever weekday the anchor falls
                    // on.
                    lists.get(week - 1).add(sleepItem);

                    int HeartRate = sleepItem.getPressure();

                    if (HeartRate > maxHr2) {
                        maxHr2 = HeartRate;
                    }
                    if (i == 0 || HeartRate < minHr2) {
                        minHr2 = HeartRate;
                    }
                    avgHr2 += HeartRate;
                }

                if (mlist1.size() > 0) {
                    avgHr2 = avgHr2 / mlist1.size();
                    // The current value is the first row of the query result, whereas the day case
                    // takes the last row; which one is newest depends on the ordering the DAO
                    // returns.
                    curHr2 = mlist1.get(0).getPressure();
                }

                // Fixed-size lists of seven zeros, filled by weekday index through set.
                List<Integer> hrDatas2 = Arrays.asList(0, 0, 0, 0, 0, 0, 0);
                List<Integer> hrMaxDatas2 = Arrays.asList(0, 0, 0, 0, 0, 0, 0);
                List<Integer> hrMinDatas2 = Arrays.asList(0, 0, 0, 0, 0, 0, 0);

                for (int i = 0; i < lists.size(); i++) {
                    List<MoodPressureItem> listHr = lists.get(i);
                    int sumHr = 0;
                    int maxHr = 0;
                    int minHr = 0;
                    for (int j = 0; j < listHr.size(); j++) {
                        int hr = listHr.get(j).getPressure();
                        sumHr += hr;
                        if (hr > maxHr) {
                            maxHr = hr;
                        }
                        if (j == 0 || hr < minHr) {
                            minHr = hr;
                        }
                    }
                    // Per-weekday average, truncated like the totals above; days with no readings
                    // or only zero readings stay 0.
                    hrDatas2.set(i, (sumHr > 0 && listHr.size() > 0) ? sumHr / listHr.size() : 0);
                    hrMaxDatas2.set(i, maxHr);
                    hrMinDatas2.set(i, minHr);
                }

                // Only the week chart receives data in this case.
                binding.hrvWeek.setData(PressureView.TYPE_WEEK, hrDatas2, hrMaxDatas2, hrMinDatas2, currentWeek);

                binding.tvHrCurValue.setText(curHr2+"");
                binding.tvAvgValue.setText(avgHr2+"");
                binding.tvHrMaxValue.setText(maxHr2+"");
                binding.tvMinValue.setText(minHr2+"");

                binding.tvStepUnit.setText(Utils.getPressureStr(this, curHr2));
                binding.tvDistanceUnit.setText(Utils.getPressureStr(this, avgHr2));
                binding.tvNaxUnit.setText(Utils.getPressureStr(this, maxHr2));
                binding.tvMinUnit.setText(Utils.getPressureStr(this, minHr2));
                break;
            case 2:     //2:月
                Calendar calendarMon = Calendar.getInstance();
                calendarMon.setTime(currentMonth);
                // getActualMaximum is read before the calendar is moved, so dayCount is the length
                // of the month being shown, for example 30 for a 30-day month; the same calendar
                // is then advanced to find the month's end.
                int dayCount = calendarMon.getActualMaximum(Calendar.DATE);
                calendarMon.add( Calendar.MONTH,1);
                // One millisecond before the next month's start gives an inclusive end for both
                // the query and the next-page check.
                Date currentMonEnd2 = new Date(calendarMon.getTimeInMillis()-1);

                HyLog.e("获取月数据 开始"+SystemContant.timeFormat1.format(currentMonth)+"  , end : "+SystemContant.timeFormat1.format(currentMonEnd2)+" , dayCount : "+dayCount);
                binding.tvDate.setText(SystemContant.timeFormat20.format(currentMonth));

                //月结束时间未过去时隐藏下一页
                Date today2 =  new Date();
                if(currentMonEnd2.getTime() >= today2.getTime()){
                    binding.llNext.setVisibility(View.INVISIBLE);
                }else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<MoodPressureItem> mlist2 =AppDataBase.getInstance(this).getSyncDataDao()
                        .queryMoodPressureBetween(Mac,currentMonth,currentMonEnd2);

                HyLog.e("getData currentMonth details : "+SystemContant.timeFormat2a.format(currentMonth)+" , data size : "+ mlist2.size());
                int maxHr3 = 0;
                int minHr3 = 0;
                int curHr3 = 0;
                int avgHr3 = 0;
                List<List<MoodPressureItem>> listsMon = new ArrayList<>();
                // One bucket per day of this month. The index day-1 below stays in range only
                // while every returned reading falls inside the queried month.
                for (int i = 0; i < dayCount; i++) {
                    listsMon.add(new ArrayList<>());
                }
                for (int i = 0; i <mlist2.size(); i++) {
                    MoodPressureItem sleepItem = mlist2.get(i);
                    Date time2 = sleepItem.getTime();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(time2);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    // DAY_OF_MONTH is 1-based, so a reading on the 15th goes to bucket 14.
                    listsMon.get(day-1).add(sleepItem);

                    int HeartRate = sleepItem.getPressure();

                    if (HeartRate > maxHr3) {
                        maxHr3 = HeartRate;
                    }
                    if (i == 0 || HeartRate < minHr3) {
                        minHr3 = HeartRate;
                    }
                    avgHr3 += HeartRate;
                }

                if(mlist2.size() >0){
                    avgHr3 = avgHr3/ mlist2.size();
                    // As in the week case, the current value is taken from the first row returned.
                    curHr3 = mlist2.get(0).getPressure();
                }

                // Growable lists are used here because the month length varies from 28 to 31;
                // dayCount zeros are appended so that set can address every day.
                List<Integer>  hrDatas3 = new ArrayList<>();
                List<Integer>   hrMaxDatas3 = new ArrayList<>();
                List<Integer>  hrMinDatas3 = new ArrayList<>();
                for (int i = 0; i < dayCount; i++) {
                    hrDatas3.add(0);
                    hrMaxDatas3.add(0);
                    hrMinDatas3.add(0);
                }

                for (int i = 0; i <listsMon.size(); i++) {
                    List<MoodPressureItem> listHr = listsMon.get(i);
                    int sumHr = 0;
                    int maxHr = 0;
                    int minHr = 0;
                    for (int j = 0; j <listHr.size(); j++) {
                        int hr = listHr.get(j).getPressure();
                        sumHr += hr;
                        if(hr >maxHr){
                            maxHr = hr;
                        }
                        if(j == 0 || hr < minHr){
                            minHr = hr;
                        }
                    }
                    // Per-day average; days with no readings keep 0 in all three lists.
                    hrDatas3.set(i,(sumHr>0 && listHr.size()>0)?sumHr/listHr.size() : 0);
                    hrMaxDatas3.set(i,maxHr);
                    hrMinDatas3.set(i,minHr);
                }

                // Only the month chart receives data, anchored at the month's start.
                binding.hrvMon.setData(PressureView.TYPE_MON, hrDatas3, hrMaxDatas3, hrMinDatas3,currentMonth);

                binding.tvHrCurValue.setText(curHr3+"");
                binding.tvAvgValue.setText(avgHr3+"");
                binding.tvHrMaxValue.setText(maxHr3+"");
                binding.tvMinValue.setText(minHr3+"");

                binding.tvStepUnit.setText(Utils.getPressureStr(this, curHr3));
                binding.tvDistanceUnit.setText(Utils.getPressureStr(this, avgHr3));
                binding.tvNaxUnit.setText(Utils.getPressureStr(this, maxHr3));
                binding.tvMinUnit.setText(Utils.getPressureStr(this, minHr3));
                break;
            case 3:   //3:年
                Calendar calendarYear = Calendar.getInstance();
                calendarYear.setTime(currentYear);
                calendarYear.add( Calendar.YEAR,1);
                // The year end is the anchor plus one year minus a millisecond; with the anchor at
                // the start of a year, this covers the whole year inclusively.
                Date currentYearEnd3 = new Date(calendarYear.getTimeInMillis()-1);

                HyLog.e("获取年数据 开始"+SystemContant.timeFormat1.format(currentYear)+"  , end : "+SystemContant.timeFormat1.format(currentYearEnd3));
                binding.tvDate.setText(SystemContant.timeFormat24.format(currentYear));

                //年结束时间未过去时隐藏下一页
                Date today3 =  new Date();
                // Next stays hidden for the current year, because its end lies in the future until
                // the year is over.
                if(currentYearEnd3.getTime() >= today3.getTime()){
                    binding.llNext.setVisibility(View.INVISIBLE);
                }else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<MoodPressureItem> mlist3 =AppDataBase.getInstance(this).getSyncDataDao()
                        .queryMoodPressureBetween(Mac,currentYear,currentYearEnd3);
                HyLog.e("getData currentMonth details : "+SystemContant.timeFormat2a.format(currentYear)+" , data size : "+ mlist3.size());
                int maxHr4 = 0;
                int minHr4 = 0;
                int curHr4 = 0;
                int avgHr4 = 0;
                List<List<MoodPressureItem>> listsYear = new ArrayList<>();
                // Twelve buckets indexed by Calendar.MONTH, which is 0-based: a March reading has
                // MONTH 2 and goes to bucket 2.
                for (int i = 0; i < 12; i++) {
                    listsYear.add(new ArrayList<>());
                }
                for (int i = 0; i <mlist3.size(); i++) {
                    MoodPressureItem sleepItem = mlist3.get(i);
                    Date time2 = sleepItem.getTime();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(time2);
                    int month = mCalendar.get(Calendar.MONTH);
                    listsYear.get(month).add(sleepItem);
                    int HeartRate = sleepItem.getPressure();
                    if (HeartRate > maxHr4) {
                        maxHr4 = HeartRate;
                    }
                    if (i == 0 || HeartRate < minHr4) {
                        minHr4 = HeartRate;
                    }
                    avgHr4 += HeartRate;
                }
                if (mlist3.size() > 0) {
                    avgHr4 = avgHr4 / mlist3.size();
                    // As in the week and month cases, the current value is the first row returned,
                    // not the last.
                    curHr4 = mlist3.get(0).getPressure();
                }

                // Twelve zero slots; months without readings stay 0 on the chart.
                List<Integer>  hrDatas4 = new ArrayList<>();
                List<Integer>   hrMaxDatas4 = new ArrayList<>();
                List<Integer>  hrMinDatas4 = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    hrDatas4.add(0);
                    hrMaxDatas4.add(0);
                    hrMinDatas4.add(0);
                }
                for (int i = 0; i <listsYear.size(); i++) {
                    List<MoodPressureItem> listHr = listsYear.get(i);
                    int sumHr = 0;
                    int maxHr = 0;
                    int minHr = 0;
                    for (int j = 0; j <listHr.size(); j++) {
                        int hr = listHr.get(j).getPressure();
                        sumHr += hr;
                        if(hr >maxHr){
                            maxHr = hr;
                        }
                        if(j == 0 || hr < minHr){
                            minHr = hr;
                        }
                    }
                    // Per-month average, with the same zero rule as the other cases.
                    hrDatas4.set(i,(sumHr>0 && listHr.size()>0)?sumHr/listHr.size() : 0);
                    hrMaxDatas4.set(i,maxHr);
                    hrMinDatas4.set(i,minHr);
                }
                binding.hrvYear.setData(PressureView.TYPE_YEAR, hrDatas4, hrMaxDatas4, hrMinDatas4,currentYear);

                binding.tvHrCurValue.setText(curHr4+"");
                binding.tvAvgValue.setText(avgHr4+"");
                binding.tvHrMaxValue.setText(maxHr4+"");
                binding.tvMinValue.setText(minHr4+"");

                binding.tvStepUnit.setText(Utils.getPressureStr(this, curHr4));
                binding.tvDistanceUnit.setText(Utils.getPressureStr(this, avgHr4));
                binding.tvNaxUnit.setText(Utils.getPressureStr(this, maxHr4));
                binding.tvMinUnit.setText(Utils.getPressureStr(this, minHr4));
                break;

        }
    }

    /**
     * Sets the week, month and year anchors to the first element of the ranges DesayTimeUtil
     * returns for today, then loads the active tab. currentDay is left alone, so a repeat call
     * from onGetMessage resets the week, month and year views to the present but keeps the day
     * being viewed.
     */
    private void initData() {

        currentWeek = DesayTimeUtil.getWeekDateRange(new Date())[0];
        currentMonth = DesayTimeUtil.getMonthDateRange(new Date())[0];
        currentYear = DesayTimeUtil.getYearDateRange(Calendar.getInstance(),0)[0];

        getData();
    }

    /**
     * Registers this activity as the click handler for every control, then syncs the tab selection
     * and chart visibility with type. A second call, as from onGetMessage, simply sets the same
     * listener again.
     */
    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvWeek.setOnClickListener(this);
        binding.tvMon.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.llPre.setOnClickListener(this);
        binding.llNext.setOnClickListener(this);

        binding.ivHitory.setOnClickListener(this);
        binding.tvTest.setOnClickListener(this);


        updateTypeUI();
    }

    //0:天   1:周    2:月    3:年
    private void updateTypeUI(){
        // For each value from 0 to 3, the matching case sets all eight views, so exactly one tab
        // is selected and one chart is visible with no state left over from the previous tab.
        // GONE, unlike INVISIBLE, removes the other charts from the layout.
        HyLog.e("updateTypeUI "+type);

        switch (type) {
            case 0:     //天
                binding.tvDay.setSelected(true);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);
                binding.hrvDay.setVisibility(View.VISIBLE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 1:     //周
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(true);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);
                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.VISIBLE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 2:      //月
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(true);
                binding.tvYear.setSelected(false);
                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.VISIBLE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 3:    //年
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before register is called: a sticky ActionMsg that was already
        // posted is delivered during register on this main thread, and onGetMessage then calls
        // initView and initData, which use binding.
        binding = ActivityPressureHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The views get their listeners and tab state before initData runs getData to fill the
        // chart.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling onGetMessage on a destroyed activity and drops
        // its reference to this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last posted ActionMsg reaches each new instance as
     * soon as it registers, not only messages posted while the screen is open. Code 700 reruns the
     * full setup, reloading the data; any other code is only logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg msg) {
        HyLog.e("onGetMessage ActionMsg pressure: " + msg.getCode());
        if (msg.getCode() == 700) {
            HyLog.e("PressureHistory---update");
            initView();
            initData();
        }
    }

    @Override
    public void onClick(android.view.View view) {
        // Any view id not listed here is ignored.
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day:
                // A tab click changes only type. Each tab keeps its own anchor, so returning to a
                // tab shows its last period; getData fills that tab's chart, and updateTypeUI then
                // shows it and hides the others.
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
            case R.id.ll_next:
                // Paging moves only the anchor of the active tab, then getData refreshes the
                // label, chart, summary and next-page visibility for the new period.
                switch (type){
                    case 0:     //天
                        Calendar calendarMon = Calendar.getInstance();
                        calendarMon.setTime(currentDay);
                        // Calendar.add carries into larger fields, so adding a day on the last day
                        // of a year moves the anchor into the next year.
                        calendarMon.add( Calendar.DAY_OF_YEAR,1);
                        currentDay = calendarMon.getTime();
                        getData();
                        break;
                    case 1:    //周
                        Calendar calendarMon1 = Calendar.getInstance();
                        calendarMon1.setTime(currentWeek);
                        // Moving by seven days keeps the anchor on the same weekday, so a week
                        // that starts on a Monday still starts on a Monday.
                        calendarMon1.add( Calendar.DAY_OF_YEAR,7);

                        currentWeek = calendarMon1.getTime();
                        getData();
                        break;
                    case 2:     //月
                        Calendar calendarMon2 = Calendar.getInstance();
                        calendarMon2.setTime(currentMonth);
                        // Adding a month to a first-of-month anchor lands on the next first, so
                        // the month range and dayCount in getData stay aligned.
                        calendarMon2.add( Calendar.MONTH,1);
                        currentMonth = calendarMon2.getTime();
                        getData();
                        break;
                    case 3:   //年
                        Calendar calendarMon3 = Calendar.getInstance();
                        calendarMon3.setTime(currentYear);
                        calendarMon3.add( Calendar.YEAR,1);
                        currentYear = calendarMon3.getTime();
                        getData();
                        break;
                }
                break;
            case R.id.ll_pre:
                // Paging backward has no lower bound; earlier periods simply show zeros when no
                // readings are stored.
                switch (type){
                    case 0:     //天
                        Calendar calendarMon = Calendar.getInstance();
                        calendarMon.setTime(currentDay);
                        calendarMon.add( Calendar.DAY_OF_YEAR,-1);
                        currentDay = calendarMon.getTime();
                        getData();
                        break;
                    case 1:    //周
                        Calendar calendarMon1 = Calendar.getInstance();
                        calendarMon1.setTime(currentWeek);
                        calendarMon1.add( Calendar.DAY_OF_YEAR,-7);

                        currentWeek = calendarMon1.getTime();
                        getData();
                        break;
                    case 2:     //月
                        Calendar calendarMon2 = Calendar.getInstance();
                        calendarMon2.setTime(currentMonth);
                        calendarMon2.add( Calendar.MONTH,-1);
                        currentMonth = calendarMon2.getTime();
                        getData();
                        break;
                    case 3:   //年
                        Calendar calendarMon3 = Calendar.getInstance();
                        calendarMon3.setTime(currentYear);
                        calendarMon3.add( Calendar.YEAR,-1);
                        currentYear = calendarMon3.getTime();
                        getData();
                        break;
                }
                break;
            case R.id.ivHitory:
                // Opens PressureMoodSettActivity on top of this screen; this activity stays on the
                // back stack.
                Intent intent = new Intent(PressureHistoryActivity.this, PressureMoodSettActivity.class);
                startActivity(intent);
                break;
            case R.id.tvTest:
                Intent test = new Intent(this, PressureMoodMeasureActivity.class);
                // The measuring screen is started with the integer extra KEY set to 1.
                test.putExtra("KEY",1);
                startActivity(test);
                break;


        }
    }
}
