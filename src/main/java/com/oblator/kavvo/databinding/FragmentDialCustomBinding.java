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

/**
 * Binding for R.layout.fragment_dial_custom. Once bind returns, all four view fields are non-null.
 */
public final class FragmentDialCustomBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * This is an RImageView, so the iv_bg element must be of that type, or bind throws
     * ClassCastException.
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

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDialCustomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z requires a non-null viewGroup. When z is false, the parent still supplies layout params
     * but nothing is attached.
     */
    public static FragmentDialCustomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dial_custom, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentDialCustomBinding bind(View view) {
        // i tracks the ID last looked up, so the exception reports the first missing view. Checks
        // run in the order iv_bg, ll_select, tv_install, tv_interval.
        int i = R.id.iv_bg;
        RImageView rImageView = (RImageView) ViewBindings.findChildViewById(view, i);
        if (rImageView != null) {
            i = R.id.ll_select;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.tv_install;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_interval;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new FragmentDialCustomBinding((LinearLayout) view, rImageView, linearLayout, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
