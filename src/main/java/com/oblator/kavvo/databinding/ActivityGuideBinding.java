/*
 * Binds the activity_guide layout: two ImageViews looked up by id, plus the root RelativeLayout
 * itself. inflate creates the layout and passes its root to bind. bind throws, naming the first
 * absent id, if either image is missing.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuideBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBg;

  public final ImageView ivLogo;

  /**
   * The same object as rootView. It is taken from the root directly, not searched for, so it can
   * never be the missing view.
   */
  public final RelativeLayout llRoot;

  private ActivityGuideBinding(RelativeLayout rootView, ImageView ivBg, ImageView ivLogo,
      RelativeLayout llRoot) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.llRoot = llRoot;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGuideBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If ivBg is absent, id stays R.id.ivBg and the message names it. ivLogo is checked only
      // after ivBg is found.
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused. A root that is not a RelativeLayout fails
      // with ClassCastException, not the missing-view error.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      return new ActivityGuideBinding((RelativeLayout) rootView, ivBg, ivLogo, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
