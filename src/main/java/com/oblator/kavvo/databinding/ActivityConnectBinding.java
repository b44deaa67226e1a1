package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_connect, with a LinearLayout root. Instances come only from
 * bind once all eight children are found, so no field is null.
 */
public final class ActivityConnectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivState;
    public final TextView tvAction;
    public final TextView tvOver;
    public final TextView tvState;
    public final TextView tvTip;
    public final TextView tvTip2;
    public final TextView tvTitle;

    /**
     * Two ImageViews then six TextViews, all positional. The order must match the call in bind,
     * because same-typed arguments can be swapped without a compile error.
     */
    private ActivityConnectBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.ivBack = imageView;
        this.ivState = imageView2;
        this.tvAction = textView;
        this.tvOver = textView2;
        this.tvState = textView3;
        this.tvTip = textView4;
        this.tvTip2 = textView5;
        this.tvTitle = textView6;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityConnectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. Attaching happens through
     * addView when z is true, which needs a non-null parent.
     */
    public static ActivityConnectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_connect, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the ID being looked up, so the exception names the first missing view. Casting view
     * to LinearLayout throws ClassCastException for any other root type.
     */
    public static ActivityConnectBinding bind(View view) {
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (imageView != null) {
            i = R.id.iv_state;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_state);
            if (imageView2 != null) {
                i = R.id.tv_action;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                if (textView != null) {
                    i = R.id.tv_over;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_over);
                    if (textView2 != null) {
                        i = R.id.tv_state;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                        if (textView3 != null) {
                            i = R.id.tv_tip;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip);
                            if (textView4 != null) {
                                i = R.id.tv_tip_2;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_2);
                                if (textView5 != null) {
                                    i = R.id.tv_title;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (textView6 != null) {
                                        return new ActivityConnectBinding((LinearLayout) view, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
