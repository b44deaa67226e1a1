/*
 * Draws a horizontal blood-pressure scale from 0 to 200, mapped linearly onto the view's width,
 * with four tinted bands (0–60, 61–90, 91–140, 141–200) and their lower-bound labels along the
 * bottom. setData stores a systolic and a diastolic value and asks for a redraw, and onDraw then
 * adds a thin vertical marker topped by a circle for each value above zero. Every x position comes
 * from getXPositionByValue. The shared paints have their alpha changed during each draw, so each
 * drawing step sets alpha before it paints.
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

/**
 * 血压当天趋势
 */
public class BloodPressureHomeView extends View {

    /**
     * The systolic and diastolic paints serve both for the translucent middle bands and for the
     * opaque markers.
     */
    Paint paintSbp = new Paint(), paintDbp = new Paint();
    Paint paintBg = new Paint();
    Paint paintText = new Paint();
    int bottomTextHeight = 50; // 底部显示文字的高度
    /**
     * Marker circle radius in pixels; the marker rectangle starts this far from the top, so the
     * circle centred there just touches the top edge.
     */
    int circleR = 10;

    /**
     * A value of zero or less draws no marker.
     */
    int sbp = 0;
    int dbp = 0;

    // max 200
    public BloodPressureHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintSbp.setAntiAlias(true);
        paintSbp.setStyle(Paint.Style.FILL);
        paintSbp.setColor(getResources().getColor(R.color.hr_max));

        paintDbp = new Paint();
        paintDbp.setAntiAlias(true);
        paintDbp.setStyle(Paint.Style.FILL);
        paintDbp.setColor(getResources().getColor(R.color.blue_5887f6));

        paintBg.setAntiAlias(true);
        paintBg.setColor(Color.parseColor("#d8d8d8"));
        paintBg.setTextSize(28f);

        paintText.setAntiAlias(true);
        paintText.setColor(getResources().getColor(R.color.black_60));
        paintText.setTextSize(28f);
    }

    /**
     * Maps a reading to an x pixel: with a 400px-wide view, 100 gives 400 * 0.5 = 200, and
     * readings above 200 land past the right edge.
     */
    private float getXPositionByValue(int value) {
        return ((getWidth() * (value / 200f)));
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Measured once and used as the baseline offset that places every label just below the
        // bands.
        int textHeight = DrawUtil.getTextHeight(paintText, "60");

        paintBg.setAlpha(99);

        RectF rectF = new RectF();

        rectF.left = getXPositionByValue(0);
        rectF.right = getXPositionByValue(60);
        rectF.bottom = height - bottomTextHeight;
        // Bands run from a quarter of the height down to the label strip; integer division
        // truncates, so a height of 201 gives a top of 50.
        rectF.top = height / 4;
        canvas.drawRect(rectF, paintBg);
        // The "0" label starts at the left edge; the other lower-bound labels are shifted left by
        // half the width of "200", not of their own text.
        canvas.drawText("0", rectF.left, height - bottomTextHeight + textHeight, paintText);

        // Alpha must be lowered here because the marker code below leaves this paint at 255 after
        // the previous draw.
        paintDbp.setAlpha(70);
        rectF.left = getXPositionByValue(61);
        rectF.right = getXPositionByValue(90);
        rectF.bottom = height - bottomTextHeight;
        rectF.top = height / 4;
        canvas.drawRect(rectF, paintDbp);
        canvas.drawText("60", rectF.left - DrawUtil.getTextWidth(paintText, "200") / 2, height - bottomTextHeight + textHeight, paintText);

        paintSbp.setAlpha(70);
        rectF.left = getXPositionByValue(91);
        rectF.right = getXPositionByValue(140);
        rectF.bottom = height - bottomTextHeight;
        rectF.top = height / 4;
        canvas.drawRect(rectF, paintSbp);
        canvas.drawText("90", rectF.left - DrawUtil.getTextWidth(paintText, "200") / 2, height - bottomTextHeight + textHeight, paintText);


        paintBg.setAlpha(99);
        rectF.left = getXPositionByValue(141);
        rectF.right = getXPositionByValue(200);
        rectF.bottom = height - bottomTextHeight;
        rectF.top = height / 4;
        canvas.drawRect(rectF, paintBg);
        canvas.drawText("140", rectF.left - DrawUtil.getTextWidth(paintText, "200") / 2, height - bottomTextHeight + textHeight, paintText);
        // The end label is right-aligned so that it finishes exactly at the view's right edge.
        canvas.drawText("200", width - DrawUtil.getTextWidth(paintText, "200"), height - bottomTextHeight + textHeight, paintText);


        // Markers are drawn after the bands so they sit on top; each spans the reading plus and
        // minus one unit, so 120 covers 119 to 121 on the scale.
        if (sbp > 0) {
            paintSbp.setAlpha(255);
            rectF.left = getXPositionByValue(sbp - 1);
            rectF.right = getXPositionByValue(sbp + 1);
            rectF.top = 0 + circleR;
            rectF.bottom = height - bottomTextHeight;
            canvas.drawRect(rectF, paintSbp);
            // The circle is centred on the middle of the marker at its top edge.
            canvas.drawCircle((rectF.left + rectF.right) / 2, rectF.top, circleR, paintSbp);
        }
        if (dbp > 0) {
            paintDbp.setAlpha(255);
            rectF.left = getXPositionByValue(dbp - 1);
            rectF.right = getXPositionByValue(dbp + 1);
            rectF.top = 0 + circleR;
            rectF.bottom = height - bottomTextHeight;
            canvas.drawRect(rectF, paintDbp);
            canvas.drawCircle((rectF.left + rectF.right) / 2, rectF.top, circleR, paintDbp);
        }
    }

    /**
     * Stores both readings without range checks and schedules onDraw, so readings above 200 are
     * drawn beyond the view.
     */
    public void setData(int sbp, int dbp) {
        this.sbp = sbp;
        this.dbp = dbp;
        HyLog.e("blood pressure setData " + sbp + " , dbp : " + dbp);
        invalidate();
    }
}
