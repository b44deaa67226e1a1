/*
 * Gives typed access to the dialog_dial_process layout: a progress bar, a confirm text and a
 * progress text. inflate and bind follow the same path as the other bindings. Inflation returns
 * the layout root, bind finds the three required children in a fixed order, and a missing one
 * causes a NullPointerException that names its resource.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

public final class DialogDialProcessBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the incoming view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar transportProgressBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProgress;

  private DialogDialProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar transportProgressBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.transportProgressBar = transportProgressBar;
    this.tvConfirm = tvConfirm;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root even when a
    // parent is passed for layout params.
    View root = inflater.inflate(R.layout.dialog_dial_process, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is transport_progress_bar, tv_confirm, then tv_progress. A missing progress bar is
    // reported even if the two texts are also absent.
    missingId: {
      id = R.id.transport_progress_bar;
      ProgressBar transportProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transportProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Each of the three references is known to be non-null at this point.
      return new DialogDialProcessBinding((LinearLayout) rootView, transportProgressBar, tvConfirm,
          tvProgress);
    }
    // The numeric ID becomes a readable resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
