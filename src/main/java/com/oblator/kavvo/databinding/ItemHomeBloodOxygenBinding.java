package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.BloodOxygenHomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_home_blood_oxygen layout: a BloodOxygenHomeView with unit and value text,
 * rooted at a LinearLayout.
 */
public final class ItemHomeBloodOxygenBinding implements ViewBinding {
    public final BloodOxygenHomeView bovHomeView;
    private final LinearLayout rootView;
    public final TextView tvUnit;
    public final TextView tvValue;

    private ItemHomeBloodOxygenBinding(LinearLayout linearLayout, BloodOxygenHomeView bloodOxygenHomeView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.bovHomeView = bloodOxygenHomeView;
        this.tvUnit = textView;
        this.tvValue = textView2;
    }

    public static ItemHomeBloodOxygenBinding bind(View view) {
        String str;
        // id is set before each lookup so the exception names the first view that came back null.
        int id = R.id.bov_home_view;
        BloodOxygenHomeView bloodOxygenHomeView = (BloodOxygenHomeView) ViewBindings.findChildViewById(view, R.id.bov_home_view);
        if (bloodOxygenHomeView != null) {
            id = R.id.tv_unit;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unit);
            if (textView != null) {
                id = R.id.tv_value;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                if (textView2 != null) {
                    // A root of any type other than LinearLayout throws ClassCastException here.
                    return new ItemHomeBloodOxygenBinding((LinearLayout) view, bloodOxygenHomeView, textView, textView2);
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemHomeBloodOxygenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only; the view is added to it only when z is true, which
     * then needs a non-null parent.
     */
    public static ItemHomeBloodOxygenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_blood_oxygen, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
