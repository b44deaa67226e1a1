package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_dial_my. Its only child reference is the RecyclerView with id
 * rv_local.
 */
public final class FragmentDialMyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvLocal;

    private FragmentDialMyBinding(LinearLayout rootView, RecyclerView rvLocal) {
        this.rootView = rootView;
        this.rvLocal = rvLocal;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDialMyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Calling with z true and a null viewGroup throws NullPointerException at addView.
     */
    public static FragmentDialMyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dial_my, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentDialMyBinding bind(View view) {
        // The root is cast to LinearLayout only after this null check passes. A missing rv_local
        // therefore reports the missing ID before any root type mismatch is found.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_local);
        if (recyclerView != null) {
            return new FragmentDialMyBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_local)));
    }
}
