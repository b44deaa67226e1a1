/*
 * Wraps the local avatar screen's layout, exposing the back icon and two RecyclerViews as fields.
 * Inflating routes through bind, which resolves the IDs in order and either constructs the binding
 * or throws naming the first absent one. The root must be a LinearLayout, as bind casts it.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

/**
 * View binding for R.layout.activity_sel_local_icon: the two avatar grids. All three child views
 * are required.
 */
public final class ActivitySelLocalIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMan;

  @NonNull
  public final RecyclerView rvWoman;

  private ActivitySelLocalIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMan, @NonNull RecyclerView rvWoman) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvMan = rvMan;
    this.rvWoman = rvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @NonNull
  public static ActivitySelLocalIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching is done by addView here, which
   * throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySelLocalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sel_local_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelLocalIconBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_man;
      RecyclerView rvMan = ViewBindings.findChildViewById(rootView, id);
      if (rvMan == null) {
        break missingId;
      }

      // Checked last; if rv_man and rv_woman were both absent, only rv_man would be reported.
      id = R.id.rv_woman;
      RecyclerView rvWoman = ViewBindings.findChildViewById(rootView, id);
      if (rvWoman == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySelLocalIconBinding((LinearLayout) rootView, ivBack, rvMan, rvWoman);
    }
    // Reached only by a break; id turns into a name such as com.oblator.kavvo:id/rv_woman.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
