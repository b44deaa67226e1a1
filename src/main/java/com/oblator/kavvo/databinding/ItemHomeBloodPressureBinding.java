package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.BloodPressureHomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_home_blood_pressure layout: a BloodPressureHomeView with unit and value text,
 * rooted at a LinearLayout.
 */
public final class ItemHomeBloodPressureBinding implements ViewBinding {
    public final BloodPressureHomeView bpvHomeView;
    private final LinearLayout rootView;
    public final TextView tvUnit;
    public final TextView tvValue;

    private ItemHomeBloodPressureBinding(LinearLayout linearLayout, BloodPressureHomeView bloodPressureHomeView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.bpvHomeView = bloodPressureHomeView;
        this.tvUnit = textView;
        this.tvValue = textView2;
    }

    public static ItemHomeBloodPressureBinding bind(View view) {
        String str;
        // id tracks the current lookup so the exception message names the first missing view.
        int id = R.id.bpv_home_view;
        BloodPressureHomeView bloodPressureHomeView = (BloodPressureHomeView) ViewBindings.findChildViewById(view, R.id.bpv_home_view);
        if (bloodPressureHomeView != null) {
            id = R.id.tv_unit;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unit);
            if (textView != null) {
                id = R.id.tv_value;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                if (textView2 != null) {
                    return new ItemHomeBloodPressureBinding((LinearLayout) view, bloodPressureHomeView, textView, textView2);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name.
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemHomeBloodPressureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the view is added to viewGroup after inflating, so viewGroup must be non-null
     * then.
     */
    public static ItemHomeBloodPressureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_blood_pressure, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
