/*
 * Gives typed access to the views of the activity_unit layout: a back image, three rows with their
 * labels (length, temperature and weight) and a title. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which finds every required child and builds the holder. A layout that lacks any of these IDs
 * fails at bind time with a NullPointerException naming the missing resource, not later when the
 * view is first used.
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

import com.oblator.kavvo.R;

public final class ActivityUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so bind is the only way to create an instance; that is why every public field is
   * guaranteed non-null.
   */
  private ActivityUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLength, @NonNull LinearLayout llTemperature,
      @NonNull LinearLayout llWeight, @NonNull TextView tvLength, @NonNull TextView tvTemperature,
      @NonNull TextView tvTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLength = llLength;
    this.llTemperature = llTemperature;
    this.llWeight = llWeight;
    this.tvLength = tvLength;
    this.tvTemperature = tvTemperature;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from XML do not take effect until something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the inflater returns the layout
    // root itself and not the parent. The parent, when given, still supplies the layout params.
    // Attaching by hand afterwards means bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, and the lookups run in a fixed order. After a break,
    // id therefore holds exactly the first ID that was not found. For example, if iv_back is found
    // but ll_length is not, id is R.id.ll_length and the six later lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_length;
      LinearLayout llLength = ViewBindings.findChildViewById(rootView, id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityUnitBinding((LinearLayout) rootView, ivBack, llLength, llTemperature,
          llWeight, tvLength, tvTemperature, tvTitle, tvWeight);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
