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

/**
 * Views of the item_edit_card layout. llEdit is the root view itself, not a separate child.
 */
public final class ItemEditCardBinding implements ViewBinding {
    public final ImageView ivAction;
    public final LinearLayout llEdit;
    private final LinearLayout rootView;
    public final TextView tvItem;

    private ItemEditCardBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.ivAction = imageView;
        this.llEdit = linearLayout2;
        this.tvItem = textView;
    }

    public static ItemEditCardBinding bind(View view) {
        String str;
        // id names the view being looked up, so the exception reports the first one missing.
        int id = R.id.iv_action;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_action);
        if (imageView != null) {
            // Cast before tv_item is checked; a non-LinearLayout root throws ClassCastException
            // here.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.tv_item;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item);
            if (textView != null) {
                return new ItemEditCardBinding(linearLayout, imageView, linearLayout, textView);
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemEditCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true adds the view to viewGroup, which must then be non-null.
     */
    public static ItemEditCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_edit_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
