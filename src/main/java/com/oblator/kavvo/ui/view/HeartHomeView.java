/*
 * Draws one day of heart-rate samples as a chart: x is the sample's minute of the day scaled
 * across the width, and y is its rate scaled between a floor 20 below the smallest rate and the
 * largest rate. setData stores the list with its min and max and requests a redraw. onDraw then
 * walks neighbouring pairs, joining samples at most ten minutes apart with a line and a
 * gradient-filled area down to the bottom edge, and marking the others with small dots.
 * ProgressAnimation only updates animationProgress and posts a redraw.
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
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.log.HyLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HeartHomeView extends View {

    Paint paintData = new Paint();
    Paint paintLight = new Paint();

    /**
     * Pairs are formed by list position, not by time, so the drawing follows the list order.
     */
    private List<HeartRateItem> mDataHeartRateList = new ArrayList<>();
    private float max;
    private float min;
    /**
     * Largest gap in minutes between neighbouring samples that still gets a connecting line and
     * fill.
     */
    private int CONTINUOUS_INTERVAL = 10;
    /**
     * The bottom of the value scale sits this many bpm below the minimum, so the lowest sample is
     * drawn above the bottom edge.
     */
    private int LIMIT_OFFSET_VALUE = 20;
    private float animationProgress = 1f;

    private ProgressAnimation animation;


    public HeartHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintData.setAntiAlias(true);
        paintData.setStyle(Paint.Style.FILL);
        paintData.setColor(getResources().getColor(R.color.home_heart_start));

        paintLight = new Paint();
        paintLight.setAntiAlias(true);
        paintLight.setStyle(Paint.Style.STROKE);
        paintLight.setColor(getResources().getColor(R.color.home_heart_start));
        paintLight.setStrokeWidth(2f);
        animation = new ProgressAnimation();
        animation.setDuration(1500);
    }


    /**
     * 根据心率通过百分比算高度
     *
     * @param heartRate
     * @return
     */
    private float getHeightByValue(int heartRate) {

        //获取view 的高
        int h = getHeight();

        //总区间
        float totalValue = max - (min - LIMIT_OFFSET_VALUE);
        //当前值的区间
        float currentValue = heartRate - (min - LIMIT_OFFSET_VALUE);

        // Example with min 60 and max 100: total is 60. A rate of 100 gives percent 0 and y 0 at
        // the top, while a rate of 60 gives 20/60, so percent is 2/3 and y is two thirds down. The
        // offset keeps total at least 20 even when all rates are equal.
        float percent = 1 - (currentValue / totalValue);
        return h * (percent);
    }


    /**
     * 根据时间计算横坐标(minute) in day 范围 0 - 1440
     *
     * @param minute
     * @return
     */
    private float getXPositionByMinute(int minute) {
        //获取view 的宽
        int w = getWidth();

        float totalValue = 1440;//(24h*60minutes)

        // Minute 720 (noon) gives 0.5, the middle of the width; the largest minute a Calendar
        // yields, 1439 at 23:59, stays just inside the right edge.
        float percent = minute / totalValue;

        return (w) * (percent);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //获取view 的宽高
        int w = getWidth();
        int h = getHeight();

        // The loop pairs each item with the next; the last item gets a dot when no line reaches it.
        if (mDataHeartRateList.size() > 0) {
            float sh = h;
            //渐变颜色
            LinearGradient shader = new LinearGradient(0, sh, 0, 0, getResources().getColor(R.color.white), getResources().getColor(R.color.home_heart_start), Shader.TileMode.CLAMP);
            paintData.setShader(shader);
            boolean joinedLast = false;
            for (int i = 0; i < mDataHeartRateList.size() - 1; i++) {
                HeartRateItem item1 = mDataHeartRateList.get(i);
                Date date1 = item1.getTime();
                Calendar curCal1 = Calendar.getInstance();
                curCal1.setTime(date1);
                int x1 = curCal1.get(Calendar.HOUR_OF_DAY) * 60 + curCal1.get(Calendar.MINUTE);
                float positionX1 = getXPositionByMinute(x1);
                float positionY1 = getHeightByValue(item1.getHeartRate());

                HeartRateItem item2 = mDataHeartRateList.get(i + 1);
                Date date2 = mDataHeartRateList.get(i + 1).getTime();
                Calendar mCal2 = Calendar.getInstance();
                mCal2.setTime(date2);
                int x2 = mCal2.get(Calendar.HOUR_OF_DAY) * 60 + mCal2.get(Calendar.MINUTE);
                float positionX2 = getXPositionByMinute(x2);
                float positionY2 = getHeightByValue(item2.getHeartRate());

                // Example: 08:00 and 08:10 give 480 and 490, a gap of 10, so they are joined;
                // 08:00 and 08:11 are not, and only the first gets a dot here. A sample earlier in
                // the day than the one before it gives a negative gap and also counts as joined.
                // After the loop, only the value left by the last pair matters.
                joinedLast = x2 - x1 <= CONTINUOUS_INTERVAL;
                if (joinedLast) {
                    canvas.drawLine(positionX1, positionY1, positionX2, positionY2, paintLight);

                    //创建路径
                    Path path = new Path();
                    // The closed path is a quadrilateral from the bottom at x1 up to the first
                    // sample, across to the second and back down to the bottom at x2, filled with
                    // the gradient paint.
                    path.moveTo(positionX1, sh); //设置路径起始点
                    path.lineTo(positionX1, positionY1);  //第一个点x坐标偏小  //设置曲线各个点的坐标
                    path.lineTo(positionX2, positionY2); //第二个点x坐标偏大
                    path.lineTo(positionX2, sh); //设置路遇结束点
                    path.close();// 使这些点构成封闭的多边形
                    canvas.drawPath(path, paintData);
                } else {
                    canvas.drawCircle(getXPositionByMinute(x1), getHeightByValue(item1.getHeartRate()), 2, paintLight);
                }
            }
            // With a single sample the loop does not run, joinedLast stays false and that sample
            // is drawn as a dot; an empty list draws nothing.
            if (!joinedLast) {
                HeartRateItem last = mDataHeartRateList.get(mDataHeartRateList.size() - 1);
                Calendar lastCal = Calendar.getInstance();
                lastCal.setTime(last.getTime());
                int lastX = lastCal.get(Calendar.HOUR_OF_DAY) * 60 + lastCal.get(Calendar.MINUTE);
                canvas.drawCircle(getXPositionByMinute(lastX), getHeightByValue(last.getHeartRate()), 2, paintLight);
            }
        }
    }

    public void setData(List<HeartRateItem> list) {
        this.mDataHeartRateList = list;
        // min and max are reset from the first item; an empty list keeps the previous values, and
        // a null list fails at size().
        for (int i = 0; i < mDataHeartRateList.size(); i++) {
            HeartRateItem item = mDataHeartRateList.get(i);
            if (i == 0) {
                min = item.getHeartRate();
                max = item.getHeartRate();
            }
            max = item.getHeartRate() > max ? item.getHeartRate() : max;
            min = item.getHeartRate() < min ? item.getHeartRate() : min;
        }
        HyLog.e("heart setData size " + mDataHeartRateList.size() + " , max : " + max + " , min : " + min);
        invalidate();
    }

    private class ProgressAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // animationProgress falls from 1 towards 0 as the animation runs and is forced to 0 at
            // the end; postInvalidate requests a redraw on each step.
            if (interpolatedTime < 1.0f) {
                animationProgress = 1 - interpolatedTime;
            } else {
                animationProgress = 0;
            }
            postInvalidate();
        }
    }


}
