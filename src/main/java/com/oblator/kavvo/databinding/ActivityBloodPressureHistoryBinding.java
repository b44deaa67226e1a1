/*
 * Binds the views of the blood-pressure history layout to typed final fields so callers can reach
 * them without repeated lookups. inflate builds R.layout.activity_blood_pressure_history, attaches
 * it to a parent only when asked, and hands the root to bind. bind looks up twenty-one child views
 * by id in a fixed order. It throws a NullPointerException naming the first id it cannot find, so
 * a constructed binding holds a non-null reference for every field. The layout root must be a
 * LinearLayoutCompat, because bind casts it to that type.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.BloodPressureHistoryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBloodPressureHistoryBinding implements ViewBinding {
    /**
     * The layout root, kept private and exposed only through getRoot; it is the same view bind was
     * given, cast to this type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final BloodPressureHistoryView bpvDay;

    @NonNull
    public final BloodPressureHistoryView bpvMon;

    @NonNull
    public final BloodPressureHistoryView bpvWeek;

    @NonNull
    public final BloodPressureHistoryView bpvYear;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final LinearLayout llPre;

    @NonNull
    public final LinearLayoutCompat llTimes;

    @NonNull
    public final TextView rangeDbp;

    @NonNull
    public final TextView rangeSbp;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvHighTimes;

    @NonNull
    public final TextView tvLowTimes;

    @NonNull
    public final TextView tvMon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalTimes;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvYear;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null; the constructor only stores references and performs no lookups.
     */
    private ActivityBloodPressureHistoryBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull BloodPressureHistoryView bpvDay, @NonNull BloodPressureHistoryView bpvMon,
            @NonNull BloodPressureHistoryView bpvWeek, @NonNull BloodPressureHistoryView bpvYear,
            @NonNull ImageView ivBack, @NonNull LinearLayout llNext, @NonNull LinearLayout llPre,
            @NonNull LinearLayoutCompat llTimes, @NonNull TextView rangeDbp,
            @NonNull TextView rangeSbp, @NonNull RecyclerView rvRecord, @NonNull TextView tvAll,
            @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvHighTimes,
            @NonNull TextView tvLowTimes, @NonNull TextView tvMon, @NonNull TextView tvTitle,
            @NonNull TextView tvTotalTimes, @NonNull TextView tvWeek, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.bpvDay = bpvDay;
        this.bpvMon = bpvMon;
        this.bpvWeek = bpvWeek;
        this.bpvYear = bpvYear;
        this.ivBack = ivBack;
        this.llNext = llNext;
        this.llPre = llPre;
        this.llTimes = llTimes;
        this.rangeDbp = rangeDbp;
        this.rangeSbp = rangeSbp;
        this.rvRecord = rvRecord;
        this.tvAll = tvAll;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvHighTimes = tvHighTimes;
        this.tvLowTimes = tvLowTimes;
        this.tvMon = tvMon;
        this.tvTitle = tvTitle;
        this.tvTotalTimes = tvTotalTimes;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
    }

    /**
     * Returns the root passed to bind, so the view a caller sets as content or adds to a container
     * is the ancestor of every bound field.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Delegates to the three-argument form with no parent and no attaching, so the returned root
     * gets no layout params from a parent.
     */
    @NonNull
    public static ActivityBloodPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach set to false, so the returned View is the layout
     * root itself and not the parent; attaching, when asked for, happens afterwards through
     * addView. When attachToParent is true, parent must be non-null, because addView is called on
     * it directly.
     */
    @NonNull
    public static ActivityBloodPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_blood_pressure_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodPressureHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: each lookup stores its id before searching, so any break leaves id
        // holding the id that failed, and the code after the block can name it. Lookups follow the
        // constructor's parameter order, and the first missing view stops the rest.
        missingId: {
            id = R.id.bpv_day;
            // findChildViewById searches the views below rootView, not rootView itself; a null
            // result, for example when the layout has no bpv_day, ends the block immediately.
            BloodPressureHistoryView bpvDay = ViewBindings.findChildViewById(rootView, id);
            if (bpvDay == null) {
                break missingId;
            }

            id = R.id.bpv_mon;
            BloodPressureHistoryView bpvMon = ViewBindings.findChildViewById(rootView, id);
            if (bpvMon == null) {
                break missingId;
            }

            id = R.id.bpv_week;
            BloodPressureHistoryView bpvWeek = ViewBindings.findChildViewById(rootView, id);
            if (bpvWeek == null) {
                break missingId;
            }

            id = R.id.bpv_year;
            BloodPressureHistoryView bpvYear = ViewBindings.findChildViewById(rootView, id);
            if (bpvYear == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.ll_times;
            LinearLayoutCompat llTimes = ViewBindings.findChildViewById(rootView, id);
            if (llTimes == null) {
                break missingId;
            }

            id = R.id.range_dbp;
            TextView rangeDbp = ViewBindings.findChildViewById(rootView, id);
            if (rangeDbp == null) {
                break missingId;
            }

            id = R.id.range_sbp;
            TextView rangeSbp = ViewBindings.findChildViewById(rootView, id);
            if (rangeSbp == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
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

            id = R.id.tv_high_times;
            TextView tvHighTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvHighTimes == null) {
                break missingId;
            }

            id = R.id.tv_low_times;
            TextView tvLowTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvLowTimes == null) {
                break missingId;
            }

            id = R.id.tv_mon;
            TextView tvMon = ViewBindings.findChildViewById(rootView, id);
            if (tvMon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_times;
            TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTimes == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast throws
            // ClassCastException if bind was given a root of another type, such as a view from a
            // different layout.
            return new ActivityBloodPressureHistoryBinding((LinearLayoutCompat) rootView, bpvDay,
                    bpvMon, bpvWeek, bpvYear, ivBack, llNext, llPre, llTimes, rangeDbp, rangeSbp,
                    rvRecord, tvAll, tvDate, tvDay, tvHighTimes, tvLowTimes, tvMon, tvTitle,
                    tvTotalTimes, tvWeek, tvYear);
        }
        // Worked trace: if bpv_day through bpv_year are found but iv_back is not, id still holds
        // R.id.iv_back, getResourceName turns it into a name of the form package:id/iv_back, and
        // the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
