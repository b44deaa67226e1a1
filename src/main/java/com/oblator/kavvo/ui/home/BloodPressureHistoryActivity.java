/*
 * Shows the logged-in user's blood-pressure history for the first bound device, as a day, week,
 * month or year view. onCreate runs initView (click listeners, tab state, result launcher), then
 * initData (period start dates, record-list adapter), then the first getData load. getData reads
 * the period for the current type, queries the sync-data DAO and puts readings into hour, weekday,
 * day-of-month or month slots. Per-slot min/max lists feed the chart, and overall SBP/DBP ranges
 * and high/low/total counts fill the header. Clicks change type or move the period and reload; the
 * "all" button opens the record screen and reloads when it returns.
 */
package com.oblator.kavvo.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.BloodPressureItem;
import com.oblator.kavvo.databinding.ActivityBloodPressureHistoryBinding;
import com.oblator.kavvo.hyUtils.DataUtils;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.BloodPressureHistoryView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The four period dates are kept separately, so switching tabs returns to whatever period was last
 * shown for that tab instead of resetting to the current one.
 */
public class BloodPressureHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBloodPressureHistoryBinding binding;
    /**
     * Holds the current date and time of day rather than midnight; the day query and the same-day
     * check for hiding "next" both take this value as it is.
     */
    private Date currentDay = new Date();
    /**
     * Replaced in initData by element 0 of the week range, which the week query then uses as its
     * start instant; the initial value is only a placeholder until then.
     */
    private Date currentWeek = new Date();
    private Date currentMonth = new Date();
    private Date currentYear = new Date();
    private int type = 0;//0:日 1：周 2：月 3：年
    /**
     * Backs the record list shown under the day view; getData clears and refills it rather than
     * reassigning it, so it stays the same object that was handed to the adapter.
     */
    private List<BloodPressureItem> bloodPressureItemList = new ArrayList<>();
    private BaseRecyclerAdapter<BloodPressureItem> adapter;

    /**
     * The order matters: the binding must exist before initView touches its views, and initData
     * must build the adapter before getData calls notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityBloodPressureHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    /**
     * Sets the period anchors first, because getData builds its query ranges from currentWeek,
     * currentMonth and currentYear; then it wires the record list and triggers the first load for
     * type 0.
     */
    private void initData() {
        //在这里先获取到周、月、年的第一天备用
        currentWeek = DesayTimeUtil.getWeekDateRange(new Date())[0];
        currentMonth = DesayTimeUtil.getMonthDateRange(new Date())[0];
        currentYear = DesayTimeUtil.getYearDateRange(Calendar.getInstance(), 0)[0];
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each row shows "SBP/DBP mmHg", the reading time and a state label. calState result 1
        // gives the high label and colour, 2 gives low, and 0 gives normal. Any other value keeps
        // the normal label and colour set as defaults just above.
        adapter = new BaseRecyclerAdapter<BloodPressureItem>(this, R.layout.item_bp_record, bloodPressureItemList) {
            @Override
            public void convert(BaseViewHolder helper, BloodPressureItem item, int position) {
                int sbp = item.getSbp();
                int dbp = item.getDbp();
                helper.setText(R.id.tv_value, sbp + "/" + dbp + " mmHg");
                helper.setText(R.id.tv_date, SystemContant.timeFormat1E.format(item.getTime()));
                int state = DataUtils.calState(sbp, dbp);
                String stateS = getString(R.string.range_normal);
                int stateColor = R.color.range_normal;
                // Example: if calState(150, 95) returns 1, the row reads "150/95 mmHg" with the
                // high-range string in the high colour.
                if (state == 0) {
                    stateS = getString(R.string.range_normal);
                } else if (state == 1) {
                    stateS = getString(R.string.range_high);
                    stateColor = R.color.range_high;
                } else if (state == 2) {
                    stateS = getString(R.string.range_low);
                    stateColor = R.color.range_low;
                }
                helper.setText(R.id.tv_state, stateS);
                ((TextView) helper.getView(R.id.tv_state)).setTextColor(getColor(stateColor));
            }
        };
        binding.rvRecord.setAdapter(adapter);
        getData();
    }

    /**
     * Registers the result launcher here, inside onCreate, because AndroidX only allows
     * registerForActivityResult before the activity reaches the STARTED state; registering later
     * (for example in the tv_all click) would throw.
     */
    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvWeek.setOnClickListener(this);
        binding.tvMon.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.llPre.setOnClickListener(this);
        binding.llNext.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        // Runs before any data exists, so the day tab is selected and only the day chart is
        // visible from the first frame.
        updateTypeUI();
        // 注册 ActivityResultLauncher
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        HyLog.e("onActivityResult");
                        getData();
                    }
                });
    }

    /**
     * Makes exactly one tab selected and one chart visible for types 0 to 3; a type outside that
     * range leaves the views as they were. The day view shows the per-record list and hides the
     * counts row. Week, month and year hide the list and show the total/high/low counts instead.
     */
    private void updateTypeUI() {
        HyLog.e("updateTypeUI " + type);
        switch (type) {
            case 0:
                binding.tvDay.setSelected(true);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.bpvDay.setVisibility(View.VISIBLE);
                binding.bpvWeek.setVisibility(View.GONE);
                binding.bpvMon.setVisibility(View.GONE);
                binding.bpvYear.setVisibility(View.GONE);

                binding.rvRecord.setVisibility(View.VISIBLE);
                binding.llTimes.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(true);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.bpvDay.setVisibility(View.GONE);
                binding.bpvWeek.setVisibility(View.VISIBLE);
                binding.bpvMon.setVisibility(View.GONE);
                binding.bpvYear.setVisibility(View.GONE);

                binding.rvRecord.setVisibility(View.GONE);
                binding.llTimes.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(true);
                binding.tvYear.setSelected(false);

                binding.bpvDay.setVisibility(View.GONE);
                binding.bpvWeek.setVisibility(View.GONE);
                binding.bpvMon.setVisibility(View.VISIBLE);
                binding.bpvYear.setVisibility(View.GONE);

                binding.rvRecord.setVisibility(View.GONE);
                binding.llTimes.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(true);

                binding.bpvDay.setVisibility(View.GONE);
                binding.bpvWeek.setVisibility(View.GONE);
                binding.bpvMon.setVisibility(View.GONE);
                binding.bpvYear.setVisibility(View.VISIBLE);

                binding.rvRecord.setVisibility(View.GONE);
                binding.llTimes.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Recomputes everything shown for the current type and period: the date label, whether "next"
     * is visible, the chart slots and the SBP/DBP range text. Only type 0 touches the record list,
     * and only types 1 to 3 write the counts.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void getData() {
        //获取当前登录用户下的手表地址
        String username = HyUserUtils.getLoginUser().getUser_account();
        // Only the first bound device of the logged-in account is used; when the account has none,
        // the address stays "" and the queries still run with that address.
        List<BindDevice> devices = AppDataBase.getInstance(this).getBindDeviceDao().getAll(username);
        String address = "";
        if (devices != null && devices.size() > 0) {
            address = devices.get(0).getAddress();
        }
        //获取当前显示的类型获取相应的数据
        switch (type) {
            case 0://日
                binding.tvDate.setText(SystemContant.timeFormat13c.format(currentDay));
                // Hides "next" while the shown day is today, so paging stops at the current day;
                // INVISIBLE rather than GONE keeps the header layout from shifting.
                if (DesayTimeUtil.isSameDay(currentDay, new Date())) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                List<BloodPressureItem> dataList = AppDataBase.getInstance(this).getSyncDataDao().queryBloodPressureDay(address, currentDay);
                HyLog.e("getData currentDay : " + SystemContant.timeFormat2a.format(currentDay) + " , data size : " + dataList.size());
                //按小时分组
                Map<Integer, List<BloodPressureItem>> hourMap = new HashMap<>();
                //用于统计最大最小值
                int maxSbpAll = 0;
                int minSbpAll = 0;
                int maxDbpAll = 0;
                int minDbpAll = 0;
                // Refilled in place and fully notified because the whole day's records change at
                // once; the list is filled even when the chart has no data.
                bloodPressureItemList.clear();
                bloodPressureItemList.addAll(dataList);
                adapter.notifyDataSetChanged();
                // One pass does two jobs: it groups readings by HOUR_OF_DAY (0–23) and tracks
                // day-wide min and max. Minimums are seeded from the first item (i == 0) because
                // starting at 0 would keep every minimum at 0. Example: readings 120/80, 135/85,
                // 110/70 give SBP 110–135 and DBP 70–85. With no readings all four stay 0 and the
                // header reads "0-0".
                for (int i = 0; i < dataList.size(); i++) {
                    BloodPressureItem item = dataList.get(i);
                    Date time = item.getTime();
                    //按小时分组
                    Calendar c = Calendar.getInstance();
                    c.setTime(time);
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    if (hourMap.containsKey(hour)) {
                        List<BloodPressureItem> items = hourMap.get(hour);
                        if (items != null) {
                            items.add(item);
                        }
                        hourMap.put(hour, items);
                    } else {
                        List<BloodPressureItem> items = new ArrayList<>();
                        items.add(item);
                        hourMap.put(hour, items);
                    }
                    //求最大值与最小值
                    int sbp = item.getSbp();
                    int dbp = item.getDbp();
                    if (sbp > maxSbpAll) {
                        maxSbpAll = sbp;
                    }
                    if (i == 0) {
                        minSbpAll = sbp;
                    } else {
                        if (sbp < minSbpAll) {
                            minSbpAll = sbp;
                        }
                    }
                    if (dbp > maxDbpAll) {
                        maxDbpAll = dbp;
                    }
                    if (i == 0) {
                        minDbpAll = dbp;
                    } else {
                        if (dbp < minDbpAll) {
                            minDbpAll = dbp;
                        }
                    }
                }
                List<BloodPressureHistoryView.SbpModel> sbpList = new ArrayList<>();
                List<BloodPressureHistoryView.DbpModel> dbpList = new ArrayList<>();
                //创建一天24小时的空数据，避免指针异常
                for (int i = 0; i < 24; i++) {
                    sbpList.add(new BloodPressureHistoryView.SbpModel());
                    dbpList.add(new BloodPressureHistoryView.DbpModel());
                }
                // Each hour group gets its own min/max with the same seed-from-first-item rule.
                // Example: readings at 14:05 (128/82) and 14:40 (118/76) put SBP 118–128 and DBP
                // 76–82 into slot 14.
                Set<Map.Entry<Integer, List<BloodPressureItem>>> entries = hourMap.entrySet();
                for (Map.Entry<Integer, List<BloodPressureItem>> entry : entries) {
                    int key = entry.getKey();//数组的下标
                    List<BloodPressureItem> value = entry.getValue();
                    //用于记录这个组的最大最小值
                    int maxSbp = 0;
                    int minSbp = 0;
                    int maxDbp = 0;
                    int minDbp = 0;
                    for (int i = 0; i < value.size(); i++) {
                        BloodPressureItem item = value.get(i);
                        int sbp = item.getSbp();
                        int dbp = item.getDbp();
                        if (sbp > maxSbp) {
                            maxSbp = sbp;
                        }
                        if (i == 0) {
                            minSbp = sbp;
                        } else {
                            if (sbp < minSbp) {
                                minSbp = sbp;
                            }
                        }
                        if (dbp > maxDbp) {
                            maxDbp = dbp;
                        }
                        if (i == 0) {
                            minDbp = dbp;
                        } else {
                            if (dbp < minDbp) {
                                minDbp = dbp;
                            }
                        }
                    }

                    BloodPressureHistoryView.SbpModel sbp = new BloodPressureHistoryView.SbpModel();
                    sbp.maxSbp = maxSbp;
                    sbp.minSbp = minSbp;
                    sbpList.set(key, sbp);

                    BloodPressureHistoryView.DbpModel dbp = new BloodPressureHistoryView.DbpModel();
                    dbp.maxDbp = maxDbp;
                    dbp.minDbp = minDbp;
                    dbpList.set(key, dbp);
                }
                //获取了数据以后给自定义view赋值
                binding.bpvDay.setData(1, sbpList, dbpList, currentDay);
                //设置顶部的范围数据
                binding.rangeSbp.setText(minSbpAll + "-" + maxSbpAll);
                binding.rangeDbp.setText(minDbpAll + "-" + maxDbpAll);
                break;
            case 1://周
                // The week ends one millisecond before the same day seven calendar days later, so a
                // week with a daylight-saving change keeps its full span.
                Date end = new Date(DesayTimeUtil.getDateForOffset(currentWeek, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                // The label shows the week's start and its last millisecond, so it covers the
                // seven days from currentWeek through the day before the next week's start.
                binding.tvDate.setText(SystemContant.timeFormat19.format(currentWeek) + "-" + SystemContant.timeFormat19.format(end));
                // "next" is hidden whenever the week has not yet ended, meaning the shown week is
                // the current one or later.
                if (end.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }

                // Both ends of the range are passed to the between query, so end is kept one
                // millisecond short of the next week's start to avoid taking in readings from that
                // instant.
                List<BloodPressureItem> dataList1 = AppDataBase.getInstance(this).getSyncDataDao().queryBloodPressureBetween(address, currentWeek, end);
                HyLog.e("getData currentWeek details : " + SystemContant.timeFormat2a.format(currentWeek) + " , data size : " + dataList1.size());

                //按天分组
                Map<Integer, List<BloodPressureItem>> dayMap = new HashMap<>();
                //用于统计最大最小值
                int maxSbpAll1 = 0;
                int minSbpAll1 = 0;
                int maxDbpAll1 = 0;
                int minDbpAll1 = 0;
                //统计时间类次数
                int totalCount1 = 0;
                int highCount1 = 0;
                int lowCount1 = 0;
                // Readings are grouped by Calendar.DAY_OF_WEEK, which runs 1 (Sunday) to 7
                // (Saturday). The same pass tracks the week's min/max with the
                // seed-from-first-item rule and counts readings by calState. Every reading adds to
                // the total, but only state 1 adds to high and state 2 to low.
                for (int i = 0; i < dataList1.size(); i++) {
                    BloodPressureItem item = dataList1.get(i);
                    Date time = item.getTime();
                    //按天分组
                    Calendar c = Calendar.getInstance();
                    c.setTime(time);
                    int day = c.get(Calendar.DAY_OF_WEEK);
                    if (dayMap.containsKey(day)) {
                        List<BloodPressureItem> items = dayMap.get(day);
                        if (items != null) {
                            items.add(item);
                        }
                        dayMap.put(day, items);
                    } else {
                        List<BloodPressureItem> items = new ArrayList<>();
                        items.add(item);
                        dayMap.put(day, items);
                    }
                    //求最大值与最小值
                    int sbp = item.getSbp();
                    int dbp = item.getDbp();
                    if (sbp > maxSbpAll1) {
                        maxSbpAll1 = sbp;
                    }
                    if (i == 0) {
                        minSbpAll1 = sbp;
                    } else {
                        if (sbp < minSbpAll1) {
                            minSbpAll1 = sbp;
                        }
                    }
                    if (dbp > maxDbpAll1) {
                        maxDbpAll1 = dbp;
                    }
                    if (i == 0) {
                        minDbpAll1 = dbp;
                    } else {
                        if (dbp < minDbpAll1) {
                            minDbpAll1 = dbp;
                        }
                    }
                    //统计各分类次数
                    int state = DataUtils.calState(sbp, dbp);
                    if (state == 1) {
                        highCount1++;
                    } else if (state == 2) {
                        lowCount1++;
                    }
                    //不论什么时间范围都增加总计数
                    totalCount1++;
                }
                // Normal readings get no separate counter; they are the ones in the total that are
                // neither high nor low.
                binding.tvTotalTimes.setText(totalCount1 + getString(R.string.times));
                binding.tvHighTimes.setText(highCount1 + getString(R.string.times));
                binding.tvLowTimes.setText(lowCount1 + getString(R.string.times));

                List<BloodPressureHistoryView.SbpModel> sbpList1 = new ArrayList<>();
                List<BloodPressureHistoryView.DbpModel> dbpList1 = new ArrayList<>();
                //创建一周7天的空数据，避免指针异常
                for (int i = 0; i < 7; i++) {
                    sbpList1.add(new BloodPressureHistoryView.SbpModel());
                    dbpList1.add(new BloodPressureHistoryView.DbpModel());
                }
                Set<Map.Entry<Integer, List<BloodPressureItem>>> entries1 = dayMap.entrySet();
                for (Map.Entry<Integer, List<BloodPressureItem>> entry : entries1) {
                    int key = entry.getKey();
                    List<BloodPressureItem> value = entry.getValue();
                    //用于记录这个组的最大最小值
                    int maxSbp = 0;
                    int minSbp = 0;
                    int maxDbp = 0;
                    int minDbp = 0;
                    for (int i = 0; i < value.size(); i++) {
                        BloodPressureItem item = value.get(i);
                        int sbp = item.getSbp();
                        int dbp = item.getDbp();
                        if (sbp > maxSbp) {
                            maxSbp = sbp;
                        }
                        if (i == 0) {
                            minSbp = sbp;
                        } else {
                            if (sbp < minSbp) {
                                minSbp = sbp;
                            }
                        }
                        if (dbp > maxDbp) {
                            maxDbp = dbp;
                        }
                        if (i == 0) {
                            minDbp = dbp;
                        } else {
                            if (dbp < minDbp) {
                                minDbp = dbp;
                            }
                        }
                    }
                    // DAY_OF_WEEK is 1-based while the list is 0-based, so Sunday (1) fills slot 0
                    // and Saturday (7) fills slot 6, whichever weekday currentWeek starts on.
                    int index = key - 1;
                    BloodPressureHistoryView.SbpModel sbp = new BloodPressureHistoryView.SbpModel();
                    sbp.maxSbp = maxSbp;
                    sbp.minSbp = minSbp;
                    sbpList1.set(index, sbp);

                    BloodPressureHistoryView.DbpModel dbp = new BloodPressureHistoryView.DbpModel();
                    dbp.maxDbp = maxDbp;
                    dbp.minDbp = minDbp;
                    dbpList1.set(index, dbp);
                }
                binding.bpvWeek.setData(2, sbpList1, dbpList1, currentWeek);
                //设置顶部的范围数据
                binding.rangeSbp.setText(minSbpAll1 + "-" + maxSbpAll1);
                binding.rangeDbp.setText(minDbpAll1 + "-" + maxDbpAll1);
                break;
            // currentMonth is treated as the start of the month; the range runs from there to one
            // millisecond before the same point a month later.
            case 2://月
                Calendar c = Calendar.getInstance();
                c.setTime(currentMonth);
                // Read before c.add moves the calendar forward, so it gives the number of days in
                // the shown month (for example 28 for a non-leap February) rather than in the next
                // one.
                int actualMaximum = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                c.add(Calendar.MONTH, 1);// 当前月加1，即下个月的开始
                Date end1 = new Date(c.getTimeInMillis() - 1);
                HyLog.e("获取月数据 开始" + SystemContant.timeFormat1.format(currentMonth) + "  , end : " + SystemContant.timeFormat1.format(end1) + " , dayCount : " + actualMaximum);
                binding.tvDate.setText(SystemContant.timeFormat20.format(currentMonth));
                // As in the week case, "next" stays hidden until the shown month has fully passed.
                if (end1.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<BloodPressureItem> dataList2 = AppDataBase.getInstance(this).getSyncDataDao().queryBloodPressureBetween(address, currentMonth, end1);
                HyLog.e("getData currentMonth details : " + SystemContant.timeFormat2a.format(currentMonth) + " , data size : " + dataList2.size());

                //按天分组
                Map<Integer, List<BloodPressureItem>> dayMap1 = new HashMap<>();
                //用于统计最大最小值
                int maxSbpAll2 = 0;
                int minSbpAll2 = 0;
                int maxDbpAll2 = 0;
                int minDbpAll2 = 0;
                //统计时间类次数
                int totalCount2 = 0;
                int highCount2 = 0;
                int lowCount2 = 0;

                //创建一月空数据
                for (int i = 0; i < actualMaximum; i++) {
                    dayMap1.put(i, new ArrayList<BloodPressureItem>());
                }
                for (int i = 0; i < dataList2.size(); i++) {
                    BloodPressureItem item = dataList2.get(i);
                    Date time = item.getTime();
                    //按天分组
                    Calendar cc = Calendar.getInstance();
                    cc.setTime(time);
                    // DAY_OF_MONTH is 1-based, so the 15th goes into key 14. The containsKey check
                    // only guards grouping, so such a reading still counts toward the month's
                    // min/max and the counts.
                    int day = cc.get(Calendar.DAY_OF_MONTH);
                    if (dayMap1.containsKey(day - 1)) {
                        List<BloodPressureItem> items = dayMap1.get(day - 1);
                        if (items != null) {
                            items.add(item);
                        }
                        dayMap1.put(day - 1, items);
                    }
                    //求最大值与最小值
                    int sbp = item.getSbp();
                    int dbp = item.getDbp();
                    if (sbp > maxSbpAll2) {
                        maxSbpAll2 = sbp;
                    }
                    if (i == 0) {
                        minSbpAll2 = sbp;
                    } else {
                        if (sbp < minSbpAll2) {
                            minSbpAll2 = sbp;
                        }
                    }
                    if (dbp > maxDbpAll2) {
                        maxDbpAll2 = dbp;
                    }
                    if (i == 0) {
                        minDbpAll2 = dbp;
                    } else {
                        if (dbp < minDbpAll2) {
                            minDbpAll2 = dbp;
                        }
                    }
                    //统计各分类次数
                    int state = DataUtils.calState(sbp, dbp);
                    if (state == 1) {
                        highCount2++;
                    } else if (state == 2) {
                        lowCount2++;
                    }
                    //不论什么时间范围都增加总计数
                    totalCount2++;
                }
                binding.tvTotalTimes.setText(totalCount2 + getString(R.string.times));
                binding.tvHighTimes.setText(highCount2 + getString(R.string.times));
                binding.tvLowTimes.setText(lowCount2 + getString(R.string.times));

                List<BloodPressureHistoryView.SbpModel> sbpList2 = new ArrayList<>();
                List<BloodPressureHistoryView.DbpModel> dbpList2 = new ArrayList<>();
                //创建一月空数据
                for (int i = 0; i < actualMaximum; i++) {
                    sbpList2.add(new BloodPressureHistoryView.SbpModel());
                    dbpList2.add(new BloodPressureHistoryView.DbpModel());
                }
                Set<Map.Entry<Integer, List<BloodPressureItem>>> entries2 = dayMap1.entrySet();
                // Since every day was seeded, this loop visits empty days too; their min and max
                // stay 0, so empty days get models holding zeros rather than the
                // default-constructed ones left in the day and week views.
                for (Map.Entry<Integer, List<BloodPressureItem>> entry : entries2) {
                    int key = entry.getKey();
                    List<BloodPressureItem> value = entry.getValue();
                    //用于记录这个组的最大最小值
                    int maxSbp = 0;
                    int minSbp = 0;
                    int maxDbp = 0;
                    int minDbp = 0;
                    for (int i = 0; i < value.size(); i++) {
                        BloodPressureItem item = value.get(i);
                        int sbp = item.getSbp();
                        int dbp = item.getDbp();
                        if (sbp > maxSbp) {
                            maxSbp = sbp;
                        }
                        if (i == 0) {
                            minSbp = sbp;
                        } else {
                            if (sbp < minSbp) {
                                minSbp = sbp;
                            }
                        }
                        if (dbp > maxDbp) {
                            maxDbp = dbp;
                        }
                        if (i == 0) {
                            minDbp = dbp;
                        } else {
                            if (dbp < minDbp) {
                                minDbp = dbp;
                            }
                        }
                    }

                    BloodPressureHistoryView.SbpModel sbp = new BloodPressureHistoryView.SbpModel();
                    sbp.maxSbp = maxSbp;
                    sbp.minSbp = minSbp;
                    sbpList2.set(key, sbp);

                    BloodPressureHistoryView.DbpModel dbp = new BloodPressureHistoryView.DbpModel();
                    dbp.maxDbp = maxDbp;
                    dbp.minDbp = minDbp;
                    dbpList2.set(key, dbp);
                }
                binding.bpvMon.setData(3, sbpList2, dbpList2, currentMonth);
                //设置顶部的范围数据
                binding.rangeSbp.setText(minSbpAll2 + "-" + maxSbpAll2);
                binding.rangeDbp.setText(minDbpAll2 + "-" + maxDbpAll2);
                break;
            // The year runs from currentYear to one millisecond before the same point a year
            // later, grouped into months.
            case 3://年
                //按月分组
                Map<Integer, List<BloodPressureItem>> monthMap = new HashMap<>();
                //用于统计最大最小值
                int maxSbpAll3 = 0;
                int minSbpAll3 = 0;
                int maxDbpAll3 = 0;
                int minDbpAll3 = 0;
                //统计时间类次数
                int totalCount3 = 0;
                int highCount3 = 0;
                int lowCount3 = 0;
                Calendar c1 = Calendar.getInstance();
                c1.setTime(currentYear);
                c1.add(Calendar.YEAR, 1);
                Date end2 = new Date(c1.getTimeInMillis() - 1);
                HyLog.e("获取年数据 开始" + SystemContant.timeFormat1.format(currentYear) + "  , end : " + SystemContant.timeFormat1.format(end2));
                binding.tvDate.setText(SystemContant.timeFormat24.format(currentYear));
                // "next" is hidden until the shown year has fully passed.
                if (end2.getTime() >= System.currentTimeMillis()) {
                    binding.llNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<BloodPressureItem> dataList3 = AppDataBase.getInstance(this).getSyncDataDao().queryBloodPressureBetween(address, currentYear, end2);
                HyLog.e("getData currentYear details : " + SystemContant.timeFormat2a.format(currentYear) + " , data size : " + dataList3.size());
                //创建12月空数据
                for (int i = 0; i < 12; i++) {
                    monthMap.put(i, new ArrayList<>());
                }
                for (int i = 0; i < dataList3.size(); i++) {
                    BloodPressureItem item = dataList3.get(i);
                    Date time = item.getTime();
                    //按月分组
                    Calendar cc = Calendar.getInstance();
                    cc.setTime(time);
                    // Calendar.MONTH is already 0-based (January = 0), so unlike the day-of-month
                    // and day-of-week keys it is used directly as the slot index.
                    int month = cc.get(Calendar.MONTH);
                    if (monthMap.containsKey(month)) {
                        List<BloodPressureItem> items = monthMap.get(month);
                        if (items != null) {
                            items.add(item);
                        }
                        monthMap.put(month, items);
                    } else {
                        List<BloodPressureItem> items = new ArrayList<>();
                        items.add(item);
                        monthMap.put(month, items);
                    }
                    //求最大值与最小值
                    int sbp = item.getSbp();
                    int dbp = item.getDbp();
                    if (sbp > maxSbpAll3) {
                        maxSbpAll3 = sbp;
                    }
                    if (i == 0) {
                        minSbpAll3 = sbp;
                    } else {
                        if (sbp < minSbpAll3) {
                            minSbpAll3 = sbp;
                        }
                    }
                    if (dbp > maxDbpAll3) {
                        maxDbpAll3 = dbp;
                    }
                    if (i == 0) {
                        minDbpAll3 = dbp;
                    } else {
                        if (dbp < minDbpAll3) {
                            minDbpAll3 = dbp;
                        }
                    }
                    //统计各分类次数
                    int state = DataUtils.calState(sbp, dbp);
                    if (state == 1) {
                        highCount3++;
                    } else if (state == 2) {
                        lowCount3++;
                    }
                    //不论什么时间范围都增加总计数
                    totalCount3++;
                }
                binding.tvTotalTimes.setText(totalCount3 + getString(R.string.times));
                binding.tvHighTimes.setText(highCount3 + getString(R.string.times));
                binding.tvLowTimes.setText(lowCount3 + getString(R.string.times));

                List<BloodPressureHistoryView.SbpModel> sbpList3 = new ArrayList<>();
                List<BloodPressureHistoryView.DbpModel> dbpList3 = new ArrayList<>();
                //创建一年空数据
                for (int i = 0; i < 12; i++) {
                    sbpList3.add(new BloodPressureHistoryView.SbpModel());
                    dbpList3.add(new BloodPressureHistoryView.DbpModel());
                }
                Set<Map.Entry<Integer, List<BloodPressureItem>>> entries3 = monthMap.entrySet();
                for (Map.Entry<Integer, List<BloodPressureItem>> entry : entries3) {
                    int key = entry.getKey();
                    List<BloodPressureItem> value = entry.getValue();
                    //用于记录这个组的最大最小值
                    int maxSbp = 0;
                    int minSbp = 0;
                    int maxDbp = 0;
                    int minDbp = 0;
                    for (int i = 0; i < value.size(); i++) {
                        BloodPressureItem item = value.get(i);
                        int sbp = item.getSbp();
                        int dbp = item.getDbp();
                        if (sbp > maxSbp) {
                            maxSbp = sbp;
                        }
                        if (i == 0) {
                            minSbp = sbp;
                        } else {
                            if (sbp < minSbp) {
                                minSbp = sbp;
                            }
                        }
                        if (dbp > maxDbp) {
                            maxDbp = dbp;
                        }
                        if (i == 0) {
                            minDbp = dbp;
                        } else {
                            if (dbp < minDbp) {
                                minDbp = dbp;
                            }
                        }
                    }

                    BloodPressureHistoryView.SbpModel sbp = new BloodPressureHistoryView.SbpModel();
                    sbp.maxSbp = maxSbp;
                    sbp.minSbp = minSbp;
                    sbpList3.set(key, sbp);

                    BloodPressureHistoryView.DbpModel dbp = new BloodPressureHistoryView.DbpModel();
                    dbp.maxDbp = maxDbp;
                    dbp.minDbp = minDbp;
                    dbpList3.set(key, dbp);
                }
                // Each month slot holds the min/max of all readings that month. Example: a March
                // with readings 125/80 and 140/90 gives slot 2 SBP 125–140 and DBP 80–90.
                binding.bpvYear.setData(4, sbpList3, dbpList3, currentYear);
                //设置顶部的范围数据
                binding.rangeSbp.setText(minSbpAll3 + "-" + maxSbpAll3);
                binding.rangeDbp.setText(minDbpAll3 + "-" + maxDbpAll3);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Calendar c;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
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
            case R.id.ll_pre:
                switch (type) {
                    case 0:
                        // Example: stepping back from the 1st of a month with Calendar.DATE -1
                        // rolls into the previous month's last day; the time of day is kept.
                        c = Calendar.getInstance();
                        c.setTime(currentDay);
                        c.add(Calendar.DATE, -1);
                        currentDay = c.getTime();
                        getData();
                        break;
                    case 1:
                        // Moving by seven days keeps currentWeek on the same weekday as the start
                        // that initData computed, so the slots and the label stay aligned to that
                        // start day.
                        c = Calendar.getInstance();
                        c.setTime(currentWeek);
                        c.add(Calendar.DATE, -7);
                        currentWeek = c.getTime();
                        getData();
                        break;
                    case 2:
                        // currentMonth starts on the first of a month, so stepping by
                        // Calendar.MONTH keeps it on the 1st; for example January 1 minus one
                        // month becomes December 1 of the year before.
                        c = Calendar.getInstance();
                        c.setTime(currentMonth);
                        c.add(Calendar.MONTH, -1);
                        currentMonth = c.getTime();
                        getData();
                        break;
                    case 3:
                        c = Calendar.getInstance();
                        c.setTime(currentYear);
                        c.add(Calendar.YEAR, -1);
                        currentYear = c.getTime();
                        getData();
                        break;
                }
                break;
            case R.id.ll_next:
                switch (type) {
                    case 0:
                        c = Calendar.getInstance();
                        c.setTime(currentDay);
                        c.add(Calendar.DATE, 1);
                        currentDay = c.getTime();
                        getData();
                        break;
                    case 1:
                        c = Calendar.getInstance();
                        c.setTime(currentWeek);
                        c.add(Calendar.DATE, 7);
                        currentWeek = c.getTime();
                        getData();
                        break;
                    case 2:
                        c = Calendar.getInstance();
                        c.setTime(currentMonth);
                        c.add(Calendar.MONTH, 1);
                        currentMonth = c.getTime();
                        getData();
                        break;
                    case 3:
                        c = Calendar.getInstance();
                        c.setTime(currentYear);
                        c.add(Calendar.YEAR, 1);
                        currentYear = c.getTime();
                        getData();
                        break;
                }
                break;
            case R.id.tv_all:
                // Passes the current type and the anchor date for that type; Date is Serializable,
                // so it travels through the Serializable putExtra overload. The launcher's
                // callback reloads this screen after the record screen closes.
                Intent recordIntent = new Intent(this, BloodPressureRecordActivity.class);
                recordIntent.putExtra("type", type);
                switch (type) {
                    case 0:
                        recordIntent.putExtra("date", currentDay);
                        break;
                    case 1:
                        recordIntent.putExtra("date", currentWeek);
                        break;
                    case 2:
                        recordIntent.putExtra("date", currentMonth);
                        break;
                    case 3:
                        recordIntent.putExtra("date", currentYear);
                        break;
                }
                launcher.launch(recordIntent);
                break;
        }
    }

    /**
     * Set in initView during onCreate; onClick and onDestroy rely on it already being registered.
     */
    ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        launcher.unregister();
    }
}
