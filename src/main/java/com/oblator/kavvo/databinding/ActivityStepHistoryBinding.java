/*
 * Collects typed references to the step history screen's views so callers reach each one through a
 * field instead of repeated lookups. Instances come only from bind, which inflate also ends in:
 * inflate builds the view tree from the layout resource, adds it to a parent if asked, then hands
 * the top view to bind. bind looks up each required child by resource ID in field order and throws
 * as soon as one is absent, so a returned binding never holds a null field. The top view must be a
 * RelativeLayout, because bind casts it before calling the private constructor. Every field is
 * final and set once, so the binding shares no mutable state with other code.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.StepView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * this layout; the class is final and has only a private constructor, so bind is the single way to
 * get an instance.
 */
public final class ActivityStepHistoryBinding implements ViewBinding {
    /**
     * Each public field refers to the descendant view with the matching resource ID; bind throws
     * before construction if any lookup fails, so a reader can use these fields without null
     * checks.
     */
    @NonNull
    public final CardView cardTop;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linCenter;
    @NonNull
    public final LinearLayout llDay;
    @NonNull
    public final LinearLayout llNext;
    @NonNull
    public final LinearLayout llPre;
    @NonNull
    public final LinearLayout llTotal;
    @NonNull
    public final ProgressBar pb;
    /**
     * The four StepView fields are the app's own widget type; bind assigns the result of the
     * generic lookup to this type, so a layout element with this ID but another class causes a
     * ClassCastException at that lookup rather than later.
     */
    @NonNull
    public final StepView stepDay;
    @NonNull
    public final StepView stepMon;
    @NonNull
    public final StepView stepWeek;
    @NonNull
    public final StepView stepYear;
    /**
     * The declared type of every field here has to match the element in the layout; changing a
     * TextView in the XML to another widget class needs the matching field type changed too, or
     * bind fails at that lookup.
     */
    @NonNull
    public final TextView tvCalories;
    @NonNull
    public final TextView tvCaloriesAvg;
    @NonNull
    public final TextView tvCaloriesAvgUnit;
    @NonNull
    public final TextView tvCaloriesAvgValue;
    @NonNull
    public final TextView tvCaloriesUnit;
    @NonNull
    public final TextView tvCaloriesValue;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDistanceAvg;
    @NonNull
    public final TextView tvDistanceAvgUnit;
    @NonNull
    public final TextView tvDistanceAvgValue;
    @NonNull
    public final TextView tvDistanceTotal;
    @NonNull
    public final TextView tvDistanceTotalTotalUnit;
    @NonNull
    public final TextView tvDistanceTotalValue;
    @NonNull
    public final TextView tvDistanceUnit;
    @NonNull
    public final TextView tvDistanceValue;
    @NonNull
    public final TextView tvGoal;
    @NonNull
    public final TextView tvGoalPercent;
    @NonNull
    public final TextView tvGoalProcess;
    @NonNull
    public final TextView tvGoalUnit;
    @NonNull
    public final TextView tvGoalValue;
    @NonNull
    public final TextView tvMon;
    @NonNull
    public final TextView tvNone;
    @NonNull
    public final TextView tvNoneUnit;
    @NonNull
    public final TextView tvNoneValue;
    @NonNull
    public final TextView tvStep;
    @NonNull
    public final TextView tvStepAvg;
    @NonNull
    public final TextView tvStepAvgUnit;
    @NonNull
    public final TextView tvStepAvgValue;
    @NonNull
    public final TextView tvStepTotal;
    @NonNull
    public final TextView tvStepTotalUnit;
    @NonNull
    public final TextView tvStepTotalValue;
    @NonNull
    public final TextView tvStepUnit;
    @NonNull
    public final TextView tvStepValue;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView tvYear;
    /**
     * The inflated layout's top view itself, not one of its children, so it has no public field
     * and is reached only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * It only stores references and does no checks of its own, since bind has already confirmed
     * each view exists; keeping it private ensures no instance skips those checks.
     */
    private ActivityStepHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardTop,
            @NonNull ImageView ivBack, @NonNull LinearLayout linCenter, @NonNull LinearLayout llDay,
            @NonNull LinearLayout llNext, @NonNull LinearLayout llPre, @NonNull LinearLayout llTotal,
            @NonNull ProgressBar pb, @NonNull StepView stepDay, @NonNull StepView stepMon,
            @NonNull StepView stepWeek, @NonNull StepView stepYear, @NonNull TextView tvCalories,
            @NonNull TextView tvCaloriesAvg, @NonNull TextView tvCaloriesAvgUnit, @NonNull TextView tvCaloriesAvgValue,
            @NonNull TextView tvCaloriesUnit, @NonNull TextView tvCaloriesValue, @NonNull TextView tvDate,
            @NonNull TextView tvDay, @NonNull TextView tvDistance, @NonNull TextView tvDistanceAvg,
            @NonNull TextView tvDistanceAvgUnit, @NonNull TextView tvDistanceAvgValue,
            @NonNull TextView tvDistanceTotal, @NonNull TextView tvDistanceTotalTotalUnit,
            @NonNull TextView tvDistanceTotalValue, @NonNull TextView tvDistanceUnit,
            @NonNull TextView tvDistanceValue, @NonNull TextView tvGoal, @NonNull TextView tvGoalPercent,
            @NonNull TextView tvGoalProcess, @NonNull TextView tvGoalUnit, @NonNull TextView tvGoalValue,
            @NonNull TextView tvMon, @NonNull TextView tvNone, @NonNull TextView tvNoneUnit,
            @NonNull TextView tvNoneValue, @NonNull TextView tvStep, @NonNull TextView tvStepAvg,
            @NonNull TextView tvStepAvgUnit, @NonNull TextView tvStepAvgValue, @NonNull TextView tvStepTotal,
            @NonNull TextView tvStepTotalUnit, @NonNull TextView tvStepTotalValue, @NonNull TextView tvStepUnit,
            @NonNull TextView tvStepValue, @NonNull TextView tvTitle, @NonNull TextView tvWeek,
            @NonNull TextView tvYear) {
        // Plain assignments with no dependence on each other, so their order carries no meaning.
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.ivBack = ivBack;
        this.linCenter = linCenter;
        this.llDay = llDay;
        this.llNext = llNext;
        this.llPre = llPre;
        this.llTotal = llTotal;
        this.pb = pb;
        this.stepDay = stepDay;
        this.stepMon = stepMon;
        this.stepWeek = stepWeek;
        this.stepYear = stepYear;
        this.tvCalories = tvCalories;
        this.tvCaloriesAvg = tvCaloriesAvg;
        this.tvCaloriesAvgUnit = tvCaloriesAvgUnit;
        this.tvCaloriesAvgValue = tvCaloriesAvgValue;
        this.tvCaloriesUnit = tvCaloriesUnit;
        this.tvCaloriesValue = tvCaloriesValue;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvDistance = tvDistance;
        this.tvDistanceAvg = tvDistanceAvg;
        this.tvDistanceAvgUnit = tvDistanceAvgUnit;
        this.tvDistanceAvgValue = tvDistanceAvgValue;
        this.tvDistanceTotal = tvDistanceTotal;
        this.tvDistanceTotalTotalUnit = tvDistanceTotalTotalUnit;
        this.tvDistanceTotalValue = tvDistanceTotalValue;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvDistanceValue = tvDistanceValue;
        this.tvGoal = tvGoal;
        this.tvGoalPercent = tvGoalPercent;
        this.tvGoalProcess = tvGoalProcess;
        this.tvGoalUnit = tvGoalUnit;
        this.tvGoalValue = tvGoalValue;
        this.tvMon = tvMon;
        this.tvNone = tvNone;
        this.tvNoneUnit = tvNoneUnit;
        this.tvNoneValue = tvNoneValue;
        this.tvStep = tvStep;
        this.tvStepAvg = tvStepAvg;
        this.tvStepAvgUnit = tvStepAvgUnit;
        this.tvStepAvgValue = tvStepAvgValue;
        this.tvStepTotal = tvStepTotal;
        this.tvStepTotalUnit = tvStepTotalUnit;
        this.tvStepTotalValue = tvStepTotalValue;
        this.tvStepUnit = tvStepUnit;
        this.tvStepValue = tvStepValue;
        this.tvTitle = tvTitle;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
    }

    /**
     * Narrows ViewBinding's View return to RelativeLayout, so callers can pass it to
     * Activity.setContentView or use RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater cannot build layout params for the top view, so layout_
     * attributes on the layout's root element have no effect until the view is added to a
     * container.
     */
    @NonNull
    public static ActivityStepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent the addView call below throws a NullPointerException.
     */
    @NonNull
    public static ActivityStepHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater create LayoutParams of
        // the parent's type, yet makes inflate return the layout's own top view rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_step_history, parent, false);
        // Adding is done here instead of inside LayoutInflater so that root stays the layout's top
        // view in both branches.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already in the parent, if one was asked for, before bind runs, so a missing
        // view throws with the tree attached.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere from this layout; rootView has to be a
     * RelativeLayout, and lookups search its descendants, so the top view never counts as one of
     * the required children.
     */
    @NonNull
    public static ActivityStepHistoryBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID for the error message.
        int id;
        // A break out of this labeled block skips the return and lands on the error code after the
        // block; that code runs only when a lookup came back null.
        missingId: {
            // Lookups run in the same order as the field declarations, and the first absent ID
            // wins; for example, if both tv_date and tv_title were missing, the message would name
            // tv_date, since it is checked earlier.
            id = R.id.cardTop;
            CardView cardTop = ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.linCenter;
            LinearLayout linCenter = ViewBindings.findChildViewById(rootView, id);
            if (linCenter == null) {
                break missingId;
            }

            id = R.id.ll_day;
            LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
            if (llDay == null) {
                break missingId;
            }

            id = R.id.ll_next;
            LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
            if (llNext == null) {
                break missingId;
            }

            id = R.id.ll_pre;
            LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
            if (llPre == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.step_day;
            StepView stepDay = ViewBindings.findChildViewById(rootView, id);
            if (stepDay == null) {
                break missingId;
            }

            id = R.id.step_mon;
            StepView stepMon = ViewBindings.findChildViewById(rootView, id);
            if (stepMon == null) {
                break missingId;
            }

            id = R.id.step_week;
            StepView stepWeek = ViewBindings.findChildViewById(rootView, id);
            if (stepWeek == null) {
                break missingId;
            }

            id = R.id.step_year;
            StepView stepYear = ViewBindings.findChildViewById(rootView, id);
            if (stepYear == null) {
                break missingId;
            }

            id = R.id.tv_calories;
            TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvCalories == null) {
                break missingId;
            }

            id = R.id.tv_calories_avg;
            TextView tvCaloriesAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesAvg == null) {
                break missingId;
            }

            id = R.id.tv_calories_avg_unit;
            TextView tvCaloriesAvgUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesAvgUnit == null) {
                break missingId;
            }

            id = R.id.tv_calories_avg_value;
            TextView tvCaloriesAvgValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesAvgValue == null) {
                break missingId;
            }

            id = R.id.tv_calories_unit;
            TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesUnit == null) {
                break missingId;
            }

            id = R.id.tv_calories_value;
            TextView tvCaloriesValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesValue == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_avg;
            TextView tvDistanceAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceAvg == null) {
                break missingId;
            }

            id = R.id.tv_distance_avg_unit;
            TextView tvDistanceAvgUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceAvgUnit == null) {
                break missingId;
            }

            id = R.id.tv_distance_avg_value;
            TextView tvDistanceAvgValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceAvgValue == null) {
                break missingId;
            }

            id = R.id.tv_distance_total;
            TextView tvDistanceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceTotal == null) {
                break missingId;
            }

            id = R.id.tv_distance_total_total_unit;
            TextView tvDistanceTotalTotalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceTotalTotalUnit == null) {
                break missingId;
            }

            id = R.id.tv_distance_total_value;
            TextView tvDistanceTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceTotalValue == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceUnit == null) {
                break missingId;
            }

            id = R.id.tv_distance_value;
            TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceValue == null) {
                break missingId;
            }

            id = R.id.tv_goal;
            TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvGoal == null) {
                break missingId;
            }

            id = R.id.tv_goal_percent;
            TextView tvGoalPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalPercent == null) {
                break missingId;
            }

            id = R.id.tv_goal_process;
            TextView tvGoalProcess = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalProcess == null) {
                break missingId;
            }

            id = R.id.tv_goal_unit;
            TextView tvGoalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalUnit == null) {
                break missingId;
            }

            id = R.id.tv_goal_value;
            TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalValue == null) {
                break missingId;
            }

            id = R.id.tv_mon;
            TextView tvMon = ViewBindings.findChildViewById(rootView, id);
            if (tvMon == null) {
                break missingId;
            }

            id = R.id.tv_none;
            TextView tvNone = ViewBindings.findChildViewById(rootView, id);
            if (tvNone == null) {
                break missingId;
            }

            id = R.id.tv_none_unit;
            TextView tvNoneUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvNoneUnit == null) {
                break missingId;
            }

            id = R.id.tv_none_value;
            TextView tvNoneValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNoneValue == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_step_avg;
            TextView tvStepAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvStepAvg == null) {
                break missingId;
            }

            id = R.id.tv_step_avg_unit;
            TextView tvStepAvgUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStepAvgUnit == null) {
                break missingId;
            }

            id = R.id.tv_step_avg_value;
            TextView tvStepAvgValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStepAvgValue == null) {
                break missingId;
            }

            id = R.id.tv_step_total;
            TextView tvStepTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTotal == null) {
                break missingId;
            }

            id = R.id.tv_step_total_unit;
            TextView tvStepTotalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTotalUnit == null) {
                break missingId;
            }

            id = R.id.tv_step_total_value;
            TextView tvStepTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTotalValue == null) {
                break missingId;
            }

            id = R.id.tv_step_unit;
            TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStepUnit == null) {
                break missingId;
            }

            id = R.id.tv_step_value;
            TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStepValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // Last required view; getting past this check means every lookup found its view, so
            // the constructor below receives no null argument.
            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Arguments have to keep the constructor's parameter order; most are TextViews, so
            // swapping two would still compile but wire a field to the wrong view.
            return new ActivityStepHistoryBinding((RelativeLayout) rootView, cardTop, ivBack, linCenter, llDay,
                    llNext, llPre, llTotal, pb, stepDay, stepMon, stepWeek, stepYear, tvCalories, tvCaloriesAvg,
                    tvCaloriesAvgUnit, tvCaloriesAvgValue, tvCaloriesUnit, tvCaloriesValue, tvDate, tvDay, tvDistance,
                    tvDistanceAvg, tvDistanceAvgUnit, tvDistanceAvgValue, tvDistanceTotal, tvDistanceTotalTotalUnit,
                    tvDistanceTotalValue, tvDistanceUnit, tvDistanceValue, tvGoal, tvGoalPercent, tvGoalProcess,
                    tvGoalUnit, tvGoalValue, tvMon, tvNone, tvNoneUnit, tvNoneValue, tvStep, tvStepAvg, tvStepAvgUnit,
                    tvStepAvgValue, tvStepTotal, tvStepTotalUnit, tvStepTotalValue, tvStepUnit, tvStepValue, tvTitle,
                    tvWeek, tvYear);
        }
        // getResourceName gives the full name in package:type/entry form, for example
        // com.oblator.kavvo:id/tv_date, which makes the failing element easy to find in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, the NullPointerException needs no throws clause, and it surfaces at
        // bind or inflate time instead of on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
