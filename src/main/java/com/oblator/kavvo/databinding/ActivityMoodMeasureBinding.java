/*
 * Gives typed access to the twelve required views of the activity_mood_measure layout. One of them
 * is a CircleProgressView from an outside library; the rest are platform or AndroidX widgets.
 * inflate builds the layout and passes its root to bind. bind finds each child by id and either
 * returns a binding holding all of them or throws, naming the first one missing. The root must be
 * a RelativeLayout.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.oblator.kavvo.R;
import com.king.view.circleprogressview.CircleProgressView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityMoodMeasureBinding implements ViewBinding {
    @NonNull
    public final CardView cardTop;
    /**
     * The only field whose type comes from a library outside the platform and AndroidX. bind casts
     * the view at id cpv to it, so the layout must declare that class or a subclass.
     */
    @NonNull
    public final CircleProgressView cpv;
    @NonNull
    public final ImageView gifIv;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linBar;
    /**
     * Private root, the same object bind received, cast to RelativeLayout and exposed through
     * getRootView and getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the field order, which is alphabetical by field name. Nine of them are
     * ImageView or TextView, so reordering here or in bind would still compile but swap views.
     */
    private ActivityMoodMeasureBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardTop, @NonNull CircleProgressView cpv, @NonNull ImageView gifIv, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivBack, @NonNull LinearLayout linBar, @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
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

    @NonNull
    public static ActivityMoodMeasureBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If iv2 is absent, id is iv2 when the chain breaks, and
        // the message names iv2 even if later views such as tvTips are missing too.
        int id = R.id.cardTop;
        CardView cardTop = (CardView) ViewBindings.findChildViewById(view, R.id.cardTop);
        if (cardTop != null) {
            id = R.id.cpv;
            // The cast is only checked at run time: a view at cpv of another class throws
            // ClassCastException here instead of reaching the missing-view message.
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
                                                        // The root cast comes last, after all twelve
                                                        // children are confirmed.
                                                        return new ActivityMoodMeasureBinding((RelativeLayout) view, cardTop, cpv, gifIv, iv1, iv2, iv3, ivBack, linBar, tvState, tvTime, tvTips, tvTitle);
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
        // Reached after the first null lookup; the message carries the resource name of the id
        // stored just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityMoodMeasureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMoodMeasureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new root rather than viewGroup and
        // bind searches the right tree. Attaching then happens by hand below.
        View root = layoutInflater.inflate(R.layout.activity_mood_measure, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
