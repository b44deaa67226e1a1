/*
 * Gives typed access to the views of the activity_physiology layout: a RelativeLayout root and
 * twenty-five children, among them a CardView, a ConstraintLayout, a SwitchButton, a PhysicView,
 * three nested RelativeLayouts, twelve TextViews and one plain View. Control passes from the
 * one-argument inflate to the three-argument inflate, which inflates the layout and calls bind
 * with its root; bind may also be called directly on a view inflated elsewhere. bind resolves the
 * twenty-five IDs in a fixed order and either builds the binding through the private constructor
 * or throws a NullPointerException naming the first ID not found. Instances share no state and
 * hold only final references.
 */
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

public final class ActivityPhysiologyBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it holds the view passed to bind, cast to
     * RelativeLayout after all lookups succeed.
     */
    private final RelativeLayout rootView;
    /**
     * Every public field from here on is final, set once in the constructor, and never null,
     * because bind calls the constructor only after all twenty-five lookups pass.
     */
    public final CardView cardTop;
    public final ConstraintLayout ctlMore;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView ivBack;
    public final LinearLayout llDate;
    /**
     * Declared as SwitchButton, so the view under physical_rb1 must be that class or a subclass,
     * or the cast in bind throws ClassCastException.
     */
    public final SwitchButton physicalRb1;
    public final TextView physicalTvCycle;
    public final TextView physicalTvMenstrual;
    public final TextView physicalTvStart;
    /**
     * Typed as PhysicView; bind casts the found view to it, so the same ClassCastException rule
     * applies as for the other typed fields.
     */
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
    /**
     * Unlike the other fields, v is kept as a plain View, so bind accepts any view type under
     * R.id.v without a cast.
     */
    public final View v;

    /**
     * Private, with bind as the only caller; the parameters follow the same order as the lookups
     * in bind, from cardTop to v.
     */
    private ActivityPhysiologyBinding(RelativeLayout rootView, CardView cardTop, ConstraintLayout ctlMore, ImageView iv1, ImageView iv2, ImageView iv3, ImageView ivBack, LinearLayout llDate, SwitchButton physicalRb1, TextView physicalTvCycle, TextView physicalTvMenstrual, TextView physicalTvStart, PhysicView pv, RelativeLayout relCycle, RelativeLayout relMenstrual, RelativeLayout relStartTime, TextView tvCycle, TextView tvCycleDate, TextView tvOvulation, TextView tvOvulationDate, TextView tvPeriod, TextView tvPeriodDate, TextView tvTime, TextView tvTitle, TextView tvTitle2, View v) {
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.ctlMore = ctlMore;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivBack = ivBack;
        this.llDate = llDate;
        this.physicalRb1 = physicalRb1;
        this.physicalTvCycle = physicalTvCycle;
        this.physicalTvMenstrual = physicalTvMenstrual;
        this.physicalTvStart = physicalTvStart;
        this.pv = pv;
        this.relCycle = relCycle;
        this.relMenstrual = relMenstrual;
        this.relStartTime = relStartTime;
        this.tvCycle = tvCycle;
        this.tvCycleDate = tvCycleDate;
        this.tvOvulation = tvOvulation;
        this.tvOvulationDate = tvOvulationDate;
        this.tvPeriod = tvPeriod;
        this.tvPeriodDate = tvPeriodDate;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.v = v;
    }

    /**
     * Returns the RelativeLayout that bind was given; the narrower return type saves callers a
     * cast from View.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with parent null and attachToParent false, so the returned root is detached and
     * the layout attributes on its XML root element are not turned into layout parameters.
     */
    public static ActivityPhysiologyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent fails at addView with a
     * NullPointerException; otherwise the root is added to parent before bind runs.
     */
    public static ActivityPhysiologyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false so inflate returns the layout root, which bind needs.
        // Attaching is done separately when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_physiology, parent, false);
        if (attachToParent) {
            // The one-argument addView appends the root after parent's existing children, using
            // the layout parameters the inflater built from parent.
            parent.addView(root);
        }
        // Binding after attaching does not change which views are found, since bind only searches
        // below the inflated root.
        return bind(root);
    }

    /**
     * The twenty-five lookups run in field order, cardTop first and v last, with one nested if per
     * view; adding a view means adding an id assignment, a lookup and a null check at the matching
     * depth, plus a field and a constructor argument.
     */
    public static ActivityPhysiologyBinding bind(View view) {
        // id always holds the ID of the lookup in progress. Each assignment must stay before its
        // lookup, or the exception would report the previous ID.
        int id = R.id.cardTop;
        // findChildViewById returns null when the ID is absent below view, which here means
        // falling straight through every enclosing if to the throw.
        CardView cardTop = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
        if (cardTop != null) {
            id = R.id.ctl_more;
            ConstraintLayout ctlMore = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ctl_more);
            if (ctlMore != null) {
                id = R.id.iv1;
                ImageView iv1 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv1);
                if (iv1 != null) {
                    id = R.id.iv2;
                    ImageView iv2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv2);
                    if (iv2 != null) {
                        id = R.id.iv3;
                        ImageView iv3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv3);
                        if (iv3 != null) {
                            id = R.id.iv_back;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (ivBack != null) {
                                id = R.id.ll_date;
                                LinearLayout llDate = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_date);
                                if (llDate != null) {
                                    id = R.id.physical_rb1;
                                    SwitchButton physicalRb1 = (SwitchButton) ViewBindings.findChildViewById(view, R.id.physical_rb1);
                                    if (physicalRb1 != null) {
                                        id = R.id.physical_tv_cycle;
                                        TextView physicalTvCycle = (TextView) ViewBindings.findChildViewById(view, R.id.physical_tv_cycle);
                                        if (physicalTvCycle != null) {
                                            id = R.id.physical_tv_menstrual;
                                            TextView physicalTvMenstrual = (TextView) ViewBindings.findChildViewById(view, R.id.physical_tv_menstrual);
                                            if (physicalTvMenstrual != null) {
                                                id = R.id.physical_tv_start;
                                                TextView physicalTvStart = (TextView) ViewBindings.findChildViewById(view, R.id.physical_tv_start);
                                                if (physicalTvStart != null) {
                                                    id = R.id.pv;
                                                    // For example, if every view up to physicalTvStart
                                                    // exists but R.id.pv does not, eleven lookups
                                                    // succeed, id holds R.id.pv when the null comes
                                                    // back, and the remaining thirteen lookups never
                                                    // run.
                                                    PhysicView pv = (PhysicView) ViewBindings.findChildViewById(view, R.id.pv);
                                                    if (pv != null) {
                                                        id = R.id.relCycle;
                                                        RelativeLayout relCycle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relCycle);
                                                        if (relCycle != null) {
                                                            id = R.id.relMenstrual;
                                                            RelativeLayout relMenstrual = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relMenstrual);
                                                            if (relMenstrual != null) {
                                                                id = R.id.relStartTime;
                                                                RelativeLayout relStartTime = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relStartTime);
                                                                if (relStartTime != null) {
                                                                    id = R.id.tv_cycle;
                                                                    TextView tvCycle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cycle);
                                                                    if (tvCycle != null) {
                                                                        id = R.id.tv_cycle_date;
                                                                        TextView tvCycleDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cycle_date);
                                                                        if (tvCycleDate != null) {
                                                                            id = R.id.tv_ovulation;
                                                                            TextView tvOvulation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ovulation);
                                                                            if (tvOvulation != null) {
                                                                                id = R.id.tv_ovulation_date;
                                                                                TextView tvOvulationDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ovulation_date);
                                                                                if (tvOvulationDate != null) {
                                                                                    id = R.id.tv_period;
                                                                                    TextView tvPeriod = (TextView) ViewBindings.findChildViewById(view, R.id.tv_period);
                                                                                    if (tvPeriod != null) {
                                                                                        id = R.id.tv_period_date;
                                                                                        TextView tvPeriodDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_period_date);
                                                                                        if (tvPeriodDate != null) {
                                                                                            id = R.id.tv_time;
                                                                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                                                                            if (tvTime != null) {
                                                                                                id = R.id.tv_title;
                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                if (tvTitle != null) {
                                                                                                    id = R.id.tv_title2;
                                                                                                    TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title2);
                                                                                                    if (tvTitle2 != null) {
                                                                                                        id = R.id.v;
                                                                                                        // No cast here because the field is a plain View;
                                                                                                        // only a missing ID can stop this last lookup.
                                                                                                        View v = ViewBindings.findChildViewById(view, R.id.v);
                                                                                                        if (v != null) {
                                                                                                            // The root is cast only here, after all lookups, so
                                                                                                            // a view that holds every ID but is not a
                                                                                                            // RelativeLayout fails with ClassCastException
                                                                                                            // rather than the NullPointerException below.
                                                                                                            return new ActivityPhysiologyBinding((RelativeLayout) view, cardTop, ctlMore, iv1, iv2, iv3, ivBack, llDate, physicalRb1, physicalTvCycle, physicalTvMenstrual, physicalTvStart, pv, relCycle, relMenstrual, relStartTime, tvCycle, tvCycleDate, tvOvulation, tvOvulationDate, tvPeriod, tvPeriodDate, tvTime, tvTitle, tvTitle2, v);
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
        // the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
