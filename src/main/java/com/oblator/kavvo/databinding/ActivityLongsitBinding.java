/*
 * Gives typed access to the views of the activity_longsit layout: a back image, three LinearLayout
 * rows, a SwitchButton and five text views below a LinearLayout root. inflate creates the tree
 * from the layout and sends its root to bind, or a caller can call bind on an existing tree. bind
 * searches for the ten ids in one fixed order and builds the binding only if each is found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLongsitBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts to LinearLayout, so a layout with another root class
   * fails with ClassCastException.
   */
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
  public final TextView tvAction;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called from bind alone, and only once all ten views were found.
   */
  private ActivityLongsitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llInterval, @NonNull LinearLayout llStart,
      @NonNull SwitchButton sbEnable, @NonNull TextView tvAction, @NonNull TextView tvEnd,
      @NonNull TextView tvInterval, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEnd = llEnd;
    this.llInterval = llInterval;
    this.llStart = llStart;
    this.sbEnable = sbEnable;
    this.tvAction = tvAction;
    this.tvEnd = tvEnd;
    this.tvInterval = tvInterval;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongsitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout root that bind expects,
    // while the parent still lets the inflater build layout parameters for it. Attachment follows
    // through addView, which fails with NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_longsit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongsitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id on the missing view; for
    // example, if ll_interval and tv_end are both absent, only ll_interval is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_interval;
      LinearLayout llInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInterval == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.sb_enable;
      SwitchButton sbEnable = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbEnable == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLongsitBinding((LinearLayout) rootView, ivBack, llEnd, llInterval,
          llStart, sbEnable, tvAction, tvEnd, tvInterval, tvStart, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
