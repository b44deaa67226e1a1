/*
 * Binds the activity_notify layout, rooted in a LinearLayoutCompat, to five typed fields: an
 * ImageView, a RecyclerView, a SwitchButton and two TextViews. Calls follow the same path as the
 * other bindings here: inflate without attaching, an optional addView, then bind. bind returns
 * only when all five ids resolve.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SwitchButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityNotifyBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * The root is typed as the AndroidX LinearLayoutCompat, which does not extend the platform
     * LinearLayout. A layout whose root is a plain LinearLayout would therefore fail the cast in
     * bind.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final RecyclerView rvNotify;
    /**
     * SwitchButton comes from package com.oblator.kavvo.ui.view. bind requires that the view at
     * sb_all is that class or a subclass.
     */
    @NonNull
    public final SwitchButton sbAll;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTitle;

    private ActivityNotifyBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvNotify, @NonNull SwitchButton sbAll, @NonNull TextView tvAction, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvNotify = rvNotify;
        this.sbAll = sbAll;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityNotifyBinding bind(@NonNull View view) {
        // Worked case: with rv_notify missing, id holds rv_notify when its lookup returns null.
        // The remaining three lookups are skipped, and the message names rv_notify.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            id = R.id.rv_notify;
            RecyclerView rvNotify = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_notify);
            if (rvNotify != null) {
                id = R.id.sb_all;
                SwitchButton sbAll = (SwitchButton) ViewBindings.findChildViewById(view, R.id.sb_all);
                if (sbAll != null) {
                    id = R.id.tv_action;
                    TextView tvAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                    if (tvAction != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            // All five children were found; the cast of view to LinearLayoutCompat
                            // is the last check before the instance exists.
                            return new ActivityNotifyBinding((LinearLayoutCompat) view, ivBack, rvNotify, sbAll, tvAction, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup and names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root, not viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_notify, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
