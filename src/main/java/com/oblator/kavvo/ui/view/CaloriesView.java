/*
 * Draws a calorie bar chart for one day (24 hourly bars), week (7), month (one bar per list entry,
 * spaced for the days of startTime's month) or year (12). setData stores the list, the mode and
 * the start date, derives the vertical scale max and pads short day, week and year lists with zero
 * entries before a redraw. onDraw recalculates the margins from the current size, then draws the
 * grid and axis labels, then the bars, then a vertical line at the finger. onTouchEvent keeps
 * touchX updated, and drawData uses it to highlight the bar under the finger and show a tooltip
 * with that bar's time span and value.
 */
package com.oblator.kavvo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.oblator.kavvo.R;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.log.HyLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 卡路里柱状图
 */
public class CaloriesView extends View {

    /**
     * Mode values passed to setData; they pick the bar count, the bar spacing, the axis labels and
     * the tooltip time text.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MON = 3;
    public static final int TYPE_YEAR = 4;

    Paint paintBg = new Paint(), paintData = new Paint();
    Paint paintText = new Paint(), paintTipText = new Paint();
    Paint paintTipBg = new Paint(), paintGoal = new Paint();
    Paint paintLight = new Paint();

    /**
     * Bar width in pixels; bar spacing is derived from it so the bars fill the width after the
     * left margin.
     */
    float barWidth = 12;

    int type = TYPE_DAY;
    private float max = 0; // 柱状图最大值，跟着数据走
    private float goalMax = 0; // 目标最大值
    /**
     * True when at least one entry has calories above zero; when false, only full-height
     * placeholder bars are drawn and the grid lines are hidden.
     */
    private boolean isHasData = false;
    private Context mContext;

    /**
     * One bar's values; the int constructor arguments are stored as floats.
     */
    public static class StepModelData {
        public float calories;
        public float goal;

        public StepModelData(int calories, int goal) {
            this.calories = calories;
            this.goal = goal;
        }

        @Override
        public String toString() {
            return "StepModelData{" +
                    "calories=" + calories +
                    ", goal=" + goal +
                    '}';
        }
    }

    /**
     * Holds the caller's list itself, which setData pads in place, so that list must accept add.
     */
    private List<StepModelData> stepModelDataList = new ArrayList<>();

    /**
     * Both margins are overwritten on every onDraw from the view size (width / 15 and height /
     * 20).
     */
    int bottomTextHeight = 50; // 底部显示文字的高度
    int leftTextWidth = 60; // 左侧显示文字的宽度

    /**
     * -1 means no finger is down; otherwise it is the finger's x in view pixels.
     */
    private float touchX = -1;
    /**
     * Needed for the month bar count and for the week, month and year tooltip text.
     */
    private Date startTime; // 按时间找数据
    private int lastTouchIndex = -1;

    public CaloriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        paintBg.setColor(getResources().getColor(R.color.bg_f9f9f9));
        paintBg.setStrokeWidth(3f);

        paintData.setAntiAlias(true);
        paintData.setStyle(Paint.Style.FILL);
        paintData.setColor(getResources().getColor(R.color.home_calories));

        paintText.setAntiAlias(true);
        paintText.setColor(Color.parseColor("#8F9BB3"));
        paintText.setTextSize(28f);

        paintTipText.setAntiAlias(true);
        paintTipText.setStyle(Paint.Style.FILL);
        paintTipText.setTextSize(28f);
        paintTipText.setColor(getResources().getColor(R.color.text));

        paintTipBg.setAntiAlias(true);
        paintTipBg.setStyle(Paint.Style.FILL);
        paintTipBg.setColor(getResources().getColor(R.color.tip_bg));

        paintGoal.setAntiAlias(true);
        paintGoal.setStyle(Paint.Style.FILL);
        paintGoal.setColor(getResources().getColor(R.color.bg_step_no_data));

        paintLight.setAntiAlias(true);
        paintLight.setStyle(Paint.Style.FILL);
        paintLight.setColor(getResources().getColor(R.color.chart_line));

    }

    /**
     * Returns the y of a bar's top: with a chart area of 800px, max 400 and a value of 100, (1 -
     * 0.25) * 800 = 600. A value above max yields a negative y, so that bar reaches above the
     * view.
     */
    private float getHeightByValue(float steps, float max) {
        float finalHeight = (1 - Float.valueOf(steps) / max) * (getHeight() - bottomTextHeight);
        return finalHeight;
    }

    private void drawData(Canvas canvas, int width, int height) {

        if (stepModelDataList.size() > 0) {
            // 画柱状图
            float barInterval = (width - leftTextWidth - barWidth * 24) / 23; // 日
            if (type == TYPE_DAY) {
                barInterval = (width - leftTextWidth - barWidth * 24) / 23;
            } else if (type == TYPE_WEEK) {
                barInterval = (width - leftTextWidth - barWidth * 7) / 6;
            } else if (type == TYPE_MON) {
                Calendar c = Calendar.getInstance();
                c.setTime(startTime);
                int mLastDay = c.getActualMaximum(Calendar.DATE);
                // Uses the number of days in startTime's month, e.g. 30 days give 29 gaps; month
                // lists are not padded, so only as many bars are drawn as there are entries.
                barInterval = (width - leftTextWidth - barWidth * mLastDay) / (mLastDay - 1);
            } else if (type == TYPE_YEAR) {
                barInterval = (width - leftTextWidth - barWidth * 12) / 11;
            }

            if (isHasData) {
                for (int i = 0; i < stepModelDataList.size(); i++) {
                    StepModelData stepModelData = stepModelDataList.get(i);

                    // The goal bar is drawn first, in the no-data colour, so the calorie bar is
                    // painted over it.
                    RectF grayRect = new RectF();
                    grayRect.left = leftTextWidth + barWidth * i + barInterval * i;
                    grayRect.right = grayRect.left + barWidth;
                    grayRect.bottom = height - bottomTextHeight;
                    grayRect.top = getHeightByValue(stepModelData.goal, max);
                    canvas.drawRoundRect(grayRect, 180, 180, paintGoal);

                    RectF rectF = new RectF();
                    rectF.left = leftTextWidth + barWidth * i + barInterval * i;
                    rectF.right = rectF.left + barWidth;
                    rectF.bottom = height - bottomTextHeight;
                    rectF.top = getHeightByValue(stepModelData.calories, max);
                    // Alpha is reset on every bar because a highlighted bar in the previous
                    // iteration leaves this paint at 255.
                    paintData.setAlpha(200);
                    canvas.drawRoundRect(rectF, 180, 180, paintData);


                    // A hit counts only when the finger lies within the bar's own 12px; touches in
                    // the gaps highlight nothing, and bars with zero calories show no tooltip.
                    if (touchX != -1 && touchX >= rectF.left && touchX <= rectF.right) {
                        if (stepModelData.calories > 0) {
                            paintData.setAlpha(255);
                            canvas.drawRoundRect(rectF, 180, 180, paintData);

                            // 显示文字
                            String timeText = getTimeContent(i);//按手指位置画显示文字的框
                            String dataText = stepModelData.calories + mContext.getString(R.string.unit_kcal);

                            int timeTextHeight = DrawUtil.getTextHeight(paintTipText, timeText);
                            int timeTextWidth = DrawUtil.getTextWidth(paintTipText, timeText);
                            int dataTextHeight = DrawUtil.getTextHeight(paintTipText, dataText);
                            int dataTextWidth = DrawUtil.getTextWidth(paintTipText, dataText);

                            RectF tipsRect = new RectF();
                            // The tooltip is as wide as the time text plus 16px padding on each
                            // side and is centred on the finger; its top and bottom are negative,
                            // so it sits entirely above the view's top edge.
                            tipsRect.left = touchX - (timeTextWidth + 32) / 2f;
                            tipsRect.top = -timeTextHeight - dataTextHeight - 10 - 10;
                            tipsRect.right = tipsRect.left + timeTextWidth + 32;
                            tipsRect.bottom = -10;

                            // 特殊处理第一个和最后一个画法
                            if (i == 0) {
                                tipsRect.left = touchX;
                                tipsRect.right = tipsRect.left + timeTextWidth + 32;
                            } else if (i == stepModelDataList.size() - 1) {
                                tipsRect.left = touchX - (timeTextWidth + 32);
                                tipsRect.right = touchX;
                            }
                            // 需要画2个文字，一个矩形
                            canvas.drawRoundRect(tipsRect, 8, 8, paintTipBg);
                            canvas.drawText(timeText, tipsRect.left + 16, tipsRect.top + timeTextHeight + 5, paintTipText);
                            // The value line is centred in the tooltip, whose width is taken from
                            // the time text only.
                            canvas.drawText(dataText, tipsRect.left + tipsRect.width() / 2 - dataTextWidth / 2, tipsRect.top + timeTextHeight + 5 + dataTextHeight, paintTipText);
                        }
                    }
                }
            } else {
                for (int i = 0; i < stepModelDataList.size(); i++) {
                    RectF bgRect = new RectF();
                    bgRect.left = leftTextWidth + barWidth * i + barInterval * i;
                    bgRect.right = bgRect.left + barWidth;
                    bgRect.bottom = height - bottomTextHeight;
                    bgRect.top = 0;
                    canvas.drawRoundRect(bgRect, 180, 180, paintGoal);
                }
            }
        }
    }


    private void drawLine(Canvas canvas) {

        // The chart area is split into four rows, giving five grid lines from the top (i = 0) down
        // to the bottom of the chart area.
        int hStep = (getHeight() - bottomTextHeight) / 4;
        // 画横线和左侧数字
        for (int i = 0; i < 5; i++) {
            // 画横线
            if (isHasData) {
                canvas.drawLine(leftTextWidth, i * hStep, getWidth(), i * hStep, paintLight);
            }

            // Label i is drawn on row 4 - i, so 0 sits at the bottom and max at the top; with max
            // 400 the labels read 0.0, 100.0, 200.0, 300.0 and 400.0.
            String steps = "" + (max / 4f / 10f * 10f * i);
            canvas.drawText(steps,
                    -(DrawUtil.getTextWidth(paintText, steps) / 3),
                    (4 - i) * hStep + DrawUtil.getTextHeight(paintText, steps), paintText);
        }

        if (type == TYPE_DAY) {
            // Day labels 0, 4 … 24 are spread evenly over seven positions across the plot width
            // rather than aligned to bar centres.
            int wStep = (getWidth() - leftTextWidth) / 6;
            // 画下面的时间
            for (int i = 0; i < 7; i++) {
                String time = "" + i * 4;
                canvas.drawText(time,
                        leftTextWidth + i * wStep - DrawUtil.getTextWidth(paintText, time) / 2f,
                        getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, time) + 10, paintText);
            }
        } else if (type == TYPE_WEEK) {
            String[] arrayStr = getResources().getStringArray(R.array.array_week);
            // Same spacing formula as drawData, so each week label is centred under its bar.
            float barInterval = (getWidth() - leftTextWidth - barWidth * 7) / 6;

            for (int i = 0; i < arrayStr.length; i++) {
                canvas.drawText(arrayStr[i],
                        leftTextWidth + i * barInterval + i * barWidth + barWidth / 2f - DrawUtil.getTextWidth(paintText, arrayStr[i]) / 2f,
                        getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, arrayStr[i]) + 10, paintText);
            }

        } else if (type == TYPE_MON) {
            Calendar c = Calendar.getInstance();
            c.setTime(startTime);
            int mLastDay = c.getActualMaximum(Calendar.DATE);
            float barInterval = (getWidth() - leftTextWidth - barWidth * mLastDay) / (mLastDay - 1);

            for (int i = 0; i < mLastDay; i++) {
                // Only every sixth day is labelled: 1, 7, 13, 19, 25 and, in 31-day months, 31.
                if (i % 6 == 0) {
                    String day = "" + (i + 1);
                    canvas.drawText(day,
                            leftTextWidth + i * barInterval + i * barWidth + barWidth / 2f - DrawUtil.getTextWidth(paintText, day) / 2f,
                            getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, day) + 10, paintText);
                }
            }
        } else if (type == TYPE_YEAR) {
            String[] arrayStr = getResources().getStringArray(R.array.array_month);
            float barInterval = (getWidth() - leftTextWidth - barWidth * 12) / 11;
            for (int i = 0; i < arrayStr.length; i++) {
                // The month array only sets the number of labels; the text drawn is the month
                // number 1 to 12.
                String month = "" + (i + 1);
                canvas.drawText(month,
                        leftTextWidth + i * barInterval + i * barWidth + barWidth / 2f - DrawUtil.getTextWidth(paintText, month) / 2f,
                        getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, month) + 10, paintText);
            }

        }
    }

    /**
     * 获取时间
     */
    private String getTimeContent(int i) {
        // Day mode shows the hour span, e.g. i = 23 gives "23:00 - 24:00".
        String timeText = i + ":00 - " + (i + 1) + ":00";
        if (type == TYPE_DAY) {
            timeText = i + ":00 - " + (i + 1) + ":00";
        } else if (type == TYPE_WEEK) {
            Calendar c = Calendar.getInstance();
            c.setTime(startTime);
            // Week and month tooltips add i days to startTime; year tooltips add i months and use
            // a different format.
            c.add(Calendar.DAY_OF_YEAR, i);
            timeText = SystemContant.timeFormat19.format(c.getTime());
        } else if (type == TYPE_MON) {
            Calendar c = Calendar.getInstance();
            c.setTime(startTime);
            c.add(Calendar.DAY_OF_YEAR, i);
            timeText = SystemContant.timeFormat19.format(c.getTime());
        } else if (type == TYPE_YEAR) {
            // 按月份来
            Calendar c = Calendar.getInstance();
            c.setTime(startTime);
            c.add(Calendar.MONTH, i);
            timeText = SystemContant.timeFormat20.format(c.getTime());
        }
        return timeText;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Margins follow the view size, e.g. 720 x 400 gives a 48px left margin and a 20px bottom
        // strip.
        leftTextWidth = width / 15;
        bottomTextHeight = height / 20;

        // Grid and labels first, then bars, then the touch line, so each layer is painted over the
        // previous one.
        drawLine(canvas);
        drawData(canvas, width, height);
        if (touchX != -1) {
            // 画触摸位置的竖线
            canvas.drawLine(touchX, 0, touchX, getHeight(), paintText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The switch reads getAction without masking, so only single-pointer actions are matched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                if (stepModelDataList.size() > 0) {
                    // Stops the parent from taking over the gesture while there is data to
                    // inspect.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            // ACTION_DOWN has no break and falls into this case, so a press also triggers a
            // redraw.
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = -1;
                invalidate();
                break;
        }
        // Always consumes the event so that the move and up events of the gesture keep arriving.
        return true;
    }

    public void setData(List<StepModelData> stepModelDataList, int type, Date startTime) {
        this.stepModelDataList = stepModelDataList;
        this.type = type;
        this.isHasData = false;
        this.startTime = startTime;

        // Both maxima restart at 0, so negative values never raise them.
        max = 0;
        goalMax = 0;
        for (int i = 0; i < stepModelDataList.size(); i++) {
            if (stepModelDataList.get(i).calories > 0) {
                isHasData = true;
            }
            if (stepModelDataList.get(i).calories > max) {
                max = stepModelDataList.get(i).calories;
            }
            if (stepModelDataList.get(i).goal > goalMax) {
                goalMax = stepModelDataList.get(i).goal;
            }
        }
        HyLog.e("setStepData : " + stepModelDataList.size() + " , type : " + type + " , max : " + max + " , isHasData : " + isHasData + " , goalMax : " + goalMax);
        // 日、年按实际值走，其余按目标值
        max = (int) ((type == TYPE_DAY || type == TYPE_YEAR ? max : goalMax) / 3.5 * 4);
        HyLog.e("setStepData new max: " + max);
        // A zero scale becomes 100, and anything below 40 is raised to 40; e.g. a highest value of
        // 30 gives 34, which becomes 40. This also keeps getHeightByValue from dividing by zero.
        if (max == 0) {
            max = 100;
        }
        if (max < 40) {
            max = 40;
        }

        if (type == TYPE_DAY) {
            // Pads with zero entries up to 24 hours so the bar count matches the layout; longer
            // lists are left as they are.
            if (stepModelDataList.size() < 24) {
                int missing = 24 - stepModelDataList.size();
                for (int i = 0; i < missing; i++) {
                    stepModelDataList.add(new StepModelData(0, 0));
                }
            }
        } else if (type == TYPE_WEEK) {
            if (stepModelDataList.size() < 7) {
                int missing = 7 - stepModelDataList.size();
                for (int i = 0; i < missing; i++) {
                    stepModelDataList.add(new StepModelData(0, 0));
                }
            }
        } else if (type == TYPE_YEAR) {
            if (stepModelDataList.size() < 12) {
                int missing = 12 - stepModelDataList.size();
                for (int i = 0; i < missing; i++) {
                    stepModelDataList.add(new StepModelData(0, 0));
                }
            }
        }
        // postInvalidate is used so that setData may also be called from a thread other than the
        // UI thread.
        postInvalidate();
    }

}
