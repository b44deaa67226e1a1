/*
 * Draws a line chart of three value series (maximum, average, minimum) over a fixed 0–100 vertical
 * scale, with time-axis labels that depend on the chart type. setData stores the series, the type
 * and a start date, then requests a redraw. onDraw first draws the grid and axis labels, then the
 * series, then a touch cursor. Touch events update the shared touchX field, which drawData uses to
 * pick a slot and show a tooltip with that slot's time and min–max range. The type and startTime
 * together decide the spacing between points and the tooltip's time text.
 */
package com.oblator.kavvo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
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

public class PressureView extends View {
    /**
     * The chart type chooses the bottom labels, the horizontal spacing between points and how a
     * slot index becomes tooltip time text.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MON = 3;
    public static final int TYPE_YEAR = 4;
    Paint paintCircle = new Paint();
    Paint paintData = new Paint();
    Paint paintLine = new Paint();
    Paint paintText = new Paint();
    Paint paintTipBg = new Paint();
    /**
     * These are pixel bands reserved for the bottom time labels and the left scale labels;
     * plotting happens to the right of and above them.
     */
    int bottomTextHeight = 50;
    int leftTextWidth = 60;
    /**
     * A value equal to max maps to the top of the plot area; it stays fixed at 100 to match the
     * left scale of 20 to 100.
     */
    private int max = 100;
    private Context mContext;
    private int type = TYPE_DAY;
    /**
     * The three series are parallel, with list index as the time slot; drawData reads minList at
     * the same index it reads from maxList.
     */
    List<Integer> avgList = new ArrayList<>();
    List<Integer> maxList = new ArrayList<>();
    List<Integer> minList = new ArrayList<>();

    public PressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        paintCircle.setAntiAlias(true);
        paintCircle.setStyle(Paint.Style.FILL);
        paintCircle.setColor(getResources().getColor(R.color.hr_max));
        paintCircle.setStrokeWidth(4);
        paintCircle.setStrokeCap(Paint.Cap.ROUND);

        paintData.setAntiAlias(true);
        paintData.setStyle(Paint.Style.STROKE);
        paintData.setColor(getResources().getColor(R.color.hr_max));
        paintData.setStrokeWidth(4);
        paintData.setStrokeCap(Paint.Cap.ROUND);

        paintLine.setAntiAlias(true);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setColor(getResources().getColor(R.color.chart_line));

        paintText.setAntiAlias(true);
        paintText.setColor(Color.parseColor("#8F9BB3"));
        paintText.setTextSize(28);

        paintTipBg.setAntiAlias(true);
        paintTipBg.setStyle(Paint.Style.FILL);
        paintTipBg.setColor(getResources().getColor(R.color.tip_bg));
    }

    private void drawLine(Canvas canvas) {
        // Spacing between horizontal grid lines; for example, a 550 px tall view gives (550-50)/5
        // = 100, so lines are drawn at y 0, 100, 200, 300 and 400.
        int h = (getHeight() - bottomTextHeight) / 5;
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(leftTextWidth, h * i
                    , getWidth(), h * i, paintLine);

            //左侧刻度
            String content = (i + 1) * 20 + "";
            // Label i is (i+1)*20, placed at row 4-i, so 20 sits lowest and 100 sits at the top.
            canvas.drawText(content, -DrawUtil.getTextWidth(paintText, content) / 3,
                    h * (4 - i) + DrawUtil.getTextHeight(paintText, content), paintText);
        }


        if (type == TYPE_DAY) {
            // Seven hour labels, 0, 4 and so on up to 24, are spaced over six equal intervals
            // across the plot width.
            int w = (getWidth() - leftTextWidth) / 6;
            for (int i = 0; i < 7; i++) {
                String content = (i * 4) + "";
                canvas.drawText(content,
                        leftTextWidth + (i * w) - DrawUtil.getTextWidth(paintText, content) / 2.0f, getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, content) + 10, paintText);
            }
        } else if (type == TYPE_WEEK) {
            // The label count comes from the resource array, while the spacing always divides the
            // width into six intervals.
            String[] array = getResources().getStringArray(R.array.array_week);

            float w = (getWidth() - leftTextWidth) / 6.0f;

            for (int i = 0; i < array.length; i++) {
                String content = array[i];
                canvas.drawText(content,
                        leftTextWidth + (i * w) - DrawUtil.getTextWidth(paintText, content) / 2.0f,
                        getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, content) + 10,
                        paintText);
            }
        } else if (type == TYPE_MON) {
            // The month's day count comes from startTime, so setData must have supplied a start
            // date before a month chart is drawn.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            int days = calendar.getActualMaximum(Calendar.DATE);

            float w = (getWidth() - leftTextWidth) / (days - 1f);
            for (int i = 0; i < days; i++) {

                // Only every sixth day is labelled, which for a 31-day month gives 1, 7, 13, 19,
                // 25 and 31.
                if (i % 6 == 0) {
                    String content = (i + 1) + "";
                    canvas.drawText(content,
                            leftTextWidth + (i * w) - DrawUtil.getTextWidth(paintText, content) / 2.0f,
                            getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, content) + 10,
                            paintText);
                }
            }
        } else if (type == TYPE_YEAR) {
            // The month array only sets how many labels there are; the labels themselves are the
            // numbers 1 to 12 over 11 intervals.
            String[] array = getResources().getStringArray(R.array.array_month);
            float w = (getWidth() - leftTextWidth) / 11f;
            for (int i = 0; i < array.length; i++) {

                String content = (i + 1) + "";
                canvas.drawText(content,
                        leftTextWidth + (i * w) - DrawUtil.getTextWidth(paintText, content) / 2.0f,
                        getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, content) + 10,
                        paintText);

            }

        }
    }

    private void drawData(Canvas canvas) {
        int w = getWidth();
        int heigth = getHeight();
        // With an empty max series, nothing is drawn here, and that includes the tooltip.
        if (maxList.size() <= 0) return;

        float width = (w - leftTextWidth) / 23.0f;


        // width is the pixel distance between adjacent slots; a day has 24 hourly slots and so 23
        // intervals, for example (1000-60)/23 ≈ 40.9 px.
        if (type == TYPE_DAY) {
            width = (w - leftTextWidth) / 23.0f;
        } else if (type == TYPE_WEEK) {
            width = (w - leftTextWidth) / 6.0f;
        } else if (type == TYPE_MON) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            int days = calendar.getActualMaximum(Calendar.DATE);

            width = (w - leftTextWidth) / (days - 1f);
        } else if (type == TYPE_YEAR) {
            width = (w - leftTextWidth) / 11f;
        }

        // The same two paints are recoloured before each series, and the order max, avg, min
        // leaves the min series drawn on top.
        paintCircle.setColor(getResources().getColor(R.color.hr_max));
        paintData.setColor(getResources().getColor(R.color.hr_max));
        drawList(maxList, canvas, width, paintCircle, paintData);

        paintCircle.setColor(getResources().getColor(R.color.hr_avg));
        paintData.setColor(getResources().getColor(R.color.hr_avg));
        drawList(avgList, canvas, width, paintCircle, paintData);

        paintCircle.setColor(getResources().getColor(R.color.hr_min));
        paintData.setColor(getResources().getColor(R.color.hr_min));
        drawList(minList, canvas, width, paintCircle, paintData);

        if (touchX != -1f) {
            float touchtemp = touchX;
            if (touchtemp > leftTextWidth) {
                // The +5 lets a touch just left of a point still select it; for example, with
                // width 40, touchX = 60+37 gives (37+5)/40 = 1.05, which truncates to slot 1.
                int touchindex = (int) ((touchtemp - leftTextWidth + 5) / width);
                if (touchindex < maxList.size()) {
                    int value = maxList.get(touchindex);
                    String time = getTimeContent(touchindex);

                    // This reads minList at the same index, so minList must be at least as long as
                    // maxList.
                    String mx = minList.get(touchindex) + " - " + maxList.get(touchindex);

                    int timeHeight = DrawUtil.getTextHeight(paintText, time);
                    int timeWidth = DrawUtil.getTextWidth(paintText, time);

                    int mxHeight = DrawUtil.getTextHeight(paintText, mx);
                    int mxWidth = DrawUtil.getTextWidth(paintText, mx);


                    RectF rectF = new RectF();
                    // The box is the time text width plus 16 px padding on each side, and two text
                    // lines plus 20 px tall; its bottom sits at y -10, above the view's top edge.
                    rectF.left = touchX - (timeWidth + 32) / 2.0f;
                    rectF.top = -timeHeight - mxHeight - 10 - 10;
                    rectF.right = rectF.left + (timeWidth + 32);  //左右各16
                    rectF.bottom = -10;

                    // For the first slot the box starts at the touch point; for other slots it is
                    // shifted left whenever it would pass the right edge.
                    if (touchindex == 0) {   //第1个时，向左对齐
                        rectF.left = touchX;
                        rectF.right = touchX + (timeWidth + 32);
                    } else {
                        if (rectF.right > getWidth()) {
                            rectF.left = getWidth() - (timeWidth + 32);
                            rectF.right = getWidth();
                        }
                    }

                    canvas.drawRoundRect(rectF, 8, 8, paintTipBg);

                    // The time line is drawn at the left padding, and the min–max range is centred
                    // under it.
                    canvas.drawText(time, rectF.left + 16,
                            rectF.top + timeHeight + 5,
                            paintText);

                    canvas.drawText(mx,
                            rectF.left + rectF.width() / 2 - (mxWidth ) / 2,
                            rectF.top + timeHeight + 5 + mxHeight,
                            paintText);
                }
            }
        }
    }

    /**
     * Builds the tooltip time text for a slot. Day slots become an hour range such as "3:00 -
     * 4:00". For week and month, the slot is that many days after startTime; for year, it is that
     * many months after it.
     */
    private String getTimeContent(int touchindex) {
        String time = (touchindex) + ":00" + " - " + (touchindex + 1) + ":00";
        if (type == TYPE_DAY) {
            time = (touchindex) + ":00" + " - " + (touchindex + 1) + ":00";
        } else if (type == TYPE_WEEK) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            calendar.add(Calendar.DAY_OF_YEAR, touchindex);
            time = SystemContant.timeFormat19.format(calendar.getTime());

        } else if (type == TYPE_MON) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            calendar.add(Calendar.DAY_OF_YEAR, touchindex);
            time = SystemContant.timeFormat19.format(calendar.getTime());

        } else if (type == TYPE_YEAR) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            calendar.add(Calendar.MONTH, touchindex);
            time = SystemContant.timeFormat20.format(calendar.getTime());
        }
        return time;
    }

    /**
     * Maps a value to a y coordinate, with 0 at the plot bottom and max at y 0; for example, value
     * 60, max 100 and a plot 500 px tall give (1-0.6)*500 = 200.
     */
    private float getHeightByValue(int value, int max) {
        return (1 - value / (float) max) * (getHeight() - bottomTextHeight);
    }

    /**
     * Values of 0 or below are skipped, and a segment is drawn only between two consecutive
     * positive values, so missing data leaves gaps in the line.
     */
    private void drawList(List<Integer> datas, Canvas canvas, float width, Paint paintCircle, Paint paintData) {


        for (int i = 0; i < datas.size(); i++) {
            int value = datas.get(i);
            if (value > 0) {

                PointF pointF = new PointF();
                pointF.x = leftTextWidth + i * width;
                pointF.y = getHeightByValue(value, max);

                canvas.drawCircle(pointF.x, pointF.y, 8, paintCircle);


                if (i < datas.size() - 1) {
                    int value1 = datas.get(i + 1);
                    if (value1 > 0) {
                        PointF pointF1 = new PointF();
                        pointF1.x = leftTextWidth + (i + 1) * width;
                        pointF1.y = getHeightByValue(value1, max);
                        canvas.drawLine(pointF.x, pointF.y, pointF1.x, pointF1.y, paintData);
                    }
                }
            }
        }

    }

    /**
     * -1 means no finger is down; any other value is the x coordinate of the current touch.
     */
    private float touchX = -1;

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        drawLine(canvas);
        drawData(canvas);


        // The vertical cursor is drawn after the data so it stays visible over the series.
        if (touchX != -1) {
            canvas.drawLine(touchX, 0, touchX, getHeight(), paintText);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move record the x position, and up or cancel clear it; each of these triggers a
        // redraw, and every event is consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                touchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                touchX = -1f;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * Stores the given list objects themselves, along with the type and start date, and redraws.
     * The lists should be index-aligned, with minList at least as long as maxList.
     */
    public void setData(int type, List<Integer> avgList, List<Integer> maxList, List<Integer> minList, Date startTime) {
        HyLog.e("calories setData avg size " + avgList.size() + " , max : " + maxList.size() + " , min : " + minList.size() + " , type : " + type);
        this.avgList = avgList;
        this.maxList = maxList;
        this.minList = minList;
        this.type = type;
        this.startTime = startTime;
        invalidate();
    }

    private Date startTime;
}
