// Stand-in for the ycuwq DatePicker library's com.ycuwq.datepicker.time.MinutePicker (not served by Maven Central):
// a wheel of the minutes 0 to 59 that reports each minute the user picks.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MinutePicker extends NumberPicker {
    public MinutePicker(Context context) {
        this(context, null);
    }

    public MinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(59);
    }

    public void setSelectedMinute(int minute) {
        setValue(minute);
    }

    public void setOnMinuteSelectedListener(final OnMinuteSelectedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onMinuteSelected(newVal);
            }
        });
    }

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }
}
