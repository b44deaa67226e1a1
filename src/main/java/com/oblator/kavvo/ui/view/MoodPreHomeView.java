/*
 * Shows one day's mood readings as 24 vertical bars, one per hour, built at runtime inside the
 * linBar container of the inflated view_mood_pre_home layout. setData stores the list and period
 * type, then setView clears linBar and groups the items by hour. It then posts a task that builds
 * each hour's column from a disabled VerticalSeekBar and an hour label. Only the DAY type builds
 * bars; other types clear linBar and add nothing.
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
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MoodPreHomeView extends LinearLayout {
    private List<MoodPressureItem> moodItemList;

    private Context mContext;
    private LinearLayout linBar;
    /**
     * Static, so the period set through setData on any instance is shared by every instance; it
     * starts as DAY.
     */
    private static int DATE_TYPE = 1;
    public static final int DAY = 1;
    public static final int WEEK = 2;
    public static final int MONTH = 3;
    public static final int YEAR = 4;

    public MoodPreHomeView(Context context) {
        super(context);
        initView(context);
    }

    public MoodPreHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoodPreHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_mood_pre_home, this);

        linBar = findViewById(R.id.linBar);
    }

    /**
     * 页面设定设定数据
     *
     * @param mView
     */
    private void setView(LinearLayout mView) {

        if (mView.getChildCount() > 0) {

            mView.removeAllViews();
        }

        switch (DATE_TYPE) {

            case DAY:

                HashMap<String, List<MoodPressureItem>> moodItemMap = new HashMap<>();
                if (!Utils.isEmptyList(moodItemList)) {

                    for (int i = 0; i < 24; i++) {
                        //这里时间要注意补0
                        String key = Utils.zeroStr(i);
                        // The match string for each hour is the current date, formatted with
                        // timeFormat2a, plus the hour key. An item joins that hour's bucket only
                        // when its time formatted with timeFormat27 equals it. The 24 strings all
                        // differ, so an item lands in at most one bucket.
                        String time = SystemContant.timeFormat2a.format(new Date()) + " " + key;
                        for (int j = 0; j < moodItemList.size(); j++) {

                            MoodPressureItem item = moodItemList.get(j);
                            //xian 比较时间
                            if (time.equals(SystemContant.timeFormat27.format(item.getTime()))) {

                                List<MoodPressureItem> itemList;
                                // Get-or-create for the hour's list; putting it back is needed
                                // only the first time but is harmless after.
                                if (moodItemMap.get(key) == null) {
                                    itemList = new ArrayList<>();
                                } else {
                                    itemList = moodItemMap.get(key);
                                }

                                itemList.add(item);
                                moodItemMap.put(key, itemList);
                            }
                        }
                    }
                }

                // Posted so it runs after layout, when linBar's width and height are measured;
                // before layout both read as zero.
                linBar.post(new Runnable() {
                    @Override
                    public void run() {
                        linBar.removeAllViews();
                        for (int i = 0; i < 24; i++) {

                            LinearLayout linearLayout = new LinearLayout(mContext);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            // Each column takes a 24th of the width less 3 px, plus a 2 px right
                            // margin, e.g. width 720 gives 27 + 2 = 29 px, so 24 columns use 696
                            // px.
                            LayoutParams layoutParams = new LayoutParams(linBar.getWidth() / 24 - 3, linBar.getHeight());
                            layoutParams.setMargins(0, 0, 2, 0);
                            linearLayout.setLayoutParams(layoutParams);

                            LayoutParams layoutParamsSeekBar = new LayoutParams(LayoutParams.MATCH_PARENT, linBar.getHeight());
                            VerticalSeekBar verticalSeekBar = new VerticalSeekBar(mContext);
                            verticalSeekBar.setEnabled(false);
                            // The hour doubles as the seek bar's view id.
                            verticalSeekBar.setId(i);
                            verticalSeekBar.setThumb(null);
                            layoutParamsSeekBar.setMargins(1, 0, 1, 0);
                            verticalSeekBar.setLayoutParams(layoutParamsSeekBar);

                            List<MoodPressureItem> dataList = moodItemMap.get(Utils.zeroStr(i));
                            if (!Utils.isEmptyList(dataList)) {
                                verticalSeekBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.seek_bar_mood_normal));
                                // Counts mood 0 and mood 1; other values count only toward the
                                // total, e.g. 5 items with 2 of mood 0 and 1 of mood 1 give max 5,
                                // secondary 1, progress 3.
                                int total_size = dataList.size();
                                int normal = 0;
                                int mild = 0;
                                for (int j = 0; j < dataList.size(); j++) {

                                    MoodPressureItem item = dataList.get(j);

                                    int mood = item.getMood();
                                    if (mood == 0) {
                                        normal += 1;
                                    } else if (mood == 1) {
                                        mild += 1;
                                    }
                                }
                                verticalSeekBar.setMax(total_size);
                                verticalSeekBar.setSecondaryProgress(mild);
                                verticalSeekBar.setProgress(normal + mild);
                            } else {
                                // Hours with no items get the no-data drawable and keep their
                                // default progress values.
                                verticalSeekBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.seek_bar_mood_no_data));
                            }

                            TextView textView = new TextView(mContext);
                            textView.setText(i + "");
                            textView.setTextColor(mContext.getColor(R.color.black_60));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5f);
                            textView.setGravity(Gravity.CENTER);
                            LayoutParams layoutParamsTextView = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            // A -50 top margin pulls the hour label up so it overlaps the lower
                            // end of its bar.
                            layoutParamsTextView.setMargins(0, -50, 0, 0);
                            textView.setLayoutParams(layoutParamsTextView);

                            linearLayout.addView(verticalSeekBar);
                            linearLayout.addView(textView);
                            linBar.addView(linearLayout);

                        }

                    }
                });

                break;

        }
    }


    /**
     * 页面设定设定数据
     *
     * @param context
     * @param moodItemList_
     * @param dateType
     */
    public void setData(Context context, List<MoodPressureItem> moodItemList_, int dateType) {
        // An empty list returns before anything changes, so the previous bars and period type stay
        // as they were.
        if (Utils.isEmptyList(moodItemList_)) {
            return;
        }
        DATE_TYPE = dateType;
        moodItemList = moodItemList_;

        setView(linBar);
    }
}
