/*
 * Binds the fragment_dial_custom layout the same way as the other binding classes here. inflate
 * builds the tree, optionally attaches it, and passes the root to bind, which resolves four
 * children in order and builds the holder only when none is absent.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.ruffian.library.widget.RImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialCustomBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed RImageView, a widget from an external library. The cast in bind must match the class
     * the layout uses for iv_bg, or a ClassCastException replaces the usual missing-view
     * exception.
     */
    public final RImageView ivBg;
    public final LinearLayout llSelect;
    public final TextView tvInstall;
    public final TextView tvInterval;

    private FragmentDialCustomBinding(LinearLayout rootView, RImageView ivBg, LinearLayout llSelect, TextView tvInstall, TextView tvInterval) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llSelect = llSelect;
        this.tvInstall = tvInstall;
        this.tvInterval = tvInterval;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDialCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent. When attachToParent is false, the parent still
     * supplies layout params but nothing is attached.
     */
    public static FragmentDialCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dial_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so an absent child throws while root is already in parent.
        return bind(root);
    }

    public static FragmentDialCustomBinding bind(View view) {
        // id tracks the ID last looked up, so the exception reports the first missing view. Checks
        // run in the order iv_bg, ll_select, tv_install, tv_interval.
        int id = R.id.iv_bg;
        RImageView ivBg = (RImageView) ViewBindings.findChildViewById(view, id);
        if (ivBg != null) {
            id = R.id.ll_select;
            LinearLayout llSelect = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llSelect != null) {
                id = R.id.tv_install;
                TextView tvInstall = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvInstall != null) {
                    id = R.id.tv_interval;
                    TextView tvInterval = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvInterval != null) {
                        // view is cast to LinearLayout only after all four lookups pass, so a root
                        // of another class throws ClassCastException here instead.
                        return new FragmentDialCustomBinding((LinearLayout) view, ivBg, llSelect, tvInstall, tvInterval);
                    }
                }
            }
        }
        // Example: with iv_bg and ll_select present but tv_install absent, id holds
        // R.id.tv_install here and the message ends com.oblator.kavvo:id/tv_install.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
