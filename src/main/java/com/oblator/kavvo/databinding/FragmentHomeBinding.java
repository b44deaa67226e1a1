package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_home. All five view fields are non-null once bind returns.
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icWeather;
    public final ImageView ivAdd;
    public final RecyclerView rvHealth;
    /**
     * Maps to id swipe_refresh_layout. The element must be an androidx SwipeRefreshLayout, or the
     * cast in bind throws ClassCastException.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvWeather;

    private FragmentHomeBinding(LinearLayout rootView, ImageView icWeather, ImageView ivAdd, RecyclerView rvHealth, SwipeRefreshLayout swipeRefreshLayout, TextView tvWeather) {
        this.rootView = rootView;
        this.icWeather = icWeather;
        this.ivAdd = ivAdd;
        this.rvHealth = rvHealth;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvWeather = tvWeather;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches manually, so the returned root is the layout's
     * own LinearLayout, not viewGroup.
     */
    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentHomeBinding bind(View view) {
        // Lookups run in field order and stop at the first null, with i still holding that ID. A
        // layout lacking rv_health fails with "...com.oblator.kavvo:id/rv_health", and
        // swipe_refresh_layout and tv_weather are never looked up.
        int i = R.id.ic_weather;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_add;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.rv_health;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.swipe_refresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (swipeRefreshLayout2 != null) {
                        i = R.id.tv_weather;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            return new FragmentHomeBinding((LinearLayout) view, imageView, imageView2, recyclerView, swipeRefreshLayout2, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
