package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Sizes for drawing: dp to pixels, the screen width and the bounds of a text in a paint.
 */
public class DrawUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static int getTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
