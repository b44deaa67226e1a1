/*
 * Gives typed access to the views of the activity_goal layout: a back image, three
 * AppCompatSeekBar controls, fourteen TextViews and the LinearLayout root. inflate creates the
 * layout and forwards its root to bind. bind can also be given a root directly. bind finds the
 * eighteen children in a fixed order and returns an instance only when all are present. Otherwise
 * it throws, naming the first absent id. The class sets no values or listeners on these views; it
 * only exposes them.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityGoalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to LinearLayout when the
   * instance is built.
   */
  private final LinearLayout rootView;

  public final ImageView ivBack;

  /**
   * sbCal, sbDis and sbStep each sit beside a group of TextViews with the same stem, for example
   * tvCal, tvCalLow, tvCalMid and tvCalBig. The class only exposes them; it does not tie a bar to
   * its labels.
   */
  public final AppCompatSeekBar sbCal;

  public final AppCompatSeekBar sbDis;

  public final AppCompatSeekBar sbStep;

  public final TextView tvCal;

  public final TextView tvCalBig;

  public final TextView tvCalLow;

  public final TextView tvCalMid;

  public final TextView tvConfirm;

  public final TextView tvDis;

  public final TextView tvDisBig;

  public final TextView tvDisLow;

  public final TextView tvDisMid;

  public final TextView tvStep;

  public final TextView tvStepBig;

  public final TextView tvStepLow;

  public final TextView tvStepMid;

  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been checked for null, so no field can be null.
   */
  private ActivityGoalBinding(LinearLayout rootView, ImageView ivBack, AppCompatSeekBar sbCal,
      AppCompatSeekBar sbDis, AppCompatSeekBar sbStep, TextView tvCal, TextView tvCalBig,
      TextView tvCalLow, TextView tvCalMid, TextView tvConfirm, TextView tvDis, TextView tvDisBig,
      TextView tvDisLow, TextView tvDisMid, TextView tvStep, TextView tvStepBig, TextView tvStepLow,
      TextView tvStepMid, TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.sbCal = sbCal;
    this.sbDis = sbDis;
    this.sbStep = sbStep;
    this.tvCal = tvCal;
    this.tvCalBig = tvCalBig;
    this.tvCalLow = tvCalLow;
    this.tvCalMid = tvCalMid;
    this.tvConfirm = tvConfirm;
    this.tvDis = tvDis;
    this.tvDisBig = tvDisBig;
    this.tvDisLow = tvDisLow;
    this.tvDisMid = tvDisMid;
    this.tvStep = tvStep;
    this.tvStepBig = tvStepBig;
    this.tvStepLow = tvStepLow;
    this.tvStepMid = tvStepMid;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so XML layout attributes on the root get no container to resolve against.
   * Use the three-argument form when the root will live inside a known ViewGroup.
   */
  public static ActivityGoalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGoalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself, which bind
    // needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_goal, parent, false);
    // Requires a non-null parent when true. addView runs before bind, so the root is already
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGoalBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first null. If iv_back through tv_cal_low are
      // found but tv_cal_mid is not, id holds R.id.tv_cal_mid at the break, and the message names
      // that id.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sb_cal;
      // The view under this id must be an AppCompatSeekBar or a subclass. Otherwise the cast
      // throws ClassCastException instead of reporting a missing view.
      AppCompatSeekBar sbCal = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbCal == null) {
        break missingId;
      }

      id = R.id.sb_dis;
      AppCompatSeekBar sbDis = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbDis == null) {
        break missingId;
      }

      id = R.id.sb_step;
      AppCompatSeekBar sbStep = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbStep == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_cal_big;
      TextView tvCalBig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalBig == null) {
        break missingId;
      }

      id = R.id.tv_cal_low;
      TextView tvCalLow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalLow == null) {
        break missingId;
      }

      id = R.id.tv_cal_mid;
      TextView tvCalMid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalMid == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_dis_big;
      TextView tvDisBig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisBig == null) {
        break missingId;
      }

      id = R.id.tv_dis_low;
      TextView tvDisLow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisLow == null) {
        break missingId;
      }

      id = R.id.tv_dis_mid;
      TextView tvDisMid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisMid == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_big;
      TextView tvStepBig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepBig == null) {
        break missingId;
      }

      id = R.id.tv_step_low;
      TextView tvStepLow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepLow == null) {
        break missingId;
      }

      id = R.id.tv_step_mid;
      TextView tvStepMid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepMid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast to LinearLayout happens
      // here, after the child checks.
      return new ActivityGoalBinding((LinearLayout) rootView, ivBack, sbCal, sbDis, sbStep, tvCal,
          tvCalBig, tvCalLow, tvCalMid, tvConfirm, tvDis, tvDisBig, tvDisLow, tvDisMid, tvStep,
          tvStepBig, tvStepLow, tvStepMid, tvTitle);
    }
    // Uses the id left by the failed step to build a readable resource name. It is then thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
