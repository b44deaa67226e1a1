/*
 * Binds a language list row: a LinearLayout root with an ImageView and a TextView. bind looks up
 * both children and throws if either is missing; both inflate paths end in bind.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomLanguageBinding implements ViewBinding {
    public final ImageView ivSelect;
    private final LinearLayout rootView;
    public final TextView tvName;

    private ItemCustomLanguageBinding(LinearLayout rootView, ImageView ivSelect, TextView tvName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    public static ItemCustomLanguageBinding bind(View view) {
        // ivSelect is looked up first, so when both children are absent the message names
        // iv_select.
        int id = R.id.iv_select;
        ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_select);
        if (ivSelect != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (tvName != null) {
                // The root cast happens only after both children are found, and it throws
                // ClassCastException if the root is not a LinearLayout.
                return new ItemCustomLanguageBinding((LinearLayout) view, ivSelect, tvName);
            }
        }
        // getResourceName gives the readable name for the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemCustomLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the returned row is not in any container.
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false on inflate; the view is added only when attachToParent is true, which
     * requires a non-null parent.
     */
    public static ItemCustomLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_custom_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
