/*
 * Binds the activity_more_setting layout, whose root is a LinearLayout, to six typed fields: one
 * ImageView, four LinearLayouts and one TextView. inflate creates the tree and bind collects the
 * children in declaration order. If a child is missing, bind throws with the resource name of the
 * first missing id.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityMoreSettingBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llAbout;
    @NonNull
    public final LinearLayout llDestroy;
    @NonNull
    public final LinearLayout llPrivacy;
    @NonNull
    public final LinearLayout llUserAgreement;
    /**
     * The root is a LinearLayout, like four of the fields. bind casts view to it, so if the root
     * changes class the cast fails even when all ids exist.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Four parameters share the LinearLayout type. Their order must match the argument list in
     * bind, or rows would be stored in the wrong fields without any compile error.
     */
    private ActivityMoreSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llAbout, @NonNull LinearLayout llDestroy, @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llUserAgreement, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAbout = llAbout;
        this.llDestroy = llDestroy;
        this.llPrivacy = llPrivacy;
        this.llUserAgreement = llUserAgreement;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityMoreSettingBinding bind(@NonNull View view) {
        // Lookups run iv_back, ll_about, ll_destroy, ll_privacy, ll_user_agreement, tv_title. A
        // layout lacking both ll_privacy and tv_title reports ll_privacy.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            id = R.id.ll_about;
            LinearLayout llAbout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_about);
            if (llAbout != null) {
                id = R.id.ll_destroy;
                LinearLayout llDestroy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_destroy);
                if (llDestroy != null) {
                    id = R.id.ll_privacy;
                    LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_privacy);
                    if (llPrivacy != null) {
                        id = R.id.ll_user_agreement;
                        LinearLayout llUserAgreement = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_user_agreement);
                        if (llUserAgreement != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null) {
                                // Reached only when all six lookups succeeded; the root cast to
                                // LinearLayout is the final check.
                                return new ActivityMoreSettingBinding((LinearLayout) view, ivBack, llAbout, llDestroy, llPrivacy, llUserAgreement, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id that was being looked up when the chain stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the new root is returned and passed to bind.
        View root = layoutInflater.inflate(R.layout.activity_more_setting, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent requires viewGroup to be non-null.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
