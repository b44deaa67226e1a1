package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.VerticalSeekBar;

/**
 * A view binding for the {@code view_mood_pre_home_item} layout.
 * <p>
 * This class provides a convenient way to access the views in the
 * {@code R.layout.view_mood_pre_home_item} file.
 */
public final class ViewMoodPreHomeItemBinding implements ViewBinding {
    /**
     * Returned by getRoot(). seeBar and tv are descendants that bind() finds under this root.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The view with R.id.seeBar must be a VerticalSeekBar. Any other type throws
     * ClassCastException at the assignment in bind().
     */
    @NonNull
    public final VerticalSeekBar seeBar;
    @NonNull
    public final TextView tv;

    private ViewMoodPreHomeItemBinding(@NonNull LinearLayout rootView,
            @NonNull VerticalSeekBar seeBar, @NonNull TextView tv) {
        this.rootView = rootView;
        this.seeBar = seeBar;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the given root {@code R.layout.view_mood_pre_home_item},
     * binds it, and returns a new binding of it.
     * <p>
     * This method inflates a new view hierarchy from {@code R.layout.view_mood_pre_home_item}
     * and calls {@link #bind(View)} to return a binding for the new hierarchy.
     *
     * @param inflater {@link LayoutInflater} to inflate the layout
     * @return A new view binding representing the inflated layout
     */
    @NonNull
    public static ViewMoodPreHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the given root {@code R.layout.view_mood_pre_home_item},
     * binds it, and returns a new binding of it.
     * <p>
     * This method inflates a new view hierarchy from {@code R.layout.view_mood_pre_home_item},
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
    public static ViewMoodPreHomeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind() gets the inflated root rather than
        // the parent. The parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.view_mood_pre_home_item, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@link View} to a new {@link ViewMoodPreHomeItemBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new view binding representing the inflated layout
     */
    @NonNull
    public static ViewMoodPreHomeItemBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so the exception names the first view that was
        // not found.
        int id;
        // seeBar is checked before tv. If both are missing, only seeBar is reported.
        missingId: {
            id = R.id.seeBar;
            VerticalSeekBar seeBar = ViewBindings.findChildViewById(rootView, id);
            if (seeBar == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ViewMoodPreHomeItemBinding((LinearLayout) rootView, seeBar, tv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
