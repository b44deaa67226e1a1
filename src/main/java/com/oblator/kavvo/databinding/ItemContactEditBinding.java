/*
 * Binds a contact row whose RelativeLayout root also serves as the llRoot field, alongside an
 * ImageView, a LinearLayout and three TextViews. bind checks five children in turn and throws
 * naming the first one absent. The inflate overloads inflate the layout and hand the result to
 * bind.
 */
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

public final class ItemContactEditBinding implements ViewBinding {
    public final ImageView ivAction;
    public final LinearLayout ll;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both
     * constructor arguments; llRoot and getRoot() return one view.
     */
    public final RelativeLayout llRoot;
    private final RelativeLayout rootView;
    public final TextView tvName;
    public final TextView tvNumber;
    public final TextView tvSimple;

    private ItemContactEditBinding(RelativeLayout rootView, ImageView ivAction, LinearLayout ll, RelativeLayout llRoot, TextView tvName, TextView tvNumber, TextView tvSimple) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ll = ll;
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvSimple = tvSimple;
    }

    public static ItemContactEditBinding bind(View view) {
        int id = R.id.iv_action;
        ImageView ivAction = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_action);
        if (ivAction != null) {
            id = R.id.ll;
            LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll);
            if (ll != null) {
                // The root is cast midway through the checks, so a root that is not a
                // RelativeLayout throws ClassCastException before tv_name, tv_number or tv_simple
                // is looked up.
                RelativeLayout rootView = (RelativeLayout) view;
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    id = R.id.tv_number;
                    TextView tvNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_number);
                    if (tvNumber != null) {
                        id = R.id.tv_simple;
                        TextView tvSimple = (TextView) ViewBindings.findChildViewById(view, R.id.tv_simple);
                        if (tvSimple != null) {
                            // rootView appears twice because llRoot is the root view, not a
                            // separate child.
                            return new ItemContactEditBinding(rootView, ivAction, ll, rootView, tvName, tvNumber, tvSimple);
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, a missing tv_number stops the chain, and
        // tv_simple is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemContactEditBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the row unattached.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the inflated view is added to parent, which must then be non-null.
     */
    public static ItemContactEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contact_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
