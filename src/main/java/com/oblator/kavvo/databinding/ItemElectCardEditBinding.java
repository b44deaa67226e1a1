package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_elect_card_edit layout. llRoot is the root RelativeLayout itself, so llRoot
 * and getRoot() return the same object.
 */
public final class ItemElectCardEditBinding implements ViewBinding {
    public final ImageView ivAction;
    public final ImageView ivCode;
    public final LinearLayout linDetail;
    public final RelativeLayout llRoot;
    private final RelativeLayout rootView;
    public final TextView tvName;

    private ItemElectCardEditBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView) {
        this.rootView = relativeLayout;
        this.ivAction = imageView;
        this.ivCode = imageView2;
        this.linDetail = linearLayout;
        this.llRoot = relativeLayout2;
        this.tvName = textView;
    }

    public static ItemElectCardEditBinding bind(View view) {
        String str;
        // Lookup order is iv_action, ivCode, linDetail, tv_name; id follows it so the message
        // names the first absent view.
        int id = R.id.iv_action;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_action);
        if (imageView != null) {
            id = R.id.ivCode;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCode);
            if (imageView2 != null) {
                id = R.id.linDetail;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linDetail);
                if (linearLayout != null) {
                    // The root is cast only after linDetail is found and then reused for rootView
                    // and llRoot.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    id = R.id.tv_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (textView != null) {
                        return new ItemElectCardEditBinding(relativeLayout, imageView, imageView2, linearLayout, relativeLayout, textView);
                    }
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemElectCardEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating against viewGroup without attaching keeps its layout params; z true needs
     * viewGroup non-null for addView.
     */
    public static ItemElectCardEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_elect_card_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
