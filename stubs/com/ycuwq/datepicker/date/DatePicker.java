// Stand-in for the ycuwq DatePicker library's com.ycuwq.datepicker.date.DatePicker (not served by Maven Central):
// three wheels (year, month 1-12, day) that never go past the max date and report each date the user picks.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Builds the picker from three platform NumberPicker wheels for year, month and day. Each setDate
 * call and each change the user makes on a wheel runs updateRanges, which keeps the month and day
 * ranges within the chosen month and the max date. The listener then hears the whole date.
 */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private static final int MIN_YEAR = 1900;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private Calendar maxDate;
    private OnDateSelectedListener listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addWheel(context);
        monthPicker = addWheel(context);
        dayPicker = addWheel(context);
        Calendar today = Calendar.getInstance();
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(today.get(Calendar.YEAR) + 100);
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setOnValueChangedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setMaxDate(long maxDateMillis) {
        maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(maxDateMillis);
        yearPicker.setMaxValue(maxDate.get(Calendar.YEAR));
        setDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }

    public void setDate(int year, int month, int day) {
        yearPicker.setValue(year);
        updateRanges();
        monthPicker.setValue(month);
        updateRanges();
        dayPicker.setValue(day);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateRanges();
        if (listener != null) {
            listener.onDateSelected(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        }
    }

    /** Months and days shrink to what the chosen year and month hold, and to the max date in its own month. */
    private void updateRanges() {
        boolean maxYear = maxDate != null && yearPicker.getValue() == maxDate.get(Calendar.YEAR);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(maxYear ? maxDate.get(Calendar.MONTH) + 1 : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (maxYear && monthPicker.getValue() == maxDate.get(Calendar.MONTH) + 1) {
            days = maxDate.get(Calendar.DAY_OF_MONTH);
        }
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(days);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }
}
