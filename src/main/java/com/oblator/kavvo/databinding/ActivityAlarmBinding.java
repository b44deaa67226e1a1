/*
 * Inflates the alarm list screen and exposes its title text, add and back containers and the alarm
 * RecyclerView as typed fields. Both inflate overloads funnel into bind, which resolves each child
 * by id in a fixed order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvAlarm;

  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmTitle,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llBack, @NonNull RecyclerView rvAlarm) {
    this.rootView = rootView;
    this.alarmTitle = alarmTitle;
    this.llAdd = llAdd;
    this.llBack = llBack;
    this.rvAlarm = rvAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false and attaching is done by hand with addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      // Checked last; since the checks stop at the first failure, a layout missing both ll_back
      // and rv_alarm reports only ll_back.
      RecyclerView rvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarm == null) {
        break missingId;
      }

      return new ActivityAlarmBinding((LinearLayout) rootView, alarmTitle, llAdd, llBack, rvAlarm);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
