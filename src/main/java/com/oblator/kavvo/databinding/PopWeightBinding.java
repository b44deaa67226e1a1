/*
 * Holds typed references into the pop_weight layout: cancel, confirm and title TextViews and a
 * WheelView. The inflate overloads create the tree and delegate to bind, which finds each required
 * child once and throws naming the first one missing; bind can also wrap a tree that was inflated
 * elsewhere.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopWeightBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    public final WheelView wv;

    private PopWeightBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm,
            TextView tvTitle, WheelView wv) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.wv = wv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopWeightBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller places and sizes the returned root.
        return inflate(inflater, null, false);
    }

    public static PopWeightBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is handled by addView below rather than by the inflater; it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopWeightBinding bind(View rootView) {
        int id;
        // id is set before each lookup and only the first null is reported: if tv_cancel is
        // missing, nothing else is looked up and the message names tv_cancel.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvConfirm != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.wv;
                        WheelView wv = (WheelView) ViewBindings.findChildViewById(rootView, id);
                        if (wv != null) {
                            // A root that is not a LinearLayout throws ClassCastException here.
                            return new PopWeightBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle, wv);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
