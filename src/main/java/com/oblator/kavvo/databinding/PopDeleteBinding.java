/*
 * Binds the pop_delete dialog layout: a LinearLayout with an editable text field, a title and
 * cancel and confirm texts. inflate inflates and then always calls bind, which confirms each
 * required child before the private constructor stores them. Callers read typed input through
 * privacyDeleteEt and react to the two buttons.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so unlike the other fields its text is entered by the user and read back through
   * getText.
   */
  @NonNull
  public final EditText privacyDeleteEt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopDeleteBinding(@NonNull LinearLayout rootView, @NonNull EditText privacyDeleteEt,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.privacyDeleteEt = privacyDeleteEt;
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
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true parent must be non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.pop_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteBinding bind(@NonNull View rootView) {
    int id;
    // privacy_delete_et is checked first; if it is missing the exception names it even when later
    // views are also absent.
    missingId: {
      id = R.id.privacy_delete_et;
      EditText privacyDeleteEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (privacyDeleteEt == null) {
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

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new PopDeleteBinding((LinearLayout) rootView, privacyDeleteEt, tvCancel, tvConfirm,
          tvTitle);
    }
    // id still holds the first missing child because each break happens right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
