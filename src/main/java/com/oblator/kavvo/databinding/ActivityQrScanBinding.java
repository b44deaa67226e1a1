/*
 * Wraps the QR scan screen's layout so callers get the DecoratedBarcodeView, two icons and the
 * album label as fields. The inflate overloads produce the view tree and pass it to bind, which
 * resolves the four IDs one by one. It either constructs the binding or throws for the first ID it
 * cannot resolve. The root has to stay a LinearLayout, as bind casts to it.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.oblator.kavvo.R;

/**
 * View binding for R.layout.activity_qr_scan: the barcode scanner with its torch and album buttons.
 * All four child views are required.
 */
public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTurn;

  @NonNull
  public final TextView tvAlbum;

  private ActivityQrScanBinding(@NonNull LinearLayout rootView,
      @NonNull DecoratedBarcodeView dbvCustom, @NonNull ImageView ivBack, @NonNull ImageView ivTurn,
      @NonNull TextView tvAlbum) {
    this.rootView = rootView;
    this.dbvCustom = dbvCustom;
    this.ivBack = ivBack;
    this.ivTurn = ivTurn;
    this.tvAlbum = tvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left out of the inflater call and done here, so the parent only shapes layout
   * params; true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it holds the ID that failed; if dbv_custom and
   * iv_turn were both absent, only dbv_custom would be named.
   */
  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dbv_custom;
      DecoratedBarcodeView dbvCustom = ViewBindings.findChildViewById(rootView, id);
      if (dbvCustom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_turn;
      ImageView ivTurn = ViewBindings.findChildViewById(rootView, id);
      if (ivTurn == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      return new ActivityQrScanBinding((LinearLayout) rootView, dbvCustom, ivBack, ivTurn, tvAlbum);
    }
    // getResourceName returns the package:type/entry form, such as com.oblator.kavvo:id/tv_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
