/*
 * Inflates the alarm edit screen and holds typed references to its title, submit image, back
 * container, repeat row, time picker and repeat description. inflate always routes through bind,
 * which checks six child ids in a fixed order and returns a binding only if each exists, else
 * throws naming the first missing one.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

public final class ActivityAlarmEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final ImageView ivAlarmSubmit;

  /**
   * Typed as LinearLayout, so the view at iv_back in this layout must be a LinearLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llSetRepeat;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvRepeatDesc;

  private ActivityAlarmEditBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmTitle,
      @NonNull ImageView ivAlarmSubmit, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout llSetRepeat, @NonNull TimePicker timePicker,
      @NonNull TextView tvRepeatDesc) {
    this.rootView = rootView;
    this.alarmTitle = alarmTitle;
    this.ivAlarmSubmit = ivAlarmSubmit;
    this.ivBack = ivBack;
    this.llSetRepeat = llSetRepeat;
    this.timePicker = timePicker;
    this.tvRepeatDesc = tvRepeatDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.iv_alarm_submit;
      ImageView ivAlarmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_setRepeat;
      LinearLayout llSetRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llSetRepeat == null) {
        break missingId;
      }

      // The time picker is required like every other field; a layout variant without it makes bind
      // throw rather than leave the field null.
      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_repeat_desc;
      TextView tvRepeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDesc == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, so every public field is non-null.
      return new ActivityAlarmEditBinding((LinearLayout) rootView, alarmTitle, ivAlarmSubmit,
          ivBack, llSetRepeat, timePicker, tvRepeatDesc);
    }
    // id holds the first failed lookup, e.g. with timePicker and tv_repeat_desc both absent only
    // timePicker is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
