/*
 * Plots one day's pressure readings against the time of day. The x position is the minute of the
 * day over 1440, and y is the value scaled between the smallest and largest reading with padding.
 * Readings no more than CONTINUOUS_INTERVAL minutes apart are joined by a line and a
 * gradient-filled area down to the bottom edge; other readings become small dots. setData stores
 * the list and its min and max, which onDraw needs for scaling, then asks for a redraw.
 * ProgressAnimation steps animationProgress from 1 down to 0 over 1500 ms and requests a redraw at
 * each step.
 */
package com.oblator.kavvo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.log.HyLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PressureHomeView extends View {

    Paint paintData = new Paint();
    Paint paintLight = new Paint();
    private List<MoodPressureItem> mDataPressureList = new ArrayList<>();


    private float max, min;

    /**
     * The largest gap, in minutes, between neighbouring readings that still counts as joined. The
     * check uses <=, so a gap of exactly 10 minutes is joined.
     */
    private int CONTINUOUS_INTERVAL = 10;


    private int LIMIT_OFFSET_VALUE = 50;//纵轴上下留白的偏移值

    public PressureHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paintData.setAntiAlias(true);
        paintData.setStyle(Paint.Style.FILL);
        paintData.setColor(getResources().getColor(R.color.light_blue_A400));

        paintLight.setAntiAlias(true);
        paintLight.setStyle(Paint.Style.STROKE);
        paintLight.setColor(getResources().getColor(R.color.light_blue_A400));
        paintLight.setStrokeWidth(2);

        animation = new ProgressAnimation();
        animation.setDuration(1500);
    }


    /**
     * The axis runs from min − 50 at the bottom to max + 58 at the top, so the span is at least
     * 108 and never zero. With min 20 and max 80 the span is 168, and a value of 80 sits 1 −
     * 110/168 of the height down, about 0.35.
     */
    private float getHeightByValue(int value) {
        int height = getHeight();
        return height * (1 - (value - (min - LIMIT_OFFSET_VALUE)) / (max + LIMIT_OFFSET_VALUE + 8 - (min - LIMIT_OFFSET_VALUE)));
    }

    private float getXPositionByMinute(int minutes) {
        int width = getWidth();
        // For example, 12:00 is minute 720, which maps to half the width.
        float rate = (float) minutes / (float) (24 * 60);
        return width * rate;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();

        if (mDataPressureList.size() > 0) {

            // The fill fades from white at the bottom to blue at the top. The gradient is rebuilt
            // on each draw because it depends on the current height.
            LinearGradient shader = new LinearGradient(0, height, 0, 0,
                    getResources().getColor(R.color.white),
                    getResources().getColor(R.color.light_blue_A400), Shader.TileMode.CLAMP);
            paintData.setShader(shader);

            boolean joinedLast = false;
            // Each pass looks at items i and i + 1, so the loop stops one item short of the end.
            // When a pair is not joined, only the current item is dotted; the next one is handled
            // in the next pass or after the loop.
            for (int i = 0; i < mDataPressureList.size() - 1; i++) {
                MoodPressureItem curTemp = mDataPressureList.get(i);

                Date curDate = curTemp.getTime();
                Calendar curCal = Calendar.getInstance();
                curCal.setTime(curDate);
                // Only the hour and minute are used, so the date part of each time is ignored.
                int curTime = curCal.get(Calendar.HOUR_OF_DAY) * 60 + curCal.get(Calendar.MINUTE);
                float x1 = getXPositionByMinute(curTime);
                float y1 = getHeightByValue(curTemp.getPressure());

                MoodPressureItem nextTemp = mDataPressureList.get(i + 1);
                Date nextDate = mDataPressureList.get(i + 1).getTime();
                Calendar nextCal = Calendar.getInstance();
                nextCal.setTime(nextDate);
                int nextTime = nextCal.get(Calendar.HOUR_OF_DAY) * 60 + nextCal.get(Calendar.MINUTE);
                float x2 = getXPositionByMinute(nextTime);
                float y2 = getHeightByValue(nextTemp.getPressure());

                // For example, 08:00 and 08:10 are joined, while 08:00 and 08:11 are not. A later
                // item with an earlier time gives a negative gap and is joined too.
                joinedLast = nextTime - curTime <= CONTINUOUS_INTERVAL;
                if (joinedLast) {
                    canvas.drawLine(x1, y1, x2, y2, paintLight);

                    // paintData fills this shape with the gradient: it runs from the bottom edge
                    // up to both points and back down.
                    Path path = new Path();
                    path.moveTo(x1, height);
                    path.lineTo(x1, y1);
                    path.lineTo(x2, y2);
                    path.lineTo(x2, height);
                    path.close();
                    canvas.drawPath(path, paintData);
                } else {
                    // 不连续的点单独画圆点
                    canvas.drawCircle(getXPositionByMinute(curTime), getHeightByValue(curTemp.getPressure()), 2, paintLight);
                }
            }
            // The last item is drawn as a dot when no line reaches it.
            if (!joinedLast) {
                // With a single item the loop does not run, joinedLast stays false and only this
                // dot is drawn.
                MoodPressureItem lastTemp = mDataPressureList.get(mDataPressureList.size() - 1);
                Calendar lastCal = Calendar.getInstance();
                lastCal.setTime(lastTemp.getTime());
                int lastTime = lastCal.get(Calendar.HOUR_OF_DAY) * 60 + lastCal.get(Calendar.MINUTE);
                canvas.drawCircle(getXPositionByMinute(lastTime), getHeightByValue(lastTemp.getPressure()), 2, paintLight);
            }
        }

    }


    //更新数据
    public void setData(List<MoodPressureItem> list) {
        // Keeps the caller's list itself, so later changes to it appear on the next draw. The
        // first item seeds min and max, and an empty list leaves the previous min and max in
        // place.
        mDataPressureList = list;
        for (int i = 0; i < mDataPressureList.size(); i++) {
            MoodPressureItem itemPressure = mDataPressureList.get(i);

            if (i == 0) {
                min = itemPressure.getPressure();
                max = itemPressure.getPressure();
            }

            float cur = itemPressure.getPressure();
            //最大和最小值
            max = cur > max ? cur : max;
            min = cur < min ? cur : min;
        }
        HyLog.e("heart setData size " + mDataPressureList.size() + " , max : " + max + " , min : " + min);
        invalidate();
    }


    /**
     * Starts at 1 and is lowered by ProgressAnimation.
     */
    private float animationProgress = 1.0f;
    private ProgressAnimation animation;

    /**
     * applyTransformation runs on each animation frame. As interpolatedTime climbs to 1,
     * animationProgress falls, and it is set to exactly 0 at the end.
     */
    private class ProgressAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            super.applyTransformation(interpolatedTime, transformation);
            if (interpolatedTime < 1.0f) {
                animationProgress = 1.0f - interpolatedTime;
            } else {
                animationProgress = 0.0f;
            }
            postInvalidate();
        }
    }


}
