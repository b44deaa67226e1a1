/*
 * Holds the single RecyclerView of the dial_my layout, found by bind either after inflate or on a
 * view that already exists. If rv_local is not in the tree, bind throws a NullPointerException
 * that carries that ID's resource name.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

public final class DialMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocal;

  private DialMyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLocal) {
    this.rootView = rootView;
    this.rvLocal = rvLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; attaching is done below only
    // on request.
    View root = inflater.inflate(R.layout.dial_my, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if a null parent comes with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialMyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_local;
      // The only lookup; a null result leaves id at R.id.rv_local for the error message.
      RecyclerView rvLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvLocal == null) {
        break missingId;
      }

      return new DialMyBinding((LinearLayout) rootView, rvLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
