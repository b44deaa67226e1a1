/*
 * Binds the item_select_device_two layout, a RelativeLayout holding an icon, a text view called
 * line and a name text. inflate produces the view and delegates to bind; bind finds the three
 * children in a fixed order and throws naming the first one missing, so a returned binding always
 * has all fields set.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectDeviceTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvName;

  private ItemSelectDeviceTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached view whose root layout
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeviceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the explicit addView below does it only
    // on request.
    View root = inflater.inflate(R.layout.item_select_device_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceTwoBinding bind(@NonNull View rootView) {
    int id;
    // With icon and line present but tv_name absent, id ends as R.id.tv_name and the exception
    // reports that resource name.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectDeviceTwoBinding((RelativeLayout) rootView, icon, line, tvName);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
