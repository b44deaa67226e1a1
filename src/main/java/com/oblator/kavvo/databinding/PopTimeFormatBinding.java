/*
 * Binds the pop_time_format layout: two LinearLayouts, two AppCompatRadioButtons, and cancel,
 * confirm and title TextViews. inflate builds the tree and delegates to bind, which resolves the
 * seven children one after another and either returns a holder with all of them or throws naming
 * the first that is absent. Nothing here links the radio buttons to each other; any grouping or
 * checked state is left to the layout or the caller.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopTimeFormatBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * ll1, ll2, rb1 and rb2 come from the ids ll_1, ll_2, rb_1 and rb_2.
     */
    public final LinearLayout ll1;

    public final LinearLayout ll2;

    public final AppCompatRadioButton rb1;

    public final AppCompatRadioButton rb2;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    private PopTimeFormatBinding(LinearLayout rootView, LinearLayout ll1, LinearLayout ll2,
            AppCompatRadioButton rb1, AppCompatRadioButton rb2, TextView tvCancel,
            TextView tvConfirm, TextView tvTitle) {
        this.rootView = rootView;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopTimeFormatBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static PopTimeFormatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_time_format, parent, false);
        // Attaching is done by addView after inflation rather than by the inflater, so a true flag
        // with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopTimeFormatBinding bind(View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress; if rb_1 returns null the block is left with id
            // still set to rb_1, and the rb_2 and later lookups never run.
            id = R.id.ll_1;
            LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll1 != null) {
                id = R.id.ll_2;
                LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (ll2 != null) {
                    id = R.id.rb_1;
                    AppCompatRadioButton rb1 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (rb1 != null) {
                        id = R.id.rb_2;
                        AppCompatRadioButton rb2 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (rb2 != null) {
                            id = R.id.tv_cancel;
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCancel != null) {
                                id = R.id.tv_confirm;
                                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvConfirm != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        return new PopTimeFormatBinding((LinearLayout) rootView, ll1, ll2, rb1, rb2,
                                                tvCancel, tvConfirm, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break; the resource name of the failed id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
