/*
 * Binds the activity_contact_sel layout to typed fields: inflate builds the view tree and may add
 * it to a parent, and bind then resolves seven children by ID and passes them to the private
 * constructor. Compared with the contact layout, it has a tvAdd TextView and no iv_add or iv_sort
 * lookups. Every field is final and non-null once a binding exists.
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

public final class ActivityContactSelBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView cvTop;
    public final ImageView ivBack;
    public final LinearLayout llData;
    public final LinearLayout llNodata;
    public final RecyclerView rvContact;
    /**
     * The ID is written R.id.tvAdd, already in camel case, so the field and the ID share one
     * spelling.
     */
    public final TextView tvAdd;
    public final TextView tvTitle;

    private ActivityContactSelBinding(RelativeLayout rootView, CardView cvTop, ImageView ivBack, LinearLayout llData, LinearLayout llNodata, RecyclerView rvContact, TextView tvAdd, TextView tvTitle) {
        this.rootView = rootView;
        this.cvTop = cvTop;
        this.ivBack = ivBack;
        this.llData = llData;
        this.llNodata = llNodata;
        this.rvContact = rvContact;
        this.tvAdd = tvAdd;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityContactSelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching, so parent generates LayoutParams
     * for the root, and addView then reuses them.
     */
    public static ActivityContactSelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact_sel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run cv_top, iv_back, ll_data, ll_nodata, rv_contact, tvAdd, tv_title; with both
     * ll_data and tvAdd missing, id stops at ll_data and only that name is reported.
     */
    public static ActivityContactSelBinding bind(View rootView) {
        int id = R.id.cv_top;
        CardView cvTop = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_top);
        if (cvTop != null) {
            id = R.id.iv_back;

            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.ll_data;

                LinearLayout llData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_data);
                if (llData != null) {
                    id = R.id.ll_nodata;

                    LinearLayout llNodata = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_nodata);
                    if (llNodata != null) {
                        id = R.id.rv_contact;

                        RecyclerView rvContact = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_contact);
                        if (rvContact != null) {
                            id = R.id.tvAdd;

                            TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAdd);
                            if (tvAdd != null) {
                                id = R.id.tv_title;

                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    // This return is the only place an instance is created, and
                                    // all seven locals are non-null when it is reached.
                                    return new ActivityContactSelBinding((RelativeLayout) rootView, cvTop, ivBack, llData, llNodata, rvContact, tvAdd, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with id naming the first missing view; a root that is not a ViewGroup fails at
        // cv_top, the first lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
