/*
 * Gives typed access to the views of the activity_web layout: a back icon, a progress bar, a
 * toolbar container, a title text and a WebView. The inflate overloads and bind work the same way
 * as in the other bindings. inflate always hands its freshly inflated root to bind. bind checks
 * every required child in order and throws NullPointerException with the resource name of the
 * first one that is absent.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbBloggerWeb;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wb;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar pbBloggerWeb, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle, @NonNull WebView wb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbBloggerWeb = pbBloggerWeb;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.wb = wb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching happens below,
    // and only when asked for.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Five lookups in a fixed order. If the toolbar is found but tv_title is not, the message
    // names tv_title and the WebView is never searched for.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_blogger_web;
      ProgressBar pbBloggerWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbBloggerWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb;
      WebView wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // Every reference passed here is non-null, because each lookup above breaks out on null.
      return new ActivityWebBinding((LinearLayout) rootView, ivBack, pbBloggerWeb, toolbar, tvTitle,
          wb);
    }
    // The name is resolved from the root view's resources, so it matches the package that defined
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
