/*
 * Inflates or wraps the item_pre_mood_detail layout and holds its RelativeLayout root with three
 * required TextViews: tvDate, tvType and tvValue. The view IDs here are camelCase and match the
 * field names exactly. Both inflate overloads end in bind, which builds the holder only after all
 * three lookups succeed.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPreMoodDetailBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvValue;

    private ItemPreMoodDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvType, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvType = tvType;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreMoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreMoodDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is inflated detached and returned for bind; a parent, when given,
        // supplies layout parameters and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_pre_mood_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreMoodDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Lookups run tvDate, tvType, tvValue, storing each ID in id first; so if tvType is
        // missing, id equals R.id.tvType at the break and tvValue is never searched.
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemPreMoodDetailBinding((RelativeLayout) rootView, tvDate, tvType, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
