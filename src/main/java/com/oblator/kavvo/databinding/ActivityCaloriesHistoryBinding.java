/*
 * Wraps the activity_calories_history layout in an object whose public fields point at its child
 * views. A binding comes either from an inflate overload, which builds the view tree and may add
 * it to a parent, or from bind on an existing view. Both routes end in bind, which finds every
 * child by ID and only then calls the private constructor. The constructor just stores what bind
 * found, so the root and each of the 38 child fields are set once and are non-null in any binding
 * that exists. The binding keeps view references and no other state.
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

import androidx.cardview.widget.CardView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.CaloriesView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding requires getRoot. With the class final and the constructor private,
 * bind is the only place instances are created, so nothing outside it can build one with views
 * missing.
 */
public final class ActivityCaloriesHistoryBinding implements ViewBinding {
    /**
     * Holds the view given to bind after the cast to RelativeLayout; getRoot is its only reader.
     */
    private final RelativeLayout rootView;
    /**
     * caloriesDay through caloriesYear are the project's CaloriesView instances from IDs
     * calories_day, calories_mon, calories_week and calories_year; the binding stores them and
     * calls nothing on them.
     */
    public final CaloriesView caloriesDay;
    public final CaloriesView caloriesMon;
    public final CaloriesView caloriesWeek;
    public final CaloriesView caloriesYear;
    public final CardView cardTop;
    /**
     * ivBack and tvTitle come from iv_back and tv_title, the same IDs the other bindings use, so
     * these field names recur across bindings while pointing into different layouts.
     */
    public final ImageView ivBack;
    public final LinearLayout linCenter;
    /**
     * llDay, llNext, llPre and llTotal are LinearLayouts found by ll_day, ll_next, ll_pre and
     * ll_total; like every field here they are final and assigned once.
     */
    public final LinearLayout llDay;
    public final LinearLayout llNext;
    public final LinearLayout llPre;
    public final LinearLayout llTotal;
    public final ProgressBar pb;
    /**
     * Field names are the layout IDs in camel case: tv_calorie_max_value becomes tvCalorieMaxValue
     * and calories_mon becomes caloriesMon, while the IDs cardTop and linCenter, already in camel
     * case, keep their spelling.
     */
    public final TextView tvCalorieMax;
    public final TextView tvCalorieMaxValue;
    public final TextView tvCalorieTotal;
    public final TextView tvCalorieTotalValue;
    public final TextView tvCalories;
    public final TextView tvCaloriesAvg;
    public final TextView tvCaloriesAvgUnit;
    public final TextView tvCaloriesAvgValue;
    public final TextView tvCaloriesUnit;
    public final TextView tvCaloriesValue;
    public final TextView tvDate;
    public final TextView tvDay;
    /**
     * tvGoal, tvGoalPercent, tvGoalProcess, tvGoalUnit and tvGoalValue are five separate TextViews
     * from the tv_goal_* IDs; bind sets no text on them, so they show whatever the layout gives
     * them until other code changes it.
     */
    public final TextView tvGoal;
    public final TextView tvGoalPercent;
    public final TextView tvGoalProcess;
    public final TextView tvGoalUnit;
    public final TextView tvGoalValue;
    public final TextView tvMon;
    public final TextView tvStep;
    public final TextView tvStepAvgUnit;
    public final TextView tvStepTotalUnit;
    public final TextView tvStepUnit;
    public final TextView tvStepValue;
    public final TextView tvTitle;
    public final TextView tvWeek;
    public final TextView tvYear;

    /**
     * Takes the root and then the 38 children in field declaration order and only assigns them,
     * with no checks, since bind has already rejected every null. Because 26 parameters share the
     * TextView type, swapping two arguments in the call from bind would still compile and would
     * tie a field to the wrong view, so the argument positions must match this list.
     */
    private ActivityCaloriesHistoryBinding(RelativeLayout rootView, CaloriesView caloriesDay, CaloriesView caloriesMon, CaloriesView caloriesWeek, CaloriesView caloriesYear, CardView cardTop, ImageView ivBack, LinearLayout linCenter, LinearLayout llDay, LinearLayout llNext, LinearLayout llPre, LinearLayout llTotal, ProgressBar pb, TextView tvCalorieMax, TextView tvCalorieMaxValue, TextView tvCalorieTotal, TextView tvCalorieTotalValue, TextView tvCalories, TextView tvCaloriesAvg, TextView tvCaloriesAvgUnit, TextView tvCaloriesAvgValue, TextView tvCaloriesUnit, TextView tvCaloriesValue, TextView tvDate, TextView tvDay, TextView tvGoal, TextView tvGoalPercent, TextView tvGoalProcess, TextView tvGoalUnit, TextView tvGoalValue, TextView tvMon, TextView tvStep, TextView tvStepAvgUnit, TextView tvStepTotalUnit, TextView tvStepUnit, TextView tvStepValue, TextView tvTitle, TextView tvWeek, TextView tvYear) {
        // Plain reference assignments: the binding shares these view objects with the hierarchy,
        // so anything done through a field acts on the live view, and the binding keeps the views
        // reachable for as long as the binding itself is referenced.
        this.rootView = rootView;
        this.caloriesDay = caloriesDay;
        this.caloriesMon = caloriesMon;
        this.caloriesWeek = caloriesWeek;
        this.caloriesYear = caloriesYear;
        this.cardTop = cardTop;
        this.ivBack = ivBack;
        this.linCenter = linCenter;
        this.llDay = llDay;
        this.llNext = llNext;
        this.llPre = llPre;
        this.llTotal = llTotal;
        this.pb = pb;
        this.tvCalorieMax = tvCalorieMax;
        this.tvCalorieMaxValue = tvCalorieMaxValue;
        this.tvCalorieTotal = tvCalorieTotal;
        this.tvCalorieTotalValue = tvCalorieTotalValue;
        this.tvCalories = tvCalories;
        this.tvCaloriesAvg = tvCaloriesAvg;
        this.tvCaloriesAvgUnit = tvCaloriesAvgUnit;
        this.tvCaloriesAvgValue = tvCaloriesAvgValue;
        this.tvCaloriesUnit = tvCaloriesUnit;
        this.tvCaloriesValue = tvCaloriesValue;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvGoal = tvGoal;
        this.tvGoalPercent = tvGoalPercent;
        this.tvGoalProcess = tvGoalProcess;
        this.tvGoalUnit = tvGoalUnit;
        this.tvGoalValue = tvGoalValue;
        this.tvMon = tvMon;
        this.tvStep = tvStep;
        this.tvStepAvgUnit = tvStepAvgUnit;
        this.tvStepTotalUnit = tvStepTotalUnit;
        this.tvStepUnit = tvStepUnit;
        this.tvStepValue = tvStepValue;
        this.tvTitle = tvTitle;
        this.tvWeek = tvWeek;
        // This is the last assignment, and the constructor does nothing else, so creating a
        // binding costs nothing beyond the lookups already done in bind.
        this.tvYear = tvYear;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout root
     * with its concrete type and need no cast.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with no parent and attachToParent false. Without a parent the inflater has no
     * ViewGroup to build LayoutParams from, so the root's layout_* attributes are dropped and the
     * container it is later added to supplies default parameters.
     */
    public static ActivityCaloriesHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent always goes to LayoutInflater with attachToRoot false, so it only supplies layout
     * parameters for the root view. Attaching is done afterwards with addView, which keeps the
     * inflated layout root, not the parent, as the view handed to bind. A null parent is allowed
     * only when attachToParent is false; with attachToParent true addView would throw
     * NullPointerException.
     */
    public static ActivityCaloriesHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent here rather than null lets the inflater turn the root's layout_*
        // attributes into LayoutParams of the parent's type, and the later addView keeps those
        // parameters.
        View root = inflater.inflate(R.layout.activity_calories_history, parent, false);
        // Attach only after inflation so bind still receives the layout root; with attachToParent
        // false the view stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if bind throws, parent already holds the new root; a caller
        // that catches the exception will find the root still attached.
        return bind(root);
    }

    /**
     * Binds an already inflated view of this layout. Each child comes from
     * ViewBindings.findChildViewById by its ID and is checked for null in a fixed order. The first
     * null ends the chain, so a binding is either complete or not created at all. A child found
     * with a different type fails at its cast with ClassCastException, not with the missing-view
     * message below.
     */
    public static ActivityCaloriesHistoryBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so after a failed check it names the
        // missing view. Each assignment must come before its lookup; dropping one would make the
        // error report the previous ID instead.
        int id = R.id.calories_day;
        // findChildViewById searches only below view: it returns null when view is not a
        // ViewGroup, so a plain View passed here fails at once with calories_day named. The root's
        // own ID never counts as a match.
        CaloriesView caloriesDay = (CaloriesView) ViewBindings.findChildViewById(view, R.id.calories_day);
        if (caloriesDay != null) {
            id = R.id.calories_mon;
            // The search visits view's children in order and runs findViewById under each one, so
            // when two descendants share an ID, the one under the earlier child wins; IDs that are
            // unique in the layout are what make each field unambiguous.
            CaloriesView caloriesMon = (CaloriesView) ViewBindings.findChildViewById(view, R.id.calories_mon);
            if (caloriesMon != null) {
                id = R.id.calories_week;
                // A view that exists but is invisible or gone is still found, since findViewById
                // ignores visibility; only absence from the tree produces null here.
                CaloriesView caloriesWeek = (CaloriesView) ViewBindings.findChildViewById(view, R.id.calories_week);
                if (caloriesWeek != null) {
                    id = R.id.calories_year;
                    // The chain stops at the first null, so when several views are missing only
                    // one is reported. The lookups run in ascending order of ID name, so with both
                    // pb and tv_year absent the message names pb, and once pb is added the next
                    // run names tv_year.
                    CaloriesView caloriesYear = (CaloriesView) ViewBindings.findChildViewById(view, R.id.calories_year);
                    if (caloriesYear != null) {
                        // The ID is spelled cardTop in R.id, unlike the snake_case IDs around it.
                        // In every step the id assignment and the lookup must use the same
                        // constant, or a failure would be reported under another view's name.
                        id = R.id.cardTop;
                        CardView cardTop = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
                        if (cardTop != null) {
                            id = R.id.iv_back;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (ivBack != null) {
                                id = R.id.linCenter;
                                LinearLayout linCenter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linCenter);
                                if (linCenter != null) {
                                    id = R.id.ll_day;
                                    // Each step starts a fresh search from view's children, so
                                    // bind makes 38 separate tree walks; this happens once per
                                    // binding, not on every use of a field.
                                    LinearLayout llDay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_day);
                                    if (llDay != null) {
                                        id = R.id.ll_next;
                                        // Lookups do not depend on each other: finding ll_next
                                        // says nothing about ll_pre, so each one gets its own null
                                        // check and its own id assignment.
                                        LinearLayout llNext = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_next);
                                        if (llNext != null) {
                                            id = R.id.ll_pre;
                                            LinearLayout llPre = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_pre);
                                            if (llPre != null) {
                                                id = R.id.ll_total;
                                                LinearLayout llTotal = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_total);
                                                if (llTotal != null) {
                                                    id = R.id.pb;
                                                    ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
                                                    if (pb != null) {
                                                        // From here on the 26 TextViews are fetched in the
                                                        // same order as the constructor's TextView
                                                        // parameters, tvCalorieMax through tvYear, which is
                                                        // what ties each one to its field.
                                                        id = R.id.tv_calorie_max;
                                                        TextView tvCalorieMax = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calorie_max);
                                                        if (tvCalorieMax != null) {
                                                            id = R.id.tv_calorie_max_value;
                                                            TextView tvCalorieMaxValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calorie_max_value);
                                                            if (tvCalorieMaxValue != null) {
                                                                id = R.id.tv_calorie_total;
                                                                TextView tvCalorieTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calorie_total);
                                                                if (tvCalorieTotal != null) {
                                                                    id = R.id.tv_calorie_total_value;
                                                                    TextView tvCalorieTotalValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calorie_total_value);
                                                                    if (tvCalorieTotalValue != null) {
                                                                        id = R.id.tv_calories;
                                                                        // tv_calories follows tv_calorie_total_value because
                                                                        // the underscore sorts before the letter s, which
                                                                        // keeps the tv_calorie_ and tv_calories_ groups
                                                                        // apart in this chain. The two prefixes differ by
                                                                        // one letter, and mixing them up in either constant
                                                                        // of a step binds or reports the wrong view.
                                                                        TextView tvCalories = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories);
                                                                        if (tvCalories != null) {
                                                                            id = R.id.tv_calories_avg;
                                                                            TextView tvCaloriesAvg = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_avg);
                                                                            if (tvCaloriesAvg != null) {
                                                                                id = R.id.tv_calories_avg_unit;
                                                                                // Unit, value and label TextViews such as
                                                                                // tv_calories_avg_unit and tv_calories_avg_value are
                                                                                // separate views with separate IDs, each needing its
                                                                                // own lookup; the binding sets no text on any of
                                                                                // them.
                                                                                TextView tvCaloriesAvgUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_avg_unit);
                                                                                if (tvCaloriesAvgUnit != null) {
                                                                                    id = R.id.tv_calories_avg_value;
                                                                                    TextView tvCaloriesAvgValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_avg_value);
                                                                                    if (tvCaloriesAvgValue != null) {
                                                                                        id = R.id.tv_calories_unit;
                                                                                        TextView tvCaloriesUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_unit);
                                                                                        if (tvCaloriesUnit != null) {
                                                                                            id = R.id.tv_calories_value;
                                                                                            TextView tvCaloriesValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_value);
                                                                                            if (tvCaloriesValue != null) {
                                                                                                id = R.id.tv_date;
                                                                                                // tv_date comes before tv_day because t sorts before
                                                                                                // y at their first differing character; this order
                                                                                                // only decides which missing view is named first.
                                                                                                TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                                                                                                if (tvDate != null) {
                                                                                                    id = R.id.tv_day;
                                                                                                    TextView tvDay = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day);
                                                                                                    if (tvDay != null) {
                                                                                                        id = R.id.tv_goal;
                                                                                                        // Adding a view to this binding needs four matching
                                                                                                        // edits: a field; a constructor parameter and
                                                                                                        // assignment at the same position; an id assignment,
                                                                                                        // lookup and null check at its place in this chain;
                                                                                                        // and the argument in the constructor call.
                                                                                                        TextView tvGoal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal);
                                                                                                        if (tvGoal != null) {
                                                                                                            id = R.id.tv_goal_percent;
                                                                                                            TextView tvGoalPercent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal_percent);
                                                                                                            if (tvGoalPercent != null) {
                                                                                                                id = R.id.tv_goal_process;
                                                                                                                // tv_goal_process comes after tv_goal_percent
                                                                                                                // because their first difference is e against r,
                                                                                                                // which keeps the chain in ID order.
                                                                                                                TextView tvGoalProcess = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal_process);
                                                                                                                if (tvGoalProcess != null) {
                                                                                                                    id = R.id.tv_goal_unit;
                                                                                                                    TextView tvGoalUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal_unit);
                                                                                                                    if (tvGoalUnit != null) {
                                                                                                                        id = R.id.tv_goal_value;
                                                                                                                        TextView tvGoalValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal_value);
                                                                                                                        if (tvGoalValue != null) {
                                                                                                                            id = R.id.tv_mon;
                                                                                                                            TextView tvMon = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mon);
                                                                                                                            if (tvMon != null) {
                                                                                                                                id = R.id.tv_step;
                                                                                                                                TextView tvStep = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step);
                                                                                                                                if (tvStep != null) {
                                                                                                                                    id = R.id.tv_step_avg_unit;
                                                                                                                                    // The tv_step_* lookups run avg_unit, total_unit,
                                                                                                                                    // unit, value, in ascending name order; a missing
                                                                                                                                    // tv_step_unit is reported only if tv_step_avg_unit
                                                                                                                                    // and tv_step_total_unit were both found.
                                                                                                                                    TextView tvStepAvgUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_avg_unit);
                                                                                                                                    if (tvStepAvgUnit != null) {
                                                                                                                                        id = R.id.tv_step_total_unit;
                                                                                                                                        TextView tvStepTotalUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_total_unit);
                                                                                                                                        if (tvStepTotalUnit != null) {
                                                                                                                                            id = R.id.tv_step_unit;
                                                                                                                                            TextView tvStepUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_unit);
                                                                                                                                            if (tvStepUnit != null) {
                                                                                                                                                id = R.id.tv_step_value;
                                                                                                                                                TextView tvStepValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_value);
                                                                                                                                                if (tvStepValue != null) {
                                                                                                                                                    id = R.id.tv_title;
                                                                                                                                                    // R.id holds one constant per ID name across the
                                                                                                                                                    // app, and tv_title and iv_back also appear in other
                                                                                                                                                    // layouts. Given a root from another layout, bind
                                                                                                                                                    // would find such shared IDs there and throw only at
                                                                                                                                                    // the first ID that layout lacks.
                                                                                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                                                                    if (tvTitle != null) {
                                                                                                                                                        id = R.id.tv_week;
                                                                                                                                                        // tv_week and tv_year follow tv_title in ID order,
                                                                                                                                                        // so a root lacking only tv_week gets through 36
                                                                                                                                                        // lookups and fails on the 37th.
                                                                                                                                                        TextView tvWeek = (TextView) ViewBindings.findChildViewById(view, R.id.tv_week);
                                                                                                                                                        if (tvWeek != null) {
                                                                                                                                                            id = R.id.tv_year;
                                                                                                                                                            // tv_year is the last lookup, so passing its check
                                                                                                                                                            // means all 38 children were found.
                                                                                                                                                            TextView tvYear = (TextView) ViewBindings.findChildViewById(view, R.id.tv_year);
                                                                                                                                                            if (tvYear != null) {
                                                                                                                                                                // The root is cast only after every child was found,
                                                                                                                                                                // so a root of another ViewGroup type that contains
                                                                                                                                                                // all these IDs gets through the chain and then
                                                                                                                                                                // fails here with ClassCastException, not with the
                                                                                                                                                                // missing-view message.
                                                                                                                                                                return new ActivityCaloriesHistoryBinding((RelativeLayout) view, caloriesDay, caloriesMon, caloriesWeek, caloriesYear, cardTop, ivBack, linCenter, llDay, llNext, llPre, llTotal, pb, tvCalorieMax, tvCalorieMaxValue, tvCalorieTotal, tvCalorieTotalValue, tvCalories, tvCaloriesAvg, tvCaloriesAvgUnit, tvCaloriesAvgValue, tvCaloriesUnit, tvCaloriesValue, tvDate, tvDay, tvGoal, tvGoalPercent, tvGoalProcess, tvGoalUnit, tvGoalValue, tvMon, tvStep, tvStepAvgUnit, tvStepTotalUnit, tvStepUnit, tvStepValue, tvTitle, tvWeek, tvYear);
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
        // Reached only when some lookup returned null, and id then holds that lookup's ID.
        // getResourceName turns it into a readable name, so a missing tv_goal_percent is reported
        // with a name ending in id/tv_goal_percent rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
