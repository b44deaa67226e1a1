/*
 * Binds a selectable record row: a LinearLayout root holding a CheckBox and four TextViews. bind
 * finds each child in a fixed order and returns a binding only when all five exist; otherwise it
 * throws. Both inflate overloads inflate the layout and then delegate to bind, so every instance
 * has passed the same checks.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBpRecordDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CheckBox cbSelect;
    public final TextView tvDate;
    public final TextView tvState;
    public final TextView tvTitle;
    public final TextView tvValue;

    private ItemBpRecordDetailBinding(LinearLayout rootView, CheckBox cbSelect, TextView tvDate, TextView tvState, TextView tvTitle, TextView tvValue) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.tvDate = tvDate;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    public static ItemBpRecordDetailBinding bind(View view) {
        // id is set before each lookup, so if cbSelect is found but tv_title is missing, id holds
        // the ID of tv_title when the exception is built.
        int id = R.id.cb_select;
        CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_select);
        if (cbSelect != null) {
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
            if (tvDate != null) {
                id = R.id.tv_state;
                TextView tvState = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                if (tvState != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.tv_value;
                        TextView tvValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                        if (tvValue != null) {
                            // Every child is non-null here; only the root cast can still fail,
                            // with ClassCastException, when the view is not a LinearLayout.
                            return new ItemBpRecordDetailBinding((LinearLayout) view, cbSelect, tvDate, tvState, tvTitle, tvValue);
                        }
                    }
                }
            }
        }
        // The exception carries the resource name of the failed ID rather than the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemBpRecordDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the row comes back detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching keeps its layout params; attachToParent true then
     * adds the view by hand and needs parent non-null.
     */
    public static ItemBpRecordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bp_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root whether or not it was attached; a missing child throws after
        // addView has already run.
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
