package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.PhysicView;
import com.oblator.kavvo.ui.view.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_physiology. Only bind builds it, and bind throws unless all
 * 25 child lookups give non-null, so no public field is null on a built instance.
 */
public final class ActivityPhysiologyBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView cardTop;
    public final ConstraintLayout ctlMore;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView ivBack;
    public final LinearLayout llDate;
    public final SwitchButton physicalRb1;
    public final TextView physicalTvCycle;
    public final TextView physicalTvMenstrual;
    public final TextView physicalTvStart;
    public final PhysicView pv;
    public final RelativeLayout relCycle;
    public final RelativeLayout relMenstrual;
    public final RelativeLayout relStartTime;
    public final TextView tvCycle;
    public final TextView tvCycleDate;
    public final TextView tvOvulation;
    public final TextView tvOvulationDate;
    public final TextView tvPeriod;
    public final TextView tvPeriodDate;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvTitle2;
    public final View v;

    /**
     * Private, so bind is the only caller. This takes 26 arguments, twelve of them TextViews and
     * four RelativeLayouts, so a reordering would compile and bind views to the wrong fields.
     * relativeLayout here is the root, but in bind relativeLayout holds relCycle and
     * relativeLayout3 holds relStartTime. The numbered names are offset by one between the two
     * methods.
     */
    private ActivityPhysiologyBinding(RelativeLayout relativeLayout, CardView cardView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, SwitchButton switchButton, TextView textView, TextView textView2, TextView textView3, PhysicView physicView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, View view) {
        this.rootView = relativeLayout;
        this.cardTop = cardView;
        this.ctlMore = constraintLayout;
        this.iv1 = imageView;
        this.iv2 = imageView2;
        this.iv3 = imageView3;
        this.ivBack = imageView4;
        this.llDate = linearLayout;
        this.physicalRb1 = switchButton;
        this.physicalTvCycle = textView;
        this.physicalTvMenstrual = textView2;
        this.physicalTvStart = textView3;
        this.pv = physicView;
        this.relCycle = relativeLayout2;
        this.relMenstrual = relativeLayout3;
        this.relStartTime = relativeLayout4;
        this.tvCycle = textView4;
        this.tvCycleDate = textView5;
        this.tvOvulation = textView6;
        this.tvOvulationDate = textView7;
        this.tvPeriod = textView8;
        this.tvPeriodDate = textView9;
        this.tvTime = textView10;
        this.tvTitle = textView11;
        this.tvTitle2 = textView12;
        this.v = view;
    }

    @Override // ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, layout_ attributes on the XML root have no parent to build LayoutParams from
     * and are dropped.
     */
    public static ActivityPhysiologyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPhysiologyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToParent is always false so inflate returns the layout root, which bind needs.
        // Attaching is done separately when z is set.
        View inflate = layoutInflater.inflate(R.layout.activity_physiology, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPhysiologyBinding bind(View view) {
        // i always holds the ID of the lookup in progress. Each assignment must stay before its
        // lookup, or the exception would report the previous ID.
        int i = R.id.cardTop;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
        if (cardView != null) {
            i = R.id.ctl_more;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ctl_more);
            if (constraintLayout != null) {
                i = R.id.iv1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv1);
                if (imageView != null) {
                    i = R.id.iv2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv2);
                    if (imageView2 != null) {
                        i = R.id.iv3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv3);
                        if (imageView3 != null) {
                            i = R.id.iv_back;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (imageView4 != null) {
                                i = R.id.ll_date;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_date);
                                if (linearLayout != null) {
                                    i = R.id.physical_rb1;
                                    // Cast to SwitchButton; the layout must declare that class for
                                    // this ID, or a ClassCastException is thrown here rather than
                                    // the null check failing.
                                    SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, R.id.physical_rb1);
                                    if (switchButton != null) {
                                        i = R.id.physical_tv_cycle;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.physical_tv_cycle);
                                        if (textView != null) {
                                            i = R.id.physical_tv_menstrual;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.physical_tv_menstrual);
                                            if (textView2 != null) {
                                                i = R.id.physical_tv_start;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.physical_tv_start);
                                                if (textView3 != null) {
                                                    i = R.id.pv;
                                                    // Cast to PhysicView; a different class under this
                                                    // ID throws ClassCastException.
                                                    PhysicView physicView = (PhysicView) ViewBindings.findChildViewById(view, R.id.pv);
                                                    if (physicView != null) {
                                                        i = R.id.relCycle;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relCycle);
                                                        if (relativeLayout != null) {
                                                            i = R.id.relMenstrual;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relMenstrual);
                                                            if (relativeLayout2 != null) {
                                                                i = R.id.relStartTime;
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relStartTime);
                                                                if (relativeLayout3 != null) {
                                                                    i = R.id.tv_cycle;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cycle);
                                                                    if (textView4 != null) {
                                                                        i = R.id.tv_cycle_date;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cycle_date);
                                                                        if (textView5 != null) {
                                                                            i = R.id.tv_ovulation;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ovulation);
                                                                            if (textView6 != null) {
                                                                                i = R.id.tv_ovulation_date;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ovulation_date);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.tv_period;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_period);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.tv_period_date;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_period_date);
                                                                                        if (textView9 != null) {
                                                                                            i = R.id.tv_time;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                                                                            if (textView10 != null) {
                                                                                                i = R.id.tv_title;
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                if (textView11 != null) {
                                                                                                    i = R.id.tv_title2;
                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title2);
                                                                                                    if (textView12 != null) {
                                                                                                        i = R.id.v;
                                                                                                        // No cast is applied to this one, so any view type
                                                                                                        // under this ID passes; only a null result fails.
                                                                                                        View vView = ViewBindings.findChildViewById(view, R.id.v);
                                                                                                        if (vView != null) {
                                                                                                            // The cast throws ClassCastException if the layout's
                                                                                                            // top view is not a RelativeLayout.
                                                                                                            return new ActivityPhysiologyBinding((RelativeLayout) view, cardView, constraintLayout, imageView, imageView2, imageView3, imageView4, linearLayout, switchButton, textView, textView2, textView3, physicView, relativeLayout, relativeLayout2, relativeLayout3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, vView);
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
        // Reached on the first null lookup; views after it are not looked up. The message carries
        // the resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
