/*
 * Binds the fragment_home layout. inflate builds the tree, optionally attaches it, and calls bind,
 * which resolves five children in declared order. bind either returns an immutable holder with the
 * root and all five, or throws NullPointerException naming the first ID not found. Nothing is
 * shared between instances, and each call returns a new holder.
 */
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

public final class FragmentHomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icWeather;
    public final ImageView ivAdd;
    public final RecyclerView rvHealth;
    /**
     * Typed SwipeRefreshLayout from androidx, so the view with ID swipe_refresh_layout must be
     * that class or a subclass. Nothing in this class sets its listener or colours.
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

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent and no attach, the root gets no parent-built LayoutParams, and addView is
     * never reached, so the null parent is not dereferenced.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches manually, so the returned root is the layout's
     * own LinearLayout, not parent.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View view) {
        // Lookups run in field order and stop at the first null, with id still holding that ID. A
        // layout lacking rv_health fails with "...com.oblator.kavvo:id/rv_health", and
        // swipe_refresh_layout and tv_weather are never looked up.
        int id = R.id.ic_weather;
        ImageView icWeather = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icWeather != null) {
            id = R.id.iv_add;
            ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivAdd != null) {
                id = R.id.rv_health;
                RecyclerView rvHealth = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvHealth != null) {
                    id = R.id.swipe_refresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        id = R.id.tv_weather;
                        TextView tvWeather = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvWeather != null) {
                            // The sole success path. Argument order must match the constructor,
                            // where two ImageViews sit side by side and could be swapped without a
                            // compile error. The LinearLayout cast on view runs only here.
                            return new FragmentHomeBinding((LinearLayout) view, icWeather, ivAdd, rvHealth, swipeRefreshLayout, tvWeather);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the stored id into its
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
