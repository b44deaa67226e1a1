/*
 * Binds a home card row: a LinearLayout root with a BloodPressureHomeView and two TextViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks the three children
 * in order and either builds the binding or throws with the resource name of the first one
 * missing.
 */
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

public final class ItemHomeBloodPressureBinding implements ViewBinding {
    public final BloodPressureHomeView bpvHomeView;
    private final LinearLayout rootView;
    public final TextView tvUnit;
    public final TextView tvValue;

    private ItemHomeBloodPressureBinding(LinearLayout rootView, BloodPressureHomeView bpvHomeView, TextView tvUnit, TextView tvValue) {
        this.rootView = rootView;
        this.bpvHomeView = bpvHomeView;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    public static ItemHomeBloodPressureBinding bind(View view) {
        // Each lookup first stores its ID in id, so if bpv_home_view itself is absent, the message
        // names bpv_home_view and no other child is searched.
        int id = R.id.bpv_home_view;
        BloodPressureHomeView bpvHomeView = (BloodPressureHomeView) ViewBindings.findChildViewById(view, R.id.bpv_home_view);
        if (bpvHomeView != null) {
            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unit);
            if (tvUnit != null) {
                id = R.id.tv_value;
                TextView tvValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                if (tvValue != null) {
                    // All three children are non-null here; the root cast still throws
                    // ClassCastException when view is not a LinearLayout.
                    return new ItemHomeBloodPressureBinding((LinearLayout) view, bpvHomeView, tvUnit, tvValue);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHomeBloodPressureBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the row is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the view is added to parent after inflating, so parent must be
     * non-null then.
     */
    public static ItemHomeBloodPressureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_blood_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind checks apply in both attach cases.
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
