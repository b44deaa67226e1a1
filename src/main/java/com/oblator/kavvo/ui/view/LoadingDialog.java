/*
 * Shows a loading indicator: a dialog with no title, stretched to the full screen on a transparent
 * background, whose image from popup_loading2 spins without end.
 */
package com.oblator.kavvo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.oblator.kavvo.R;

public class LoadingDialog extends Dialog {

    private ImageView loadingImage;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseDialog);
        init();
    }

    private void init() {
        // The window feature must be requested before setContentView, since Android fixes features
        // once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_loading2);
        Window window = getWindow();
        // With no window the method returns before the image is looked up, so no spin starts.
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        loadingImage = findViewById(R.id.loading_img);
        // The pivot is at half the image's own width and height, so it turns about its centre;
        // linear timing and infinite repeats give a steady two-second turn with no easing between
        // cycles.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);//持续2秒
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        loadingImage.startAnimation(rotateAnimation);
    }
}
