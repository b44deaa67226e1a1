package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;

/**
 * A view binding for the {@code view_mood_pre_home} layout.
 * <p>
 * This class provides a convenient way to access the views in the
 * {@code R.layout.view_mood_pre_home} file.
 */
public final class ViewMoodPreHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot(). linBar is the only child bound from it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout linBar;

    private ViewMoodPreHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linBar) {
        this.rootView = rootView;
        this.linBar = linBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the given root {@code R.layout.view_mood_pre_home},
     * binds it, and returns a new binding of it.
     * <p>
     * This method inflates a new view hierarchy from {@code R.layout.view_mood_pre_home}
     * and calls {@link #bind(View)} to return a binding for the new hierarchy.
     *
     * @param inflater {@link LayoutInflater} to inflate the layout
     * @return A new view binding representing the inflated layout
     */
    @NonNull
    public static ViewMoodPreHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the given root {@code R.layout.view_mood_pre_home},
     * binds it, and returns a new binding of it.
     * <p>
     * This method inflates a new view hierarchy from {@code R.layout.view_mood_pre_home},
     * binds it, and calls {@link #bind(View)} to return a binding for the hierarchy.
     *
     * @param inflater {@link LayoutInflater} to use when inflating the layout
     * @param parent If {@code attachToParent} is {@code true}, this parent is the view that
     *               will be the parent of the inflated view. Otherwise, all layout params
     *               of the inflated view will be preserved
     * @param attachToParent Whether the inflated view hierarchy should be attached to the
     *                       {@code parent}
     * @return A new view binding representing the inflated layout
     */
    @NonNull
    public static ViewMoodPreHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind() gets the inflated root rather than
        // the parent. The parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.view_mood_pre_home, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@link View} to a new {@link ViewMoodPreHomeBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new view binding representing the inflated layout
     */
    @NonNull
    public static ViewMoodPreHomeBinding bind(@NonNull View rootView) {
        // Only one view is required, so R.id.linBar is used directly instead of being tracked in a
        // variable for the error message.
        LinearLayout linBar = ViewBindings.findChildViewById(rootView, R.id.linBar);
        if (linBar == null) {
            // The message names the missing view by its full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linBar)));
        }

        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ViewMoodPreHomeBinding((LinearLayout) rootView, linBar);
    }
}
