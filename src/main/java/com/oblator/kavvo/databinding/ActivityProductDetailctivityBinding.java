/*
 * Gives typed access to the seven child views of the activity_product_detailctivity layout under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each child by ID and throws a
 * NullPointerException naming the first one that is absent. Otherwise bind builds the instance
 * once through the private constructor, leaving all fields fixed and non-null.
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

public final class ActivityProductDetailctivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivDevice;

  public final LinearLayout llSettings;

  public final TextView tvMac;

  public final TextView tvName;

  public final TextView tvTitle;

  public final TextView tvVersion;

  /**
   * Only bind calls this, and only after all seven lookups have returned non-null views.
   */
  private ActivityProductDetailctivityBinding(LinearLayout rootView, ImageView ivBack,
      ImageView ivDevice, LinearLayout llSettings, TextView tvMac, TextView tvName,
      TextView tvTitle, TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDevice = ivDevice;
    this.llSettings = llSettings;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProductDetailctivityBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  public static ActivityProductDetailctivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView only when asked; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_product_detailctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProductDetailctivityBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving by break keeps id at the failed lookup; if tv_mac and tv_version are both missing,
    // tv_mac is checked first and is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityProductDetailctivityBinding((LinearLayout) rootView, ivBack, ivDevice,
          llSettings, tvMac, tvName, tvTitle, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
