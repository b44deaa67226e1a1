/*
 * Binds the pop_unit layout, which holds imperial and metric LinearLayouts and
 * AppCompatRadioButtons alongside tv1, tv2 and cancel, confirm and title TextViews. Callers
 * inflate through inflate or pass an existing tree to bind; bind resolves all nine children in a
 * fixed order and builds the holder only if every one is found. The returned object exposes them
 * as final public fields and the root through getRoot.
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

public final class PopUnitBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * llImperial and llMetric are the containers found under ll_imperial and ll_metric; rbImperial
     * and rbMetric are separate views found under rb_imperial and rb_metric.
     */
    public final LinearLayout llImperial;

    public final LinearLayout llMetric;

    public final AppCompatRadioButton rbImperial;

    public final AppCompatRadioButton rbMetric;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    private PopUnitBinding(LinearLayout rootView, LinearLayout llImperial, LinearLayout llMetric,
            AppCompatRadioButton rbImperial, AppCompatRadioButton rbMetric, TextView tv1,
            TextView tv2, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        this.rootView = rootView;
        this.llImperial = llImperial;
        this.llMetric = llMetric;
        this.rbImperial = rbImperial;
        this.rbMetric = rbMetric;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopUnitBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its layout attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    public static PopUnitBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView runs only when attachToParent is true, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.pop_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopUnitBinding bind(View rootView) {
        int id;
        // Nine chained lookups, each guarded by the one before: id always holds the view being
        // looked up, so after a break it names the first null result. With tv1 and tv_title both
        // absent, tv1 is reported, since it is checked fifth and tv_title ninth.
        missingId: {
            id = R.id.ll_imperial;
            LinearLayout llImperial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llImperial != null) {
                id = R.id.ll_metric;
                LinearLayout llMetric = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llMetric != null) {
                    id = R.id.rb_imperial;
                    AppCompatRadioButton rbImperial = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (rbImperial != null) {
                        id = R.id.rb_metric;
                        AppCompatRadioButton rbMetric = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (rbMetric != null) {
                            id = R.id.tv1;
                            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tv1 != null) {
                                id = R.id.tv2;
                                TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tv2 != null) {
                                    id = R.id.tv_cancel;
                                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvCancel != null) {
                                        id = R.id.tv_confirm;
                                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvConfirm != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                // Only at this point is rootView cast to
                                                // LinearLayout; a root of another type throws
                                                // ClassCastException.
                                                return new PopUnitBinding((LinearLayout) rootView, llImperial, llMetric,
                                                        rbImperial, rbMetric, tv1, tv2, tvCancel, tvConfirm,
                                                        tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Builds the message from the resource name of the id that failed, then throws; no
        // partially filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
