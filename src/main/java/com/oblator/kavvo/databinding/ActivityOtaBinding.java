/*
 * Gives an activity typed access to the views of the activity_ota layout: a LinearLayout root and
 * thirteen children, among them a ProgressOtaView, a Button, two ImageViews, three nested
 * LinearLayouts and six TextViews. Control runs from the one-argument inflate to the
 * three-argument inflate, which inflates the layout and hands its root to bind; bind can also be
 * called directly on a view inflated elsewhere. bind looks up each child by ID in a fixed order
 * and either builds the object through the private constructor or throws a NullPointerException
 * naming the first missing ID. Instances share no state and hold only final references.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.ProgressOtaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOtaBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view bind was given, cast to
     * LinearLayout once every lookup has succeeded.
     */
    private final LinearLayout rootView;
    /**
     * Each public field below is final and non-null, since the only constructor call sits in bind
     * after every lookup has passed its null check.
     */
    public final Button btSelectFile;
    public final ImageView ivBack;
    public final ImageView ivIconDevice;
    public final LinearLayout llSelect;
    public final LinearLayout llStateInfo;
    public final LinearLayout llVersionInfo;
    public final ProgressOtaView progressOtaView;
    public final TextView tvAction;
    public final TextView tvInfo;
    public final TextView tvNewInfo;
    public final TextView tvOtaState;
    public final TextView tvTitle;
    public final TextView tvVersion;

    /**
     * Private, so instances come only from bind; the arguments are stored unchanged and arrive in
     * the same order as the lookups in bind.
     */
    private ActivityOtaBinding(LinearLayout rootView, Button btSelectFile, ImageView ivBack, ImageView ivIconDevice, LinearLayout llSelect, LinearLayout llStateInfo, LinearLayout llVersionInfo, ProgressOtaView progressOtaView, TextView tvAction, TextView tvInfo, TextView tvNewInfo, TextView tvOtaState, TextView tvTitle, TextView tvVersion) {
        this.rootView = rootView;
        this.btSelectFile = btSelectFile;
        this.ivBack = ivBack;
        this.ivIconDevice = ivIconDevice;
        this.llSelect = llSelect;
        this.llStateInfo = llStateInfo;
        this.llVersionInfo = llVersionInfo;
        this.progressOtaView = progressOtaView;
        this.tvAction = tvAction;
        this.tvInfo = tvInfo;
        this.tvNewInfo = tvNewInfo;
        this.tvOtaState = tvOtaState;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, so the returned root has no parent and
     * the caller must place it in a view hierarchy itself.
     */
    public static ActivityOtaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOtaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout
        // parameters from parent, yet still returns the layout root rather than parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.activity_ota, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the one-argument inflate
            // passes null but also false, so this line is skipped there.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view from either inflate method or from elsewhere; each lookup must succeed
     * before the next one runs, so the nesting depth matches the thirteen required views.
     */
    public static ActivityOtaBinding bind(View view) {
        // id is set to each ID just before its lookup, so the exception below names the first ID
        // whose lookup gave null.
        int id = R.id.bt_select_file;
        // The cast throws ClassCastException if the layout puts a different view type under this
        // ID, while a missing ID yields null and ends the chain instead.
        Button btSelectFile = (Button) ViewBindings.findChildViewById(view, R.id.bt_select_file);
        if (btSelectFile != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_icon_device;
                ImageView ivIconDevice = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_device);
                if (ivIconDevice != null) {
                    id = R.id.ll_select;
                    LinearLayout llSelect = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_select);
                    if (llSelect != null) {
                        id = R.id.ll_state_info;
                        LinearLayout llStateInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_state_info);
                        if (llStateInfo != null) {
                            id = R.id.ll_version_info;
                            LinearLayout llVersionInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_version_info);
                            if (llVersionInfo != null) {
                                id = R.id.progressOtaView;
                                ProgressOtaView progressOtaView = (ProgressOtaView) ViewBindings.findChildViewById(view, R.id.progressOtaView);
                                if (progressOtaView != null) {
                                    id = R.id.tv_action;
                                    TextView tvAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                                    if (tvAction != null) {
                                        id = R.id.tv_info;
                                        TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                                        if (tvInfo != null) {
                                            id = R.id.tv_new_info;
                                            TextView tvNewInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_new_info);
                                            if (tvNewInfo != null) {
                                                id = R.id.tv_ota_state;
                                                TextView tvOtaState = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ota_state);
                                                if (tvOtaState != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        id = R.id.tv_version;
                                                        TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                                        if (tvVersion != null) {
                                                            // Only reached when all thirteen lookups are
                                                            // non-null; the root cast also requires the bound
                                                            // view itself to be a LinearLayout.
                                                            return new ActivityOtaBinding((LinearLayout) view, btSelectFile, ivBack, ivIconDevice, llSelect, llStateInfo, llVersionInfo, progressOtaView, tvAction, tvInfo, tvNewInfo, tvOtaState, tvTitle, tvVersion);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout has bt_select_file but no iv_back, id was last set to
        // R.id.iv_back, the first if passes and the second fails, and the message ends with the
        // full resource name of iv_back.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
