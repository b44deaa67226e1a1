package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_contact_edit layout. llRoot is not a separate child: it is the root view
 * itself, so llRoot and getRoot() return the same object.
 */
public final class ItemContactEditBinding implements ViewBinding {
    public final ImageView ivAction;
    public final LinearLayout ll;
    public final RelativeLayout llRoot;
    private final RelativeLayout rootView;
    public final TextView tvName;
    public final TextView tvNumber;
    public final TextView tvSimple;

    private ItemContactEditBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.ivAction = imageView;
        this.ll = linearLayout;
        this.llRoot = relativeLayout2;
        this.tvName = textView;
        this.tvNumber = textView2;
        this.tvSimple = textView3;
    }

    public static ItemContactEditBinding bind(View view) {
        String str;
        // id tracks the view being looked up so the exception names the first missing one.
        int id = R.id.iv_action;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_action);
        if (imageView != null) {
            id = R.id.ll;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll);
            if (linearLayout != null) {
                // The root is cast here, with no lookup, and reused for both rootView and llRoot;
                // a non-RelativeLayout root throws ClassCastException before tv_name is checked.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.tv_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (textView != null) {
                    id = R.id.tv_number;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_number);
                    if (textView2 != null) {
                        id = R.id.tv_simple;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_simple);
                        if (textView3 != null) {
                            return new ItemContactEditBinding(relativeLayout, imageView, linearLayout, relativeLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemContactEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the inflated view is added to viewGroup, which must then be non-null.
     */
    public static ItemContactEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_contact_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
