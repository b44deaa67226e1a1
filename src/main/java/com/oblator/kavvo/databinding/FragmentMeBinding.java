package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_me. Four ConstraintLayout rows, an ImageView, a LinearLayoutCompat
 * and five TextViews are all required, and bind throws if any of them is absent.
 */
public final class FragmentMeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout ctlFeedback;
    public final ConstraintLayout ctlLogout;
    public final ConstraintLayout ctlMore;
    public final ConstraintLayout ctlProfile;
    public final ImageView icon;
    /**
     * Typed LinearLayoutCompat, not LinearLayout. The ll_info element must match, or the cast in
     * bind throws ClassCastException.
     */
    public final LinearLayoutCompat llInfo;
    public final TextView tvExit;
    public final TextView tvFeedback;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvProfile;

    /**
     * Private, so only bind creates instances. Four ConstraintLayout parameters and five TextView
     * parameters sit side by side, so a swap within either group compiles silently. Keep bind's
     * argument order in step with this list.
     */
    private FragmentMeBinding(LinearLayout rootView, ConstraintLayout ctlFeedback, ConstraintLayout ctlLogout, ConstraintLayout ctlMore, ConstraintLayout ctlProfile, ImageView icon, LinearLayoutCompat llInfo, TextView tvExit, TextView tvFeedback, TextView tvMore, TextView tvName, TextView tvProfile) {
        this.rootView = rootView;
        this.ctlFeedback = ctlFeedback;
        this.ctlLogout = ctlLogout;
        this.ctlMore = ctlMore;
        this.ctlProfile = ctlProfile;
        this.icon = icon;
        this.llInfo = llInfo;
        this.tvExit = tvExit;
        this.tvFeedback = tvFeedback;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvProfile = tvProfile;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout params unless z is true. In that case it must be non-null,
     * since addView is called on it.
     */
    public static FragmentMeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_me, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentMeBinding bind(View view) {
        // i is reassigned before every lookup, so the throw at the end reports the first missing
        // ID. The eleven checks run in the order the fields are declared.
        int i = R.id.ctl_feedback;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.ctl_logout;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = R.id.ctl_more;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout3 != null) {
                    i = R.id.ctl_profile;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout4 != null) {
                        i = R.id.icon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.ll_info;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                            if (linearLayoutCompat != null) {
                                i = R.id.tv_exit;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tv_feedback;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.tv_more;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.tv_name;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.tv_profile;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    // The root cast to LinearLayout comes last, so a
                                                    // wrong root type shows up as ClassCastException
                                                    // only after every child was found.
                                                    return new FragmentMeBinding((LinearLayout) view, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, imageView, linearLayoutCompat, textView, textView2, textView3, textView4, textView5);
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
        // Reached only through a null lookup. The message carries the full resource name, for
        // example com.oblator.kavvo:id/ctl_logout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
