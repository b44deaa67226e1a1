package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_dial_market layout. linContent is the root LinearLayout itself, so it and
 * getRoot() are the same object.
 */
public final class ItemDialMarketBinding implements ViewBinding {
    public final ImageView ivDial;
    public final LinearLayout linContent;
    public final ProgressBar pb;
    public final RelativeLayout rlDown;
    private final LinearLayout rootView;
    public final TextView tvDown;
    public final TextView tvName;

    private ItemDialMarketBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, ProgressBar progressBar, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.ivDial = imageView;
        this.linContent = linearLayout2;
        this.pb = progressBar;
        this.rlDown = relativeLayout;
        this.tvDown = textView;
        this.tvName = textView2;
    }

    public static ItemDialMarketBinding bind(View view) {
        String str;
        // id is updated before each lookup so the exception names the first missing view.
        int id = R.id.iv_dial;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dial);
        if (imageView != null) {
            // The root is cast right after iv_dial is found and passed twice to the constructor,
            // as rootView and linContent; a root of another type throws ClassCastException before
            // pb is checked.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.pb;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
            if (progressBar != null) {
                id = R.id.rl_down;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_down);
                if (relativeLayout != null) {
                    id = R.id.tv_down;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_down);
                    if (textView != null) {
                        id = R.id.tv_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (textView2 != null) {
                            return new ItemDialMarketBinding(linearLayout, imageView, linearLayout, progressBar, relativeLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemDialMarketBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed only for layout params; with z true it must be non-null because the
     * view is added by hand.
     */
    public static ItemDialMarketBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_dial_market, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
