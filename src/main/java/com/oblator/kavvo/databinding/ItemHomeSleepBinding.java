/*
 * Inflates or wraps the item_home_sleep layout and holds its LinearLayout root with three required
 * children: a SleepDayView stored as sleepHomeView and the TextViews tvSleep and tvStepUnit. Both
 * inflate overloads feed bind, the sole caller of the private constructor, so every field is
 * non-null once an instance exists.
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
import com.oblator.kavvo.ui.view.SleepDayView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeSleepBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SleepDayView sleepHomeView;

    @NonNull
    public final TextView tvSleep;

    @NonNull
    public final TextView tvStepUnit;

    private ItemHomeSleepBinding(@NonNull LinearLayout rootView,
            @NonNull SleepDayView sleepHomeView, @NonNull TextView tvSleep,
            @NonNull TextView tvStepUnit) {
        this.rootView = rootView;
        this.sleepHomeView = sleepHomeView;
        this.tvSleep = tvSleep;
        this.tvStepUnit = tvStepUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the layout root comes back for bind rather than the
        // parent; a parent still sets its layout parameters, and attachToParent true requires a
        // non-null one for addView.
        View root = inflater.inflate(R.layout.item_home_sleep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSleepBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // The IDs are tried in the order sleep_home_view, tv_sleep, tv_step_unit; id holds the one
        // being tried, so the exception names the first that is missing and no later lookup runs.
        // If only tv_step_unit is missing, both earlier lookups succeed and id is
        // R.id.tv_step_unit at the break.
        missingId: {
            id = R.id.sleep_home_view;
            SleepDayView sleepHomeView = ViewBindings.findChildViewById(rootView, id);
            if (sleepHomeView == null) {
                break missingId;
            }

            id = R.id.tv_sleep;
            TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvSleep == null) {
                break missingId;
            }

            id = R.id.tv_step_unit;
            TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStepUnit == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ItemHomeSleepBinding((LinearLayout) rootView, sleepHomeView, tvSleep,
                    tvStepUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
