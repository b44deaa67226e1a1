/*
 * Binds a row with three TextViews under a LinearLayout root and gives callers a direct field for
 * each child. inflate builds the row from its layout and passes it to bind, which checks each
 * child before constructing the immutable binding.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBpRecordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvDate;
    public final TextView tvState;
    public final TextView tvValue;

    private ItemBpRecordBinding(LinearLayout rootView, TextView tvDate, TextView tvState, TextView tvValue) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvState = tvState;
        this.tvValue = tvValue;
    }

    public static ItemBpRecordBinding bind(View view) {
        // Lookups run in the order date, state, value, and id tracks the current one, so the
        // thrown message always names the first child that is absent.
        int id = R.id.tv_date;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
        if (tvDate != null) {
            id = R.id.tv_state;
            TextView tvState = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
            if (tvState != null) {
                id = R.id.tv_value;
                TextView tvValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                if (tvValue != null) {
                    // Reached only when all three children are non-null; the cast of view fails
                    // with ClassCastException if the root is not a LinearLayout.
                    return new ItemBpRecordBinding((LinearLayout) view, tvDate, tvState, tvValue);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemBpRecordBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false means the root gets no layout params from a parent and
        // is not added anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added to parent after inflating, so parent must not
     * be null then.
     */
    public static ItemBpRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bp_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
