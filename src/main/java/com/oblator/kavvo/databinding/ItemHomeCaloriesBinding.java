/*
 * Inflates or wraps the item_home_calories layout and holds its LinearLayout root plus one
 * required CaloriesHomeView child. Both inflate overloads end in bind, which checks that the child
 * exists before building the holder, so every instance carries non-null, final view references.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.CaloriesHomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeCaloriesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CaloriesHomeView caloriesHomeView;

    private ItemHomeCaloriesBinding(@NonNull LinearLayout rootView,
            @NonNull CaloriesHomeView caloriesHomeView) {
        this.rootView = rootView;
        this.caloriesHomeView = caloriesHomeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeCaloriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root instead of the parent,
        // while a given parent still shapes its layout parameters; attaching is then done by hand,
        // so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_home_calories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeCaloriesBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.calories_home_view;
            CaloriesHomeView caloriesHomeView = ViewBindings.findChildViewById(rootView, id);
            if (caloriesHomeView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemHomeCaloriesBinding((LinearLayout) rootView, caloriesHomeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
