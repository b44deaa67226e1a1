/*
 * Binds the activity_sign_up layout. inflate builds it and passes the root to bind, and bind looks
 * up twelve required children by id, casts each and stores them with the root in a new instance.
 * The constructor is private and bind calls it only after every lookup returned non-null, so a
 * returned binding always has all its view fields set. A missing child aborts bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySignUpBinding implements ViewBinding {
   /**
    * bind casts the root to LinearLayout, so this layout's top view must be a LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * These public final fields are written once in the constructor and never reassigned, so each
    * keeps pointing at the same view for the life of the binding.
    */
   @NonNull
   public final CheckBox cbAgree;

   @NonNull
   public final EditText etAccount;

   @NonNull
   public final EditText etPsw;

   @NonNull
   public final EditText etPswConfirm;

   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final LinearLayout llPrivacy;

   @NonNull
   public final TextView tv1;

   @NonNull
   public final TextView tv3;

   @NonNull
   public final TextView tvLogin;

   @NonNull
   public final TextView tvPrivacyAgreement;

   @NonNull
   public final TextView tvSignUp;

   @NonNull
   public final TextView tvUserAgreement;

   private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
       @NonNull EditText etAccount, @NonNull EditText etPsw, @NonNull EditText etPswConfirm,
       @NonNull ImageView ivBack, @NonNull LinearLayout llPrivacy, @NonNull TextView tv1,
       @NonNull TextView tv3, @NonNull TextView tvLogin, @NonNull TextView tvPrivacyAgreement,
       @NonNull TextView tvSignUp, @NonNull TextView tvUserAgreement) {
     this.rootView = rootView;
     this.cbAgree = cbAgree;
     this.etAccount = etAccount;
     this.etPsw = etPsw;
     this.etPswConfirm = etPswConfirm;
     this.ivBack = ivBack;
     this.llPrivacy = llPrivacy;
     this.tv1 = tv1;
     this.tv3 = tv3;
     this.tvLogin = tvLogin;
     this.tvPrivacyAgreement = tvPrivacyAgreement;
     this.tvSignUp = tvSignUp;
     this.tvUserAgreement = tvUserAgreement;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
     // Delegates with a null parent and attachToParent false, so this overload never adds the root
     // to any parent.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // false is passed regardless of attachToParent, so the inflater only returns the root. The
     // parent, when given, still shapes the root's layout parameters.
     View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
     if (attachToParent) {
       // Calling with attachToParent true and a null parent ends here in a NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivitySignUpBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the first missing one ends in the exception below.
     int id;
     // Leaving this block early through break skips the return, and id keeps the value of the
     // lookup that found nothing.
     missingId: {
       id = R.id.cb_agree;
       // If cb_agree resolves to a view that is not a CheckBox, this cast throws
       // ClassCastException before the null check runs.
       CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
       if (cbAgree == null) {
         break missingId;
       }

       id = R.id.et_account;
       EditText etAccount = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (etAccount == null) {
         break missingId;
       }

       id = R.id.et_psw;
       EditText etPsw = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (etPsw == null) {
         break missingId;
       }

       id = R.id.et_psw_confirm;
       EditText etPswConfirm = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (etPswConfirm == null) {
         break missingId;
       }

       id = R.id.iv_back;
       ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = R.id.ll_privacy;
       LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llPrivacy == null) {
         break missingId;
       }

       id = R.id.tv1;
       TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tv1 == null) {
         break missingId;
       }

       id = R.id.tv3;
       TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tv3 == null) {
         break missingId;
       }

       id = R.id.tv_login;
       TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvLogin == null) {
         break missingId;
       }

       // Id names are matched exactly as written, whether snake_case like tv_login or camel case
       // like tvPrivacyAgreement.
       id = R.id.tvPrivacyAgreement;
       TextView tvPrivacyAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvPrivacyAgreement == null) {
         break missingId;
       }

       id = R.id.tv_sign_up;
       TextView tvSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvSignUp == null) {
         break missingId;
       }

       id = R.id.tvUserAgreement;
       TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvUserAgreement == null) {
         break missingId;
       }

       // All twelve views are non-null at this point and are passed in the order of the
       // constructor's parameters.
       return new ActivitySignUpBinding((LinearLayout) rootView, cbAgree, etAccount, etPsw,
           etPswConfirm, ivBack, llPrivacy, tv1, tv3, tvLogin, tvPrivacyAgreement, tvSignUp,
           tvUserAgreement);
     }
     // Turns the saved id into its resource name for the message. For example, if et_psw and
     // tv_login are both absent, et_psw is checked first, so only et_psw is reported.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
