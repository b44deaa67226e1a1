/*
 * Holds typed references to the views of the activity_forget_psw layout, so callers need no
 * findViewById calls or casts. A caller either inflates the layout through inflate, which passes
 * the new root to bind, or hands an existing root straight to bind. bind looks up fifteen child
 * views in a fixed order and builds the instance only when every one is found. Otherwise it
 * throws, naming the first id it could not find. Every field is final and is set once, in the
 * private constructor.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.CodeInputView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityForgetPswBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts it to LinearLayout, so a root of any other
   * class fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once bind returns, because bind will not construct the
   * instance while any lookup is null.
   */
  public final EditText etAccount;

  public final EditText etNewPsw;

  public final EditText etReNewPsw;

  public final ImageView ivNewPsw;

  public final ImageView ivRePsw;

  public final LinearLayout llCode;

  public final LinearLayout llEmail;

  public final LinearLayout llSetPsw;

  public final CodeInputView mCodeInputView;

  public final TextView tvCodeTip;

  public final TextView tvContinue;

  public final TextView tvRegister;

  public final TextView tvResend;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityForgetPswBinding(LinearLayout rootView, EditText etAccount, EditText etNewPsw,
      EditText etReNewPsw, ImageView ivNewPsw, ImageView ivRePsw, LinearLayout llCode,
      LinearLayout llEmail, LinearLayout llSetPsw, CodeInputView mCodeInputView, TextView tvCodeTip,
      TextView tvContinue, TextView tvRegister, TextView tvResend, TextView tvSubTitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etNewPsw = etNewPsw;
    this.etReNewPsw = etReNewPsw;
    this.ivNewPsw = ivNewPsw;
    this.ivRePsw = ivRePsw;
    this.llCode = llCode;
    this.llEmail = llEmail;
    this.llSetPsw = llSetPsw;
    this.mCodeInputView = mCodeInputView;
    this.tvCodeTip = tvCodeTip;
    this.tvContinue = tvContinue;
    this.tvRegister = tvRegister;
    this.tvResend = tvResend;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityForgetPswBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityForgetPswBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root and not parent. The root is added by hand below. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityForgetPswBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so on a break id still names the view that was absent.
      // For example, if et_account is found but et_new_psw is not, control leaves at the second
      // check with id equal to R.id.et_new_psw.
      id = R.id.et_account;
      // A view with this id but a different class throws ClassCastException here, not the
      // missing-view error below.
      EditText etAccount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_new_psw;
      EditText etNewPsw = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewPsw == null) {
        break missingId;
      }

      id = R.id.et_re_new_psw;
      EditText etReNewPsw = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReNewPsw == null) {
        break missingId;
      }

      id = R.id.iv_new_psw;
      ImageView ivNewPsw = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewPsw == null) {
        break missingId;
      }

      id = R.id.iv_re_psw;
      ImageView ivRePsw = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRePsw == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_set_psw;
      LinearLayout llSetPsw = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetPsw == null) {
        break missingId;
      }

      id = R.id.mCodeInputView;
      // The layout must declare the app's CodeInputView, or a subclass of it, under this id for
      // the cast to succeed.
      CodeInputView mCodeInputView = (CodeInputView) ViewBindings.findChildViewById(rootView, id);
      if (mCodeInputView == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      TextView tvCodeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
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

      // Reached only after all fifteen lookups have returned non-null views.
      return new ActivityForgetPswBinding((LinearLayout) rootView, etAccount, etNewPsw, etReNewPsw,
          ivNewPsw, ivRePsw, llCode, llEmail, llSetPsw, mCodeInputView, tvCodeTip, tvContinue,
          tvRegister, tvResend, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout entry rather than a bare integer. The failure is then reported as a
    // NullPointerException that carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
