/*
 * Binds the activity_pre_mood_measure layout: a RelativeLayout root with twelve child views,
 * namely a CardView, a CircleProgressView, five ImageViews, a LinearLayout and four TextViews. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout detached,
 * attaches it to parent on request and hands the root to bind. bind looks each view up by ID in
 * field order and calls the private constructor only when all twelve are found; otherwise it
 * throws a NullPointerException naming the missing ID.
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

import com.oblator.kavvo.R;
import com.king.view.circleprogressview.CircleProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPreMoodMeasureBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView cardTop;
    /**
     * Declared as the library's CircleProgressView, so the layout must use that class or a
     * subclass under R.id.cpv for the cast in bind to succeed.
     */
    public final CircleProgressView cpv;
    /**
     * gifIv is declared only as an ImageView; nothing here loads or animates content into it.
     */
    public final ImageView gifIv;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView ivBack;
    public final LinearLayout linBar;
    public final TextView tvState;
    public final TextView tvTime;
    public final TextView tvTips;
    public final TextView tvTitle;

    /**
     * Private; bind passes the found views in lookup order, and each is stored unchanged.
     */
    private ActivityPreMoodMeasureBinding(RelativeLayout rootView, CardView cardTop, CircleProgressView cpv, ImageView gifIv, ImageView iv1, ImageView iv2, ImageView iv3, ImageView ivBack, LinearLayout linBar, TextView tvState, TextView tvTime, TextView tvTips, TextView tvTitle) {
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.cpv = cpv;
        this.gifIv = gifIv;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivBack = ivBack;
        this.linBar = linBar;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the bound view as a RelativeLayout, the same object that was passed to bind.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false); the result has no parent and gets no layout
     * parameters from the attributes on the layout's root element.
     */
    public static ActivityPreMoodMeasureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
     * the layout root, not parent; the root is then added with addView, which throws a
     * NullPointerException if parent is null.
     */
    public static ActivityPreMoodMeasureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pre_mood_measure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a view inflated elsewhere, as long as its subtree has all twelve IDs and the view
     * itself is a RelativeLayout.
     */
    public static ActivityPreMoodMeasureBinding bind(View view) {
        // Each assignment to id comes before its lookup, so the exception reports the first ID
        // whose lookup gave null.
        int id = R.id.cardTop;
        CardView cardTop = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
        if (cardTop != null) {
            id = R.id.cpv;
            // A view of another class under R.id.cpv makes this cast throw ClassCastException,
            // which does not go through the missing-view message below.
            CircleProgressView cpv = (CircleProgressView) ViewBindings.findChildViewById(view, R.id.cpv);
            if (cpv != null) {
                id = R.id.gif_iv;
                ImageView gifIv = (ImageView) ViewBindings.findChildViewById(view, R.id.gif_iv);
                if (gifIv != null) {
                    id = R.id.iv1;
                    ImageView iv1 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv1);
                    if (iv1 != null) {
                        id = R.id.iv2;
                        ImageView iv2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv2);
                        if (iv2 != null) {
                            id = R.id.iv3;
                            ImageView iv3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv3);
                            if (iv3 != null) {
                                id = R.id.iv_back;
                                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                                if (ivBack != null) {
                                    id = R.id.linBar;
                                    LinearLayout linBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linBar);
                                    if (linBar != null) {
                                        id = R.id.tvState;
                                        TextView tvState = (TextView) ViewBindings.findChildViewById(view, R.id.tvState);
                                        if (tvState != null) {
                                            id = R.id.tvTime;
                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                            if (tvTime != null) {
                                                id = R.id.tvTips;
                                                TextView tvTips = (TextView) ViewBindings.findChildViewById(view, R.id.tvTips);
                                                if (tvTips != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        // All twelve lookups have passed here, so every
                                                        // public field of the new binding is non-null.
                                                        return new ActivityPreMoodMeasureBinding((RelativeLayout) view, cardTop, cpv, gifIv, iv1, iv2, iv3, ivBack, linBar, tvState, tvTime, tvTips, tvTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking only linBar passes seven lookups, leaves id at
        // R.id.linBar, and never looks up tvState, tvTime, tvTips or tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
