/*
 * Binds a dial row with a LinearLayout root, which is also held in linContent. Under the root sit
 * an ImageView, a RelativeLayout, two TextViews and a ProgressBar. bind finds five children in a
 * set order and throws naming the first absent one; both inflate overloads feed the inflated root
 * to bind.
 */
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

public final class ItemDialMarketBinding implements ViewBinding {
    public final ImageView ivDial;
    /**
     * Holds the same object as rootView, since bind passes the cast root for both constructor
     * arguments.
     */
    public final LinearLayout linContent;
    public final ProgressBar pb;
    public final RelativeLayout rlDown;
    private final LinearLayout rootView;
    public final TextView tvDown;
    public final TextView tvName;

    private ItemDialMarketBinding(LinearLayout rootView, ImageView ivDial, LinearLayout linContent, ProgressBar pb, RelativeLayout rlDown, TextView tvDown, TextView tvName) {
        this.rootView = rootView;
        this.ivDial = ivDial;
        this.linContent = linContent;
        this.pb = pb;
        this.rlDown = rlDown;
        this.tvDown = tvDown;
        this.tvName = tvName;
    }

    public static ItemDialMarketBinding bind(View view) {
        int id = R.id.iv_dial;
        ImageView ivDial = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dial);
        if (ivDial != null) {
            // The root is cast right after the first lookup, so a root that is not a LinearLayout
            // throws ClassCastException before the remaining children are searched.
            LinearLayout rootView = (LinearLayout) view;
            id = R.id.pb;
            ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
            if (pb != null) {
                id = R.id.rl_down;
                RelativeLayout rlDown = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_down);
                if (rlDown != null) {
                    id = R.id.tv_down;
                    TextView tvDown = (TextView) ViewBindings.findChildViewById(view, R.id.tv_down);
                    if (tvDown != null) {
                        id = R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (tvName != null) {
                            // rootView is passed twice, filling both rootView and linContent.
                            return new ItemDialMarketBinding(rootView, ivDial, rootView, pb, rlDown, tvDown, tvName);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried. If rl_down is missing, tv_down and tv_name are never looked
        // up, and the message names rl_down.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemDialMarketBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns a detached row.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for layout params; with attachToParent true it must be non-null
     * because the view is added by hand.
     */
    public static ItemDialMarketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dial_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attach is true, parent.addView has already run before bind can throw for a missing
        // child.
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
