/*
 * Binds the pop_add layout: a RelativeLayout with add and scan text views and a third text called
 * tvline. inflate inflates the layout and passes the root to bind, which looks up the three
 * children in order and only constructs the binding once all are found.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvline;

  private PopAddBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvScan, @NonNull TextView tvline) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvScan = tvScan;
    this.tvline = tvline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned on its own for the caller to place, such
    // as in a popup window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path for both the attached
    // and detached cases.
    View root = inflater.inflate(R.layout.pop_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddBinding bind(@NonNull View rootView) {
    int id;
    // Checks go tvAdd, tvScan, tvline; each break leaves id on the missing one, so only the first
    // gap is reported.
    missingId: {
      id = R.id.tvAdd;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvline;
      TextView tvline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvline == null) {
        break missingId;
      }

      return new PopAddBinding((RelativeLayout) rootView, tvAdd, tvScan, tvline);
    }
    // Resolves the numeric id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
