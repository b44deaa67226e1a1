/*
 * Binds the six child views of the blood-pressure record layout to final typed fields. inflate
 * builds R.layout.activity_blood_pressure_record, attaches it to a parent only when asked, and
 * passes the root to bind. bind looks up each view by id and throws a NullPointerException naming
 * the first one not found. The root must be a LinearLayoutCompat.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBloodPressureRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final LinearLayoutCompat llDelete;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind reaches this constructor, after every reference has been checked against null, so
     * every public field is non-null.
     */
    private ActivityBloodPressureRecordBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
            @NonNull LinearLayoutCompat llDelete, @NonNull RecyclerView rvRecord,
            @NonNull TextView tvAll, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.llDelete = llDelete;
        this.rvRecord = rvRecord;
        this.tvAll = tvAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the returned View is the layout root; when attachToParent
     * is true the root is added with addView, which needs a non-null parent.
     */
    @NonNull
    public static ActivityBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_blood_pressure_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodPressureRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before every lookup, so a break leaves it naming the view that was missing;
        // lookups run in constructor order from iv_back to tv_title.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if bind is given a root that is not a
            // LinearLayoutCompat.
            return new ActivityBloodPressureRecordBinding((LinearLayoutCompat) rootView, ivBack,
                    ivEdit, llDelete, rvRecord, tvAll, tvTitle);
        }
        // For example, if iv_back and iv_edit are found but ll_delete is not, the message ends
        // with the resource name for R.id.ll_delete, in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
