/*
 * Gives typed access to the views of the activity_language layout, whose root is a
 * LinearLayoutCompat: a back image, a LinearLayout, a SwitchButton named sbSys and three text
 * views. inflate builds the tree from the layout and hands its root to bind; bind resolves each id
 * once and returns a binding only when all six views exist, otherwise it throws naming the first
 * missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageBinding implements ViewBinding {

  /**
   * Held as LinearLayoutCompat, not LinearLayout, because bind casts the root to that class; a
   * root of any other class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final SwitchButton sbSys;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvTitle;

  private ActivityLanguageBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCustom, @NonNull SwitchButton sbSys, @NonNull TextView tvAction,
      @NonNull TextView tvCustom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCustom = llCustom;
    this.sbSys = sbSys;
    this.tvAction = tvAction;
    this.tvCustom = tvCustom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is not attached anywhere;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView afterwards,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first missing view; id keeps that view's id
    // for the message built after the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.sb_sys;
      SwitchButton sbSys = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbSys == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayoutCompat) rootView, ivBack, llCustom, sbSys,
          tvAction, tvCustom, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
