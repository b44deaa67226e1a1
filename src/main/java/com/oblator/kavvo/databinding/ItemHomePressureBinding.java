/*
 * Inflates or wraps the item_home_pressure layout, whose root is a RelativeLayout, and holds five
 * required children: two LinearLayouts named lin1 and lin2, a PressureHomeView, and value and unit
 * TextViews. Both inflate overloads end in bind, which searches for the five in a fixed order and
 * builds the holder only when every one is present.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.PressureHomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomePressureBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final PressureHomeView pressureHomeView;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueUnit;

    /**
     * Private so instances come only from bind, after all five lookups succeed.
     */
    private ItemHomePressureBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lin1,
            @NonNull LinearLayout lin2, @NonNull PressureHomeView pressureHomeView,
            @NonNull TextView tvValue, @NonNull TextView tvValueUnit) {
        this.rootView = rootView;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.pressureHomeView = pressureHomeView;
        this.tvValue = tvValue;
        this.tvValueUnit = tvValueUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater returns the RelativeLayout root itself for bind; the
        // parent, when non-null, still provides layout parameters, and attachToParent true needs
        // one, since addView is called on it.
        View root = inflater.inflate(R.layout.item_home_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePressureBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Five lookups run in the order lin1, lin2, pressure_home_view, tv_value, tv_value_unit;
        // each stores its ID in id first, so a break leaves id on the first missing view and the
        // later ones go unsearched. For example, if only pressure_home_view is missing, the
        // message names it and tv_value and tv_value_unit are never checked.
        missingId: {
            id = R.id.lin1;
            LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.pressure_home_view;
            PressureHomeView pressureHomeView = ViewBindings.findChildViewById(rootView, id);
            if (pressureHomeView == null) {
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

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemHomePressureBinding((RelativeLayout) rootView, lin1, lin2,
                    pressureHomeView, tvValue, tvValueUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
