/*
 * Binds the pop_time layout, which pairs an HourPicker and a MinutePicker from the datepicker
 * library with cancel, confirm and title TextViews. The inflate overloads produce the view tree
 * and hand it to bind; bind checks the five children in a fixed order and returns a holder only
 * when all are present, otherwise it throws with the name of the first one missing.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.ycuwq.datepicker.time.HourPicker;
import com.ycuwq.datepicker.time.MinutePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopTimeBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Field names follow the ids hourPicker_layout_time and minutePicker_layout_time, with the
     * underscores dropped and the following letter capitalised.
     */
    public final HourPicker hourPickerLayoutTime;

    public final MinutePicker minutePickerLayoutTime;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    private PopTimeBinding(LinearLayout rootView, HourPicker hourPickerLayoutTime,
            MinutePicker minutePickerLayoutTime, TextView tvCancel, TextView tvConfirm,
            TextView tvTitle) {
        this.rootView = rootView;
        this.hourPickerLayoutTime = hourPickerLayoutTime;
        this.minutePickerLayoutTime = minutePickerLayoutTime;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false while still passing the parent lets the parent supply layout
        // parameters during inflation; attachToParent true then requires that parent to be
        // non-null for addView.
        View root = inflater.inflate(R.layout.pop_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopTimeBinding bind(View rootView) {
        int id;
        // Five nested checks: id is reassigned before each lookup so that, when one returns null
        // and control leaves via break, the message names that view; a missing
        // minutePicker_layout_time is reported even if tv_title is missing too.
        missingId: {
            id = R.id.hourPicker_layout_time;
            HourPicker hourPickerLayoutTime = (HourPicker) ViewBindings.findChildViewById(rootView, id);
            if (hourPickerLayoutTime != null) {
                id = R.id.minutePicker_layout_time;
                MinutePicker minutePickerLayoutTime = (MinutePicker) ViewBindings.findChildViewById(rootView, id);
                if (minutePickerLayoutTime != null) {
                    id = R.id.tv_cancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCancel != null) {
                        id = R.id.tv_confirm;
                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvConfirm != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // rootView is cast to LinearLayout only here, after all five
                                // lookups have succeeded.
                                return new PopTimeBinding((LinearLayout) rootView, hourPickerLayoutTime,
                                        minutePickerLayoutTime, tvCancel, tvConfirm, tvTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
