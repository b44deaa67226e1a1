/*
 * Wraps an inflated activity_alarm_select_repeat layout and holds typed references to its title
 * text, its back row, seven LinearLayout rows and seven SwitchButton views. Both inflate overloads
 * end in bind, and so does a direct call on a view that is already inflated. bind looks up every
 * id under the given root and calls the private constructor only after all lookups succeed, so
 * each public field of a returned instance is non-null. When an id is absent, bind builds nothing
 * and throws a NullPointerException that names that id's resource.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SwitchButton;

/**
 * View binding class for activity_alarm_select_repeat.xml
 */

public final class ActivityAlarmSelectRepeatBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the view it receives to LinearLayout, so a root of any other type
   * fails with ClassCastException once all lookups have passed.
   */
  private final LinearLayout rootView;

  public final TextView alarmTitle;

  public final LinearLayout ivBack;

  public final LinearLayout llSelectRepeat1;

  public final LinearLayout llSelectRepeat2;

  public final LinearLayout llSelectRepeat3;

  public final LinearLayout llSelectRepeat4;

  public final LinearLayout llSelectRepeat5;

  public final LinearLayout llSelectRepeat6;

  public final LinearLayout llSelectRepeat7;

  public final SwitchButton rb1;

  public final SwitchButton rb2;

  public final SwitchButton rb3;

  public final SwitchButton rb4;

  public final SwitchButton rb5;

  public final SwitchButton rb6;

  public final SwitchButton rb7;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; each
   * argument is stored as given.
   */
  private ActivityAlarmSelectRepeatBinding(LinearLayout rootView, TextView alarmTitle,
      LinearLayout ivBack, LinearLayout llSelectRepeat1, LinearLayout llSelectRepeat2,
      LinearLayout llSelectRepeat3, LinearLayout llSelectRepeat4, LinearLayout llSelectRepeat5,
      LinearLayout llSelectRepeat6, LinearLayout llSelectRepeat7, SwitchButton rb1,
      SwitchButton rb2, SwitchButton rb3, SwitchButton rb4, SwitchButton rb5, SwitchButton rb6,
      SwitchButton rb7) {
    this.rootView = rootView;
    this.alarmTitle = alarmTitle;
    this.ivBack = ivBack;
    this.llSelectRepeat1 = llSelectRepeat1;
    this.llSelectRepeat2 = llSelectRepeat2;
    this.llSelectRepeat3 = llSelectRepeat3;
    this.llSelectRepeat4 = llSelectRepeat4;
    this.llSelectRepeat5 = llSelectRepeat5;
    this.llSelectRepeat6 = llSelectRepeat6;
    this.llSelectRepeat7 = llSelectRepeat7;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rb7 = rb7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmSelectRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSelectRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, yet still return the inflated root rather than parent. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_alarm_select_repeat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSelectRepeatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select_repeat_1;
      LinearLayout llSelectRepeat1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat1 == null) {
        break missingId;
      }

      id = R.id.ll_select_repeat_2;
      LinearLayout llSelectRepeat2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat2 == null) {
        break missingId;
      }

      id = R.id.ll_select_repeat_3;
      LinearLayout llSelectRepeat3 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat3 == null) {
        break missingId;
      }

      id = R.id.ll_select_repeat_4;
      LinearLayout llSelectRepeat4 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat4 == null) {
        break missingId;
      }

      id = R.id.ll_select_repeat_5;
      LinearLayout llSelectRepeat5 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat5 == null) {
        break missingId;
      }

      id = R.id.ll_select_repeat_6;
      LinearLayout llSelectRepeat6 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat6 == null) {
        break missingId;
      }

      id = R.id.ll_select_repeat_7;
      LinearLayout llSelectRepeat7 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat7 == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If rb_3 and rb_5 are both missing, the break at
      // rb_3 comes first, so the message names rb_3.
      id = R.id.rb_1;
      SwitchButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      SwitchButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      SwitchButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      SwitchButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      SwitchButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb_6;
      SwitchButton rb6 = ViewBindings.findChildViewById(rootView, id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rb_7;
      SwitchButton rb7 = ViewBindings.findChildViewById(rootView, id);
      if (rb7 == null) {
        break missingId;
      }

      return new ActivityAlarmSelectRepeatBinding((LinearLayout) rootView, alarmTitle, ivBack,
          llSelectRepeat1, llSelectRepeat2, llSelectRepeat3, llSelectRepeat4, llSelectRepeat5,
          llSelectRepeat6, llSelectRepeat7, rb1, rb2, rb3, rb4, rb5, rb6, rb7);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
