package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.WheelView;

import k0.a_2;
import k0.b_2;

/**
 * Binds pop_weight; once bind returns, the four view fields are all non-null.
 */
public final class PopWeightBinding implements a_2 {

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
        return inflate(inflater, null, false);
    }

    public static PopWeightBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.pop_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopWeightBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup, so a failure reports the first missing view.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) b_2.a(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                TextView tvConfirm = (TextView) b_2.a(rootView, id);
                if (tvConfirm != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) b_2.a(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.wv;
                        WheelView wv = (WheelView) b_2.a(rootView, id);
                        if (wv != null) {
                            // Throws ClassCastException if the root is not a LinearLayout.
                            return new PopWeightBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle, wv);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a null lookup; the resource name makes the error readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
