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
 * Views of the item_custom_language layout, rooted at a LinearLayout.
 */
public final class ItemCustomLanguageBinding implements ViewBinding {
    public final ImageView ivSelect;
    private final LinearLayout rootView;
    public final TextView tvName;

    private ItemCustomLanguageBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.ivSelect = imageView;
        this.tvName = textView;
    }

    public static ItemCustomLanguageBinding bind(View view) {
        String str;
        // id follows each lookup so the message names the first view that came back null.
        int id = R.id.iv_select;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_select);
        if (imageView != null) {
            id = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (textView != null) {
                // A root that is not a LinearLayout throws ClassCastException here.
                return new ItemCustomLanguageBinding((LinearLayout) view, imageView, textView);
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemCustomLanguageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is always false on inflate; the view is added only when z is true, which requires a
     * non-null viewGroup.
     */
    public static ItemCustomLanguageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_custom_language, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
