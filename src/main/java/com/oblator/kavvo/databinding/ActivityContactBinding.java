/*
 * Binds the activity_contact layout, whose RelativeLayout root holds a CardView, three ImageViews,
 * two LinearLayouts, a RecyclerView and a TextView. Callers get a binding from inflate, which uses
 * the parent only for layout parameters and may then add the root to it, or from bind on a view
 * they already have. bind finds the eight children by ID in a fixed order and constructs the
 * binding only when all are present; otherwise it throws.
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
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContactBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView cvTop;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivSort;
    public final LinearLayout llData;
    public final LinearLayout llNodata;
    /**
     * rvContact is stored exactly as found; bind configures nothing, so its adapter and layout
     * manager are left to the code using the binding.
     */
    public final RecyclerView rvContact;
    public final TextView tvTitle;

    private ActivityContactBinding(RelativeLayout rootView, CardView cvTop, ImageView ivAdd, ImageView ivBack, ImageView ivSort, LinearLayout llData, LinearLayout llNodata, RecyclerView rvContact, TextView tvTitle) {
        this.rootView = rootView;
        this.cvTop = cvTop;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivSort = ivSort;
        this.llData = llData;
        this.llNodata = llNodata;
        this.rvContact = rvContact;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is then skipped.
     */
    public static ActivityContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Here rootView is the parameter, not the field of the same name: the method is static, and
     * the field is set only through the constructor call at the end.
     */
    public static ActivityContactBinding bind(View rootView) {
        int id = R.id.cv_top;
        CardView cvTop = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_top);
        if (cvTop != null) {
            id = R.id.iv_add;

            ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add);
            if (ivAdd != null) {
                id = R.id.iv_back;

                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_sort;

                    ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sort);
                    if (ivSort != null) {
                        id = R.id.ll_data;

                        LinearLayout llData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_data);
                        if (llData != null) {
                            id = R.id.ll_nodata;

                            LinearLayout llNodata = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_nodata);
                            if (llNodata != null) {
                                id = R.id.rv_contact;

                                RecyclerView rvContact = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_contact);
                                if (rvContact != null) {
                                    id = R.id.tv_title;

                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                    if (tvTitle != null) {
                                        // Because the cast to RelativeLayout comes after the
                                        // lookups, a root of another ViewGroup type that has all
                                        // eight IDs gets through them and fails only here.
                                        return new ActivityContactBinding((RelativeLayout) rootView, cvTop, ivAdd, ivBack, ivSort, llData, llNodata, rvContact, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is looked up only on failure, so the success path never touches
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
