/*
 * Inflates or wraps the item_no_permission layout and holds just its LinearLayout root; no child
 * views are bound here.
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

public final class ItemNoPermissionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemNoPermissionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root; attachToParent
        // true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_no_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoPermissionBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException with the message rootView; otherwise the only
        // check is the LinearLayout cast, which throws ClassCastException for other root types.
        Objects.requireNonNull(rootView, "rootView");

        return new ItemNoPermissionBinding((LinearLayout) rootView);
    }
}
