/*
 * Wraps the device scan screen's layout, exposing the ScanningView, back icon, result list and two
 * labels as fields. Every inflate path ends in bind, which finds the five views by ID in a fixed
 * order and builds the binding only when all exist. Otherwise it throws with the first missing ID.
 * Callers rely on the root being a LinearLayout, since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.ScanningView;

/**
 * View binding for R.layout.activity_scan: the scan animation and the list of found watches. All
 * five child views are required.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.content and typed as ScanningView, so a different view class under that ID
   * fails when bind assigns it.
   */
  @NonNull
  public final ScanningView content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvScan;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvScanTip;

  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull ScanningView content,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvScan, @NonNull TextView tvAction,
      @NonNull TextView tvScanTip) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.rvScan = rvScan;
    this.tvAction = tvAction;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater compute layout params without attaching; the explicit addView
   * then attaches once, and it needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      ScanningView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_scan;
      RecyclerView rvScan = ViewBindings.findChildViewById(rootView, id);
      if (rvScan == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the four earlier views are all present.
      id = R.id.tv_scan_tip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new ActivityScanBinding((LinearLayout) rootView, content, ivBack, rvScan, tvAction,
          tvScanTip);
    }
    // id still holds the failed lookup, which is turned into a name like
    // com.oblator.kavvo:id/rv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
