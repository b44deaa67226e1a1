/*
 * Gives typed access to the views of the activity_login layout: a CheckBox, two EditTexts, three
 * images, a LinearLayout and nine text views, all under a LinearLayout root. A caller either uses
 * inflate, which builds the view tree and passes its root to bind, or calls bind on a tree it
 * already holds. bind looks up the sixteen ids one by one in a fixed order; only when every lookup
 * succeeds does it build the binding, otherwise it throws a NullPointerException naming the first
 * id that was absent. No state is kept besides these references.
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

public final class ActivityLoginBinding implements ViewBinding {

  /**
   * Top view of the inflated layout, reached only through getRoot; bind casts the given root to
   * LinearLayout after all lookups, so a root of another class throws ClassCastException at that
   * point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivTourist;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * sixteen lookups returned a view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull EditText etAccount, @NonNull EditText etPsw, @NonNull ImageView ivGoogle,
      @NonNull ImageView ivPsw, @NonNull ImageView ivTourist, @NonNull LinearLayout llPrivacy,
      @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tvForgot,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvRegister,
      @NonNull TextView tvSignIn, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etAccount = etAccount;
    this.etPsw = etPsw;
    this.ivGoogle = ivGoogle;
    this.ivPsw = ivPsw;
    this.ivTourist = ivTourist;
    this.llPrivacy = llPrivacy;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvForgot = tvForgot;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvSignIn = tvSignIn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned binding's getRoot() has not been
    // added to any view, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because with true the inflater would return the parent instead of the
    // layout's root, and bind would then cast and search the wrong view. The parent still provides
    // layout parameters, and addView below does the attaching, which throws NullPointerException
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so leaving the block by break keeps the id of the view
    // that was not found; with several missing, only the earliest in this order is reported. A
    // view found under an id but of another class fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.cb_agree;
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

      id = R.id.iv_google;
      ImageView ivGoogle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_psw;
      ImageView ivPsw = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.iv_tourist;
      ImageView ivTourist = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTourist == null) {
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

      id = R.id.tv_forgot;
      TextView tvForgot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      // This id and tvUserAgreement are written in camelCase, unlike the snake_case ids around
      // them, and the fields carry those names unchanged.
      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only if every lookup above found its view, so no argument passed here is null.
      return new ActivityLoginBinding((LinearLayout) rootView, cbAgree, etAccount, etPsw, ivGoogle,
          ivPsw, ivTourist, llPrivacy, tv1, tv3, tvForgot, tvPrivacyAgreement, tvRegister, tvSignIn,
          tvSubTitle, tvTitle, tvUserAgreement);
    }
    // The message carries the full resource name, for example com.oblator.kavvo:id/et_psw, so the
    // failing layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
