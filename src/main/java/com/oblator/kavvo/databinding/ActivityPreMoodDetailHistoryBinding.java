/*
 * Binds the activity_pre_mood_detail_history layout: a RelativeLayout root holding a CardView, an
 * ImageView, a RecyclerView and two TextViews. inflate inflates the layout without attaching, adds
 * it to parent on request, and passes the root to bind, which finds the five views by ID in field
 * order and either builds the binding or throws naming the first missing ID.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPreMoodDetailHistoryBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView cardTop;
    public final ImageView ivBack;
    /**
     * ryList is exposed as a RecyclerView only; bind sets no adapter or layout manager on it.
     */
    public final RecyclerView ryList;
    public final TextView tvDate;
    public final TextView tvTitle;

    private ActivityPreMoodDetailHistoryBinding(RelativeLayout rootView, CardView cardTop, ImageView ivBack, RecyclerView ryList, TextView tvDate, TextView tvTitle) {
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.ivBack = ivBack;
        this.ryList = ryList;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPreMoodDetailHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    public static ActivityPreMoodDetailHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pre_mood_detail_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPreMoodDetailHistoryBinding bind(View view) {
        // id tracks the ID being looked up so the exception names the first missing one.
        int id = R.id.cardTop;
        CardView cardTop = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
        if (cardTop != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.ryList;
                RecyclerView ryList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.ryList);
                if (ryList != null) {
                    id = R.id.tvDate;
                    TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                    if (tvDate != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            // Reached only with all five views non-null; the bound view itself is
                            // cast to RelativeLayout here.
                            return new ActivityPreMoodDetailHistoryBinding((RelativeLayout) view, cardTop, ivBack, ryList, tvDate, tvTitle);
                        }
                    }
                }
            }
        }
        // For example, if only tvDate is missing, three lookups succeed, id is R.id.tvDate, and
        // tv_title is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
