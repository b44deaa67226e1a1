/*
 * Binds the fragment_dial_market layout, whose only bound child is a RecyclerView. inflate builds
 * and optionally attaches the tree, then bind looks up rv_market and wraps it with the root, or
 * throws if it is absent.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialMarketBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvMarket;

    private FragmentDialMarketBinding(LinearLayout rootView, RecyclerView rvMarket) {
        this.rootView = rootView;
        this.rvMarket = rvMarket;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDialMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent throws NullPointerException at addView,
     * after inflation has already run.
     */
    public static FragmentDialMarketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dial_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialMarketBinding bind(View view) {
        // With a single lookup, no id variable is tracked. The constant is repeated in the throw
        // below, so renaming the ID means changing both places.
        RecyclerView rvMarket = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_market);
        if (rvMarket != null) {
            return new FragmentDialMarketBinding((LinearLayout) view, rvMarket);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_market)));
    }
}
