/*
 * Inflates or wraps the item_home_mood layout and holds its LinearLayout root with three required
 * children: a MoodPreHomeView stored as moodHomeView, and value and unit TextViews. bind is the
 * one place that builds an instance, and it does so only after finding all three, so inflate
 * callers get either fully populated fields or an exception.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.MoodPreHomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeMoodBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MoodPreHomeView moodHomeView;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueUnit;

    private ItemHomeMoodBinding(@NonNull LinearLayout rootView,
            @NonNull MoodPreHomeView moodHomeView, @NonNull TextView tvValue,
            @NonNull TextView tvValueUnit) {
        this.rootView = rootView;
        this.moodHomeView = moodHomeView;
        this.tvValue = tvValue;
        this.tvValueUnit = tvValueUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so the call returns it rather than the parent; the parent,
        // if any, still shapes its layout parameters, and it is required when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_home_mood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMoodBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Lookups run in field order and stop at the first miss: with tv_value absent, id still
        // holds R.id.tv_value at the break, and tv_value_unit is never searched.
        missingId: {
            id = R.id.mood_home_view;
            MoodPreHomeView moodHomeView = ViewBindings.findChildViewById(rootView, id);
            if (moodHomeView == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tv_value_unit;
            TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvValueUnit == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ItemHomeMoodBinding((LinearLayout) rootView, moodHomeView, tvValue,
                    tvValueUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
