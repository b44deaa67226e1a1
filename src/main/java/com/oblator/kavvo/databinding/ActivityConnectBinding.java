/*
 * Binds the activity_connect layout: a LinearLayout root with two ImageViews and six TextViews,
 * which callers reach through public final fields. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then call bind. bind checks each of the eight
 * children by ID before the private constructor stores them. A missing child stops bind with a
 * NullPointerException naming its resource, so no partly filled binding is ever returned.
 */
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

public final class ActivityConnectBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, this root is a LinearLayout; bind casts to it last, after
     * all eight lookups have succeeded.
     */
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivState;
    public final TextView tvAction;
    public final TextView tvOver;
    public final TextView tvState;
    public final TextView tvTip;
    /**
     * tvTip2 comes from ID tv_tip_2; the underscore before the digit is dropped in the field name.
     */
    public final TextView tvTip2;
    public final TextView tvTitle;

    private ActivityConnectBinding(LinearLayout rootView, ImageView ivBack, ImageView ivState, TextView tvAction, TextView tvOver, TextView tvState, TextView tvTip, TextView tvTip2, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivState = ivState;
        this.tvAction = tvAction;
        this.tvOver = tvOver;
        this.tvState = tvState;
        this.tvTip = tvTip;
        this.tvTip2 = tvTip2;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Calls the three-argument overload with no parent, so the root gets no LayoutParams from its
     * layout_* attributes until it is added to some container.
     */
    public static ActivityConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. Attaching happens through
     * addView when attachToParent is true, which needs a non-null parent.
     */
    public static ActivityConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A lookup that returns null leaves id on that view's constant and skips the rest of the
     * nesting down to the throw; only a full pass through all eight checks reaches the
     * constructor.
     */
    public static ActivityConnectBinding bind(View view) {
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            id = R.id.iv_state;
            ImageView ivState = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_state);
            if (ivState != null) {
                id = R.id.tv_action;
                TextView tvAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                if (tvAction != null) {
                    id = R.id.tv_over;
                    TextView tvOver = (TextView) ViewBindings.findChildViewById(view, R.id.tv_over);
                    if (tvOver != null) {
                        id = R.id.tv_state;
                        TextView tvState = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                        if (tvState != null) {
                            id = R.id.tv_tip;
                            TextView tvTip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip);
                            if (tvTip != null) {
                                id = R.id.tv_tip_2;
                                TextView tvTip2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_2);
                                if (tvTip2 != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (tvTitle != null) {
                                        return new ActivityConnectBinding((LinearLayout) view, ivBack, ivState, tvAction, tvOver, tvState, tvTip, tvTip2, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When view is not a ViewGroup every lookup returns null, so the message names iv_back,
        // the first ID checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
