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

/**
 * Views of the item_bp_record_detail layout; unlike the plain record row it also carries a select
 * checkbox and a title.
 */
public final class ItemBpRecordDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CheckBox cbSelect;
    public final TextView tvDate;
    public final TextView tvState;
    public final TextView tvTitle;
    public final TextView tvValue;

    private ItemBpRecordDetailBinding(LinearLayout linearLayout, CheckBox checkBox, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.cbSelect = checkBox;
        this.tvDate = textView;
        this.tvState = textView2;
        this.tvTitle = textView3;
        this.tvValue = textView4;
    }

    public static ItemBpRecordDetailBinding bind(View view) {
        String str;
        // id is moved forward before every lookup, so the message names the first absent view in
        // this order: cb_select, tv_date, tv_state, tv_title, tv_value.
        int id = R.id.cb_select;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_select);
        if (checkBox != null) {
            id = R.id.tv_date;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
            if (textView != null) {
                id = R.id.tv_state;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                if (textView2 != null) {
                    id = R.id.tv_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView3 != null) {
                        id = R.id.tv_value;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                        if (textView4 != null) {
                            // The root cast fails with ClassCastException if the layout root is
                            // not a LinearLayout.
                            return new ItemBpRecordDetailBinding((LinearLayout) view, checkBox, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemBpRecordDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating against viewGroup without attaching keeps its layout params; z true then adds the
     * view by hand and needs viewGroup non-null.
     */
    public static ItemBpRecordDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_bp_record_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
