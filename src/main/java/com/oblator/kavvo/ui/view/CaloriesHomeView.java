/*
 * Shows calorie progress as a ring: a faint full-circle track with a solid arc over it, whose
 * sweep is current divided by goal times 360 degrees, starting at 12 o'clock and running
 * clockwise. The centre shows the current value with a kcal unit, or a no-data string when the
 * value is not positive. setData replaces both numbers and triggers a redraw.
 */
package com.oblator.kavvo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.oblator.kavvo.R;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.log.HyLog;

/**
 * 卡路里圆环view
 */
public class CaloriesHomeView extends View {

    private Context mContext;
    Paint paintData = new Paint(), paintLight = new Paint();
    Paint paintText = new Paint();
    private float current = 0;
    /**
     * Default goal used until setData supplies one.
     */
    private float goal = 200;

    public CaloriesHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        paintData.setAntiAlias(true);
        paintData.setStyle(Paint.Style.STROKE);
        paintData.setColor(getResources().getColor(R.color.home_calories));
        paintData.setStrokeWidth(20f);
        paintData.setStrokeCap(Paint.Cap.ROUND);

        paintLight.setAntiAlias(true);
        paintLight.setStyle(Paint.Style.STROKE);
        paintLight.setColor(getResources().getColor(R.color.home_calories_20));
        paintLight.setStrokeWidth(20f);
        paintLight.setStrokeCap(Paint.Cap.ROUND);

        paintText.setAntiAlias(true);
        paintText.setColor(getResources().getColor(R.color.home_calories));
        paintText.setTextSize(32f);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The arcs are inset by half the 20px stroke, which is centred on that path, so it stays
        // inside the view bounds.
        float inset = paintData.getStrokeWidth() / 2f;
        RectF rectF = new RectF(inset, inset, width - inset, height - inset);
        canvas.drawArc(rectF, -90, 360, false, paintLight);
        // Sweep example: current 150 and goal 200 give 0.75 * 360 = 270 degrees, ending at 9
        // o'clock. With a goal of 0 the float division yields Infinity or NaN rather than
        // throwing.
        canvas.drawArc(rectF, -90, current / goal * 360, false, paintData);

        // A value of zero or less shows the no-data text instead of a number.
        if (current > 0) {
            // 画数
            String str = DrawUtil.saveTwo(current) + mContext.getString(R.string.unit_kcal);
            // Centres the text horizontally by half its width, and vertically by putting the
            // baseline half the text height below the middle.
            canvas.drawText(str, width / 2f - DrawUtil.getTextWidth(paintText, str) / 2f,
                    height / 2f + DrawUtil.getTextHeight(paintText, str) / 2f, paintText);
        } else {
            String str = mContext.getString(R.string.no_data);
            canvas.drawText(str, width / 2f - DrawUtil.getTextWidth(paintText, str) / 2f,
                    height / 2f + DrawUtil.getTextHeight(paintText, str) / 2f, paintText);
        }

    }

    /**
     * 设置圆环显示数据
     */
    public void setData(float current, float goal) {
        // Both values are stored unchecked, and onDraw recomputes the arc from them.
        HyLog.e("calories setData size " + current + " , goal : " + goal + " , percent : " + current / goal);
        this.current = current;
        this.goal = goal;
        invalidate();
    }
}
