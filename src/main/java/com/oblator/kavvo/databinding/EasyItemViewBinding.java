/*
 * Gives typed access to the easy_item_view layout: three images (arrow, red point and a main
 * image) and three TextViews (one called line, a content text and a right-side text). Unlike the
 * LinearLayout bindings, this one has a RelativeLayout root. inflate builds the tree and passes
 * its root to bind. bind looks up all six children in order and throws NullPointerException with
 * the resource name of the first one not found.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

public final class EasyItemViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout with another root type would
   * throw ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgRedPoint;

  @NonNull
  public final ImageView imgView;

  /**
   * The view with the line ID must be a TextView, since the lookup result is assigned to that
   * type.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRightContent;

  private EasyItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgRedPoint, @NonNull ImageView imgView, @NonNull TextView line,
      @NonNull TextView tvContent, @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgRedPoint = imgRedPoint;
    this.imgView = imgView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the RelativeLayout root; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.easy_item_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The six lookups run in declaration order. If imgView is missing, id holds R.id.imgView when
    // the block is left, and line, tvContent and tvRightContent are never searched.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgRedPoint;
      ImageView imgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPoint == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRightContent;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new EasyItemViewBinding((RelativeLayout) rootView, imgArrow, imgRedPoint, imgView, line,
          tvContent, tvRightContent);
    }
    // Resolved through the root view's resources, so the message carries the full resource name of
    // the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
