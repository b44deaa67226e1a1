/*
 * Binds an editable card row whose LinearLayout root doubles as llEdit, with an ImageView and a
 * TextView as children. bind checks the two children and throws naming the missing one; inflate
 * funnels into bind.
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

public final class ItemEditCardBinding implements ViewBinding {
    public final ImageView ivAction;
    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    public final LinearLayout llEdit;
    private final LinearLayout rootView;
    public final TextView tvItem;

    private ItemEditCardBinding(LinearLayout rootView, ImageView ivAction, LinearLayout llEdit, TextView tvItem) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.llEdit = llEdit;
        this.tvItem = tvItem;
    }

    public static ItemEditCardBinding bind(View view) {
        int id = R.id.iv_action;
        ImageView ivAction = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_action);
        if (ivAction != null) {
            // The root cast comes between the two lookups, so a root that is not a LinearLayout
            // throws ClassCastException before tv_item is checked.
            LinearLayout rootView = (LinearLayout) view;
            id = R.id.tv_item;
            TextView tvItem = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item);
            if (tvItem != null) {
                // Reached only when iv_action and tv_item were both found.
                return new ItemEditCardBinding(rootView, ivAction, rootView, tvItem);
            }
        }
        // The message uses the resource name of the ID in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemEditCardBinding inflate(LayoutInflater inflater) {
        // No parent, and the row is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the view to parent, which must then be non-null.
     */
    public static ItemEditCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
