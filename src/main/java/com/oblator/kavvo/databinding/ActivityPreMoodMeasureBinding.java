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

/**
 * Holds the views of R.layout.activity_pre_mood_measure. Only bind builds it, and bind throws
 * unless all twelve lookups give non-null.
 */
public final class ActivityPreMoodMeasureBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView cardTop;
    public final CircleProgressView cpv;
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
     * Five ImageViews and four TextViews are passed by position. Bind's call must keep this order,
     * since a swap compiles. imageView here is gifIv, and iv1 to iv3 are imageView2 to imageView4.
     */
    private ActivityPreMoodMeasureBinding(RelativeLayout relativeLayout, CardView cardView, CircleProgressView circleProgressView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.cardTop = cardView;
        this.cpv = circleProgressView;
        this.gifIv = imageView;
        this.iv1 = imageView2;
        this.iv2 = imageView3;
        this.iv3 = imageView4;
        this.ivBack = imageView5;
        this.linBar = linearLayout;
        this.tvState = textView;
        this.tvTime = textView2;
        this.tvTips = textView3;
        this.tvTitle = textView4;
    }

    @Override // ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, root layout_ attributes are dropped.
     */
    public static ActivityPreMoodMeasureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPreMoodMeasureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the returned view is the layout root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.activity_pre_mood_measure, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPreMoodMeasureBinding bind(View view) {
        // Each assignment to i comes before its lookup, so the exception reports the first ID
        // whose lookup gave null.
        int i = R.id.cardTop;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
        if (cardView != null) {
            i = R.id.cpv;
            // A CircleProgressView must sit under this ID, or the cast throws ClassCastException.
            CircleProgressView circleProgressView = (CircleProgressView) ViewBindings.findChildViewById(view, R.id.cpv);
            if (circleProgressView != null) {
                i = R.id.gif_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.gif_iv);
                if (imageView != null) {
                    i = R.id.iv1;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv1);
                    if (imageView2 != null) {
                        i = R.id.iv2;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv2);
                        if (imageView3 != null) {
                            i = R.id.iv3;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv3);
                            if (imageView4 != null) {
                                i = R.id.iv_back;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                                if (imageView5 != null) {
                                    i = R.id.linBar;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linBar);
                                    if (linearLayout != null) {
                                        i = R.id.tvState;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvState);
                                        if (textView != null) {
                                            i = R.id.tvTime;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                            if (textView2 != null) {
                                                i = R.id.tvTips;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTips);
                                                if (textView3 != null) {
                                                    i = R.id.tv_title;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (textView4 != null) {
                                                        // The cast throws ClassCastException if the layout's
                                                        // top view is not a RelativeLayout.
                                                        return new ActivityPreMoodMeasureBinding((RelativeLayout) view, cardView, circleProgressView, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, textView, textView2, textView3, textView4);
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
        // Reached on the first null lookup; later views are not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
