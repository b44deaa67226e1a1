/*
 * Collects typed references to the views of the activity_heart_rate_history layout under a
 * RelativeLayout root. Among them are a CardView, four HeartRateView instances, navigation layouts
 * and many TextViews. inflate builds the layout and passes its root to bind, or a caller may bind
 * an existing root. bind resolves twenty-seven child ids in a fixed order and creates the instance
 * only if every lookup returns a view. Otherwise it throws with the resource name of the first one
 * missing. The class holds the views and nothing more; it sets no text, data or listeners on them.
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
import com.oblator.kavvo.ui.view.HeartRateView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityHeartRateHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to RelativeLayout in bind, so the layout's top element must be
   * a RelativeLayout or a subclass.
   */
  private final RelativeLayout rootView;

  /**
   * Comes from the androidx CardView library, so the layout must declare that class under
   * R.id.cardTop.
   */
  public final CardView cardTop;

  /**
   * hrvDay, hrvMon, hrvWeek and hrvYear are four separate HeartRateView instances with their own
   * ids. All four are bound at once, and the binding does not pick which one is shown.
   */
  public final HeartRateView hrvDay;

  public final HeartRateView hrvMon;

  public final HeartRateView hrvWeek;

  public final HeartRateView hrvYear;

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
   * Bound to R.id.tv_nax_unit. The field follows that id name, and renaming the field alone would
   * not change which view it receives.
   */
  public final TextView tvNaxUnit;

  public final TextView tvStepUnit;

  public final TextView tvTitle;

  public final TextView tvWeek;

  public final TextView tvYear;

  /**
   * Private, so every instance passes through bind's null checks first. The argument order here
   * must match the order bind passes values in.
   */
  private ActivityHeartRateHistoryBinding(RelativeLayout rootView, CardView cardTop,
      HeartRateView hrvDay, HeartRateView hrvMon, HeartRateView hrvWeek, HeartRateView hrvYear,
      ImageView ivBack, LinearLayout linCenter, LinearLayout llNext, LinearLayout llPre,
      TextView tvAvgValue, TextView tvCurrent, TextView tvDate, TextView tvDay,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. It is the same as calling the three-argument
   * inflate with null and false.
   */
  public static ActivityHeartRateHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHeartRateHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the return value is the layout's own root. Passing attachToRoot true
    // would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_heart_rate_history, parent, false);
    // parent must be non-null when attaching. The root is attached before bind runs, so it stays
    // attached even if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHeartRateHistoryBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves it naming the missing view. For example, if
      // cardTop, hrv_day and hrv_mon are found but hrv_week is not, id equals R.id.hrv_week and
      // later views are never searched.
      id = R.id.cardTop;
      CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.hrv_day;
      // The layout must declare the app's HeartRateView, or a subclass, under this id. A different
      // class here throws ClassCastException rather than the missing-view error.
      HeartRateView hrvDay = (HeartRateView) ViewBindings.findChildViewById(rootView, id);
      if (hrvDay == null) {
        break missingId;
      }

      id = R.id.hrv_mon;
      HeartRateView hrvMon = (HeartRateView) ViewBindings.findChildViewById(rootView, id);
      if (hrvMon == null) {
        break missingId;
      }

      id = R.id.hrv_week;
      HeartRateView hrvWeek = (HeartRateView) ViewBindings.findChildViewById(rootView, id);
      if (hrvWeek == null) {
        break missingId;
      }

      id = R.id.hrv_year;
      HeartRateView hrvYear = (HeartRateView) ViewBindings.findChildViewById(rootView, id);
      if (hrvYear == null) {
        break missingId;
      }

      // R.id.iv_back is also looked up by ActivityGoalBinding. That causes no clash, because each
      // lookup searches only below the rootView passed in.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Last of the twenty-seven checks. Passing it means every field handed to the constructor
      // below is non-null.
      id = R.id.tv_year;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two views of the same
      // type would compile but bind them to the wrong fields.
      return new ActivityHeartRateHistoryBinding((RelativeLayout) rootView, cardTop, hrvDay, hrvMon,
          hrvWeek, hrvYear, ivBack, linCenter, llNext, llPre, tvAvgValue, tvCurrent, tvDate, tvDay,
          tvDistanceUnit, tvHrAvg, tvHrCurValue, tvHrMaxValue, tvMax, tvMin, tvMinUnit, tvMinValue,
          tvMon, tvNaxUnit, tvStepUnit, tvTitle, tvWeek, tvYear);
    }
    // getResourceName resolves the id left by the failed step into its package:type/name text.
    // That text becomes the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
