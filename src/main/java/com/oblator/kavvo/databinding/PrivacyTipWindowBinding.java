package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

/**
 * A view binding for the privacy tip window layout.
 * <p>
 * This class provides a convenient way to access the views in the
 * {@code R.layout.privacy_tip_window} file.
 */
public final class PrivacyTipWindowBinding implements ViewBinding {
    /**
     * Returned by getRoot(). Every other field is a descendant that bind() finds under this root.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlCancel;
    @NonNull
    public final RelativeLayout rlDone;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPrivacyAgreement;
    @NonNull
    public final TextView tvUserAgreement;

    private PrivacyTipWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlDone,
            @NonNull TextView tvContent, @NonNull TextView tvPrivacyAgreement,
            @NonNull TextView tvUserAgreement) {
        this.rootView = rootView;
        this.rlCancel = rlCancel;
        this.rlDone = rlDone;
        this.tvContent = tvContent;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the given root
     * {@code R.layout.privacy_tip_window}, binds it, and returns a new binding of it.
     * <p>
     * This method inflates a new view hierarchy from {@code R.layout.privacy_tip_window}
     * and calls {@link #bind(View)} to return a binding for the new hierarchy.
     *
     * @param inflater {@link LayoutInflater} to inflate the layout
     * @return A new view binding representing the inflated layout
     */
    @NonNull
    public static PrivacyTipWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the given root {@code R.layout.privacy_tip_window},
     * binds it, and returns a new binding of it.
     * <p>
     * This method inflates a new view hierarchy from {@code R.layout.privacy_tip_window},
     * binds it, and calls {@link #bind(View)} to return a binding for the hierarchy.
     *
     * @param inflater {@link LayoutInflater} to use when inflating the layout
     * @param parent If {@code attachToParent} is {@code true}, this parent is the view that
     *               will be the parent of the inflated view. Otherwise, all layout params
     *               of the inflated view will be preserved
     * @param attachToParent Whether the inflated view hierarchy should be attached to the
     *                       {@code parent}
     * @return A new view binding representing the inflated layout
     */
    @NonNull
    public static PrivacyTipWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind() gets the inflated root rather than
        // the parent. The parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.privacy_tip_window, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@link View} to a new {@link PrivacyTipWindowBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new view binding representing the inflated layout
     */
    @NonNull
    public static PrivacyTipWindowBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so after a break it names the first view that was
        // not found.
        int id;
        // Views are checked in a fixed order. The first missing one ends the block, and later ones
        // are never looked up.
        missingId: {
            id = R.id.rl_cancel;
            RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
            if (rlCancel == null) {
                break missingId;
            }

            id = R.id.rl_done;
            RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
            if (rlDone == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvPrivacyAgreement;
            TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tvUserAgreement;
            TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new PrivacyTipWindowBinding((RelativeLayout) rootView, rlCancel, rlDone,
                    tvContent, tvPrivacyAgreement, tvUserAgreement);
        }
        // This is reached only through a break. The message carries the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
