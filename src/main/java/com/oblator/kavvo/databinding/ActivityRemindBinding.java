/*
 * Wraps the reminders screen's layout, giving callers the back icon and three LinearLayout rows as
 * fields. Inflating goes through bind, which resolves each ID in order and either builds the
 * binding or throws for the first one missing, so an instance always holds four non-null views.
 * The root must be a LinearLayout because bind casts it.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

/**
 * View binding for R.layout.activity_remind: the three reminder entries. All four child views are
 * required.
 */
public final class ActivityRemindBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDrink;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llLongSit;

  private ActivityRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDrink, @NonNull LinearLayout llHeart,
      @NonNull LinearLayout llLongSit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDrink = llDrink;
    this.llHeart = llHeart;
    this.llLongSit = llLongSit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater for layout params, but attachment is done explicitly here;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_drink;
      // The rows are typed as LinearLayout, so a row changed to another view class in the layout
      // fails with ClassCastException at this assignment.
      LinearLayout llDrink = ViewBindings.findChildViewById(rootView, id);
      if (llDrink == null) {
        break missingId;
      }

      id = R.id.ll_heart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.ll_long_sit;
      LinearLayout llLongSit = ViewBindings.findChildViewById(rootView, id);
      if (llLongSit == null) {
        break missingId;
      }

      return new ActivityRemindBinding((LinearLayout) rootView, ivBack, llDrink, llHeart,
          llLongSit);
    }
    // Reached only by a break; a missing ll_heart gives a message ending in
    // com.oblator.kavvo:id/ll_heart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
