/*
 * Shows the user's sleep history as a day, week, month or year view. It reads stored sleep records
 * for the first bound device from the local database and fills one chart and four duration labels.
 * The field type picks the view, and each view keeps its own anchor date, so switching tabs
 * returns to the period last shown in that tab. Every change goes through getData, which rebuilds
 * the chart data and labels, while updateTypeUI only changes which tab is selected and which chart
 * is visible. After the first load in initData, only tab clicks, the previous and next arrows, and
 * an ActionMsg with code 104 from EventBus start a refresh.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.ui.view.SleepHistoryView;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.databinding.ActivitySleepHistoryBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DataUtils;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.log.HyLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SleepHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySleepHistoryBinding binding;
    /**
     * Anchor for the day view. It starts as the current moment rather than midnight and moves by
     * whole days, so it keeps the time of day it was created with.
     */
    private Date currentDay = new Date();
    /**
     * The week, month and year anchors start as now. initData replaces each with the first element
     * of the range DesayTimeUtil returns, and getData treats each one as the start of its period.
     */
    private Date currentWeek = new Date();
    private Date currentMonth = new Date();
    private Date currentYear = new Date();
    /**
     * Selected view: 0 is day, 1 is week, 2 is month and 3 is year, with day as the default. Any
     * other value makes getData and updateTypeUI do nothing.
     */
    private int type = 0;

    /**
     * Reloads data for the current type and its anchor date, then writes the period title, the
     * next-arrow visibility, the chart and the four labels. Every caller here runs on the main
     * thread, so the database queries run there as well.
     */
    private void getData() {
        // The logged-in account selects which bound devices to read, and only the first device's
        // address is used. With no bound device the address stays empty and is still passed to the
        // queries.
        String token = HyUserUtils.getLoginUser().getUser_account();
        List<BindDevice> bindDevices = AppDataBase.getInstance(this).getBindDeviceDao().getAll(token);
        String address = "";
        if (bindDevices != null && bindDevices.size() > 0) {
            address = bindDevices.get(0).getAddress();
        }
        switch (type) {
            case 0://day

                binding.tvDate.setText(SystemContant.timeFormat13c.format(currentDay));
                // Hiding the next arrow on today keeps the user from paging into future days.
                if (DesayTimeUtil.isSameDay(currentDay, new Date())) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                // Only the day query also passes the user account. The week, month and year
                // queries filter by address and date range alone.
                SleepRecord sleepRecord = AppDataBase.getInstance(SleepHistoryActivity.this).getSyncDataDao().querySleepRecord(HyUserUtils.getUserAccount(), address, currentDay);
                HyLog.e("getData sleep currentDay : " + SystemContant.timeFormat2a.format(currentDay) + " , data size : " + sleepRecord);
                if (sleepRecord != null) {
                    // Invalid entries are removed from the detail before the chart receives it,
                    // and the record object is changed in place.
                    sleepRecord.setDetail(DataUtils.removeInvalidData(sleepRecord.getDetail()));
                    binding.sleepDay.setData(sleepRecord, true);

                    // Only when Productor.isUTEDevice() is true does the day total include awake
                    // time. The week, month and year totals always add deep and light only.
                    if (Productor.isUTEDevice()) {
                        binding.tvTotalValue.setText(getLongStr(sleepRecord.getDeepSleep() + sleepRecord.getLightSleep() + sleepRecord.getSoberSleep()));
                    } else {
                        binding.tvTotalValue.setText(getLongStr(sleepRecord.getDeepSleep() + sleepRecord.getLightSleep()));
                    }
                    binding.tvDeepValue.setText(getLongStr(sleepRecord.getDeepSleep()));
                    binding.tvLightValue.setText(getLongStr(sleepRecord.getLightSleep()));
                    binding.tvWakeValue.setText(getLongStr(sleepRecord.getSoberSleep()));
                } else {
                    // With no record, the chart is still given null so it clears the previous
                    // day's drawing. The text values are reset to zero.
                    binding.sleepDay.setData(null, true);
                    binding.tvTotalValue.setText(getLongStr(0));
                    binding.tvDeepValue.setText(getLongStr(0));
                    binding.tvLightValue.setText(getLongStr(0));
                    binding.tvWakeValue.setText(getLongStr(0));
                }

                break;
            case 1://week

                Date week_start = currentWeek;
                // The week ends one millisecond before the same day seven calendar days later, so a
                // week with a daylight-saving change keeps its full span.
                Date week_end = new Date(DesayTimeUtil.getDateForOffset(currentWeek, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                binding.tvDate.setText(SystemContant.timeFormat19.format(currentWeek) + "-" + SystemContant.timeFormat19.format(week_end));

                // The next arrow stays hidden while the week's last millisecond is now or later,
                // which is the case for the current week.
                if (week_end.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                // The range is inclusive at both ends, and week_end is built one millisecond short
                // so the next week's first moment is left out.
                List<SleepRecord> weekData = AppDataBase.getInstance(SleepHistoryActivity.this).getSyncDataDao().querySleepBetween(address, week_start, week_end);
                HyLog.e("getData sleep currentWeek details : " + SystemContant.timeFormat2a.format(currentWeek) + " , data size : " + weekData.size());
                // Seven empty placeholder records give the chart one slot per weekday, so days
                // without data still keep their position.
                List<SleepRecord> datas = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    datas.add(new SleepRecord());
                }
                int deepValue = 0;
                int lightValue = 0;
                int soberValue = 0;
                int totalValue = 0;
                for (int i = 0; i < weekData.size(); i++) {
                    SleepRecord record = weekData.get(i);
                    record.setDetail(DataUtils.removeInvalidData(record.getDetail()));
                    Date date_record = record.getDate();
                    Calendar newCalendar = Calendar.getInstance();
                    newCalendar.setTime(date_record);
                    // The slot comes from DAY_OF_WEEK, which runs from 1 for Sunday to 7 for
                    // Saturday, so Sunday always lands in slot 0 whatever day the week range
                    // starts on. If two records fall on the same weekday, the later one in the
                    // list takes the slot, yet both are added to the totals.
                    int dayOf_week = newCalendar.get(Calendar.DAY_OF_WEEK);
                    datas.set(dayOf_week - 1, record);
                    // The week labels show sums, not averages. For example, two nights each with
                    // 3600 deep and 14400 light give a total of 36000, which is 600 minutes and
                    // shows as 10h0m.
                    totalValue += record.getDeepSleep() + record.getLightSleep();
                    deepValue += record.getDeepSleep();
                    lightValue += record.getLightSleep();
                    soberValue += record.getSoberSleep();
                }

                binding.shvWeek.setData(datas, SleepHistoryView.TYPE_WEEK, currentWeek);
                binding.tvTotalValue.setText(getLongStr(totalValue));
                binding.tvDeepValue.setText(getLongStr(deepValue));
                binding.tvLightValue.setText(getLongStr(lightValue));
                binding.tvWakeValue.setText(getLongStr(soberValue));

                break;
            case 2://month

                // monthEnd starts at currentMonth, the first moment of the month. lastDay is read
                // before the calendar moves, giving 29 for a 29-day February, for example. Then
                // one month is added, so subtracting 1 ms gives the last moment of the month.
                Calendar monthEnd = Calendar.getInstance();
                monthEnd.setTime(currentMonth);
                int lastDay = monthEnd.getActualMaximum(Calendar.DATE);
                monthEnd.add(Calendar.MONTH, 1);
                Date month_start = currentMonth;
                Date month_end = new Date(monthEnd.getTimeInMillis() - 1);
                HyLog.e("获取月数据 开始" + SystemContant.timeFormat1.format(month_start) + "  , end : " + SystemContant.timeFormat1.format(month_end) + " , dayCount : " + lastDay);
                binding.tvDate.setText(SystemContant.timeFormat20.format(currentMonth));
                // As in the week view, the next arrow is hidden while the month has not yet ended.
                if (month_end.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<SleepRecord> monthData = AppDataBase.getInstance(SleepHistoryActivity.this).getSyncDataDao().querySleepBetween(address, month_start, month_end);
                HyLog.e("getData sleep currentMonth details : " + SystemContant.timeFormat2a.format(currentMonth) + " , data size : " + monthData.size());
                // There is one placeholder per day of the month. DAY_OF_MONTH minus one picks the
                // slot, so day 1 goes to slot 0 and day 31 to slot 30. A later record for the same
                // day replaces the earlier one in its slot, but both count in the sums.
                List<SleepRecord> datas_mon = new ArrayList<>();
                for (int i = 0; i < lastDay; i++) {
                    datas_mon.add(new SleepRecord());
                }
                int deepValue_mon = 0;
                int lightValue_mon = 0;
                int soberValue_mon = 0;
                int totalValue_mon = 0;
                for (int i = 0; i < monthData.size(); i++) {
                    SleepRecord record = monthData.get(i);
                    record.setDetail(DataUtils.removeInvalidData(record.getDetail()));
                    Date date_record = record.getDate();
                    Calendar newCalendar = Calendar.getInstance();
                    newCalendar.setTime(date_record);
                    int dayOf_month = newCalendar.get(Calendar.DAY_OF_MONTH);
                    datas_mon.set(dayOf_month - 1, record);
                    totalValue_mon += record.getDeepSleep() + record.getLightSleep();
                    deepValue_mon += record.getDeepSleep();
                    lightValue_mon += record.getLightSleep();
                    soberValue_mon += record.getSoberSleep();
                }
                // Month labels are also plain sums of deep, light and awake time across all
                // records in the range.
                binding.shvMon.setData(datas_mon, SleepHistoryView.TYPE_MON, currentMonth);

                binding.tvTotalValue.setText(getLongStr(totalValue_mon));
                binding.tvDeepValue.setText(getLongStr(deepValue_mon));
                binding.tvLightValue.setText(getLongStr(lightValue_mon));
                binding.tvWakeValue.setText(getLongStr(soberValue_mon));

                break;
            case 3://year

                // The year end is built like the month end: start of the year plus one year, minus
                // 1 ms. This relies on currentYear being the first moment of its year.
                Calendar yearEnd = Calendar.getInstance();
                yearEnd.setTime(currentYear);
                yearEnd.add(Calendar.YEAR, 1);
                Date year_start = currentYear;
                Date year_end = new Date(yearEnd.getTimeInMillis() - 1);

                HyLog.e("获取年数据 开始" + SystemContant.timeFormat1.format(currentYear) + "  , end : " + SystemContant.timeFormat1.format(year_end));
                binding.tvDate.setText(SystemContant.timeFormat24.format(currentYear));
                if (year_end.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<SleepRecord> yearData = AppDataBase.getInstance(SleepHistoryActivity.this).getSyncDataDao().querySleepBetween(address, year_start, year_end);
                HyLog.e("getData sleep currentMonth details : " + SystemContant.timeFormat2a.format(currentYear) + " , data size : " + yearData.size());
                // Records are first grouped into twelve lists by Calendar.MONTH. That value runs
                // from 0 for January to 11 for December, so it indexes the list directly and no
                // bucket can be out of range.
                List<List<SleepRecord>> monthRecords = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    List<SleepRecord> mons = new ArrayList<>();
                    monthRecords.add(mons);
                }
                for (int i = 0; i < yearData.size(); i++) {
                    SleepRecord yd = yearData.get(i);
                    yd.setDetail(DataUtils.removeInvalidData(yd.getDetail()));

                    Date date_record = yd.getDate();
                    Calendar newCalendar = Calendar.getInstance();
                    newCalendar.setTime(date_record);
                    int month = newCalendar.get(Calendar.MONTH);
                    List<SleepRecord> sleepRecords = monthRecords.get(month);
                    sleepRecords.add(yd);
                }

                // These twelve placeholders become the year chart's bars. Each one gets only the
                // three averaged durations; no date or detail is set on them.
                List<SleepRecord> datas_year = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    datas_year.add(new SleepRecord());
                }
                int totalYearSleep = 0;
                int totalYearDeep = 0;
                int totalYearLight = 0;
                int totalYearWake = 0;
                int yearItemSize = 0;
                // Each month's bar holds the integer average per record for that month, not the
                // sum. Months with no records keep 0 in all three values, and the division is
                // skipped. For example, deep values of 3600, 5400 and 7200 in one month average
                // 16200 / 3 = 5400.
                for (int i = 0; i < monthRecords.size(); i++) {
                    List<SleepRecord> records = monthRecords.get(i);
                    int deep = 0;
                    int light = 0;
                    int wake = 0;
                    int itemSize = 0;
                    for (int j = 0; j < records.size(); j++) {
                        // This reuses the sleepRecord local declared in the day branch. All cases
                        // of a switch share one scope, and the variable is assigned before each
                        // read.
                        sleepRecord = records.get(j);
                        int ds = sleepRecord.getDeepSleep();
                        int ls = sleepRecord.getLightSleep();

                        deep += sleepRecord.getDeepSleep();
                        light += sleepRecord.getLightSleep();
                        wake += sleepRecord.getSoberSleep();
                        itemSize++;

                        totalYearSleep = totalYearSleep + sleepRecord.getDeepSleep() + sleepRecord.getLightSleep();
                        totalYearDeep += sleepRecord.getDeepSleep();
                        totalYearLight += sleepRecord.getLightSleep();
                        totalYearWake += sleepRecord.getSoberSleep();
                        yearItemSize++;

                    }
                    int avgDeep = 0;
                    int avgLight = 0;
                    int avgWake = 0;
                    if (itemSize > 0) {
                        avgDeep = deep / itemSize;
                        avgLight = light / itemSize;
                        avgWake = wake / itemSize;
                    }
                    sleepRecord = datas_year.get(i);
                    sleepRecord.setDeepSleep(avgDeep);
                    sleepRecord.setLightSleep(avgLight);
                    sleepRecord.setSoberSleep(avgWake);

                }

                HyLog.e("cal totalYearSleep :  " + totalYearSleep + " , totalYearDeep :" + totalYearDeep +
                        " , totalYearLight :" + totalYearLight + " , totalYearWake :" + totalYearWake + " , yearItemSize: " + yearItemSize);
                // The labels show the average per record across the whole year, weighting each
                // record equally instead of averaging the twelve monthly bars. With no records all
                // four stay 0 and no division happens.
                int avgYearTotal = 0;
                int avgYearDeep = 0;
                int avgYearLight = 0;
                int avgYearWake = 0;
                if (yearItemSize > 0) {
                    avgYearTotal = totalYearSleep / yearItemSize;
                    avgYearDeep = totalYearDeep / yearItemSize;
                    avgYearLight = totalYearLight / yearItemSize;
                    avgYearWake = totalYearWake / yearItemSize;

                }
                binding.shvYear.setData(datas_year, SleepHistoryView.TYPE_YEAR, currentYear);

                binding.tvTotalValue.setText(getLongStr(avgYearTotal));
                binding.tvDeepValue.setText(getLongStr(avgYearDeep));
                binding.tvLightValue.setText(getLongStr(avgYearLight));
                binding.tvWakeValue.setText(getLongStr(avgYearWake));

                break;
        }
    }

    /**
     * Formats a duration in seconds as hours and minutes, dropping leftover seconds: 27000 becomes
     * 450 minutes and then 7h30m. Hours are not capped at 24, so a week sum of 108000 prints as
     * 30h0m.
     */
    private String getLongStr(int value) {
        int i = value / 60;
        int h = i / 60;
        int m = i % 60;
        return h + "h" + m + "m";
    }

    /**
     * Moves the week, month and year anchors to the start of the ranges containing today, then
     * loads the default view. The day anchor keeps its field initializer.
     */
    private void initData() {
        currentWeek = DesayTimeUtil.getWeekDateRange(new Date())[0];
        currentMonth = DesayTimeUtil.getMonthDateRange(new Date())[0];
        currentYear = DesayTimeUtil.getYearDateRange(Calendar.getInstance(), 0)[0];
        getData();
    }

    /**
     * Every tab and arrow shares this activity as its listener and is told apart by view id in
     * onClick. updateTypeUI runs here so the default tab is shown selected before the first load.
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
     * Marks the chosen tab as selected and shows only the chart that getData fills for this type.
     * The four labels are shared by all types and are left alone here, so getData must also run
     * after any change to type.
     */
    private void updateTypeUI() {
        HyLog.e("updateTypeUI " + type);
        switch (type) {
            case 0://day
                binding.tvDay.setSelected(true);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);
                binding.sleepDay.setVisibility(View.VISIBLE);
                binding.shvWeek.setVisibility(View.GONE);
                binding.shvMon.setVisibility(View.GONE);
                binding.shvYear.setVisibility(View.GONE);
                break;
            case 1://week
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(true);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);
                binding.sleepDay.setVisibility(View.GONE);
                binding.shvWeek.setVisibility(View.VISIBLE);
                binding.shvMon.setVisibility(View.GONE);
                binding.shvYear.setVisibility(View.GONE);
                break;
            case 2://month
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(true);
                binding.tvYear.setSelected(false);
                binding.sleepDay.setVisibility(View.GONE);
                binding.shvWeek.setVisibility(View.GONE);
                binding.shvMon.setVisibility(View.VISIBLE);
                binding.shvYear.setVisibility(View.GONE);
                break;
            case 3://year
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(true);
                binding.sleepDay.setVisibility(View.GONE);
                binding.shvWeek.setVisibility(View.GONE);
                binding.shvMon.setVisibility(View.GONE);
                binding.shvYear.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Tab clicks change type and reload. Arrow clicks shift only the anchor for the active
        // type, so the other views keep their positions.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day:
                // Switching tabs keeps the target tab's own anchor date, so the view reopens at
                // the period it last showed.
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
            // Previous moves the active anchor back one period. The week uses seven days through
            // DAY_OF_YEAR to match the span getData builds, and month and year steps keep the
            // anchor on the first day of the period.
            case R.id.ll_pre: {
                switch (type) {
                    case 0: {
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
                        calendar.add(Calendar.DAY_OF_YEAR, -7);
                        currentWeek = calendar.getTime();
                        getData();
                        break;
                    }
                    case 2: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentMonth);
                        calendar.add(Calendar.MONTH, -1);
                        currentMonth = calendar.getTime();
                        getData();
                        break;
                    }
                    case 3: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentYear);
                        calendar.add(Calendar.YEAR, -1);
                        currentYear = calendar.getTime();
                        getData();
                        break;
                    }
                }
                break;
            }
            // Next mirrors previous. It can only be clicked while getData leaves llNext visible,
            // which means only for periods that end before now.
            case R.id.ll_next: {
                switch (type) {
                    case 0: {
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
                        calendar.add(Calendar.MONTH, 1);
                        currentMonth = calendar.getTime();
                        getData();
                        break;
                    }
                    case 3: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentYear);
                        calendar.add(Calendar.YEAR, 1);
                        currentYear = calendar.getTime();
                        getData();
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        // The binding is inflated and set before registering with EventBus. A sticky ActionMsg
        // posted earlier is delivered during register, and its handler reads binding.
        binding = ActivitySleepHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // initView runs before initData so the listeners and the selected tab are in place when
        // the first getData fills the views.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding this activity and from calling getData on
        // views that have been destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery on the main thread means a message posted before this activity registered
     * still arrives at registration. Code 104 reloads the current view and reapplies the tab
     * state; any other code is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(ActionMsg msg) {
        HyLog.e("onGetMessage ActionMsg sleep: " + msg.getCode());
        if (msg.getCode() == 104) {
            getData();
            updateTypeUI();
        }
    }
}
