/*
 * Gives typed access to the views of the activity_language_custom layout: a back image, a
 * RecyclerView and two text views under a LinearLayoutCompat root. inflate builds the tree and
 * passes it to bind, which finds each view by id and returns a binding only when all four are
 * present, otherwise it throws naming the first id it could not find.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageCustomBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * bind only checks that this RecyclerView exists; it sets no adapter or layout manager, so the
   * caller has to supply both before any items show.
   */
  @NonNull
  public final RecyclerView rvLan;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  private ActivityLanguageCustomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvLan, @NonNull TextView tvAction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvLan = rvLan;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater itself, so bind always receives the layout's
    // root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_language_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_back, rv_lan, tv_action, tv_title; id records the last one tried, so the
    // error names the first absent view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_lan;
      RecyclerView rvLan = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLan == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLanguageCustomBinding((LinearLayoutCompat) rootView, ivBack, rvLan,
          tvAction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
