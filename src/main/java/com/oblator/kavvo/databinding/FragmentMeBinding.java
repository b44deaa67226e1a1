/*
 * Binds the fragment_me layout to typed references. inflate inflates it against the optional
 * parent, attaches the root only when asked, and delegates to bind. bind resolves eleven children
 * in declaration order and returns a holder built from the root and all eleven only when every
 * lookup succeeds. Otherwise it throws NullPointerException naming the first absent ID. Instances
 * are immutable and share no state, so one view tree can be bound by several holders.
 */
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
 * Constructed only from bind, since the constructor is private. The public fields replace
 * findViewById calls on the root.
 */
public final class FragmentMeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout ctlFeedback;
    public final ConstraintLayout ctlLogout;
    public final ConstraintLayout ctlMore;
    public final ConstraintLayout ctlProfile;
    public final ImageView icon;
    /**
     * Typed LinearLayoutCompat from androidx.appcompat, unlike the plain LinearLayout used for the
     * root. The cast for R.id.ll_info must match the class in the layout, or bind throws
     * ClassCastException.
     */
    public final LinearLayoutCompat llInfo;
    public final TextView tvExit;
    public final TextView tvFeedback;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvProfile;

    /**
     * Stores its twelve arguments without checking them, since bind supplies only non-null ones.
     * Four ConstraintLayouts and five TextViews share types, so the call in bind must keep their
     * order or fields silently point at the wrong views.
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

    @Override
    public LinearLayout getRoot() {
        // Returns the view passed to bind. When it comes from inflate, this is the layout's own
        // root, never parent.
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so addView is skipped and no
     * parent-derived LayoutParams are set on the root.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params unless attachToParent is true. In that case it must be
     * non-null, since addView is called on it.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a layout lacking a required ID leaves root attached to
        // parent when the exception propagates.
        return bind(root);
    }

    public static FragmentMeBinding bind(View view) {
        // id is reassigned before every lookup, so the throw at the end reports the first missing
        // ID. The eleven checks run in the order the fields are declared.
        int id = R.id.ctl_feedback;
        ConstraintLayout ctlFeedback = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (ctlFeedback != null) {
            id = R.id.ctl_logout;
            ConstraintLayout ctlLogout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (ctlLogout != null) {
                id = R.id.ctl_more;
                ConstraintLayout ctlMore = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (ctlMore != null) {
                    id = R.id.ctl_profile;
                    ConstraintLayout ctlProfile = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (ctlProfile != null) {
                        id = R.id.icon;
                        // The resource entry here is just icon, so its absence gives a message
                        // ending com.oblator.kavvo:id/icon.
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (icon != null) {
                            id = R.id.ll_info;
                            LinearLayoutCompat llInfo = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                            if (llInfo != null) {
                                id = R.id.tv_exit;
                                TextView tvExit = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvExit != null) {
                                    id = R.id.tv_feedback;
                                    TextView tvFeedback = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvFeedback != null) {
                                        id = R.id.tv_more;
                                        TextView tvMore = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvMore != null) {
                                            id = R.id.tv_name;
                                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvName != null) {
                                                id = R.id.tv_profile;
                                                TextView tvProfile = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvProfile != null) {
                                                    // The only success path. The root is cast to
                                                    // LinearLayout here, after all eleven lookups, so a
                                                    // root of another class fails with
                                                    // ClassCastException rather than the
                                                    // NullPointerException below.
                                                    return new FragmentMeBinding((LinearLayout) view, ctlFeedback, ctlLogout, ctlMore, ctlProfile, icon, llInfo, tvExit, tvFeedback, tvMore, tvName, tvProfile);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
