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
 * Holds the views of R.layout.activity_calories_history so callers read fields instead of
 * repeating lookups. An instance only comes from bind, directly or through inflate, and bind
 * returns one only when every listed view was found, so no public field is ever null.
 */
public final class ActivityCaloriesHistoryBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the
     * view it receives to that type.
     */
    private final RelativeLayout rootView;
    /**
     * Each field is bound to the ID of matching name, for example caloriesMon to
     * R.id.calories_mon. Renaming an ID in the layout means renaming the field here, the lookup in
     * bind and the constructor argument together.
     */
    public final CaloriesView caloriesDay;
    public final CaloriesView caloriesMon;
    public final CaloriesView caloriesWeek;
    public final CaloriesView caloriesYear;
    public final CardView cardTop;
    public final ImageView ivBack;
    public final LinearLayout linCenter;
    public final LinearLayout llDay;
    public final LinearLayout llNext;
    public final LinearLayout llPre;
    public final LinearLayout llTotal;
    public final ProgressBar pb;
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
     * The arguments are positional and most share a type: 26 TextViews in a row, plus five
     * LinearLayouts and four CaloriesViews. The compiler cannot catch two of them being swapped,
     * so this order must match the argument list in bind exactly, or fields silently point at the
     * wrong views.
     */
    private ActivityCaloriesHistoryBinding(RelativeLayout relativeLayout, CaloriesView caloriesView, CaloriesView caloriesView2, CaloriesView caloriesView3, CaloriesView caloriesView4, CardView cardView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, TextView textView25, TextView textView26) {
        this.rootView = relativeLayout;
        this.caloriesDay = caloriesView;
        this.caloriesMon = caloriesView2;
        this.caloriesWeek = caloriesView3;
        this.caloriesYear = caloriesView4;
        this.cardTop = cardView;
        this.ivBack = imageView;
        this.linCenter = linearLayout;
        this.llDay = linearLayout2;
        this.llNext = linearLayout3;
        this.llPre = linearLayout4;
        this.llTotal = linearLayout5;
        this.pb = progressBar;
        this.tvCalorieMax = textView;
        this.tvCalorieMaxValue = textView2;
        this.tvCalorieTotal = textView3;
        this.tvCalorieTotalValue = textView4;
        this.tvCalories = textView5;
        this.tvCaloriesAvg = textView6;
        this.tvCaloriesAvgUnit = textView7;
        this.tvCaloriesAvgValue = textView8;
        this.tvCaloriesUnit = textView9;
        this.tvCaloriesValue = textView10;
        this.tvDate = textView11;
        this.tvDay = textView12;
        this.tvGoal = textView13;
        this.tvGoalPercent = textView14;
        this.tvGoalProcess = textView15;
        this.tvGoalUnit = textView16;
        this.tvGoalValue = textView17;
        this.tvMon = textView18;
        this.tvStep = textView19;
        this.tvStepAvgUnit = textView20;
        this.tvStepTotalUnit = textView21;
        this.tvStepUnit = textView22;
        this.tvStepValue = textView23;
        this.tvTitle = textView24;
        this.tvWeek = textView25;
        this.tvYear = textView26;
    }

    /**
     * Returns the same object bind received; no view is created or copied here.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and is not
     * attached anywhere. The caller must add getRoot() to a hierarchy itself.
     */
    public static ActivityCaloriesHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent always goes to LayoutInflater with attachToRoot false, so it only supplies layout
     * parameters for the root view. Attaching is done afterwards with addView, which keeps the
     * inflated layout root, not the parent, as the view handed to bind. A null parent is allowed
     * only when z is false; with z true addView would throw NullPointerException.
     */
    public static ActivityCaloriesHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_calories_history, viewGroup, false);
        // Attach only after inflation so bind still receives the layout root; with z false the
        // view stays detached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an already inflated view of this layout. Each child comes from ViewBindings.findChildViewById by its ID and is
     * checked for null in a fixed order. The first null ends the chain, so a binding is either
     * complete or not created at all. A child found with a different type fails at its cast with
     * ClassCastException, not with the missing-view message below.
     */
    public static ActivityCaloriesHistoryBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so after a failed check it names the
        // missing view. Each assignment must come before its lookup; dropping one would make the
        // error report the previous ID instead.
        int i = R.id.calories_day;
        CaloriesView caloriesView = (CaloriesView) ViewBindings.findChildViewById(view, R.id.calories_day);
        if (caloriesView != null) {
            i = R.id.calories_mon;
            CaloriesView caloriesView2 = (CaloriesView) ViewBindings.findChildViewById(view, R.id.calories_mon);
            if (caloriesView2 != null) {
                i = R.id.calories_week;
                CaloriesView caloriesView3 = (CaloriesView) ViewBindings.findChildViewById(view, R.id.calories_week);
                if (caloriesView3 != null) {
                    i = R.id.calories_year;
                    CaloriesView caloriesView4 = (CaloriesView) ViewBindings.findChildViewById(view, R.id.calories_year);
                    if (caloriesView4 != null) {
                        i = R.id.cardTop;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
                        if (cardView != null) {
                            i = R.id.iv_back;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (imageView != null) {
                                i = R.id.linCenter;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linCenter);
                                if (linearLayout != null) {
                                    i = R.id.ll_day;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_day);
                                    if (linearLayout2 != null) {
                                        i = R.id.ll_next;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_next);
                                        if (linearLayout3 != null) {
                                            i = R.id.ll_pre;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_pre);
                                            if (linearLayout4 != null) {
                                                i = R.id.ll_total;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_total);
                                                if (linearLayout5 != null) {
                                                    i = R.id.pb;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
                                                    if (progressBar != null) {
                                                        // From here on the 26 TextViews are fetched in the
                                                        // same order as the constructor's TextView
                                                        // parameters, textView through textView26, which is
                                                        // what ties each one to its field.
                                                        i = R.id.tv_calorie_max;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calorie_max);
                                                        if (textView != null) {
                                                            i = R.id.tv_calorie_max_value;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calorie_max_value);
                                                            if (textView2 != null) {
                                                                i = R.id.tv_calorie_total;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calorie_total);
                                                                if (textView3 != null) {
                                                                    i = R.id.tv_calorie_total_value;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calorie_total_value);
                                                                    if (textView4 != null) {
                                                                        i = R.id.tv_calories;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories);
                                                                        if (textView5 != null) {
                                                                            i = R.id.tv_calories_avg;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_avg);
                                                                            if (textView6 != null) {
                                                                                i = R.id.tv_calories_avg_unit;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_avg_unit);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.tv_calories_avg_value;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_avg_value);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.tv_calories_unit;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_unit);
                                                                                        if (textView9 != null) {
                                                                                            i = R.id.tv_calories_value;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_calories_value);
                                                                                            if (textView10 != null) {
                                                                                                i = R.id.tv_date;
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                                                                                                if (textView11 != null) {
                                                                                                    i = R.id.tv_day;
                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day);
                                                                                                    if (textView12 != null) {
                                                                                                        i = R.id.tv_goal;
                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal);
                                                                                                        if (textView13 != null) {
                                                                                                            i = R.id.tv_goal_percent;
                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal_percent);
                                                                                                            if (textView14 != null) {
                                                                                                                i = R.id.tv_goal_process;
                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal_process);
                                                                                                                if (textView15 != null) {
                                                                                                                    i = R.id.tv_goal_unit;
                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal_unit);
                                                                                                                    if (textView16 != null) {
                                                                                                                        i = R.id.tv_goal_value;
                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goal_value);
                                                                                                                        if (textView17 != null) {
                                                                                                                            i = R.id.tv_mon;
                                                                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mon);
                                                                                                                            if (textView18 != null) {
                                                                                                                                i = R.id.tv_step;
                                                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step);
                                                                                                                                if (textView19 != null) {
                                                                                                                                    i = R.id.tv_step_avg_unit;
                                                                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_avg_unit);
                                                                                                                                    if (textView20 != null) {
                                                                                                                                        i = R.id.tv_step_total_unit;
                                                                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_total_unit);
                                                                                                                                        if (textView21 != null) {
                                                                                                                                            i = R.id.tv_step_unit;
                                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_unit);
                                                                                                                                            if (textView22 != null) {
                                                                                                                                                i = R.id.tv_step_value;
                                                                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_value);
                                                                                                                                                if (textView23 != null) {
                                                                                                                                                    i = R.id.tv_title;
                                                                                                                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                                                                    if (textView24 != null) {
                                                                                                                                                        i = R.id.tv_week;
                                                                                                                                                        TextView textView25 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_week);
                                                                                                                                                        if (textView25 != null) {
                                                                                                                                                            i = R.id.tv_year;
                                                                                                                                                            TextView textView26 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_year);
                                                                                                                                                            if (textView26 != null) {
                                                                                                                                                                // All 38 lookups passed. The root cast requires view
                                                                                                                                                                // to be a RelativeLayout; any other root type throws
                                                                                                                                                                // ClassCastException here even though every child
                                                                                                                                                                // was found.
                                                                                                                                                                return new ActivityCaloriesHistoryBinding((RelativeLayout) view, caloriesView, caloriesView2, caloriesView3, caloriesView4, cardView, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, progressBar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26);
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
        // Reached only when some lookup returned null, and i then holds that lookup's ID.
        // getResourceName turns it into a readable name, so a missing tv_goal_percent is reported
        // with a name ending in id/tv_goal_percent rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
