/*
 * Inflates or wraps the item_home_edit layout and holds only its LinearLayout root, with no child
 * views to look up.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeEditBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemHomeEditBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is this layout's root; a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_home_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeEditBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message rootView on null input; no children are
        // checked, so any LinearLayout root is accepted.
        Objects.requireNonNull(rootView, "rootView");

        return new ItemHomeEditBinding((LinearLayout) rootView);
    }
}
