/*
 * Shows blood-oxygen readings for the first device bound to the logged-in user, for one day, week,
 * month or year at a time. onCreate inflates the binding, registers for bus events, wires the
 * controls and then sets the period starts before the first load. getData reads the selected mode
 * and the matching period start, then queries the local database for that range. It groups the
 * readings into hour, weekday, day-of-month or month buckets and pushes the per-bucket average,
 * maximum and minimum series to that mode's chart. Tab clicks change the mode, previous/next
 * clicks shift the period start, and a bus message with code 102 reloads; updateTypeUI only
 * switches which tab and chart are shown.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.OxygenItem;
import com.oblator.kavvo.databinding.ActivityBloodOxygenBinding;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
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
 * Keeps the mode and one period start per mode as fields, so each tab remembers its own period
 * while the user switches between tabs.
 */
public class BloodOxygenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before the bus registration, because a sticky event delivered during
     * register already reaches the views through this field.
     */
    private ActivityBloodOxygenBinding binding;

    /**
     * Holds the time of day at which it was created; day navigation moves it by whole calendar
     * days and passes it unchanged to queryOxygenDay.
     */
    private Date currentDay = new Date();
    private Date currentWeek = new Date();  //周起始日
    private Date currentMonth = new Date();//月一号
    private Date currentYear = new Date(); //年一月一号
    /**
     * Chooses the branch in getData and updateTypeUI and the period start that previous/next
     * moves; only 0 to 3 have branches, so any other value leaves the screen as it was.
     */
    private int type = 0; // 0:日 1:周 2:月 3:年

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBloodOxygenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        // Sticky subscribers get the last posted sticky ActionMsg during register(), so
        // onGetMessage can run here before initView and initData; type is still 0 then, so only
        // binding and currentDay are read.
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus keeps the finished activity
        // and would keep delivering messages to it.
        EventBus.getDefault().unregister(this);
    }

    //收到刷新消息时重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = true)
    public void onGetMessage(ActionMsg msg) {
        HyLog.e("onGetMessage blood : " + msg);
        // Only code 102 reloads; any other message is just logged. The reload keeps the current
        // mode and period, so the user stays on the period shown.
        if (msg.getCode() == 102) {
            getData();
            updateTypeUI();
        }
    }

    private void initData() {
        // Index 0 of each returned range is used as the period start; after this, only the
        // previous/next buttons move these fields.
        currentWeek = DesayTimeUtil.getWeekDateRange(new Date())[0];
        currentMonth = DesayTimeUtil.getMonthDateRange(new Date())[0];
        currentYear = DesayTimeUtil.getYearDateRange(Calendar.getInstance(), 0)[0];

        getData();
    }

    private void getData() {
        // Readings are scoped to a device address, which is taken from the first bound device of
        // the logged-in account.
        String account = HyUserUtils.getLoginUser().getUser_account();
        List<BindDevice> devices = AppDataBase.getInstance(this).getBindDeviceDao().getAll(account);
        // With no bound device the empty address is passed on to the queries unchanged.
        String address = "";
        if (devices != null && devices.size() > 0) {
            address = devices.get(0).getAddress();

        }

        //处理数据
        switch (type) {
            case 0:
                binding.tvDate.setText(SystemContant.timeFormat13c.format(currentDay));
                // Hiding next on today's date keeps the day view from moving past today; the check
                // compares calendar days, so the time held in currentDay does not matter.
                if (DesayTimeUtil.isSameDay(currentDay, new Date())) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<OxygenItem> dayDatas = AppDataBase.getInstance(this).getSyncDataDao().queryOxygenDay(address, currentDay);
                HyLog.e("getData oxygen currentDay : " + SystemContant.timeFormat2a.format(currentDay) + " , data size : " + dayDatas.size());

                // Groups the day's readings by local hour 0-23; only hours that have readings get
                // an entry.
                Map<Integer, List<OxygenItem>> dayMap = new HashMap<>();
                int totalDay = 0;
                int averageDay = 0;
                int maxDay = 0;
                int minDay = 0;
                for (int i = 0; i < dayDatas.size(); i++) {
                    OxygenItem item = dayDatas.get(i);
                    Date date = item.getTime();
                    Calendar cld = Calendar.getInstance();
                    cld.setTime(date);
                    int hour = cld.get(Calendar.HOUR_OF_DAY);
                    if (dayMap.containsKey(hour)) {
                        List<OxygenItem> items = dayMap.get(hour);
                        if (items != null) {
                            items.add(item);
                        }
                        dayMap.put(hour, items);
                    } else {
                        List<OxygenItem> items = new ArrayList<>();
                        items.add(item);
                        dayMap.put(hour, items);
                    }

                    // The maximum starts at 0, so any positive reading replaces it; the minimum is
                    // seeded from the first reading (i == 0) so the 0 start is never kept.
                    int blood = item.getOxygen();
                    if (blood > maxDay) {
                        maxDay = blood;
                    }

                    if (i == 0 || blood < minDay) {
                        minDay = blood;
                    }
                    totalDay += blood;

                }
                // These stay 0 when the query returns nothing, so the labels show 0 and the
                // division by the list size is skipped.
                int avg = 0;
                int max = 0;
                int min = 0;
                int current = 0;
                if(dayDatas.size()>0) {
                    // Integer division truncates: readings 97, 98 and 98 total 293, and 293 / 3
                    // gives 97.
                    averageDay = totalDay / dayDatas.size();
                    // The "current" value is the first item in the order the query returned it; no
                    // time comparison is made here.
                    current = dayDatas.get(0).getOxygen();
                    min = minDay;
                    avg = averageDay;
                    max = maxDay;
                }
                // One slot per hour. Arrays.asList gives a fixed-size list, so set works but add
                // would throw; hours without readings stay 0 in all three series.
                List<Integer> bloodAverages = Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                List<Integer> bloodMaxs = Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                List<Integer> bloodMins = Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

                HyLog.e("" + bloodAverages.size());
                for (Map.Entry<Integer, List<OxygenItem>> entry : dayMap.entrySet()) {
                    Integer key = entry.getKey();
                    List<OxygenItem> value = entry.getValue();
                    int tolBlood = 0;
                    int maxBlood = 0;
                    int minBlood = 0;
                    for (int i = 0; i < value.size(); i++) {
                        int blood = value.get(i).getOxygen();
                        tolBlood += blood;
                        if (blood > maxBlood) {
                            maxBlood = blood;
                        }
                        if (i == 0 || blood < minBlood) {
                            minBlood = blood;
                        }

                    }
                    // The key is an hour 0-23 and indexes the 24 slots directly. An empty bucket
                    // or all-zero readings give 0; readings 95 and 97 give 192 / 2 = 96.
                    bloodAverages.set(key,tolBlood > 0 && value.size() > 0 ? tolBlood / value.size() : 0);
                    bloodMaxs.set(key,maxBlood);
                    bloodMins.set(key,minBlood);
                }
                // The day chart receives three 24-element series and the day shown.
                binding.hrvDay.setData(1, bloodAverages, bloodMaxs, bloodMins,currentDay);

                binding.tvHrCurValue.setText("" + current);
                binding.tvAvgValue.setText("" + avg);
                binding.tvHrMaxValue.setText("" + max);
                binding.tvMinValue.setText("" + min);
                break;
            case 1:
                // The week ends one millisecond before the same day seven calendar days later, so a
                // week with a daylight-saving change keeps its full span.
                Date endWeek = new Date(DesayTimeUtil.getDateForOffset(currentWeek, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                 // The label shows the first and last day of the week, both formatted the same
                 // way.
                 binding.tvDate.setText(SystemContant.timeFormat19.format(currentWeek)+ "-" + SystemContant.timeFormat19.format(endWeek));
                // Next stays hidden until the whole week has passed, so the view cannot move past
                // the current week.
                if (endWeek.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<OxygenItem> weekDatas = AppDataBase.getInstance(this).getSyncDataDao().queryOxygenBetween(address, currentWeek,endWeek);

                HyLog.e("getData currentWeek details : " + SystemContant.timeFormat2a.format(currentWeek) + " , data size : " + weekDatas.size());
                List<List<OxygenItem>> weeks = new ArrayList<>();
                // Seven buckets, one per weekday, filled by index below.
                for (int i = 0; i < 7; i++) {
                    weeks.add(new ArrayList<>());
                }

                int totalWeek = 0;
                int maxWeek = 0;
                int minWeek = 0;
                for (int i = 0; i < weekDatas.size(); i++) {
                    OxygenItem item = weekDatas.get(i);
                    Date date = item.getTime();
                    Calendar cld = Calendar.getInstance();
                    cld.setTime(date);
                    // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so day - 1 puts Sunday at index
                    // 0 whichever weekday currentWeek falls on; a Wednesday reading gives 4 and
                    // goes to index 3.
                    int day = cld.get(Calendar.DAY_OF_WEEK);
                    weeks.get(day - 1).add(item);

                    int blood = item.getOxygen();
                    if (blood > maxWeek) {
                        maxWeek = blood;
                    }

                    if (i == 0 || blood < minWeek) {
                        minWeek = blood;
                    }
                    totalWeek += blood;

                }
                int averageWeek = 0;
                int maximumWeek = 0;
                int minimumWeek = 0;
                int currentWeekValue = 0;
                if(weekDatas.size()>0) {
                    // Overall week average over all readings, not over the daily averages, with
                    // the same truncation as the day view.
                    averageWeek = totalWeek / weekDatas.size();
                    currentWeekValue = weekDatas.get(0).getOxygen();

                    minimumWeek = minWeek;
                    maximumWeek = maxWeek;
                }


                // Fixed-size seven-slot lists in Sunday-first order, matching the bucket indexes.
                List<Integer> bloodAveragesWeek = Arrays.asList(0,0,0,0,0,0,0);
                List<Integer> bloodMaxsWeek = Arrays.asList(0,0,0,0,0,0,0);
                List<Integer> bloodMinsWeek = Arrays.asList(0,0,0,0,0,0,0);

                for (int i = 0; i < weeks.size(); i++) {
                    List<OxygenItem> value = weeks.get(i);
                    int dayTotal = 0;
                    int dayMax = 0;
                    int dayMin = 0;
                    for (int j = 0; j < value.size(); j++) {
                        int blood = value.get(j).getOxygen();
                        dayTotal += blood;
                        if (blood > dayMax) {
                            dayMax = blood;
                        }
                        if (j == 0 || blood < dayMin) {
                            dayMin = blood;
                        }

                    }
                    // Days without readings get 0 in all three series, since their loop never
                    // runs.
                    bloodAveragesWeek.set(i,dayTotal > 0 && value.size() > 0 ? dayTotal / value.size() : 0);
                    bloodMaxsWeek.set(i,dayMax);
                    bloodMinsWeek.set(i,dayMin);
                }

                // The week chart receives the Sunday-first series together with the week start.
                binding.hrvWeek.setData(2, bloodAveragesWeek, bloodMaxsWeek, bloodMinsWeek,currentWeek);

                binding.tvHrCurValue.setText("" + currentWeekValue);
                binding.tvAvgValue.setText("" + averageWeek);
                binding.tvHrMaxValue.setText("" + maximumWeek);
                binding.tvMinValue.setText("" + minimumWeek);
                break;
            case 2:
                // Starts from the first of the shown month; getActualMaximum gives that month's
                // real length, 28 to 31, so a leap-year February yields 29.
                Calendar cld = Calendar.getInstance();
                cld.setTime(currentMonth);
                int dayCount = cld.getActualMaximum(Calendar.DAY_OF_MONTH);

                // One month after the first, minus one millisecond, is the last instant of the
                // shown month, so the query range covers every day of that month.
                cld.add(Calendar.MONTH, +1);
                Date monthEnd = new Date(cld.getTimeInMillis() - 1);
                HyLog.e("获取月数据 开始" + SystemContant.timeFormat1.format(currentMonth) + "  , end : " + SystemContant.timeFormat1.format(monthEnd) + " , dayCount : " + dayCount);

                binding.tvDate.setText(SystemContant.timeFormat20.format(currentMonth));

                // Next stays hidden while the month's end lies in the future, so the view cannot
                // move past the current month.
                if (monthEnd.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<OxygenItem> monthDatas = AppDataBase.getInstance(this).getSyncDataDao().queryOxygenBetween(address, currentMonth, monthEnd);

                HyLog.e("getData currentMonth details : " + SystemContant.timeFormat2a.format(currentMonth) + " , data size : " + monthDatas.size());
                List<List<OxygenItem>> months = new ArrayList<>();
                // One bucket per day of the month, so the series length follows dayCount.
                for (int i = 0; i < dayCount; i++) {
                    months.add(new ArrayList<>());
                }
                int totalBloodMonth = 0;
                int maxBloodMonth = 0;
                int minBloodMonth = 0;
                for (int i = 0; i < monthDatas.size(); i++) {
                    OxygenItem item = monthDatas.get(i);
                    Date date = item.getTime();
                    Calendar cldd = Calendar.getInstance();
                    cldd.setTime(date);
                    // DATE is 1-based, so a reading on the 15th goes to index 14.
                    int day = cldd.get(Calendar.DATE);
                    months.get(day - 1).add(item);

                    int blood = item.getOxygen();
                    totalBloodMonth += blood;
                    if (blood > maxBloodMonth) {
                        maxBloodMonth = blood;
                    }

                    if (i == 0 || blood < minBloodMonth) {
                        minBloodMonth = blood;
                    }
                }
                int averageMonth = 0;
                int maximumMonth = 0;
                int minimumMonth = 0;
                int currentMonthValue = 0;
                if(monthDatas.size()>0) {
                    // Overall month average over all readings, truncated like the other views.
                    averageMonth = totalBloodMonth / monthDatas.size();
                    currentMonthValue = monthDatas.get(0).getOxygen();

                    maximumMonth = maxBloodMonth;
                    minimumMonth = minBloodMonth;
                }

                // Growable lists here, because their length depends on dayCount, unlike the fixed
                // 24- and 7-slot lists above.
                List<Integer> bloodAveragesMonth = new ArrayList<>();
                List<Integer> bloodMaxMonth = new ArrayList<>();
                List<Integer> bloodMinMonth = new ArrayList<>();

                for (int i = 0; i < months.size(); i++) {
                    List<OxygenItem> value = months.get(i);

                    int bloodTotal = 0;
                    int bloodMax = 0;
                    int bloodMin = 0;
                    for (int j = 0; j < value.size(); j++) {
                        int blood = value.get(j).getOxygen();
                        bloodTotal += blood;
                        if (blood > bloodMax) {
                            bloodMax = blood;
                        }
                        if (j == 0 || blood < bloodMin) {
                            bloodMin = blood;
                        }

                    }
                    // Each day appends one value in day order, so index i is day i + 1; empty days
                    // give 0.
                    bloodAveragesMonth.add(bloodTotal > 0 && value.size() > 0 ? bloodTotal / value.size() : 0);
                    bloodMaxMonth.add(bloodMax);
                    bloodMinMonth.add(bloodMin);
                }

                // The month chart gets dayCount values per series and the first of the month.
                binding.hrvMon.setData(3, bloodAveragesMonth, bloodMaxMonth, bloodMinMonth,currentMonth);

                binding.tvHrCurValue.setText("" + currentMonthValue);
                binding.tvAvgValue.setText("" + averageMonth);
                binding.tvHrMaxValue.setText("" + maximumMonth);
                binding.tvMinValue.setText("" + minimumMonth);
                break;
            case 3:
                // Starts from the year start set in initData or moved by previous/next.
                Calendar cldi = Calendar.getInstance();
                cldi.setTime(currentYear);

                // One year later minus one millisecond is the last instant of the shown year, used
                // as the query's upper bound.
                cldi.add(Calendar.YEAR, +1);
                Date endYear = new Date(cldi.getTimeInMillis() - 1);
                HyLog.e("获取年数据 开始" + SystemContant.timeFormat1.format(currentYear) + "  , end : " + SystemContant.timeFormat1.format(endYear));

                binding.tvDate.setText(SystemContant.timeFormat24.format(currentYear));

                // Next stays hidden while the year's end lies in the future.
                if (endYear.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<OxygenItem> yearDatas = AppDataBase.getInstance(this).getSyncDataDao().queryOxygenBetween(address, currentYear, endYear);

                HyLog.e("getData currentYear details : " + SystemContant.timeFormat2a.format(currentYear) + " , data size : " + yearDatas.size());
                // Twelve buckets, one per month.
                List<List<OxygenItem>> years = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    years.add(new ArrayList<>());
                }
                int totalBloodYear = 0;
                int maxBloodYear = 0;
                int minBloodYear = 0;
                for (int i = 0; i < yearDatas.size(); i++) {
                    OxygenItem item = yearDatas.get(i);
                    Date date = item.getTime();
                    Calendar cldd = Calendar.getInstance();
                    cldd.setTime(date);
                    // Calendar.MONTH is zero-based, January being 0, so it indexes the buckets
                    // directly.
                    int month = cldd.get(Calendar.MONTH);
                    years.get(month).add(item);

                    int blood = item.getOxygen();
                    totalBloodYear += blood;
                    if (blood > maxBloodYear) {
                        maxBloodYear = blood;
                    }

                    if (i == 0 || blood < minBloodYear) {
                        minBloodYear = blood;
                    }
                }

                int averageYear = 0;
                int currentYearValue = 0;
                int maximumYear = 0;
                int minimumYear = 0;
                if(yearDatas.size()>0) {
                    //总平均值
                    averageYear = totalBloodYear / yearDatas.size();
                    currentYearValue = yearDatas.get(0).getOxygen();

                    maximumYear = maxBloodYear;
                    minimumYear = minBloodYear;
                }


                // Filled in month order, so index 0 is January; months without readings get 0.
                List<Integer> bloodAveragesYear = new ArrayList<>();
                List<Integer> bloodMaxYear = new ArrayList<>();
                List<Integer> bloodMinYear = new ArrayList<>();

                for (int i = 0; i < years.size(); i++) {
                    List<OxygenItem> value = years.get(i);

                    int bloodTotal = 0;
                    int bloodMax = 0;
                    int bloodMin = 0;
                    for (int j = 0; j < value.size(); j++) {
                        int blood = value.get(j).getOxygen();
                        bloodTotal += blood;
                        if (blood > bloodMax) {
                            bloodMax = blood;
                        }
                        if (j == 0 || blood < bloodMin) {
                            bloodMin = blood;
                        }

                    }
                    bloodAveragesYear.add(bloodTotal > 0 && value.size() > 0 ? bloodTotal / value.size() : 0);
                    bloodMaxYear.add(bloodMax);
                    bloodMinYear.add(bloodMin);
                }

                // The year chart gets twelve values per series and the year start.
                binding.hrvYear.setData(4, bloodAveragesYear, bloodMaxYear, bloodMinYear,currentYear);

                binding.tvHrCurValue.setText("" + currentYearValue);
                binding.tvAvgValue.setText("" + averageYear);
                binding.tvHrMaxValue.setText("" + maximumYear);
                binding.tvMinValue.setText("" + minimumYear);
                break;
        }


    }


    /**
     * Every control uses this activity as its listener, so all clicks go to onClick; the
     * updateTypeUI call selects the day tab and chart at start because type begins at 0.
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
     * Only switches the selected tab and the visible chart; it loads no data, so callers run
     * getData for the new mode first.
     */
    private void updateTypeUI() {
        HyLog.e("updateTypeUI " + type);
        switch (type) {
            case 0:
                binding.tvDay.setSelected(true);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.VISIBLE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(true);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.VISIBLE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(true);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.VISIBLE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 3:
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_day:
                // Switching tabs keeps every period start, so going back to a tab shows the period
                // last viewed there.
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

            // Moves the current mode's period start back by one period and reloads; updateTypeUI
            // is not needed because the mode has not changed.
            case R.id.ll_pre:
                switch (type) {
                    case 0: //天
                        Calendar cld = Calendar.getInstance();
                        cld.setTime(currentDay);
                        // Adding to DAY_OF_YEAR carries across year boundaries: one day before the
                        // first of January becomes the thirty-first of December of the previous
                        // year.
                        cld.add(Calendar.DAY_OF_YEAR, -1);
                        currentDay = cld.getTime();
                        getData();
                        break;
                    case 1: //周
                        Calendar cld1 = Calendar.getInstance();
                        cld1.setTime(currentWeek);
                        // Moving by seven days keeps the week start on the same weekday.
                        cld1.add(Calendar.DAY_OF_YEAR,-7);
                        currentWeek = cld1.getTime();
                        getData();
                        break;
                    case 2: //月
                        Calendar cld2 = Calendar.getInstance();
                        cld2.setTime(currentMonth);
                        // The start stays on the first of the month, since every month has a first
                        // day.
                        cld2.add(Calendar.MONTH, -1);
                        currentMonth = cld2.getTime();
                        getData();
                        break;
                    case 3: //年
                        Calendar cld3 = Calendar.getInstance();
                        cld3.setTime(currentYear);
                        // Moving by a whole year keeps the start on the first of January.
                        cld3.add(Calendar.YEAR, -1);
                        currentYear = cld3.getTime();
                        getData();
                        break;
                }
                break;
            // Moves the period start forward; no bound is checked here, because getData hides this
            // control once the shown period reaches the present.
            case R.id.ll_next:
                switch (type) {
                    case 0:
                        Calendar cld = Calendar.getInstance();
                        cld.setTime(currentDay);
                        cld.add(Calendar.DAY_OF_YEAR, +1);
                        currentDay = cld.getTime();
                        getData();
                        break;
                    case 1:
                        Calendar cld1 = Calendar.getInstance();
                        cld1.setTime(currentWeek);
                        cld1.add(Calendar.DAY_OF_YEAR,+7);
                        currentWeek = cld1.getTime();
                        getData();
                        break;
                    case 2:
                        Calendar cld2 = Calendar.getInstance();
                        cld2.setTime(currentMonth);
                        cld2.add(Calendar.MONTH, +1);
                        currentMonth = cld2.getTime();
                        getData();
                        break;
                    case 3:
                        Calendar cld3 = Calendar.getInstance();
                        cld3.setTime(currentYear);
                        cld3.add(Calendar.YEAR, +1);
                        currentYear = cld3.getTime();
                        getData();
                        break;
                }
                break;
        }
    }
}
