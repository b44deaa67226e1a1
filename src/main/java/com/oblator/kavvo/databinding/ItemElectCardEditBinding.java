/*
 * Binds an edit row whose RelativeLayout root is also stored as llRoot, with two ImageViews, a
 * LinearLayout and a TextView beneath it. bind looks up four children in a fixed order and builds
 * the binding only when all are found. Otherwise it throws with the first missing ID. The inflate
 * overloads end in bind.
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

public final class ItemElectCardEditBinding implements ViewBinding {
    public final ImageView ivAction;
    public final ImageView ivCode;
    public final LinearLayout linDetail;
    /**
     * Refers to the root view itself, not a separate child, because bind passes rootView into both
     * slots.
     */
    public final RelativeLayout llRoot;
    private final RelativeLayout rootView;
    public final TextView tvName;

    private ItemElectCardEditBinding(RelativeLayout rootView, ImageView ivAction, ImageView ivCode, LinearLayout linDetail, RelativeLayout llRoot, TextView tvName) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivCode = ivCode;
        this.linDetail = linDetail;
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    public static ItemElectCardEditBinding bind(View view) {
        int id = R.id.iv_action;
        ImageView ivAction = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_action);
        if (ivAction != null) {
            id = R.id.ivCode;
            ImageView ivCode = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCode);
            if (ivCode != null) {
                id = R.id.linDetail;
                LinearLayout linDetail = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linDetail);
                if (linDetail != null) {
                    // Cast only after three children are found; a root that is not a
                    // RelativeLayout throws ClassCastException before tv_name is looked up.
                    RelativeLayout rootView = (RelativeLayout) view;
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        // rootView fills both the rootView and llRoot parameters.
                        return new ItemElectCardEditBinding(rootView, ivAction, ivCode, linDetail, rootView, tvName);
                    }
                }
            }
        }
        // id was last set before the failed lookup, so a missing linDetail reports linDetail, and
        // tv_name is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemElectCardEditBinding inflate(LayoutInflater inflater) {
        // No parent, so the row is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching keeps its layout params; attachToParent true needs
     * parent non-null for addView.
     */
    public static ItemElectCardEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_elect_card_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With attach true, the row is already in parent if bind then throws.
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
