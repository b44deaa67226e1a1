/*
 * Draws a horizontal blood-oxygen scale from 70 to 100 and overlays the current reading on it. The
 * scale is a faded low band from 70 to 90 and a faded high band from 90 to 100, with labels
 * beneath, and the reading is drawn over it at full opacity. setData stores the reading and
 * triggers a redraw; a reading of 0 or less draws only the scale.
 */
package com.oblator.kavvo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.oblator.kavvo.R;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.log.HyLog;

public class BloodOxygenHomeView extends View {

    /**
     * Colours and text sizes are fixed here; onDraw changes only the alpha of the two band paints.
     */
    public BloodOxygenHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paintHigh.setAntiAlias(true);
        paintHigh.setStyle(Paint.Style.FILL);
        paintHigh.setColor(getResources().getColor(R.color.hr_max));

        paintLow = new Paint();
        paintLow.setAntiAlias(true);
        paintLow.setStyle(Paint.Style.FILL);
        paintLow.setColor(getResources().getColor(R.color.blue_5887f6));

        paintBg.setAntiAlias(true);
        paintBg.setColor(Color.parseColor("#d8d8d8"));
        paintBg.setTextSize(28);

        paintText.setAntiAlias(true);
        paintText.setColor(getResources().getColor(R.color.black_60));
        paintText.setTextSize(28);
    }


    Paint paintHigh = new Paint();
    Paint paintLow = new Paint();
    Paint paintBg = new Paint();
    Paint paintText = new Paint();

    /**
     * Pixels kept free below the bands for the 70, 90 and 100 labels.
     */
    int bottomTextHeight = 50;

    int circleR = 10;
    int sp02 = 0;

    /**
     * Maps an offset above 70 onto the width; 30 units span the whole view, so offset 20 (a
     * reading of 90) lands at two thirds of the width.
     */
    private float getXPositionByValue(int value) {
        return getWidth() * (value / 30.0f);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        int h = DrawUtil.getTextHeight(paintText, "60");
        // Alpha 102 of 255, about 40%, draws the unfilled background bands; the reading overlay
        // later sets it back to 255.
        paintLow.setAlpha(102);

        RectF rect = new RectF();

        rect.left = getXPositionByValue(0);
        rect.right = getXPositionByValue(20);
        rect.bottom = (viewHeight - bottomTextHeight);
        rect.top = viewHeight / 4;

        canvas.drawRect(rect, paintLow);

        // Labels sit 20px plus one text height below the bottom edge of the bands.
        canvas.drawText("70", rect.left, (viewHeight - bottomTextHeight) + h + 20, paintText);

        paintHigh.setAlpha(102);

        // The 5px offset leaves a gap between the two bands.
        rect.left = getXPositionByValue(20) + 5;
        rect.right = getXPositionByValue(30);
        rect.bottom = viewHeight - bottomTextHeight;
        rect.top = viewHeight / 4;
        canvas.drawRect(rect, paintHigh);

        canvas.drawText("90", rect.left - DrawUtil.getTextWidth(paintText, "90"), (viewHeight - bottomTextHeight) + h + 20, paintText);
        canvas.drawText("100", viewWidth - DrawUtil.getTextWidth(paintText, "200"), (viewHeight - bottomTextHeight) + h + 20, paintText);

        // Readings up to 90 fill only part of the low band; above 90 the low band is filled
        // completely and the high band fills from 90 up to the reading. For example, 95 gives
        // offset 25, so the high fill ends at 25/30 of the width.
        if (sp02 > 0) {
            if (sp02 <= 90) {
                paintLow.setAlpha(255);
                rect.left = getXPositionByValue(0);
                rect.right = getXPositionByValue(sp02 - 70);
                rect.bottom = viewHeight - bottomTextHeight;
                rect.top = viewHeight / 4;
                canvas.drawRect(rect, paintLow);
            } else if (sp02 > 90) {
                paintLow.setAlpha(255);
                rect.left = getXPositionByValue(0);
                rect.right = getXPositionByValue(20);
                rect.bottom = viewHeight - bottomTextHeight;
                rect.top = viewHeight / 4;
                canvas.drawRect(rect, paintLow);

                paintHigh.setAlpha(255);

                rect.left = getXPositionByValue(20) + 5;
                rect.right = getXPositionByValue(sp02 - 70);
                rect.bottom = viewHeight - bottomTextHeight;
                rect.top = viewHeight / 4;
                canvas.drawRect(rect, paintHigh);
            }
        }
    }

    public void setData(int sp02) {
        this.sp02 = sp02;
        HyLog.e("blood oxygen setData sp02 : " + sp02);
        // invalidate() must be called on the UI thread, unlike KVBatteryView's postInvalidate().
        invalidate();
    }
}
