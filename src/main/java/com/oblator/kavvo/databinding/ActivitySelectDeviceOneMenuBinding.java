/*
 * Wraps the one-list device selection layout, exposing the back icon and the type RecyclerView.
 * Both inflate overloads pass the tree to bind, which looks up the two IDs in order and throws for
 * the first missing one, or else builds the binding. The root must be a LinearLayout because bind
 * casts it.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

/**
 * View binding for R.layout.activity_select_device_one_menu: the watch type list. All two child
 * views are required.
 */
public final class ActivitySelectDeviceOneMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvType;

  private ActivitySelectDeviceOneMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ActivitySelectDeviceOneMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs layout params during inflation; addView here attaches, and it fails on a
   * null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySelectDeviceOneMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_device_one_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceOneMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new ActivitySelectDeviceOneMenuBinding((LinearLayout) rootView, ivBack, rvType);
    }
    // Reached only through a break; a missing rv_type gives a message ending in
    // com.oblator.kavvo:id/rv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
