/*
 * Holds typed references to the fourteen child views of the activity_pre_mood_sett layout under a
 * LinearLayout root. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child by ID, throws a NullPointerException naming the first one that is
 * absent, and otherwise creates the instance through the private constructor. As a result, every
 * public field on an existing instance is set once and is non-null.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPreMoodSettBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose top element is any other
   * class fails with ClassCastException, but only after all the child lookups have succeeded.
   */
  private final LinearLayout rootView;

  public final CardView cardTop;

  public final ImageView ivBack;

  public final LinearLayout llEnd;

  public final LinearLayout llInterval;

  public final LinearLayout llStart;

  public final RelativeLayout relAutoTest;

  /**
   * Typed as the project's own SwitchButton; if the view carrying sb_enable is of another class,
   * the cast in bind throws ClassCastException rather than the missing-view NullPointerException.
   */
  public final SwitchButton sbEnable;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvEnd;

  public final TextView tvInterval;

  public final TextView tvStart;

  public final TextView tvTips;

  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes each view only after
   * checking it is non-null; the arguments follow the lookup order in bind.
   */
  private ActivityPreMoodSettBinding(LinearLayout rootView, CardView cardTop, ImageView ivBack,
      LinearLayout llEnd, LinearLayout llInterval, LinearLayout llStart,
      RelativeLayout relAutoTest, SwitchButton sbEnable, TextView tv1, TextView tv2, TextView tvEnd,
      TextView tvInterval, TextView tvStart, TextView tvTips, TextView tvTitle) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.ivBack = ivBack;
    this.llEnd = llEnd;
    this.llInterval = llInterval;
    this.llStart = llStart;
    this.relAutoTest = relAutoTest;
    this.sbEnable = sbEnable;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvEnd = tvEnd;
    this.tvInterval = tvInterval;
    this.tvStart = tvStart;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPreMoodSettBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to be resolved against,
    // and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityPreMoodSettBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater itself never attaches the root; attaching is a separate addView when asked, so
    // a true attachToParent with a null parent fails at that call with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pre_mood_sett, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreMoodSettBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the ID just looked
    // up; only a full set of fourteen views reaches the return, so the lines after the block run
    // solely on failure.
    missingId: {
      id = R.id.cardTop;
      CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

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

      id = R.id.relAutoTest;
      RelativeLayout relAutoTest = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relAutoTest == null) {
        break missingId;
      }

      id = R.id.sb_enable;
      SwitchButton sbEnable = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbEnable == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPreMoodSettBinding((LinearLayout) rootView, cardTop, ivBack, llEnd,
          llInterval, llStart, relAutoTest, sbEnable, tv1, tv2, tvEnd, tvInterval, tvStart, tvTips,
          tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form; if ll_end and tv_title were
    // both absent, ll_end is checked first, so the message ends in :id/ll_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
