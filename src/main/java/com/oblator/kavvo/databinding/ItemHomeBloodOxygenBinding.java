/*
 * Binds a home card row: a LinearLayout root holding a BloodOxygenHomeView and two TextViews. bind
 * resolves the three children in order and constructs the binding only if all exist; otherwise it
 * throws naming the first one missing. inflate inflates the layout and passes its root to bind.
 */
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

public final class ItemHomeBloodOxygenBinding implements ViewBinding {
    public final BloodOxygenHomeView bovHomeView;
    private final LinearLayout rootView;
    public final TextView tvUnit;
    public final TextView tvValue;

    private ItemHomeBloodOxygenBinding(LinearLayout rootView, BloodOxygenHomeView bovHomeView, TextView tvUnit, TextView tvValue) {
        this.rootView = rootView;
        this.bovHomeView = bovHomeView;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    public static ItemHomeBloodOxygenBinding bind(View view) {
        // id starts at the first lookup and moves with each step, so a missing tv_unit yields a
        // message naming tv_unit, and tv_value is not searched.
        int id = R.id.bov_home_view;
        BloodOxygenHomeView bovHomeView = (BloodOxygenHomeView) ViewBindings.findChildViewById(view, R.id.bov_home_view);
        if (bovHomeView != null) {
            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unit);
            if (tvUnit != null) {
                id = R.id.tv_value;
                TextView tvValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                if (tvValue != null) {
                    // The root is cast last; a root that is not a LinearLayout throws
                    // ClassCastException even with every child present.
                    return new ItemHomeBloodOxygenBinding((LinearLayout) view, bovHomeView, tvUnit, tvValue);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHomeBloodOxygenBinding inflate(LayoutInflater inflater) {
        // Null parent and attach false: the row is returned without a container.
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only; the view is added to it only when attachToParent is
     * true, which then needs a non-null parent.
     */
    public static ItemHomeBloodOxygenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_blood_oxygen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failure can leave the row already attached.
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
