/*
 * Holds typed references to the views of the drink reminder screen: a back image, an on/off
 * switch, three row layouts and three text views. inflate creates the layout and passes it to
 * bind, which searches the eight child IDs in field order and returns a binding only if all are
 * present. On the first missing ID it stops and throws, so a layout lacking several views reports
 * just one. The root is cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SwitchButton;

/**
 * View binding for R.layout.activity_drink_remind: the drink reminder switch, interval and time
 * range. All eight child views are required.
 */
public final class ActivityDrinkRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llInterval;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final SwitchButton sbEnable;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvStart;

  /**
   * Private; bind is the one caller and passes only views it has found.
   */
  private ActivityDrinkRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llInterval, @NonNull LinearLayout llStart,
      @NonNull SwitchButton sbEnable, @NonNull TextView tvEnd, @NonNull TextView tvInterval,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEnd = llEnd;
    this.llInterval = llInterval;
    this.llStart = llStart;
    this.sbEnable = sbEnable;
    this.tvEnd = tvEnd;
    this.tvInterval = tvInterval;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout parameters apply without the view being added
    // twice; the addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_drink_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets every miss jump to the same error code: if sb_enable is absent after
    // the three row layouts were found, id is R.id.sb_enable and the later views are never looked
    // up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_interval;
      LinearLayout llInterval = ViewBindings.findChildViewById(rootView, id);
      if (llInterval == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.sb_enable;
      SwitchButton sbEnable = ViewBindings.findChildViewById(rootView, id);
      if (sbEnable == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // All eight lookups succeeded; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityDrinkRemindBinding((LinearLayout) rootView, ivBack, llEnd, llInterval,
          llStart, sbEnable, tvEnd, tvInterval, tvStart);
    }
    // Reached only by a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
