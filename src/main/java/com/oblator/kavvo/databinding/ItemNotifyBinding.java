/*
 * Inflates or wraps the item_notify layout and holds its LinearLayout root with two required
 * children, a SwitchButton stored as sbEnable and a TextView stored as tvType. Both inflate
 * overloads route through bind, so any instance has both children found.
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
import com.oblator.kavvo.ui.view.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotifyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton sbEnable;

    @NonNull
    public final TextView tvType;

    private ItemNotifyBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton sbEnable,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.sbEnable = sbEnable;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root rather than the parent; the parent still sets its
        // layout parameters and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // sb_enable is searched before tv_type, and id is updated before each search, so when both
        // are missing the exception names only sb_enable.
        missingId: {
            id = R.id.sb_enable;
            SwitchButton sbEnable = ViewBindings.findChildViewById(rootView, id);
            if (sbEnable == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemNotifyBinding((LinearLayout) rootView, sbEnable, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
