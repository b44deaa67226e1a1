/*
 * Binds the activity_sos_contact layout, rooted at a RelativeLayout, to eleven view fields,
 * including a RecyclerView, a SwitchButton and a CardView. inflate builds the layout and delegates
 * to bind. bind looks up each child by id, casts it, and constructs the binding only once all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySosContactBinding implements ViewBinding {
   /**
    * bind casts the root to RelativeLayout, so the layout's top view must have that type.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * All view fields are final and come from bind's checked lookups, so none is null in a returned
    * binding.
    */
   @NonNull
   public final CardView cvTop;

   @NonNull
   public final ImageView ivAdd;

   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final ImageView ivSort;

   @NonNull
   public final LinearLayout linSosSwitch;

   /**
    * llData and llNodata are both required, so the layout must contain each of them.
    */
   @NonNull
   public final LinearLayout llData;

   @NonNull
   public final LinearLayout llNodata;

   /**
    * rvContact and sbAll are bound like any other view; nothing here configures them.
    */
   @NonNull
   public final RecyclerView rvContact;

   @NonNull
   public final SwitchButton sbAll;

   @NonNull
   public final TextView tv;

   @NonNull
   public final TextView tvTitle;

   /**
    * Private; instances come only from bind, with arguments in field order.
    */
   private ActivitySosContactBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTop,
       @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivSort,
       @NonNull LinearLayout linSosSwitch, @NonNull LinearLayout llData,
       @NonNull LinearLayout llNodata, @NonNull RecyclerView rvContact, @NonNull SwitchButton sbAll,
       @NonNull TextView tv, @NonNull TextView tvTitle) {
     this.rootView = rootView;
     this.cvTop = cvTop;
     this.ivAdd = ivAdd;
     this.ivBack = ivBack;
     this.ivSort = ivSort;
     this.linSosSwitch = linSosSwitch;
     this.llData = llData;
     this.llNodata = llNodata;
     this.rvContact = rvContact;
     this.sbAll = sbAll;
     this.tv = tv;
     this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivitySosContactBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySosContactBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always passes false to the inflater so it returns the layout root itself. Attaching, if
     // asked, is done by addView below, which needs parent to be non-null.
     View root = inflater.inflate(R.layout.activity_sos_contact, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivitySosContactBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the first missing one ends in the exception below.
     int id;
     // Each check breaks out of this block on null, leaving id at the failed lookup for the
     // message below.
     missingId: {
       id = R.id.cv_top;
       CardView cvTop = (CardView) ViewBindings.findChildViewById(rootView, id);
       if (cvTop == null) {
         break missingId;
       }

       id = R.id.iv_add;
       ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivAdd == null) {
         break missingId;
       }

       id = R.id.iv_back;
       ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = R.id.iv_sort;
       ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivSort == null) {
         break missingId;
       }

       id = R.id.linSosSwitch;
       LinearLayout linSosSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (linSosSwitch == null) {
         break missingId;
       }

       id = R.id.ll_data;
       LinearLayout llData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llData == null) {
         break missingId;
       }

       id = R.id.ll_nodata;
       LinearLayout llNodata = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llNodata == null) {
         break missingId;
       }

       id = R.id.rv_contact;
       RecyclerView rvContact = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (rvContact == null) {
         break missingId;
       }

       id = R.id.sb_all;
       // Throws ClassCastException if sb_all is not a SwitchButton, before the null check is
       // reached.
       SwitchButton sbAll = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
       if (sbAll == null) {
         break missingId;
       }

       id = R.id.tv;
       TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tv == null) {
         break missingId;
       }

       id = R.id.tv_title;
       TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       // Only reached once all eleven lookups returned views.
       return new ActivitySosContactBinding((RelativeLayout) rootView, cvTop, ivAdd, ivBack, ivSort,
           linSosSwitch, llData, llNodata, rvContact, sbAll, tv, tvTitle);
     }
     // For example, if iv_sort is absent, cv_top, iv_add and iv_back pass, the lookups from
     // linSosSwitch on never run, and the message ends with the resource name of iv_sort.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
