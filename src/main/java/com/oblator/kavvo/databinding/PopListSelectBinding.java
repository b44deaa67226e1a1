/*
 * Binds the pop_list_select layout, holding typed references to its cancel, confirm and title
 * TextViews and its WheelView. inflate creates the tree from R.layout.pop_list_select and
 * delegates to bind, which looks each child up once by id; the resulting object just keeps those
 * references for the caller to read.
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

public final class PopListSelectBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    public final WheelView wv;

    private PopListSelectBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm,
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

    public static PopListSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopListSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, and the view is added by hand only when asked;
        // attachToParent true with a null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.pop_list_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopListSelectBinding bind(View rootView) {
        int id;
        // The labeled block exists to be left by break when a lookup returns null; the code after
        // it turns the last id tried into a resource name for the message, so only the first
        // missing view is ever reported.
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
                            return new PopListSelectBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle, wv);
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
