/*
 * RecyclerView adapter for the home dashboard cards. Every element of the list is cast to
 * HomeData. Its type picks the layout in onCreateViewHolder and the branch in convert, which fills
 * the card from the type's data entity and shows the no_data string in the no_data_text colour
 * when there is nothing to show. onBindViewHolder stores the position as the item view's tag,
 * which the click listener set up in onCreateViewHolder reads back. The period card also needs
 * deviceSettings, supplied through setDeviceSettings before binding.
 */
package com.oblator.kavvo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.hyUtils.MathUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.Physical;
import com.oblator.kavvo.ui.home.model.HomeBloodOxygen;
import com.oblator.kavvo.ui.home.model.HomeBloodPressure;
import com.oblator.kavvo.ui.home.model.HomeCalories;
import com.oblator.kavvo.ui.home.model.HomeData;
import com.oblator.kavvo.ui.home.model.HomeHeart;
import com.oblator.kavvo.ui.home.model.HomeMoodPressure;
import com.oblator.kavvo.ui.home.model.HomeSleep;
import com.oblator.kavvo.ui.home.model.HomeStep;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.BloodOxygenHomeView;
import com.oblator.kavvo.ui.view.BloodPressureHomeView;
import com.oblator.kavvo.ui.view.CaloriesHomeView;
import com.oblator.kavvo.ui.view.HeartHomeView;
import com.oblator.kavvo.ui.view.MoodPreHomeView;
import com.oblator.kavvo.ui.view.OnItemClickListener;
import com.oblator.kavvo.ui.view.PressureHomeView;
import com.oblator.kavvo.ui.view.SleepDayView;
import com.oblator.kavvo.ui.view.StepHomeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Source of the Physical cycle record read by the period card; it stays null until
     * setDeviceSettings is called.
     */
    private DeviceSettings deviceSettings;

    /**
     * Contract for mapping a type to a layout id and a position plus bean to a view type. This
     * adapter does not implement it and reads types from HomeData instead.
     */
    public interface ConmonItemType<T> {
        int getLayoutId(int itemType);

        int getItemViewType(int position, T bean);
    }

    /**
     * Replaced by setData without any notify call, so callers must refresh the adapter themselves.
     */
    private List<T> mData;
    private Context mContext;
    private OnItemClickListener clickListener;

    public HomeAdapter(Context context, List<T> datas) {
        mContext = context;
        mData = datas;
    }

    /**
     * Binds one card. The bean argument s is not used; the item is read again from mData at
     * position, and its type selects the case below. Types without a case, such as
     * HOME_TYPE_EDIT_CARD, bind nothing.
     */
    public void convert(BaseViewHolder holder, T s, int position) {
        HomeData homeData = (HomeData) mData.get(position);
        switch (homeData.getType()) {
            case HomeData.HOME_TYPE_STEP:
                HomeStep step = (HomeStep) homeData.getDataEntity();
                StepHomeView stepHomeView = (StepHomeView) holder.getView(R.id.step_home_view);
                List<StepItem> stepItems = step.getDetails();
                TextView tvSteps = (TextView) holder.getView(R.id.tv_step);
                TextView tvStepUnit = (TextView) holder.getView(R.id.tv_step_unit);
                // A non-positive total or an empty detail list shows no data and hides the unit;
                // otherwise the total is shown as plain text.
                if (step.getStep() <= 0 || Utils.isEmptyList(stepItems)) {
                    tvSteps.setTextColor(mContext.getColor(R.color.no_data_text));
                    tvSteps.setText(mContext.getString(R.string.no_data));
                    tvStepUnit.setVisibility(View.GONE);
                } else {
                    tvSteps.setTextColor(mContext.getColor(R.color.text));
                    tvSteps.setText(step.getStep() + "");
                    tvStepUnit.setVisibility(View.VISIBLE);
                }
                // 按小时累计步数
                ArrayList<StepHomeView.StepModelData> datas = new ArrayList<>();
                // Starts with 24 zeroed buckets, one per hour of the day, so the chart has an
                // entry for every hour even without samples.
                for (int i = 0; i < 24; i++) {
                    datas.add(new StepHomeView.StepModelData(0, 0));
                }
                for (int i = 0; i < stepItems.size(); i++) {
                    StepItem item = stepItems.get(i);
                    Date time = item.getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(time);
                    // HOUR_OF_DAY runs 0 to 23 and indexes the bucket directly. Samples of 300 and
                    // 200 steps at 08:05 and 08:40 both land in bucket 8, which becomes 500.
                    StepHomeView.StepModelData m = datas.get(calendar.get(Calendar.HOUR_OF_DAY));
                    m.step += item.getStep();
                }
                stepHomeView.setData(datas, 1);
                break;

            case HomeData.HOME_TYPE_HEART_RATE:
                HomeHeart homeHeart = (HomeHeart) homeData.getDataEntity();
                TextView tvHeart = (TextView) holder.getView(R.id.tv_value);
                List<HeartRateItem> heartItems = homeHeart.getDetails();
                // The first detail entry supplies the displayed rate. The chart only receives data
                // when the list is non-empty.
                if (heartItems != null && heartItems.size() > 0) {
                    tvHeart.setTextColor(mContext.getColor(R.color.text));
                    holder.setText(R.id.tv_value, heartItems.get(0).getHeartRate()+"");
                    holder.setText(R.id.tv_value_unit, "bpm");
                    HeartHomeView heartHomeView = (HeartHomeView) holder.getView(R.id.heart_home_view);
                    heartHomeView.setData(heartItems);
                } else {
                    tvHeart.setTextColor(mContext.getColor(R.color.no_data_text));
                    holder.setText(R.id.tv_value, mContext.getString(R.string.no_data));
                    holder.setText(R.id.tv_value_unit, "");
                }
                break;

            case HomeData.HOME_TYPE_SLEEP:
                HomeSleep homeSleep = (HomeSleep) homeData.getDataEntity();
                SleepRecord sleepRecord = homeSleep.getSleepRecord();
                SleepDayView sleepDayView = (SleepDayView) holder.getView(R.id.sleep_home_view);
                if (sleepRecord == null || sleepRecord.getDetail() == null || sleepRecord.getDetail().size() <= 0) {
                    TextView textView = (TextView) holder.getView(R.id.tv_sleep);
                    textView.setTextColor(mContext.getColor(R.color.no_data_text));
                    holder.setText(R.id.tv_sleep, mContext.getString(R.string.no_data));
                } else {
                    ((TextView) holder.getView(R.id.tv_sleep)).setTextColor(mContext.getColor(R.color.text));
                    int allSleep;
                    // UTE devices add the sober figure to deep and light. The sum is divided by 60
                    // to get minutes, then split into hours and minutes: 27000 gives 450, shown as
                    // 7H30m.
                    if (Productor.isUTEDevice()) {
                        allSleep = (sleepRecord.getDeepSleep() + sleepRecord.getLightSleep() + sleepRecord.getSoberSleep()) / 60;
                    } else {
                        allSleep = (sleepRecord.getDeepSleep() + sleepRecord.getLightSleep()) / 60;
                    }
                    holder.setText(R.id.tv_sleep, allSleep / 60 + "H" + allSleep % 60 + "m");
                }
                // The chart always receives the record, including a null or empty one.
                sleepDayView.setData(homeSleep.getSleepRecord(), false);
                break;

            case HomeData.HOME_TYPE_BLOOD_PRESSURE:
                HomeBloodPressure bloodPressure = (HomeBloodPressure) homeData.getDataEntity();
                BloodPressureHomeView bpHomeView = (BloodPressureHomeView) holder.getView(R.id.bpv_home_view);
                // Only both values at zero or below count as no data. The text and the view both
                // take getSbp() first.
                if (bloodPressure.getDbp() <= 0 && bloodPressure.getSbp() <= 0) {
                    TextView textView = (TextView) holder.getView(R.id.tv_value);
                    textView.setTextColor(mContext.getColor(R.color.no_data_text));
                    holder.setText(R.id.tv_value, mContext.getString(R.string.no_data));
                } else {
                    ((TextView) holder.getView(R.id.tv_value)).setTextColor(mContext.getColor(R.color.text));
                    holder.setText(R.id.tv_value, bloodPressure.getSbp() + "/" + bloodPressure.getDbp() + " mmHg");
                }
                // The chart is updated in both branches, so it also receives the zero values.
                bpHomeView.setData(bloodPressure.getSbp(), bloodPressure.getDbp());
                break;

            case HomeData.HOME_TYPE_BLOOD_OXYGEN:
                HomeBloodOxygen bloodOxygen = (HomeBloodOxygen) homeData.getDataEntity();
                BloodOxygenHomeView bloodHomeView = (BloodOxygenHomeView) holder.getView(R.id.bov_home_view);
                // Only a positive reading counts as data; the chart gets the raw value either way.
                if (bloodOxygen.getSp02() > 0) {
                    ((TextView) holder.getView(R.id.tv_value)).setTextColor(mContext.getColor(R.color.text));
                    holder.setText(R.id.tv_value, bloodOxygen.getSp02() + "%");
                } else {
                    TextView textView = (TextView) holder.getView(R.id.tv_value);
                    textView.setTextColor(mContext.getColor(R.color.no_data_text));
                    holder.setText(R.id.tv_value, mContext.getString(R.string.no_data));
                }
                bloodHomeView.setData(bloodOxygen.getSp02());
                break;

            case HomeData.HOME_TYPE_CALORIES:
                HomeCalories homeCalories = (HomeCalories) homeData.getDataEntity();
                CaloriesHomeView caloriesHomeView = (CaloriesHomeView) holder.getView(R.id.calories_home_view);
                float calories = homeCalories.getCurrent();
                // For UTE devices the value goes through MathUtils.floatHalfAdjust with 0 before
                // display; other devices pass it unchanged. This card has no no-data branch.
                if (Productor.isUTEDevice()) {
                    calories = MathUtils.floatHalfAdjust(calories, 0);
                }
                caloriesHomeView.setData(calories, homeCalories.getGoal());
                break;

            case HomeData.HOME_TYPE_PRESSURE:
                HomeMoodPressure homeMoodPressure = (HomeMoodPressure) homeData.getDataEntity();
                List<MoodPressureItem> items = homeMoodPressure.getMoodPressureItems();
                // Utils.getHomePressure chooses the item to show. Null means no data, and the
                // break skips the chart update.
                MoodPressureItem item = Utils.getHomePressure(items);
                if (item == null) {
                    TextView textView = (TextView) holder.getView(R.id.tv_value);
                    textView.setTextColor(mContext.getColor(R.color.no_data_text));
                    holder.setText(R.id.tv_value, mContext.getString(R.string.no_data));
                    holder.setText(R.id.tv_value_unit, "");
                    break;
                }
                ((TextView) holder.getView(R.id.tv_value)).setTextColor(mContext.getColor(R.color.text));
                holder.setText(R.id.tv_value, item.getPressure() + "");
                // The unit slot holds a label that Utils.getPressureStr derives from the value,
                // not a fixed unit.
                holder.setText(R.id.tv_value_unit, Utils.getPressureStr(mContext, item.getPressure()));
                PressureHomeView pressureHomeView = (PressureHomeView) holder.getView(R.id.pressure_home_view);
                pressureHomeView.setData(items);
                break;

            case HomeData.HOME_TYPE_MOOD: {
                HomeMoodPressure homeMood = (HomeMoodPressure) homeData.getDataEntity();
                List<MoodPressureItem> moodItems = homeMood.getMoodPressureItems();
                // Same flow as the pressure card, with Utils.getHomeMood choosing the item and
                // Utils.getMood writing the mood into the text view.
                MoodPressureItem moodItem = Utils.getHomeMood(moodItems);
                if (moodItem == null) {
                    TextView textView = (TextView) holder.getView(R.id.tv_value);
                    textView.setTextColor(mContext.getColor(R.color.no_data_text));
                    holder.setText(R.id.tv_value, mContext.getString(R.string.no_data));
                    holder.setText(R.id.tv_value_unit, "");
                    break;
                }
                TextView textView = (TextView) holder.getView(R.id.tv_value);
                textView.setTextColor(mContext.getColor(R.color.text));
                Utils.getMood(mContext, moodItem.getMood(), textView);
                MoodPreHomeView moodPreHomeView = (MoodPreHomeView) holder.getView(R.id.mood_home_view);
                moodPreHomeView.setData(mContext, moodItems, 1);
                break;
            }

            case HomeData.HOME_TYPE_PERIOD:
                TextView textView = (TextView) holder.getView(R.id.tv_value);
                // deviceSettings must already be set here, since it is dereferenced without a
                // check.
                Physical physical = deviceSettings.getPhysical();
                // Without a cycle record the card asks the user to track their cycle and stops.
                if (physical == null) {
                    String physicalStr = mContext.getString(R.string.track_your_cycle);
                    textView.setText(physicalStr);
                    break;
                }
                // Only date fields are set, so the start keeps the current time of day; rounding
                // absorbs a DST hour. Month is stored 1-based.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, physical.year);
                cal.set(Calendar.MONTH, physical.month - 1);
                cal.set(Calendar.DAY_OF_MONTH, physical.dayOfMonth);
                long millisStart = cal.getTimeInMillis();
                cal = Calendar.getInstance();
                long mills = cal.getTimeInMillis() - millisStart;
                // 当前处于本周期的第几天（从0开始）
                int day = Integer.valueOf(String.valueOf(Math.round(mills / (1000.0 * 60 * 60 * 24)))) % physical.cycle;
                // Steps back day days from now to the start of the current cycle and writes that
                // date into physical. The record held by deviceSettings then holds the current
                // cycle's start.
                cal.add(Calendar.DAY_OF_YEAR, -day);
                physical.year = cal.get(Calendar.YEAR);
                physical.month = cal.get(Calendar.MONTH) + 1;
                physical.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
                cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                // currentDay is 1-based, so day 2 becomes 3.
                String currentDay = (day + 1) + "";
                HyLog.e("physical currentDay :" + currentDay);
                String physicalStr = "";
                // Phases with cycle 28 and menstrual 5: days 1 to 5 are the period. Days before
                // cycle - 17 = 11 count down to ovulation. Days 11 to 15 (up to cycle - 13) are
                // ovulation days, numbered 1 to 5. Later days count down to the next period.
                if (Integer.parseInt(currentDay) <= physical.menstrual) {
                    physicalStr = mContext.getString(R.string.physic_day, currentDay);
                } else if (Integer.parseInt(currentDay) < physical.cycle - 13 - 4) {
                    // Day 10 gives 11 - 10 = 1 day until ovulation.
                    currentDay = (physical.cycle - 13 - 4 - Integer.parseInt(currentDay)) + "";
                    physicalStr = mContext.getString(R.string.ovulation_day_come, currentDay);
                } else if (Integer.parseInt(currentDay) <= physical.cycle - 13) {
                    // Day 11 gives 11 - 11 + 1 = 1, the first ovulation day.
                    currentDay = (Integer.parseInt(currentDay) - (physical.cycle - 13 - 4) + 1) + "";
                    physicalStr = mContext.getString(R.string.ovulation_day, currentDay);
                } else {
                    // Day 16 gives 28 - 16 + 1 = 13 days until the next period; day 28 gives 1.
                    currentDay = (physical.cycle - Integer.parseInt(currentDay) + 1) + "";
                    physicalStr = mContext.getString(R.string.physic_day_come, currentDay);
                }
                // The number is located by its first occurrence in the formatted text. If it is
                // not found, the text view is left unchanged.
                int startIndex = physicalStr.indexOf(currentDay);
                if (startIndex != -1) {
                    SpannableString spannedStr = new SpannableString(physicalStr);
                    RelativeSizeSpan unitSpan = new RelativeSizeSpan(1.0f);
                    // The number is drawn 1.4 times larger and in black, and the text around it
                    // keeps its normal size.
                    RelativeSizeSpan valueSpanColor = new RelativeSizeSpan(1.4f);
                    RelativeSizeSpan unitSpan2 = new RelativeSizeSpan(1.0f);
                    spannedStr.setSpan(unitSpan, 0, startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannedStr.setSpan(valueSpanColor, startIndex, startIndex + currentDay.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannedStr.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startIndex, startIndex + currentDay.length(), 0);
                    spannedStr.setSpan(unitSpan2, startIndex + currentDay.length(), physicalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(spannedStr);
                }
                HyLog.e("physical :" + physicalStr);
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every element is cast to HomeData, so the list must hold HomeData, and the type constant
        // doubles as the view type.
        int viewType = ((HomeData) mData.get(position)).getType();
        return viewType;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<T> datas) {
        // Keeps the caller's list by reference, so later changes to it show up on the next bind.
        mData = datas;
    }

    public void setDeviceSettings(DeviceSettings deviceSettings) {
        // Stored by reference; each bind of the period card rewrites the Physical start date
        // inside it.
        this.deviceSettings = deviceSettings;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Read by the whole-card click set up in onCreateViewHolder. A holder also gets it through
        // setLisener, but only if the listener was set before that holder was created.
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The position is stored as the tag so the click listener can pass it on. Because it is
        // set at bind time, it reflects the position of the most recent bind.
        holder.itemView.setTag(position);
        convert(holder, mData.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The step layout is the default, and each matched type replaces it. View type 0 gets the
        // no-permission layout, and types not listed keep the step layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_step, parent, false);
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_no_permission, parent, false);
                break;
            case HomeData.HOME_TYPE_STEP:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_step, parent, false);
                break;
            case HomeData.HOME_TYPE_HEART_RATE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_heart, parent, false);
                break;
            case HomeData.HOME_TYPE_SLEEP:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_sleep, parent, false);
                break;
            case HomeData.HOME_TYPE_BLOOD_PRESSURE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_blood_pressure, parent, false);
                break;
            case HomeData.HOME_TYPE_BLOOD_OXYGEN:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_blood_oxygen, parent, false);
                break;
            case HomeData.HOME_TYPE_CALORIES:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_calories, parent, false);
                break;
            case HomeData.HOME_TYPE_PRESSURE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pressure, parent, false);
                break;
            case HomeData.HOME_TYPE_MOOD:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_mood, parent, false);
                break;

            case HomeData.HOME_TYPE_PERIOD:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_period, parent, false);
                break;
            case HomeData.HOME_TYPE_EDIT_CARD:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_edit, parent, false);
                break;
        }
        BaseViewHolder mViewHolder = new BaseViewHolder(mContext, view);
        // The listener field is read at click time, so a listener set later still fires for
        // whole-card clicks. The tag cast relies on onBindViewHolder having run first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, (int) v.getTag());
                }
            }
        });
        // The holder only receives the listener if one was set before it was created.
        if (clickListener != null) {
            mViewHolder.setLisener(clickListener);
        }
        return mViewHolder;
    }
}
