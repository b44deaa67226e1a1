/*
 * Holds typed references to the views of the watch face install screen: back and preview images, a
 * progress row with its bar and text, a name and a start label. inflate builds the layout and
 * passes it to bind, which checks each of the seven children in field order and returns a binding
 * only when all are found; otherwise it throws with the first missing ID. bind casts the root to
 * LinearLayout, so the layout's top element must be one.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

/**
 * View binding for R.layout.activity_dial_upgrade: the watch face preview, its name and the install
 * progress. All seven child views are required.
 */
public final class ActivityDialUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  /**
   * Reached only from bind after every view has been found, so no field is ever null.
   */
  private ActivityDialUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDial, @NonNull LinearLayout llProgress, @NonNull ProgressBar pb,
      @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDial = ivDial;
    this.llProgress = llProgress;
    this.pb = pb;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
  }

  /**
   * Returns the top view, the same one that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dial_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialUpgradeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on a miss id names that view: with iv_dial and
    // ll_progress present but pb absent, the exception reads 'Missing required view with ID:
    // ...:id/pb'.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dial;
      ImageView ivDial = ViewBindings.findChildViewById(rootView, id);
      if (ivDial == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityDialUpgradeBinding((LinearLayout) rootView, ivBack, ivDial, llProgress, pb,
          tvName, tvProgress, tvStart);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
