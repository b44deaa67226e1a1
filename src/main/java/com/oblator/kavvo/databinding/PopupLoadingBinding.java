/*
 * Binds the popup_loading layout, a LinearLayout root holding a SpinKitView and a TextView for
 * content. inflate creates the tree and passes it to bind, which requires both children and
 * otherwise throws.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLoadingBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final SpinKitView spinKit;

    public final TextView tvContent;

    private PopupLoadingBinding(LinearLayout rootView, SpinKitView spinKit, TextView tvContent) {
        this.rootView = rootView;
        this.spinKit = spinKit;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupLoadingBinding inflate(LayoutInflater inflater) {
        // No parent is supplied, so the root comes back detached with its layout attributes not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static PopupLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; addView adds it only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            // spin_kit is checked before tv_content, so if both are missing the message names
            // spin_kit.
            id = R.id.spin_kit;
            SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
            if (spinKit != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    // The root is cast rather than looked up; a non-LinearLayout root throws
                    // ClassCastException.
                    return new PopupLoadingBinding((LinearLayout) rootView, spinKit, tvContent);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
