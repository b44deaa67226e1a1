/*
 * Binds the activity_pressure_history layout to typed fields: a RelativeLayout root, one CardView,
 * four PressureView instances, two ImageViews, three LinearLayouts and nineteen TextViews. Either
 * inflate overload leads into bind, which looks up the twenty-nine children by ID in a fixed
 * order. It stops at the first child that is absent and reports that child's resource name in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor, so
 * each public field is set once and is non-null on any instance that exists.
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
import com.oblator.kavvo.ui.view.PressureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPressureHistoryBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts its argument to that class; a root of any other
   * class throws ClassCastException, but only after all twenty-nine child lookups have passed.
   */
  private final RelativeLayout rootView;

  public final CardView cardTop;

  /**
   * The four PressureView fields come from four separate IDs: hrv_day, hrv_week, hrv_mon and
   * hrv_year. Each is checked on its own, so a layout that drops any one of them fails bind.
   */
  public final PressureView hrvDay;

  public final PressureView hrvMon;

  public final PressureView hrvWeek;

  public final PressureView hrvYear;

  public final ImageView ivBack;

  public final ImageView ivHitory;

  /**
   * The LinearLayout fields are cast without a type check, so a view with one of these IDs that is
   * some other class throws ClassCastException in bind rather than being reported as missing.
   */
  public final LinearLayout linCenter;

  public final LinearLayout llNext;

  public final LinearLayout llPre;

  /**
   * Every TextView field here is required, since bind has no optional lookups; a layout lacking
   * any of them, for example tv_nax_unit, cannot be bound by this class.
   */
  public final TextView tvAvgValue;

  public final TextView tvCurrent;

  public final TextView tvDate;

  public final TextView tvDay;

  public final TextView tvDistanceUnit;

  public final TextView tvHrAvg;

  public final TextView tvHrCurValue;

  public final TextView tvHrMaxValue;

  public final TextView tvMax;

  public final TextView tvMin;

  public final TextView tvMinUnit;

  public final TextView tvMinValue;

  public final TextView tvMon;

  public final TextView tvNaxUnit;

  public final TextView tvStepUnit;

  public final TextView tvTest;

  public final TextView tvTitle;

  public final TextView tvWeek;

  public final TextView tvYear;

  /**
   * Takes thirty parameters: the root followed by the children in the same order bind finds them.
   * Swapping two arguments of the same type here would still compile but would bind the wrong
   * views to those fields.
   */
  private ActivityPressureHistoryBinding(RelativeLayout rootView, CardView cardTop,
      PressureView hrvDay, PressureView hrvMon, PressureView hrvWeek, PressureView hrvYear,
      ImageView ivBack, ImageView ivHitory, LinearLayout linCenter, LinearLayout llNext,
      LinearLayout llPre, TextView tvAvgValue, TextView tvCurrent, TextView tvDate, TextView tvDay,
      TextView tvDistanceUnit, TextView tvHrAvg, TextView tvHrCurValue, TextView tvHrMaxValue,
      TextView tvMax, TextView tvMin, TextView tvMinUnit, TextView tvMinValue, TextView tvMon,
      TextView tvNaxUnit, TextView tvStepUnit, TextView tvTest, TextView tvTitle, TextView tvWeek,
      TextView tvYear) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.hrvDay = hrvDay;
    this.hrvMon = hrvMon;
    this.hrvWeek = hrvWeek;
    this.hrvYear = hrvYear;
    this.ivBack = ivBack;
    this.ivHitory = ivHitory;
    this.linCenter = linCenter;
    this.llNext = llNext;
    this.llPre = llPre;
    this.tvAvgValue = tvAvgValue;
    this.tvCurrent = tvCurrent;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHrAvg = tvHrAvg;
    this.tvHrCurValue = tvHrCurValue;
    this.tvHrMaxValue = tvHrMaxValue;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMinUnit = tvMinUnit;
    this.tvMinValue = tvMinValue;
    this.tvMon = tvMon;
    this.tvNaxUnit = tvNaxUnit;
    this.tvStepUnit = tvStepUnit;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPressureHistoryBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root's layout_ attributes have nothing to
    // resolve against and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPressureHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false third argument keeps the inflater from attaching the root; attaching is done by
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pressure_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPressureHistoryBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this label carries the last assigned id out of the block; the return at its end
    // is reached only when all twenty-nine lookups found a view.
    missingId: {
      id = R.id.cardTop;
      CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.hrv_day;
      // Lookups run in this listed order, so when several views are absent, the one reported is
      // the earliest in this sequence, not the earliest in the layout.
      PressureView hrvDay = (PressureView) ViewBindings.findChildViewById(rootView, id);
      if (hrvDay == null) {
        break missingId;
      }

      id = R.id.hrv_mon;
      PressureView hrvMon = (PressureView) ViewBindings.findChildViewById(rootView, id);
      if (hrvMon == null) {
        break missingId;
      }

      id = R.id.hrv_week;
      PressureView hrvWeek = (PressureView) ViewBindings.findChildViewById(rootView, id);
      if (hrvWeek == null) {
        break missingId;
      }

      id = R.id.hrv_year;
      PressureView hrvYear = (PressureView) ViewBindings.findChildViewById(rootView, id);
      if (hrvYear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHitory;
      ImageView ivHitory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHitory == null) {
        break missingId;
      }

      id = R.id.linCenter;
      LinearLayout linCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linCenter == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.tv_avg_value;
      TextView tvAvgValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_hr_avg;
      TextView tvHrAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHrAvg == null) {
        break missingId;
      }

      id = R.id.tv_hr_cur_value;
      TextView tvHrCurValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHrCurValue == null) {
        break missingId;
      }

      id = R.id.tv_hr_max_value;
      TextView tvHrMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHrMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView tvMinUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_nax_unit;
      TextView tvNaxUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNaxUnit == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Every local passed here has been null-checked above, which is what lets users of the
      // binding read the fields without checking them for null.
      return new ActivityPressureHistoryBinding((RelativeLayout) rootView, cardTop, hrvDay, hrvMon,
          hrvWeek, hrvYear, ivBack, ivHitory, linCenter, llNext, llPre, tvAvgValue, tvCurrent,
          tvDate, tvDay, tvDistanceUnit, tvHrAvg, tvHrCurValue, tvHrMaxValue, tvMax, tvMin,
          tvMinUnit, tvMinValue, tvMon, tvNaxUnit, tvStepUnit, tvTest, tvTitle, tvWeek, tvYear);
    }
    // Turns the numeric id into its full resource name; an absent tv_year, for example, gives a
    // message ending in :id/tv_year instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
