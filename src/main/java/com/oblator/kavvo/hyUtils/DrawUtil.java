package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

import java.math.BigDecimal;

/**
 * Sizes for drawing: dp and sp to pixels, the screen width and the bounds of a text in a paint.
 */
public class DrawUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * sp to pixels by the system's display metrics, for views that size paints before they have
     * a context at hand.
     */
    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    /**
     * The value with two decimals, the rest cut off: 45.678 gives "45.67".
     */
    public static String saveTwo(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    public static int getTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
