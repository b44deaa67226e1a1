/*
 * Binds the pop_gender dialog layout: a LinearLayout with title, cancel and confirm texts and a
 * WheelView from the app's own ui.view package. inflate creates the view and hands it to bind;
 * bind looks up the four children in order and throws naming the first absent one. A returned
 * binding therefore has every field set.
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
import com.oblator.kavvo.ui.view.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's WheelView, so the selected value is read through that class's own methods.
   */
  @NonNull
  public final WheelView wv;

  private PopGenderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull WheelView wv) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the root where the popup is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGenderBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_cancel, tv_confirm, tv_title, wv; if only wv is missing, id ends as R.id.wv and
    // the message names it.
    missingId: {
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

      id = R.id.wv;
      WheelView wv = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // All four children are non-null at this point; the root must be a LinearLayout.
      return new PopGenderBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle, wv);
    }
    // Converts the id left by the failed lookup into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
