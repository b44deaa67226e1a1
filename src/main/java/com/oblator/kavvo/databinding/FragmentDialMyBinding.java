/*
 * Binds the fragment_dial_my layout to its root LinearLayout and one RecyclerView. inflate creates
 * the tree, adds it to parent when asked, and passes it to bind, which returns a holder only if
 * rv_local is found.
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

public final class FragmentDialMyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvLocal;

    private FragmentDialMyBinding(LinearLayout rootView, RecyclerView rvLocal) {
        this.rootView = rootView;
        this.rvLocal = rvLocal;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDialMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent throws NullPointerException at addView.
     */
    public static FragmentDialMyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dial_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialMyBinding bind(View view) {
        // The lookup and the throw each name R.id.rv_local directly, so both must change together.
        // An absent view yields a message ending com.oblator.kavvo:id/rv_local.
        RecyclerView rvLocal = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_local);
        if (rvLocal != null) {
            // The root is cast after the child is found, so a root that is not a LinearLayout
            // fails with ClassCastException.
            return new FragmentDialMyBinding((LinearLayout) view, rvLocal);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_local)));
    }
}
