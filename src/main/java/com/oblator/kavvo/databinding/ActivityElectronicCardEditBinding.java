/*
 * Holds typed references to the views of the card editing screen: a title field, back and code
 * images, the layout around the code, a submit label and a title label. inflate creates the layout
 * and passes it to bind, which checks the six child IDs in field order and returns a binding only
 * if all are present, else throws naming the first one not found. bind casts the root to
 * LinearLayout. The IDs mix two styles, such as edTitle and iv_back, and each lookup uses the ID
 * exactly as declared in R.id.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

/**
 * View binding for R.layout.activity_electronic_card_edit: the card name and its QR code. All six
 * child views are required.
 */
public final class ActivityElectronicCardEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout relQrCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes six views it has found.
   */
  private ActivityElectronicCardEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTitle, @NonNull ImageView ivBack, @NonNull ImageView ivCode,
      @NonNull RelativeLayout relQrCode, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.relQrCode = relQrCode;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true means the root is added to parent after inflation, so parent cannot be
    // null in that case.
    View root = inflater.inflate(R.layout.activity_electronic_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicCardEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks start with edTitle; if ivCode and relQrCode are both absent, only ivCode is named, as
    // the block is left at the first miss.
    missingId: {
      id = R.id.edTitle;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.relQrCode;
      RelativeLayout relQrCode = ViewBindings.findChildViewById(rootView, id);
      if (relQrCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six were found; a root that is not a LinearLayout throws ClassCastException at this
      // cast.
      return new ActivityElectronicCardEditBinding((LinearLayout) rootView, edTitle, ivBack, ivCode,
          relQrCode, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
