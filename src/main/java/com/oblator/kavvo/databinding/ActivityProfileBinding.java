/*
 * Exposes the activity_profile layout as a LinearLayout root plus fifteen typed child views: two
 * ImageViews, seven LinearLayout rows and six TextViews. Either inflate overload leads to bind,
 * which checks each child by ID in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Otherwise bind hands all of them to the private constructor, so every
 * public field is assigned once and is non-null.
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

public final class ActivityProfileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivIcon;

  public final LinearLayout llBirth;

  public final LinearLayout llGender;

  /**
   * llGoal is the one LinearLayout with no TextView field alongside it; bind still requires it, so
   * removing it from the layout breaks binding even though this class holds no text for it.
   */
  public final LinearLayout llGoal;

  public final LinearLayout llHeight;

  /**
   * llIcon pairs with the ivIcon ImageView rather than a TextView; bind requires both IDs.
   */
  public final LinearLayout llIcon;

  public final LinearLayout llName;

  public final LinearLayout llWeight;

  public final TextView tvBirth;

  public final TextView tvGender;

  public final TextView tvHeight;

  public final TextView tvName;

  public final TextView tvTitle;

  public final TextView tvWeight;

  /**
   * Parameter order matches bind's lookup order; several arguments share a type, so reordering
   * them would still compile but would assign views to the wrong fields.
   */
  private ActivityProfileBinding(LinearLayout rootView, ImageView ivBack, ImageView ivIcon,
      LinearLayout llBirth, LinearLayout llGender, LinearLayout llGoal, LinearLayout llHeight,
      LinearLayout llIcon, LinearLayout llName, LinearLayout llWeight, TextView tvBirth,
      TextView tvGender, TextView tvHeight, TextView tvName, TextView tvTitle, TextView tvWeight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llBirth = llBirth;
    this.llGender = llGender;
    this.llGoal = llGoal;
    this.llHeight = llHeight;
    this.llIcon = llIcon;
    this.llName = llName;
    this.llWeight = llWeight;
    this.tvBirth = tvBirth;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; addView does so when requested and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProfileBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup so that a break leaves it naming the view that failed;
    // control falls past the end of this block only through such a break.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_birth;
      LinearLayout llBirth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_goal;
      LinearLayout llGoal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGoal == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; the cast to LinearLayout throws
      // ClassCastException if the root passed to bind is of another class.
      return new ActivityProfileBinding((LinearLayout) rootView, ivBack, ivIcon, llBirth, llGender,
          llGoal, llHeight, llIcon, llName, llWeight, tvBirth, tvGender, tvHeight, tvName, tvTitle,
          tvWeight);
    }
    // If, say, tv_birth is absent, its lookup is the first to fail after the nine image and layout
    // checks, and the message ends in the resource name :id/tv_birth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
