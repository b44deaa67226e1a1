/*
 * Draws one cycle as a rounded horizontal bar in the third quarter of a square view. The period is
 * shaded from the start of the bar, and a five-day ovulation window is placed by counting back
 * from the cycle's last day. setData stores a Physical and asks for a redraw. onDraw turns its
 * year, month, day, cycle length and menstrual length into Calendar dates for the labels, and into
 * x positions through getXbyValue. Without data, only the empty cycle bar is drawn.
 */
package com.oblator.kavvo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.oblator.kavvo.R;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.ui.bean.Physical;

import java.util.Calendar;

public class PhysicView extends View {

    /**
     * Half the side of the square set in onMeasure.
     */
    private int mRadius;
    /**
     * Null until setData is called. While it is null, onDraw draws only the background bar.
     */
    private Physical physical;
    private Paint paintPeriod;
    private Paint paintOvulation;
    private Paint paintCycle;
    private Paint paintText;
    private Paint paintMonth;

    public PhysicView(Context context) {
        this(context, null);
    }

    public PhysicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors come here, so every view has the paints that onDraw uses.
     */
    public PhysicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paintPeriod = new Paint();
        paintPeriod.setAntiAlias(true);
        paintPeriod.setStyle(Paint.Style.FILL);
        paintPeriod.setColor(getResources().getColor(R.color.physic_period));

        paintOvulation = new Paint();
        paintOvulation.setAntiAlias(true);
        paintOvulation.setStyle(Paint.Style.FILL);
        paintOvulation.setColor(getResources().getColor(R.color.physic_ovulation));

        paintCycle = new Paint();
        paintCycle.setAntiAlias(true);
        paintCycle.setStyle(Paint.Style.FILL);
        paintCycle.setColor(getResources().getColor(R.color.physic_cycle));

        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setColor(getResources().getColor(R.color.text_sub));
        paintText.setTextSize(DrawUtil.sp2px(context, 12));

        paintMonth = new Paint();
        paintMonth.setAntiAlias(true);
        paintMonth.setStyle(Paint.Style.FILL);
        paintMonth.setTypeface(Typeface.DEFAULT_BOLD);
        paintMonth.setColor(getResources().getColor(R.color.black));
        paintMonth.setTextSize(DrawUtil.sp2px(context, 16));

    }

    /**
     * Maps a day count to an x offset as its share of the width. A width of 280, a cycle of 28 and
     * a menstrual length of 5 give 50. A max of zero returns 0 instead of dividing by zero.
     */
    private float getXbyValue(int value, int max) {
        if (max == 0) {
            return 0;
        }
        return getWidth() * ((float) value / (float) max);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // drawText places text on its baseline, so the text heights serve as baselines. The month
        // label sits just below the top edge, and the day labels sit at item + heightText.
        int heightText = DrawUtil.getTextHeight(paintText, "20");
        int heightMonth = DrawUtil.getTextHeight(paintMonth, "20");
        DrawUtil.getTextWidth(paintText, "20");

        // The height is split into quarters. For a height of 200, item is 50 and the bar spans y
        // 100 to 150, with the day labels in the quarter above it.
        int item = height / 4;
        int top = item * 2;
        int bottom = top + item;

        // 绘制生理期和经期的周期
        RectF rectFCycle = new RectF();
        rectFCycle.left = 0;
        rectFCycle.top = top;
        rectFCycle.right = width;
        rectFCycle.bottom = bottom;
        canvas.drawRoundRect(rectFCycle, 180, 180, paintCycle);

        if (physical != null) {
            Calendar calendarCurrent = Calendar.getInstance();
            calendarCurrent.set(Calendar.YEAR, physical.getYear());
            // Calendar months are 0-based, so the 1-based month is lowered by one. The other
            // fields keep the current time of day.
            calendarCurrent.set(Calendar.MONTH, physical.getMonth() - 1);
            calendarCurrent.set(Calendar.DAY_OF_MONTH, physical.getDayOfMonth());

            Calendar calendarCycle = Calendar.getInstance();
            calendarCycle.setTimeInMillis(calendarCurrent.getTimeInMillis());
            // The cycle end is the start plus cycle − 1 days, so a start on the 1st with a 28-day
            // cycle ends on the 28th. The period end likewise adds menstrual − 1.
            calendarCycle.add(Calendar.DAY_OF_YEAR, physical.getCycle() - 1);

            Calendar calendarPeriodEnd = Calendar.getInstance();
            calendarPeriodEnd.setTimeInMillis(calendarCurrent.getTimeInMillis());
            calendarPeriodEnd.add(Calendar.DAY_OF_YEAR, physical.getMenstrual() - 1);

            // 生理期的月份
            String textMonth = physical.getMonth() + getContext().getResources().getString(R.string.month);
            canvas.drawText(textMonth, 0, heightMonth, paintMonth);

            // 经期
            RectF rectFPeriod = new RectF();
            rectFPeriod.left = 0;
            rectFPeriod.top = top;
            // The period's width is menstrual over cycle of the bar's width, starting at its left
            // edge.
            rectFPeriod.right = 0 + getXbyValue(physical.getMenstrual(), physical.getCycle());
            rectFPeriod.bottom = bottom;
            canvas.drawRoundRect(rectFPeriod, 180, 180, paintPeriod);
            // 经期开始和结束的日期
            canvas.drawText(physical.getDayOfMonth() + "", rectFPeriod.left, item + heightText, paintText);
            canvas.drawText(calendarPeriodEnd.get(Calendar.DAY_OF_MONTH) + "", rectFPeriod.right, item + heightText, paintText);

            // 排卵期
            RectF rectFOvulation = new RectF();
            // The ovulation window starts cycle − 17 days in and is 5 days wide. For a 28-day
            // cycle it runs from 11/28 to 16/28 of the width.
            rectFOvulation.left = getXbyValue(physical.getCycle() - 13 - 4, physical.getCycle());
            rectFOvulation.top = top;
            rectFOvulation.right = rectFOvulation.left + getXbyValue(5, physical.getCycle());
            rectFOvulation.bottom = bottom;
            canvas.drawRoundRect(rectFOvulation, 180, 180, paintOvulation);

            //排卵期的开始日期和结束日期
            Calendar calendarOvulationEnd = Calendar.getInstance();
            calendarOvulationEnd.setTimeInMillis(calendarCycle.getTimeInMillis());
            // The labels count back from the cycle end, 13 days for the window's end and 17 for
            // its start. For a cycle ending on the 28th, they show the 15th and the 11th.
            calendarOvulationEnd.add(Calendar.DAY_OF_YEAR, -13);
            canvas.drawText(calendarOvulationEnd.get(Calendar.DAY_OF_MONTH) + "", rectFOvulation.right, item + heightText, paintText);

            Calendar calendarOvulationStart = Calendar.getInstance();
            calendarOvulationStart.setTimeInMillis(calendarCycle.getTimeInMillis());
            calendarOvulationStart.add(Calendar.DAY_OF_YEAR, -13 - 4);
            canvas.drawText(calendarOvulationStart.get(Calendar.DAY_OF_MONTH) + "", rectFOvulation.left, item + heightText, paintText);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square using the smaller measured side, so 600 by 200 becomes 200 by 200.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        mRadius = size / 2;
        setMeasuredDimension(size, size);
    }


    public void setData(Physical physical) {
        this.physical = physical;
        // postInvalidate lets setData be called from a thread other than the UI thread.
        postInvalidate();
    }


}
