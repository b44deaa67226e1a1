/*
 * Inflates or wraps the item_home_step layout and holds its LinearLayout root with three required
 * children: a StepHomeView and the TextViews tvStep and tvStepUnit. Each inflate overload
 * delegates to bind, which finds all three before the private constructor runs, so callers get
 * either a fully filled holder or a NullPointerException naming the missing view.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.StepHomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeStepBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StepHomeView stepHomeView;

    @NonNull
    public final TextView tvStep;

    @NonNull
    public final TextView tvStepUnit;

    private ItemHomeStepBinding(@NonNull LinearLayout rootView,
            @NonNull StepHomeView stepHomeView, @NonNull TextView tvStep,
            @NonNull TextView tvStepUnit) {
        this.rootView = rootView;
        this.stepHomeView = stepHomeView;
        this.tvStep = tvStep;
        this.tvStepUnit = tvStepUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false gives back this layout's root rather than the parent;
        // attachToParent true then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeStepBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Each step writes its ID to id before searching, so if tv_step is missing, id equals
        // R.id.tv_step at the break and tv_step_unit is skipped.
        missingId: {
            id = R.id.step_home_view;
            StepHomeView stepHomeView = ViewBindings.findChildViewById(rootView, id);
            if (stepHomeView == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_step_unit;
            TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStepUnit == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new ItemHomeStepBinding((LinearLayout) rootView, stepHomeView, tvStep,
                    tvStepUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
