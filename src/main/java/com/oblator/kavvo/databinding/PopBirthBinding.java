/*
 * Binds the pop_birth dialog layout: a LinearLayout with a date picker from the
 * com.ycuwq.datepicker library plus title, cancel and confirm texts. inflate builds the view and
 * always hands it to bind. bind checks the four children in a fixed order and either returns a
 * binding with every field non-null or throws naming the first absent one.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;
import com.ycuwq.datepicker.date.DatePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as that library's DatePicker, so callers read and set the date through its API rather
   * than a platform widget.
   */
  @NonNull
  public final DatePicker dayPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopBirthBinding(@NonNull LinearLayout rootView, @NonNull DatePicker dayPicker,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller owns placing the root, for instance in a popup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBirthBinding bind(@NonNull View rootView) {
    int id;
    // Order is dayPicker, tv_cancel, tv_confirm, tv_title; if dayPicker exists but tv_cancel does
    // not, the message names tv_cancel.
    missingId: {
      id = R.id.dayPicker;
      DatePicker dayPicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the layout file must keep that root type.
      return new PopBirthBinding((LinearLayout) rootView, dayPicker, tvCancel, tvConfirm, tvTitle);
    }
    // Reached only through a break, so id always holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
