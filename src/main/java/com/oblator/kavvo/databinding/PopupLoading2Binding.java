/*
 * Binds the popup_loading2 layout, whose root is a ConstraintLayout holding a loading_container
 * ConstraintLayout and a loading_img AppCompatImageView. bind casts the root first, then looks up
 * the two children, and the holder exposes the root both through getRoot and through the constRoot
 * field.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLoading2Binding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView; bind passes the cast root for both.
     */
    public final ConstraintLayout constRoot;

    public final ConstraintLayout loadingContainer;

    public final AppCompatImageView loadingImg;

    private PopupLoading2Binding(ConstraintLayout rootView, ConstraintLayout constRoot,
            ConstraintLayout loadingContainer, AppCompatImageView loadingImg) {
        this.rootView = rootView;
        this.constRoot = constRoot;
        this.loadingContainer = loadingContainer;
        this.loadingImg = loadingImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PopupLoading2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupLoading2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_loading2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupLoading2Binding bind(View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // and never reaches the missing-id message.
        ConstraintLayout constRoot = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // If loading_container is null, loading_img is not looked up and the exception names
            // loading_container.
            id = R.id.loading_container;
            ConstraintLayout loadingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer != null) {
                id = R.id.loading_img;
                AppCompatImageView loadingImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (loadingImg != null) {
                    return new PopupLoading2Binding(constRoot, constRoot, loadingContainer, loadingImg);
                }
            }
            break missingId;
        }
        // Reached only by the break; turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
