package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_bp_record layout, rooted at a LinearLayout.
 */
public final class ItemBpRecordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvDate;
    public final TextView tvState;
    public final TextView tvValue;

    private ItemBpRecordBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.tvDate = textView;
        this.tvState = textView2;
        this.tvValue = textView3;
    }

    public static ItemBpRecordBinding bind(View view) {
        String str;
        // Each required view is checked in turn; id tracks the one being looked up so the error
        // names the first missing view.
        int id = R.id.tv_date;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
        if (textView != null) {
            id = R.id.tv_state;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
            if (textView2 != null) {
                id = R.id.tv_value;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                if (textView3 != null) {
                    return new ItemBpRecordBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent and leaves the view unattached.
     */
    public static ItemBpRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the view is added to viewGroup after inflating, so viewGroup must not be null
     * then.
     */
    public static ItemBpRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_bp_record, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
