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

/**
 * Holds the views of R.layout.activity_pre_mood_detail_history. Only bind builds it, so all five
 * child fields are non-null.
 */
public final class ActivityPreMoodDetailHistoryBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView cardTop;
    public final ImageView ivBack;
    public final RecyclerView ryList;
    public final TextView tvDate;
    public final TextView tvTitle;

    /**
     * Argument order must match bind's call; tvDate and tvTitle are both TextViews, so swapping
     * them would still compile.
     */
    private ActivityPreMoodDetailHistoryBinding(RelativeLayout relativeLayout, CardView cardView, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.cardTop = cardView;
        this.ivBack = imageView;
        this.ryList = recyclerView;
        this.tvDate = textView;
        this.tvTitle = textView2;
    }

    @Override // ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, root layout_ attributes are dropped.
     */
    public static ActivityPreMoodDetailHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPreMoodDetailHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When z is true, viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.activity_pre_mood_detail_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPreMoodDetailHistoryBinding bind(View view) {
        // i tracks the ID being looked up so the exception names the first missing one.
        int i = R.id.cardTop;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
        if (cardView != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (imageView != null) {
                i = R.id.ryList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.ryList);
                if (recyclerView != null) {
                    i = R.id.tvDate;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                    if (textView != null) {
                        i = R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView2 != null) {
                            // The cast throws ClassCastException if the layout's top view is not a
                            // RelativeLayout.
                            return new ActivityPreMoodDetailHistoryBinding((RelativeLayout) view, cardView, imageView, recyclerView, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
