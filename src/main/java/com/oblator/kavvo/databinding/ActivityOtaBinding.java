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

/**
 * Holds the views of R.layout.activity_ota. Instances come only from bind, which throws on any
 * missing view, so every public field is non-null once built.
 */
public final class ActivityOtaBinding implements ViewBinding {
    private final LinearLayout rootView;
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
     * Private, so bind is the only caller. Parameters must follow the order bind passes them: six
     * TextViews and three LinearLayouts share types, so a swap would still compile. Here
     * linearLayout is the root; in bind the same name holds llSelect.
     */
    private ActivityOtaBinding(LinearLayout linearLayout, Button button, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ProgressOtaView progressOtaView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.btSelectFile = button;
        this.ivBack = imageView;
        this.ivIconDevice = imageView2;
        this.llSelect = linearLayout2;
        this.llStateInfo = linearLayout3;
        this.llVersionInfo = linearLayout4;
        this.progressOtaView = progressOtaView2;
        this.tvAction = textView;
        this.tvInfo = textView2;
        this.tvNewInfo = textView3;
        this.tvOtaState = textView4;
        this.tvTitle = textView5;
        this.tvVersion = textView6;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, layout_ attributes on the XML root have no parent to build LayoutParams from
     * and are dropped.
     */
    public static ActivityOtaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityOtaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToParent false so the result is the layout root itself rather
        // than the parent. Attaching, if asked for, happens below.
        View inflate = layoutInflater.inflate(R.layout.activity_ota, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityOtaBinding bind(View view) {
        // i is set to each ID just before its lookup, so the exception below names the first ID
        // whose lookup gave null.
        int i = R.id.bt_select_file;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.bt_select_file);
        if (button != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (imageView != null) {
                i = R.id.iv_icon_device;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_device);
                if (imageView2 != null) {
                    i = R.id.ll_select;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_select);
                    if (linearLayout != null) {
                        i = R.id.ll_state_info;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_state_info);
                        if (linearLayout2 != null) {
                            i = R.id.ll_version_info;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_version_info);
                            if (linearLayout3 != null) {
                                i = R.id.progressOtaView;
                                ProgressOtaView progressOtaView2 = (ProgressOtaView) ViewBindings.findChildViewById(view, R.id.progressOtaView);
                                if (progressOtaView2 != null) {
                                    i = R.id.tv_action;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                                    if (textView != null) {
                                        i = R.id.tv_info;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                                        if (textView2 != null) {
                                            i = R.id.tv_new_info;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_new_info);
                                            if (textView3 != null) {
                                                i = R.id.tv_ota_state;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ota_state);
                                                if (textView4 != null) {
                                                    i = R.id.tv_title;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (textView5 != null) {
                                                        i = R.id.tv_version;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                                        if (textView6 != null) {
                                                            // The cast throws ClassCastException if the layout's
                                                            // top view is not a LinearLayout.
                                                            return new ActivityOtaBinding((LinearLayout) view, button, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, progressOtaView2, textView, textView2, textView3, textView4, textView5, textView6);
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
        // Reached on the first null lookup; views after it are not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
