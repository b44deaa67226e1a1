/*
 * Gathers typed references to the photo-taking screen's views; inflate builds the tree from its
 * layout resource, optionally adds it to a parent, then hands it to bind, which checks each
 * required child by ID in field order and throws on the first one absent. The top view must be a
 * LinearLayout, since bind casts it before the private constructor stores it with the other
 * references.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTakePhotoBinding implements ViewBinding {
    @NonNull
    public final Button btnFrontBack;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final ImageView ivTake;
    /**
     * A RelativeLayout nested inside the tree and found by ID like the other fields; it is
     * distinct from the LinearLayout that getRoot returns.
     */
    @NonNull
    public final RelativeLayout photoRoot;
    @NonNull
    public final TextView tvTitle;
    private final LinearLayout rootView;

    private ActivityTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnFrontBack,
            @NonNull ImageView ivBack, @NonNull ImageView ivPhoto, @NonNull ImageView ivSwitch,
            @NonNull ImageView ivTake, @NonNull RelativeLayout photoRoot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnFrontBack = btnFrontBack;
        this.ivBack = ivBack;
        this.ivPhoto = ivPhoto;
        this.ivSwitch = ivSwitch;
        this.ivTake = ivTake;
        this.photoRoot = photoRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the top view the parent's LayoutParams type
        // while inflate still returns that top view, which bind needs.
        View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID for the error message.
        int id;
        missingId: {
            // If both btn_front_back and tv_title were missing, the message would name
            // btn_front_back, because it is checked first.
            id = R.id.btn_front_back;
            Button btnFrontBack = ViewBindings.findChildViewById(rootView, id);
            if (btnFrontBack == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.iv_take;
            ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
            if (ivTake == null) {
                break missingId;
            }

            id = R.id.photo_root;
            RelativeLayout photoRoot = ViewBindings.findChildViewById(rootView, id);
            if (photoRoot == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order has to match the constructor, since several share a type; the cast
            // throws a ClassCastException if the top view is not a LinearLayout.
            return new ActivityTakePhotoBinding((LinearLayout) rootView, btnFrontBack, ivBack, ivPhoto, ivSwitch,
                    ivTake, photoRoot, tvTitle);
        }
        // Reached only by a break above; id holds the first ID not found, turned into a name like
        // com.oblator.kavvo:id/iv_take for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
