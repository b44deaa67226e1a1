/*
 * Builds a bar chart of mood records inside the linBar container of the inflated layout, with one
 * vertical bar per hour, weekday, day of month or month. setData stores the items and the range,
 * resets the four totals and builds the list of day or month keys. setView then groups the items
 * into a map keyed by hour, day or month and hands it to drawView. drawView posts a task that
 * creates one column per slot, stacks the calm and negative shares in each bar, adds every item to
 * the totals and finally posts them in a MoodValueEvent on the default EventBus. The totals are
 * shared between setData and the posted task, so they are only complete after that task has run.
 */
package com.oblator.kavvo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.eventbus.MoodValueEvent;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//心情的view，柱状图形式
public class MoodView extends LinearLayout {

    private Context mContext;
    /**
     * Holds one column per slot. setView clears it before each redraw and the draw task fills it
     * again.
     */
    private LinearLayout linBar;


    /**
     * The items from the last setData call, which the grouping methods read. The field keeps the
     * caller's list itself rather than a copy.
     */
    private List<MoodPressureItem> moodItemList;

    public static final int DAY = 1; //以小时分（24柱）
    public static final int WEEK = 2; // day
    public static final int MONTH = 3; // day
    public static final int YEAR = 4; // month

    /**
     * setData always sets startTime to currentDay. getDayInfoMap keeps only the items that
     * isInTimeRange accepts for this pair.
     */
    private Date startTime, endTime;

    /**
     * In DAY mode its date text, joined with an hour key, is matched against each item. In the
     * other modes it is the base date for the week, month or year key lists.
     */
    private Date currentDay;
    /**
     * Per view, holding the mode last passed to this view's setData. drawView reads it
     * again when its posted task runs.
     */
    private int DATE_TYPE = DAY;

    /**
     * The latest pending draw task. drawView removes it from linBar's queue before posting a new
     * one, so two quick setData calls draw and count the items only once.
     */
    private Runnable mDrawTask;

    //情况统计值
    private int mMoodCount = 0;//心境次数总数，每小时可能有多条数据,就加多个
    private int mNegativeCount = 0;//消极
    private int mCalmCount = 0;//平静
    private int mPositiveCount = 0;//积极

    /**
     * The draw task fills these totals, so they read zero between setData and the moment that task
     * runs.
     */
    public int getmMoodCount() {
        return mMoodCount;
    }

    public int getmNegativeCount() {
        return mNegativeCount;
    }

    public int getmCalmCount() {
        return mCalmCount;
    }

    public int getmPositiveCount() {
        return mPositiveCount;
    }


    public Context getmContext() {
        return mContext;
    }


    public MoodView(Context context) {
        super(context);
        initView(context);
    }

    public MoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 初始化view
     *
     * @param context
     */
    private void initView(Context context) {
        mContext = context;
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.view_mood_pre_home, this);
        //获取柱状图容器
        linBar = (LinearLayout) findViewById(R.id.linBar);
    }


    //填充心境View
    private void setView(List<String> daysList) {
        // Clears the columns from the previous data so rows don't pile up. WEEK always draws 7
        // columns, while MONTH and YEAR take the column count from daysList.
        if (linBar.getChildCount() > 0) {
            linBar.removeAllViews();
        }
        if (DATE_TYPE == DAY) {
            drawView(24, daysList, getDayHourInfoMap(24));//24小时（柱）
        } else if (DATE_TYPE == WEEK) {
            drawView(7, daysList, getDayInfoMap());//7天（柱）
        } else if (DATE_TYPE == MONTH) {
            drawView(daysList.size(), daysList, getDayInfoMap());//月天数（柱）
        } else if (DATE_TYPE == YEAR) {
            drawView(daysList.size(), daysList, getMonthInfoMap(daysList));//12柱
        }
    }


    /**
     * The work runs in a task posted on linBar, so linBar's width and height are read when the
     * task runs, not when setData is called. The keys in infoMap must match what the loop looks
     * up: Utils.zeroStr(i) for DAY and the daysList entries for the other modes.
     */
    public void drawView(final int count, final List<String> daysList, final LinkedHashMap<String, List<MoodPressureItem>> infoMap) {

        linBar.removeCallbacks(mDrawTask);
        mDrawTask = new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < count; i++) {
                    LinearLayout layout = new LinearLayout(mContext);
                    layout.setOrientation(LinearLayout.VERTICAL);// 控制SeekBar竖放

                    //柱父布局
                    LinearLayout.LayoutParams linPa = new LinearLayout.LayoutParams(linBar.getWidth() / count - 3, linBar.getHeight());
                    // Each column is linBar's width divided by count, minus 3 pixels, plus this 2
                    // pixel right margin, so the row fits. For a width of 720 and 24 columns, 27 +
                    // 2 = 29 per column, and 24 × 29 = 696.
                    linPa.setMargins(0, 0, 2, 0);
                    layout.setLayoutParams(linPa);

                    //显示心境的柱
                    LinearLayout.LayoutParams barPa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, linBar.getHeight());
                    // The seek bar is disabled and has no thumb; it only shows stacked shares out
                    // of 100. Its id is the column index.
                    VerticalSeekBar bar = new VerticalSeekBar(mContext);
                    bar.setEnabled(false);// 设置不可滑动
                    bar.setId(i);
                    bar.setThumb(null);
                    barPa.setMargins(1, 0, 1, 0);
                    bar.setLayoutParams(barPa);
                    // The list stays null when the map has no entry for this slot.
                    List<MoodPressureItem> list = null;

                    //获取对应的数据
                    if (DATE_TYPE == DAY) {
                        // DAY looks up hour keys built the same way as in getDayHourInfoMap.
                        list = infoMap.get(Utils.zeroStr(i));
                    } else if (DATE_TYPE == WEEK || DATE_TYPE == MONTH) {
                        list = infoMap.get(daysList.get(i));
                    } else if (DATE_TYPE == YEAR) {
                        list = infoMap.get(daysList.get(i));
                    }

                    if (!Utils.isEmptyList(list)) {
                        bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.seek_bar_mood_normal));
                        // total counts every item. Items with a mood other than 0, 1 or 2 raise
                        // total and mMoodCount but no category.
                        int total = list.size();
                        int negativeProgress = 0, calmProgress = 0, positiveProgress = 0;
                        int calm = 0, positive = 0, negative = 0;
                        for (int j = 0; j < list.size(); j++) {
                            MoodPressureItem item = list.get(j);
                            // Mood 0 counts toward the totals and negative; its bar share is
                            // what remains after calm and positive, or 100 when only negative
                            // items exist.
                            if (item.getMood() == 0) {
                                negative++;
                                mNegativeCount++;
                            } else if (item.getMood() == 1) {
                                calm++;
                                mCalmCount++;
                            } else if (item.getMood() == 2) {
                                positive++;
                                mPositiveCount++;
                            }
                            mMoodCount++;
                        }

                        // Each share is the count divided by total through Utils.div, scaled by
                        // 100 with Utils.mul, then truncated by intValue.
                        if (positive > 0) {
                            positiveProgress = Utils.mul(Utils.div(positive, total, 2, false), new BigDecimal(100), 2).intValue();
                        }
                        if (calm > 0) {
                            calmProgress = Utils.mul(Utils.div(calm, total, 2, false), new BigDecimal(100), 2).intValue();
                        }

                        // With no calm or positive share the bar is fully negative when negative
                        // items exist, and empty otherwise.
                        if (positiveProgress == 0 && calmProgress == 0) {
                            negativeProgress = negative > 0 ? 100 : 0;
                        } else {
                            // Negative takes the remainder, so the three shares add up to 100.
                            // With calm at 50 and positive at 25, negative is 25.
                            negativeProgress = 100 - (positiveProgress + calmProgress);
                        }

                        // Secondary progress marks the calm share and progress marks calm plus
                        // negative. In the example above, calm spans 0 to 50, negative spans 50 to
                        // 75, and 75 to 100 is the positive share.
                        bar.setMax(100);
                        bar.setSecondaryProgress(calmProgress);
                        bar.setProgress(calmProgress + negativeProgress);
                    } else {
                        bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.seek_bar_mood_no_data));
                    }

                    //时间显示，一天的话显示小时
                    TextView tvTime = new TextView(mContext);
                    // DAY labels show the raw hour index, 0 to 23.
                    if (DATE_TYPE == DAY) {
                        tvTime.setText(i + "");
                    } else if (DATE_TYPE == WEEK) {
                        // The yyyy-MM-dd entry is turned into a stamp and back into text with a
                        // weekday pattern. The token after the space is the weekday name, which is
                        // shown without the 星期 prefix.
                        String dateFormatStr = DesayTimeUtil.formatDate(DesayTimeUtil.dateToStamp2(daysList.get(i), "yyyy-MM-dd"), "yyyy-MM-dd EEEE");
                        String week = dateFormatStr.split(" ")[1];
                        tvTime.setText(week.replaceAll("星期", ""));
                    } else if (DATE_TYPE == MONTH) {
                        // Month and year columns are numbered from 1, so index 0 shows 1.
                        tvTime.setText((i + 1) + "");
                    } else if (DATE_TYPE == YEAR) {
                        tvTime.setText((i + 1) + "");
                    }

                    tvTime.setTextColor(mContext.getColor(R.color.black_60));
                    tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
                    tvTime.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams timePa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The bar already takes linBar's full height, so this negative top margin of
                    // 50 pixels pulls the label up over the bottom of the bar.
                    timePa.setMargins(0, -50, 0, 0);
                    tvTime.setLayoutParams(timePa);

                    layout.addView(bar);
                    layout.addView(tvTime);
                    linBar.addView(layout);
                }

                // Posted once per draw, after all columns are counted. The totals cover only this
                // data set because setData zeroed them first.
                EventBus.getDefault().post(new MoodValueEvent(mMoodCount, mNegativeCount, mCalmCount, mPositiveCount));

            }
        };
        linBar.post(mDrawTask);
    }


    /**
     * Groups the items by hour for currentDay. An item joins key Utils.zeroStr(i) only when its
     * timeFormat27 text equals currentDay's timeFormat2a text plus a space plus that key. Hours
     * with no match get no key, and an empty item list gives an empty map. The cost is size times
     * the item count.
     */
    public LinkedHashMap<String, List<MoodPressureItem>> getDayHourInfoMap(int size) {

        LinkedHashMap<String, List<MoodPressureItem>> infoMap = new LinkedHashMap<>();
        if (!Utils.isEmptyList(moodItemList)) {
            for (int i = 0; i < size; i++) {
                String minKey = Utils.zeroStr(i);
                String hourTime = SystemContant.timeFormat2a.format(currentDay) + " " + minKey;
                for (int j = 0; j < moodItemList.size(); j++) {
                    MoodPressureItem item = moodItemList.get(j);
                    String time = SystemContant.timeFormat27.format(item.getTime());
                    if (hourTime.equals(time)) {
                        List<MoodPressureItem> list;
                        if (infoMap.get(minKey) == null) {
                            list = new ArrayList<>();
                        } else {
                            list = infoMap.get(minKey);
                        }
                        list.add(item);
                        infoMap.put(minKey, list);
                    }
                }
            }
        }
        return infoMap;
    }



    //把时间范围内的数据按天分组
    public LinkedHashMap<String, List<MoodPressureItem>> getDayInfoMap() {
        // The keys are each item's timeFormat2a text, in the order the days first appear. drawView
        // looks them up by daysList entries, so an item only shows when both texts agree.
        LinkedHashMap<String, List<MoodPressureItem>> infoMap = new LinkedHashMap<>();
        if (!Utils.isEmptyList(moodItemList)) {
            for (int i = 0; i < moodItemList.size(); i++) {
                MoodPressureItem info = moodItemList.get(i);
                if (!DesayTimeUtil.isInTimeRange(startTime, endTime, new Date(info.getTime().getTime()))) {
                    continue;
                }
                String curTime = SystemContant.timeFormat2a.format(info.getTime());
                List<MoodPressureItem> list;
                if (infoMap.get(curTime) == null) {
                    list = new ArrayList<>();
                } else {
                    list = infoMap.get(curTime);
                }
                list.add(info);
                infoMap.put(curTime, list);
            }
        }
        return infoMap;
    }


    //获取一年的月数集合
    public LinkedHashMap<String, List<MoodPressureItem>> getMonthInfoMap(List<String> daysmonth) {
        // Every key in daysmonth gets a list first, so each month has an entry even without items.
        // An item is added under every key equal to its timeFormat28 text.
        LinkedHashMap<String, List<MoodPressureItem>> infoMap = new LinkedHashMap<>();
        if (!Utils.isEmptyList(moodItemList)) {

            for (int i = 0; i < daysmonth.size(); i++) {
                infoMap.put(daysmonth.get(i), new ArrayList<>());
            }

            for (int i = 0; i < daysmonth.size(); i++) {
                for (int j = 0; j < moodItemList.size(); j++) {
                    MoodPressureItem info = moodItemList.get(j);
                    String moodTime = SystemContant.timeFormat28.format(info.getTime());
                    if (daysmonth.get(i).equals(moodTime)) {
                        List<MoodPressureItem> newList;
                        if (infoMap.get(moodTime) == null) {
                            newList = new ArrayList<>();
                        } else {
                            newList = infoMap.get(moodTime);
                        }
                        newList.add(info);
                        infoMap.put(moodTime, newList);
                    }
                }
            }
        }

        return infoMap;
    }


    /**
     * The order matters: the date type and items are stored and the totals zeroed before setView
     * runs, because the posted draw task reads DATE_TYPE and adds to the totals. For DAY, daysList
     * stays empty because the hour columns need no keys.
     */
    public void setData(List<MoodPressureItem> list, int dateType,
                                                Date currentDay, Date endTime) {
        DATE_TYPE = dateType;
        this.moodItemList = list;
        this.currentDay = currentDay;
        this.startTime = currentDay;
        this.endTime = endTime;

        //情况统计
        mMoodCount = 0;
        mNegativeCount = 0;
        mCalmCount = 0;
        mPositiveCount = 0;

        List<String> daysList = new ArrayList<>();
        if (DATE_TYPE == WEEK) {
            // Each week day stamp is formatted back to yyyy-MM-dd, the form drawView looks up in
            // the day map and parses again for the label.
            List<Long> times = DesayTimeUtil.getWeekDayList(SystemContant.timeFormat2a.format(currentDay.getTime()), "yyyy-MM-dd");
            if (!Utils.isEmptyList(times)) {
                for (int i = 0; i < times.size(); i++) {
                    daysList.add(DesayTimeUtil.formatDate(times.get(i), "yyyy-MM-dd"));
                }
            }
        } else if (DATE_TYPE == MONTH) {
            daysList = DesayTimeUtil.getMonthDay(this.currentDay);
        } else if (DATE_TYPE == YEAR) {
            daysList = DesayTimeUtil.getMonth(this.currentDay);
        }
        setView(daysList);

    }


}
