/*
 * Wraps an inflated activity_blood_oxygen layout whose root is a RelativeLayout. It holds typed
 * references to a CardView, four BloodOxygenView charts, a back ImageView, three LinearLayouts and
 * eighteen TextViews. Both inflate overloads inflate the layout and hand its root to bind; bind
 * can also be called directly on a view that is already inflated. bind resolves all 27 ids in a
 * fixed order and builds the instance only when every one is found. The first absent id aborts
 * with a NullPointerException carrying its resource name. No lookup runs again later, so the
 * fields keep pointing at the views found during bind.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.BloodOxygenView;

/**
 * View binding class for activity_blood_oxygen.xml
 */

public final class ActivityBloodOxygenBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts its argument to RelativeLayout, so binding a tree whose root is
   * another ViewGroup fails with ClassCastException after the lookups succeed.
   */
  private final RelativeLayout rootView;

  public final CardView cardTop;

  /**
   * hrvDay, hrvWeek, hrvMon and hrvYear are separate BloodOxygenView instances. bind requires all
   * four to be present in the same tree.
   */
  public final BloodOxygenView hrvDay;

  public final BloodOxygenView hrvMon;

  public final BloodOxygenView hrvWeek;

  public final BloodOxygenView hrvYear;

  public final ImageView ivBack;

  public final LinearLayout linCenter;

  public final LinearLayout llNext;

  public final LinearLayout llPre;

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

  /**
   * Bound from R.id.tv_nax_unit; the field name follows that id.
   */
  public final TextView tvNaxUnit;

  public final TextView tvStepUnit;

  public final TextView tvTitle;

  public final TextView tvWeek;

  public final TextView tvYear;

  /**
   * Private, so every instance comes from bind with all 27 views already resolved. The arguments
   * are stored in the same order as the field declarations.
   */
  private ActivityBloodOxygenBinding(RelativeLayout rootView, CardView cardTop,
      BloodOxygenView hrvDay, BloodOxygenView hrvMon, BloodOxygenView hrvWeek,
      BloodOxygenView hrvYear, ImageView ivBack, LinearLayout linCenter, LinearLayout llNext,
      LinearLayout llPre, TextView tvAvgValue, TextView tvCurrent, TextView tvDate, TextView tvDay,
      TextView tvDistanceUnit, TextView tvHrAvg, TextView tvHrCurValue, TextView tvHrMaxValue,
      TextView tvMax, TextView tvMin, TextView tvMinUnit, TextView tvMinValue, TextView tvMon,
      TextView tvNaxUnit, TextView tvStepUnit, TextView tvTitle, TextView tvWeek, TextView tvYear) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.hrvDay = hrvDay;
    this.hrvMon = hrvMon;
    this.hrvWeek = hrvWeek;
    this.hrvYear = hrvYear;
    this.ivBack = ivBack;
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
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attach lets the inflater derive layout params from
    // parent and still return the inflated root itself, not parent.
    View root = inflater.inflate(R.layout.activity_blood_oxygen, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here, because addView is
      // called on parent without a check.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id throws even after the view
    // has been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block. That skips the constructor and leaves id set
    // to the failing id for the message after the block.
    missingId: {
      id = R.id.cardTop;
      // findChildViewById searches beneath rootView. A null result means no view with this id
      // exists there, which sends control to the throw.
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      // The lookup is generic, so the cast to BloodOxygenView happens at this assignment. A view
      // with this id but of another class throws ClassCastException here rather than returning
      // null.
      id = R.id.hrv_day;
      BloodOxygenView hrvDay = ViewBindings.findChildViewById(rootView, id);
      if (hrvDay == null) {
        break missingId;
      }

      id = R.id.hrv_mon;
      BloodOxygenView hrvMon = ViewBindings.findChildViewById(rootView, id);
      if (hrvMon == null) {
        break missingId;
      }

      id = R.id.hrv_week;
      BloodOxygenView hrvWeek = ViewBindings.findChildViewById(rootView, id);
      if (hrvWeek == null) {
        break missingId;
      }

      id = R.id.hrv_year;
      BloodOxygenView hrvYear = ViewBindings.findChildViewById(rootView, id);
      if (hrvYear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linCenter;
      LinearLayout linCenter = ViewBindings.findChildViewById(rootView, id);
      if (linCenter == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.tv_avg_value;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_hr_avg;
      TextView tvHrAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvHrAvg == null) {
        break missingId;
      }

      id = R.id.tv_hr_cur_value;
      TextView tvHrCurValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHrCurValue == null) {
        break missingId;
      }

      id = R.id.tv_hr_max_value;
      TextView tvHrMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHrMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView tvMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_nax_unit;
      TextView tvNaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNaxUnit == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded. The cast then assumes the layout's root
      // element is a RelativeLayout.
      return new ActivityBloodOxygenBinding((RelativeLayout) rootView, cardTop, hrvDay, hrvMon,
          hrvWeek, hrvYear, ivBack, linCenter, llNext, llPre, tvAvgValue, tvCurrent, tvDate, tvDay,
          tvDistanceUnit, tvHrAvg, tvHrCurValue, tvHrMaxValue, tvMax, tvMin, tvMinUnit, tvMinValue,
          tvMon, tvNaxUnit, tvStepUnit, tvTitle, tvWeek, tvYear);
    }
    // For example, a layout lacking only tv_year passes the first 26 lookups and breaks at the
    // last one. The message then ends with the resource name for tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
