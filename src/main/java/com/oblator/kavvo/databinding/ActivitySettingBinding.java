/*
 * Gives typed, named access to the child views of the activity_setting layout. inflate builds that
 * layout with a LayoutInflater and passes the root to bind, and bind can also be called alone on a
 * tree inflated elsewhere. bind fetches ten children by id, casts each to its declared type and
 * hands them, with the root, to the private constructor. A binding therefore exists only when
 * every lookup succeeded; when a child is absent, bind throws a NullPointerException naming it
 * instead of returning.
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

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot. bind casts its argument to LinearLayout, so the
    * layout's top view must be of that type or a ClassCastException follows.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Every public view field is final and set only by the private constructor. Its sole caller is
    * bind, and only after each lookup returned non-null, so these fields are never null.
    */
   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final LinearLayout llFindDevice;

   @NonNull
   public final LinearLayout llOta;

   @NonNull
   public final LinearLayout llReset;

   @NonNull
   public final LinearLayout llTimeFormat;

   @NonNull
   public final LinearLayout llUnbind;

   @NonNull
   public final LinearLayout llUnit;

   @NonNull
   public final TextView tvFindState;

   @NonNull
   public final TextView tvFormat;

   @NonNull
   public final TextView tvTitle;

   private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
       @NonNull LinearLayout llFindDevice, @NonNull LinearLayout llOta,
       @NonNull LinearLayout llReset, @NonNull LinearLayout llTimeFormat,
       @NonNull LinearLayout llUnbind, @NonNull LinearLayout llUnit, @NonNull TextView tvFindState,
       @NonNull TextView tvFormat, @NonNull TextView tvTitle) {
     this.rootView = rootView;
     this.ivBack = ivBack;
     this.llFindDevice = llFindDevice;
     this.llOta = llOta;
     this.llReset = llReset;
     this.llTimeFormat = llTimeFormat;
     this.llUnbind = llUnbind;
     this.llUnit = llUnit;
     this.tvFindState = tvFindState;
     this.tvFormat = tvFormat;
     this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater is always told not to attach. A non-null parent is used only to build the
     // root's layout parameters, and attaching happens through addView below.
     View root = inflater.inflate(R.layout.activity_setting, parent, false);
     // attachToParent true needs a non-null parent, since parent.addView would otherwise be called
     // on null.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivitySettingBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the first missing one ends in the exception below.
     int id;
     // Every failed check breaks out of this labeled block with id still set to the id that
     // failed, so the lines after the block can report it.
     missingId: {
       id = R.id.iv_back;
       // The cast throws ClassCastException if the view found under this id is not an ImageView;
       // the same holds for each later cast.
       ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = R.id.ll_find_device;
       LinearLayout llFindDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llFindDevice == null) {
         break missingId;
       }

       id = R.id.ll_ota;
       LinearLayout llOta = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llOta == null) {
         break missingId;
       }

       id = R.id.ll_reset;
       LinearLayout llReset = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llReset == null) {
         break missingId;
       }

       id = R.id.ll_time_format;
       LinearLayout llTimeFormat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llTimeFormat == null) {
         break missingId;
       }

       id = R.id.ll_unbind;
       LinearLayout llUnbind = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llUnbind == null) {
         break missingId;
       }

       id = R.id.ll_unit;
       LinearLayout llUnit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llUnit == null) {
         break missingId;
       }

       id = R.id.tv_find_state;
       TextView tvFindState = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvFindState == null) {
         break missingId;
       }

       id = R.id.tv_format;
       TextView tvFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvFormat == null) {
         break missingId;
       }

       id = R.id.tv_title;
       TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       // Reached only after all ten lookups returned non-null views, in the order above.
       return new ActivitySettingBinding((LinearLayout) rootView, ivBack, llFindDevice, llOta,
           llReset, llTimeFormat, llUnbind, llUnit, tvFindState, tvFormat, tvTitle);
     }
     // Resolves the failed id to its full resource name. For example, when only ll_reset is
     // absent, the first three lookups pass, id is R.id.ll_reset, and ll_time_format and the later
     // ids are never searched.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
