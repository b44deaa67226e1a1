/*
 * Gives typed access to the views of the pop_height layout: cancel, confirm and title TextViews
 * plus a WheelView. Both inflate overloads build the view tree and pass it to bind, which resolves
 * each required child once and throws if one is absent; bind also accepts a tree inflated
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

public final class PopHeightBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    public final WheelView wv;

    private PopHeightBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm,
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

    public static PopHeightBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout parameters are not resolved against a container,
        // so sizing is up to whoever adds the view.
        return inflate(inflater, null, false);
    }

    public static PopHeightBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopHeightBinding bind(View rootView) {
        int id;
        // The lookups are chained and id is set before each one, so a failure reports the first
        // missing id: with tv_confirm and wv both absent, the message names tv_confirm.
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
                            // Throws ClassCastException if the root is not a LinearLayout, even
                            // after every child was found.
                            return new PopHeightBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle, wv);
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
