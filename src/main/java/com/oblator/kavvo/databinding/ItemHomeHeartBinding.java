/*
 * Inflates or wraps the item_home_heart layout and holds its LinearLayout root with three required
 * children: a HeartHomeView and two TextViews for a value and its unit. Both inflate overloads
 * route through bind, the only path to the private constructor, so a holder exists only once all
 * three views are found.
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
import com.oblator.kavvo.ui.view.HeartHomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeHeartBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeartHomeView heartHomeView;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueUnit;

    private ItemHomeHeartBinding(@NonNull LinearLayout rootView,
            @NonNull HeartHomeView heartHomeView, @NonNull TextView tvValue,
            @NonNull TextView tvValueUnit) {
        this.rootView = rootView;
        this.heartHomeView = heartHomeView;
        this.tvValue = tvValue;
        this.tvValueUnit = tvValueUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHeartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHeartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind needs; the
        // optional parent only supplies layout parameters, and a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.item_home_heart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHeartBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Each lookup first stores its ID in id, so breaking out of this block leaves id naming
        // the view that was missing; if the heart view is absent, the two TextViews are never
        // searched.
        missingId: {
            id = R.id.heart_home_view;
            HeartHomeView heartHomeView = ViewBindings.findChildViewById(rootView, id);
            if (heartHomeView == null) {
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

            // Casting requires the inflated root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new ItemHomeHeartBinding((LinearLayout) rootView, heartHomeView, tvValue,
                    tvValueUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
