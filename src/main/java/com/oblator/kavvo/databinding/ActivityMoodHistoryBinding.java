/*
 * Gives typed access to the views of the activity_mood_history layout that callers need, so they
 * can reach them as fields instead of searching the view tree each time. There are two ways in:
 * inflate builds the layout and passes its root to bind, or a caller can call bind directly on a
 * tree that already exists. bind looks up each required child by id, and only when all 38 are
 * found does the private constructor store them together with the root. An instance holds no other
 * state, because every field is final and is set exactly once. A layout that lacks any required id
 * never produces an instance; bind throws instead.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.MoodView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances come only from bind, and each instance pairs one root
 * with views found beneath it. Holding an instance keeps that whole view tree reachable for as
 * long as the instance lives.
 */
public final class ActivityMoodHistoryBinding implements ViewBinding {
    /**
     * Bound from id cardTop, which is the first lookup in bind. A layout that lacks it therefore
     * reports cardTop even when other ids are missing too.
     */
    @NonNull
    public final CardView cardTop;
    /**
     * The four MoodView fields are bound from ids hrv_day, hrv_mon, hrv_week and hrv_year, in that
     * order. The cast in bind requires each of those views to be a MoodView or a subclass. If one
     * is not, a ClassCastException is thrown instead of the missing-view error.
     */
    @NonNull
    public final MoodView hrvDay;
    @NonNull
    public final MoodView hrvMon;
    @NonNull
    public final MoodView hrvWeek;
    @NonNull
    public final MoodView hrvYear;
    /**
     * ivBack and ivHitory are the only ImageView fields. The second comes from an id written in
     * camel case, unlike iv_back, so the layout id and both of its uses in bind must change
     * together.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHitory;
    /**
     * linCenter, llNext and llPre are declared as LinearLayout. If any of these three containers
     * is changed to another layout class in the layout file, the matching cast in bind fails at
     * run time.
     */
    @NonNull
    public final LinearLayout linCenter;
    @NonNull
    public final LinearLayout llNext;
    @NonNull
    public final LinearLayout llPre;
    /**
     * Private root of the tree. It is the same View object that bind received, cast to
     * RelativeLayout, and it is reachable only through getRootView and getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Three SeekBar fields bound from ids seek1, seek2 and seek3. Like every other field here,
     * each is required, and the SeekBars are checked before any TextView.
     */
    @NonNull
    public final SeekBar seek1;
    @NonNull
    public final SeekBar seek2;
    @NonNull
    public final SeekBar seek3;
    /**
     * tv1 through tv33 come from ids with the same spelling. They are looked up in the order tv1,
     * tv11, tv2, tv22, tv3, tv33, and that order decides which one the exception names when
     * several are absent.
     */
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv22;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv33;
    /**
     * From this field on, each TextView name is the camel-case form of an underscore id, for
     * example tvAvgValue from tv_avg_value. tvTest is the one exception: its id is already camel
     * case.
     */
    @NonNull
    public final TextView tvAvgValue;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDistanceUnit;
    @NonNull
    public final TextView tvHrAvg;
    @NonNull
    public final TextView tvHrCurValue;
    @NonNull
    public final TextView tvHrMaxValue;
    @NonNull
    public final TextView tvMax;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvMinUnit;
    @NonNull
    public final TextView tvMinValue;
    @NonNull
    public final TextView tvMon;
    @NonNull
    public final TextView tvNaxUnit;
    @NonNull
    public final TextView tvStepUnit;
    @NonNull
    public final TextView tvTest;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWeek;
    /**
     * Last field and last lookup in bind. A missing tv_year is therefore only reported when every
     * other id is present.
     */
    @NonNull
    public final TextView tvYear;

    private ActivityMoodHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardTop, @NonNull MoodView hrvDay, @NonNull MoodView hrvMon, @NonNull MoodView hrvWeek, @NonNull MoodView hrvYear, @NonNull ImageView ivBack, @NonNull ImageView ivHitory, @NonNull LinearLayout linCenter, @NonNull LinearLayout llNext, @NonNull LinearLayout llPre, @NonNull SeekBar seek1, @NonNull SeekBar seek2, @NonNull SeekBar seek3, @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv3, @NonNull TextView tv33, @NonNull TextView tvAvgValue, @NonNull TextView tvCurrent, @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvDistanceUnit, @NonNull TextView tvHrAvg, @NonNull TextView tvHrCurValue, @NonNull TextView tvHrMaxValue, @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvMinUnit, @NonNull TextView tvMinValue, @NonNull TextView tvMon, @NonNull TextView tvNaxUnit, @NonNull TextView tvStepUnit, @NonNull TextView tvTest, @NonNull TextView tvTitle, @NonNull TextView tvWeek, @NonNull TextView tvYear) {
        // The root is kept in a private field, and callers reach it only through the typed
        // getRootView or the plain View returned by getRoot.
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.hrvDay = hrvDay;
        this.hrvMon = hrvMon;
        this.hrvWeek = hrvWeek;
        this.hrvYear = hrvYear;
        this.ivBack = ivBack;
        this.ivHitory = ivHitory;
        this.linCenter = linCenter;
        this.llNext = llNext;
        this.llPre = llPre;
        this.seek1 = seek1;
        this.seek2 = seek2;
        this.seek3 = seek3;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tv2 = tv2;
        this.tv22 = tv22;
        this.tv3 = tv3;
        this.tv33 = tv33;
        this.tvAvgValue = tvAvgValue;
        this.tvCurrent = tvCurrent;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvHrAvg = tvHrAvg;
        this.tvHrCurValue = tvHrCurValue;
        this.tvHrMaxValue = tvHrMaxValue;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvMinUnit = tvMinUnit;
        this.tvMinValue = tvMinValue;
        this.tvMon = tvMon;
        this.tvNaxUnit = tvNaxUnit;
        this.tvStepUnit = tvStepUnit;
        this.tvTest = tvTest;
        this.tvTitle = tvTitle;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
    }

    /**
     * Builds a binding over an existing tree whose root is view. Only the descendants are
     * searched, not the root itself. The method either returns a complete binding or throws; it
     * never returns null.
     */
    @NonNull
    public static ActivityMoodHistoryBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // throw at the end reports that view. It starts at cardTop to match the first lookup.
        int id = R.id.cardTop;
        // ViewBindings.findChildViewById returns null when no descendant carries the id. It also
        // returns null when view is not a ViewGroup, in which case this first lookup fails and the
        // error names cardTop.
        CardView cardTop = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
        if (cardTop != null) {
            // Each nested step repeats one pattern: set id, look up the view, and go deeper only
            // if it was found. A null at any depth skips every remaining lookup and falls straight
            // through to the throw.
            id = R.id.hrv_day;
            MoodView hrvDay = (MoodView) ViewBindings.findChildViewById(view, R.id.hrv_day);
            if (hrvDay != null) {
                id = R.id.hrv_mon;
                // Worked case: if the layout has cardTop and hrv_day but lacks hrv_mon, id is set
                // to hrv_mon, this lookup returns null, and the message becomes the prefix
                // followed by the full resource name of hrv_mon.
                MoodView hrvMon = (MoodView) ViewBindings.findChildViewById(view, R.id.hrv_mon);
                if (hrvMon != null) {
                    id = R.id.hrv_week;
                    MoodView hrvWeek = (MoodView) ViewBindings.findChildViewById(view, R.id.hrv_week);
                    if (hrvWeek != null) {
                        id = R.id.hrv_year;
                        // Fifth lookup. Because the MoodView checks come before any image or text
                        // view, a missing hrv_year hides any later missing ids from the message.
                        MoodView hrvYear = (MoodView) ViewBindings.findChildViewById(view, R.id.hrv_year);
                        if (hrvYear != null) {
                            id = R.id.iv_back;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (ivBack != null) {
                                id = R.id.ivHitory;
                                ImageView ivHitory = (ImageView) ViewBindings.findChildViewById(view, R.id.ivHitory);
                                if (ivHitory != null) {
                                    id = R.id.linCenter;
                                    LinearLayout linCenter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linCenter);
                                    if (linCenter != null) {
                                        id = R.id.ll_next;
                                        LinearLayout llNext = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_next);
                                        if (llNext != null) {
                                            id = R.id.ll_pre;
                                            LinearLayout llPre = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_pre);
                                            if (llPre != null) {
                                                id = R.id.seek1;
                                                // The SeekBars come before the TextViews, so a
                                                // layout missing both seek2 and tv1 reports seek2.
                                                SeekBar seek1 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek1);
                                                if (seek1 != null) {
                                                    id = R.id.seek2;
                                                    SeekBar seek2 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek2);
                                                    if (seek2 != null) {
                                                        id = R.id.seek3;
                                                        SeekBar seek3 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek3);
                                                        if (seek3 != null) {
                                                            id = R.id.tv1;
                                                            // Lookups run in the same order as the field
                                                            // declarations and the constructor parameters, which
                                                            // is alphabetical by field name. Keeping that order
                                                            // makes a new view easy to slot into all three
                                                            // places.
                                                            TextView tv1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                                                            if (tv1 != null) {
                                                                id = R.id.tv11;
                                                                TextView tv11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv11);
                                                                if (tv11 != null) {
                                                                    id = R.id.tv2;
                                                                    TextView tv2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv2);
                                                                    if (tv2 != null) {
                                                                        id = R.id.tv22;
                                                                        TextView tv22 = (TextView) ViewBindings.findChildViewById(view, R.id.tv22);
                                                                        if (tv22 != null) {
                                                                            id = R.id.tv3;
                                                                            TextView tv3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv3);
                                                                            if (tv3 != null) {
                                                                                id = R.id.tv33;
                                                                                TextView tv33 = (TextView) ViewBindings.findChildViewById(view, R.id.tv33);
                                                                                if (tv33 != null) {
                                                                                    // From tv_avg_value on, the ids use underscores
                                                                                    // while the local names stay camel case. Searching
                                                                                    // the layout for a field name alone will not find
                                                                                    // its id.
                                                                                    id = R.id.tv_avg_value;
                                                                                    TextView tvAvgValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_avg_value);
                                                                                    if (tvAvgValue != null) {
                                                                                        id = R.id.tv_current;
                                                                                        TextView tvCurrent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current);
                                                                                        if (tvCurrent != null) {
                                                                                            id = R.id.tv_date;
                                                                                            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                                                                                            if (tvDate != null) {
                                                                                                id = R.id.tv_day;
                                                                                                TextView tvDay = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day);
                                                                                                if (tvDay != null) {
                                                                                                    id = R.id.tv_distance_unit;
                                                                                                    TextView tvDistanceUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_distance_unit);
                                                                                                    if (tvDistanceUnit != null) {
                                                                                                        id = R.id.tv_hr_avg;
                                                                                                        TextView tvHrAvg = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hr_avg);
                                                                                                        if (tvHrAvg != null) {
                                                                                                            id = R.id.tv_hr_cur_value;
                                                                                                            TextView tvHrCurValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hr_cur_value);
                                                                                                            if (tvHrCurValue != null) {
                                                                                                                id = R.id.tv_hr_max_value;
                                                                                                                TextView tvHrMaxValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hr_max_value);
                                                                                                                if (tvHrMaxValue != null) {
                                                                                                                    id = R.id.tv_max;
                                                                                                                    TextView tvMax = (TextView) ViewBindings.findChildViewById(view, R.id.tv_max);
                                                                                                                    if (tvMax != null) {
                                                                                                                        id = R.id.tv_min;
                                                                                                                        TextView tvMin = (TextView) ViewBindings.findChildViewById(view, R.id.tv_min);
                                                                                                                        if (tvMin != null) {
                                                                                                                            id = R.id.tv_min_unit;
                                                                                                                            TextView tvMinUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_min_unit);
                                                                                                                            if (tvMinUnit != null) {
                                                                                                                                id = R.id.tv_min_value;
                                                                                                                                TextView tvMinValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_min_value);
                                                                                                                                if (tvMinValue != null) {
                                                                                                                                    id = R.id.tv_mon;
                                                                                                                                    TextView tvMon = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mon);
                                                                                                                                    if (tvMon != null) {
                                                                                                                                        id = R.id.tv_nax_unit;
                                                                                                                                        TextView tvNaxUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nax_unit);
                                                                                                                                        if (tvNaxUnit != null) {
                                                                                                                                            id = R.id.tv_step_unit;
                                                                                                                                            TextView tvStepUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_step_unit);
                                                                                                                                            if (tvStepUnit != null) {
                                                                                                                                                // tvTest sits between two underscore ids. If it is
                                                                                                                                                // renamed, the id assignment and the lookup must
                                                                                                                                                // change together; otherwise a failure would be
                                                                                                                                                // reported under the old name.
                                                                                                                                                id = R.id.tvTest;
                                                                                                                                                TextView tvTest = (TextView) ViewBindings.findChildViewById(view, R.id.tvTest);
                                                                                                                                                if (tvTest != null) {
                                                                                                                                                    id = R.id.tv_title;
                                                                                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                                                                    if (tvTitle != null) {
                                                                                                                                                        id = R.id.tv_week;
                                                                                                                                                        TextView tvWeek = (TextView) ViewBindings.findChildViewById(view, R.id.tv_week);
                                                                                                                                                        if (tvWeek != null) {
                                                                                                                                                            id = R.id.tv_year;
                                                                                                                                                            TextView tvYear = (TextView) ViewBindings.findChildViewById(view, R.id.tv_year);
                                                                                                                                                            if (tvYear != null) {
                                                                                                                                                                // Reached only when all 38 lookups succeeded. The
                                                                                                                                                                // cast of view to RelativeLayout is the last check,
                                                                                                                                                                // so a tree that has every id but a different root
                                                                                                                                                                // class fails here with a ClassCastException.
                                                                                                                                                                return new ActivityMoodHistoryBinding((RelativeLayout) view, cardTop, hrvDay, hrvMon, hrvWeek, hrvYear, ivBack, ivHitory, linCenter, llNext, llPre, seek1, seek2, seek3, tv1, tv11, tv2, tv22, tv3, tv33, tvAvgValue, tvCurrent, tvDate, tvDay, tvDistanceUnit, tvHrAvg, tvHrCurValue, tvHrMaxValue, tvMax, tvMin, tvMinUnit, tvMinValue, tvMon, tvNaxUnit, tvStepUnit, tvTest, tvTitle, tvWeek, tvYear);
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
        // Reached whenever any lookup returned null. getResourceName turns the numeric id into its
        // full resource name so the message is readable. The exception type is
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ActivityMoodHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent together with false keeps this overload clear of the addView call
        // in the three-argument form.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Meets the ViewBinding contract with the same object getRootView returns, only typed as plain
     * View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Typed accessor for the same root that getRoot returns, so callers that need RelativeLayout
     * methods can avoid a cast.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false even when attachment is wanted, so the parent only supplies
     * layout parameters during inflation. The inflater then returns the new root rather than the
     * parent, which is what bind needs.
     */
    @NonNull
    public static ActivityMoodHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_mood_history, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any attachment. If a view is missing, the exception is thrown while the
        // root may already be a child of viewGroup.
        return bind(root);
    }
}
