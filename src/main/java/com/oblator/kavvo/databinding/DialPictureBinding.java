/*
 * Gives typed access to the dial_picture layout: a DialView, a background image, a selection row,
 * and install and interval labels. inflate builds the tree and passes its root to bind. bind, also
 * callable on an existing view, looks up the five children in order and throws
 * NullPointerException with the resource name of the first missing one. The resulting holder is
 * immutable.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.htsmart.wristband2.dial.DialView;
import com.oblator.kavvo.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialPictureBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * DialView is a custom view type from an imported library. Lookup only checks that a view exists
   * and assigns it to this type, so the view with dial_view in the layout must be a DialView.
   */
  @NonNull
  public final DialView dialView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvInterval;

  private DialPictureBinding(@NonNull LinearLayout rootView, @NonNull DialView dialView,
      @NonNull ImageView ivBg, @NonNull LinearLayout llSelect, @NonNull TextView tvInstall,
      @NonNull TextView tvInterval) {
    this.rootView = rootView;
    this.dialView = dialView;
    this.ivBg = ivBg;
    this.llSelect = llSelect;
    this.tvInstall = tvInstall;
    this.tvInterval = tvInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dial_picture, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups go dial_view, iv_bg, ll_select, tv_install, tv_interval. If both iv_bg and
    // tv_install were absent, only iv_bg would be reported, because the search stops at the first
    // miss.
    missingId: {
      id = R.id.dial_view;
      DialView dialView = ViewBindings.findChildViewById(rootView, id);
      if (dialView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new DialPictureBinding((LinearLayout) rootView, dialView, ivBg, llSelect, tvInstall,
          tvInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
