/*
 * Inflates or wraps the item_home_period layout and holds its LinearLayout root plus two required
 * TextViews for a value and its unit. Both inflate overloads hand the new root to bind, which
 * finds both children before calling the private constructor.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomePeriodBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueUnit;

    private ItemHomePeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue,
            @NonNull TextView tvValueUnit) {
        this.rootView = rootView;
        this.tvValue = tvValue;
        this.tvValueUnit = tvValueUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root, not the parent, is returned and bound; a
        // non-null parent is required when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_home_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePeriodBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // id is reset before every lookup, so after a break it identifies the TextView that could
        // not be found, and getResourceName turns it into a readable resource name for the
        // exception message.
        missingId: {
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

            // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
            return new ItemHomePeriodBinding((LinearLayout) rootView, tvValue, tvValueUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
