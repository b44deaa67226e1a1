/*
 * Binds the activity_sleep_history layout, whose root is a RelativeLayout, to twenty-five typed
 * view fields: three SleepHistoryView instances, one SleepDayView, a CardView, three
 * LinearLayouts, an ImageView and sixteen TextViews. inflate creates the layout and calls bind,
 * and bind searches for each child by id in a fixed order, casts it, and builds the binding only
 * if all twenty-five were found. Otherwise it stops at the first absent id and throws a
 * NullPointerException with that id's resource name, so no half-filled binding is ever returned.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SleepDayView;
import com.oblator.kavvo.ui.view.SleepHistoryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySleepHistoryBinding implements ViewBinding {
   /**
    * Narrowed to RelativeLayout because bind casts its argument to that type. A layout with a
    * different top view would fail with ClassCastException in bind.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Like every view field here, set once by the private constructor from a lookup that bind has
    * already checked for null.
    */
   @NonNull
   public final CardView cardTop;

   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final LinearLayout linCenter;

   @NonNull
   public final LinearLayout llNext;

   @NonNull
   public final LinearLayout llPre;

   /**
    * shvMon, shvWeek and shvYear share the SleepHistoryView type but come from three separate ids:
    * shv_mon, shv_week and shv_year.
    */
   @NonNull
   public final SleepHistoryView shvMon;

   @NonNull
   public final SleepHistoryView shvWeek;

   @NonNull
   public final SleepHistoryView shvYear;

   @NonNull
   public final SleepDayView sleepDay;

   @NonNull
   public final TextView tvDate;

   @NonNull
   public final TextView tvDay;

   /**
    * tvDeep, tvFast, tvLight, tvTotal and tvWake each have a matching field ending in Value, bound
    * to its own id with the _value suffix.
    */
   @NonNull
   public final TextView tvDeep;

   @NonNull
   public final TextView tvDeepValue;

   @NonNull
   public final TextView tvFast;

   @NonNull
   public final TextView tvFastValue;

   @NonNull
   public final TextView tvLight;

   @NonNull
   public final TextView tvLightValue;

   @NonNull
   public final TextView tvMon;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final TextView tvTotal;

   @NonNull
   public final TextView tvTotalValue;

   @NonNull
   public final TextView tvWake;

   @NonNull
   public final TextView tvWakeValue;

   @NonNull
   public final TextView tvWeek;

   @NonNull
   public final TextView tvYear;

   /**
    * Private, so the only way to obtain an instance is through bind or the inflate methods that
    * call it. The arguments follow the same order as the fields.
    */
   private ActivitySleepHistoryBinding(@NonNull RelativeLayout rootView,
       @NonNull CardView cardTop, @NonNull ImageView ivBack, @NonNull LinearLayout linCenter,
       @NonNull LinearLayout llNext, @NonNull LinearLayout llPre,
       @NonNull SleepHistoryView shvMon, @NonNull SleepHistoryView shvWeek,
       @NonNull SleepHistoryView shvYear, @NonNull SleepDayView sleepDay, @NonNull TextView tvDate,
       @NonNull TextView tvDay, @NonNull TextView tvDeep, @NonNull TextView tvDeepValue,
       @NonNull TextView tvFast, @NonNull TextView tvFastValue, @NonNull TextView tvLight,
       @NonNull TextView tvLightValue, @NonNull TextView tvMon, @NonNull TextView tvTitle,
       @NonNull TextView tvTotal, @NonNull TextView tvTotalValue, @NonNull TextView tvWake,
       @NonNull TextView tvWakeValue, @NonNull TextView tvWeek, @NonNull TextView tvYear) {
     this.rootView = rootView;
     this.cardTop = cardTop;
     this.ivBack = ivBack;
     this.linCenter = linCenter;
     this.llNext = llNext;
     this.llPre = llPre;
     this.shvMon = shvMon;
     this.shvWeek = shvWeek;
     this.shvYear = shvYear;
     this.sleepDay = sleepDay;
     this.tvDate = tvDate;
     this.tvDay = tvDay;
     this.tvDeep = tvDeep;
     this.tvDeepValue = tvDeepValue;
     this.tvFast = tvFast;
     this.tvFastValue = tvFastValue;
     this.tvLight = tvLight;
     this.tvLightValue = tvLightValue;
     this.tvMon = tvMon;
     this.tvTitle = tvTitle;
     this.tvTotal = tvTotal;
     this.tvTotalValue = tvTotalValue;
     this.tvWake = tvWake;
     this.tvWakeValue = tvWakeValue;
     this.tvWeek = tvWeek;
     this.tvYear = tvYear;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivitySleepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
     // Same as the three-argument form with no parent, so the root is neither attached nor given
     // layout parameters from a container.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySleepHistoryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attaching is never left to the inflater here. It is done by addView below, so this call
     // returns the layout's own root rather than the parent.
     View root = inflater.inflate(R.layout.activity_sleep_history, parent, false);
     if (attachToParent) {
       // Requires a non-null parent when attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivitySleepHistoryBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the first missing one ends in the exception below.
     int id;
     // id is assigned before each lookup so that, after a break, it still identifies the lookup
     // that failed.
     missingId: {
       id = R.id.cardTop;
       CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
       if (cardTop == null) {
         break missingId;
       }

       id = R.id.iv_back;
       ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = R.id.linCenter;
       LinearLayout linCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (linCenter == null) {
         break missingId;
       }

       id = R.id.ll_next;
       LinearLayout llNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llNext == null) {
         break missingId;
       }

       id = R.id.ll_pre;
       LinearLayout llPre = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llPre == null) {
         break missingId;
       }

       id = R.id.shv_mon;
       // Custom view types are cast the same way as platform ones; a different view type under
       // shv_mon makes this cast throw ClassCastException.
       SleepHistoryView shvMon = (SleepHistoryView) ViewBindings.findChildViewById(rootView, id);
       if (shvMon == null) {
         break missingId;
       }

       id = R.id.shv_week;
       SleepHistoryView shvWeek = (SleepHistoryView) ViewBindings.findChildViewById(rootView, id);
       if (shvWeek == null) {
         break missingId;
       }

       id = R.id.shv_year;
       SleepHistoryView shvYear = (SleepHistoryView) ViewBindings.findChildViewById(rootView, id);
       if (shvYear == null) {
         break missingId;
       }

       id = R.id.sleep_day;
       SleepDayView sleepDay = (SleepDayView) ViewBindings.findChildViewById(rootView, id);
       if (sleepDay == null) {
         break missingId;
       }

       id = R.id.tv_date;
       TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvDate == null) {
         break missingId;
       }

       id = R.id.tv_day;
       TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvDay == null) {
         break missingId;
       }

       id = R.id.tv_deep;
       TextView tvDeep = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvDeep == null) {
         break missingId;
       }

       // Value and label fields are looked up separately, so a layout with tv_deep but no
       // tv_deep_value still fails here.
       id = R.id.tv_deep_value;
       TextView tvDeepValue = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvDeepValue == null) {
         break missingId;
       }

       id = R.id.tv_fast;
       TextView tvFast = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvFast == null) {
         break missingId;
       }

       id = R.id.tv_fast_value;
       TextView tvFastValue = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvFastValue == null) {
         break missingId;
       }

       id = R.id.tv_light;
       TextView tvLight = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvLight == null) {
         break missingId;
       }

       id = R.id.tv_light_value;
       TextView tvLightValue = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvLightValue == null) {
         break missingId;
       }

       id = R.id.tv_mon;
       TextView tvMon = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvMon == null) {
         break missingId;
       }

       id = R.id.tv_title;
       TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       id = R.id.tv_total;
       TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTotal == null) {
         break missingId;
       }

       id = R.id.tv_total_value;
       TextView tvTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTotalValue == null) {
         break missingId;
       }

       id = R.id.tv_wake;
       TextView tvWake = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvWake == null) {
         break missingId;
       }

       id = R.id.tv_wake_value;
       TextView tvWakeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvWakeValue == null) {
         break missingId;
       }

       id = R.id.tv_week;
       TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvWeek == null) {
         break missingId;
       }

       id = R.id.tv_year;
       TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvYear == null) {
         break missingId;
       }

       // Reached only when all twenty-five lookups succeeded. The arguments must match the
       // constructor's parameter order exactly, because many share the TextView type and a swap
       // would still compile.
       return new ActivitySleepHistoryBinding((RelativeLayout) rootView, cardTop, ivBack, linCenter,
           llNext, llPre, shvMon, shvWeek, shvYear, sleepDay, tvDate, tvDay, tvDeep, tvDeepValue,
           tvFast, tvFastValue, tvLight, tvLightValue, tvMon, tvTitle, tvTotal, tvTotalValue, tvWake,
           tvWakeValue, tvWeek, tvYear);
     }
     // For example, if tv_wake_value is the first absent id, the twenty-two lookups before it
     // pass, tv_week and tv_year are never searched, and the message ends with the resource name
     // of tv_wake_value.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
