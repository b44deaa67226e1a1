// Stand-in for the ycuwq DatePicker library's com.ycuwq.datepicker.time.HourPicker (not served by Maven Central):
// a wheel of the hours 0 to 23 that reports each hour the user picks.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class HourPicker extends NumberPicker {
    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(23);
    }

    public void setSelectedHour(int hour) {
        setValue(hour);
    }

    public void setOnHourSelectedListener(final OnHourSelectedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onHourSelected(newVal);
            }
        });
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }
}
