/*
 * Draws a heart-rate chart with three series (maximum, average, minimum) over a day, week, month
 * or year, plus a tooltip that follows the finger. setData stores the lists, period type and start
 * date, then calls invalidate. onDraw runs drawLine for the grid, the value labels and the period
 * labels, then drawData for the series and the tooltip. Both drawing methods derive the horizontal
 * spacing from the same period type. onTouchEvent keeps touchX set while a finger is down, and the
 * tooltip and vertical marker read it on the next draw.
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

/**
 * 心率迭代图
 */
public class HeartRateView extends View {

    private Context mContext;

    /**
     * paintCircle and paintData are recoloured before each series in drawData, so this one pair of
     * paints serves all three lines.
     */
    Paint paintCircle = new Paint();
    Paint paintData = new Paint();
    Paint paintLine = new Paint();
    Paint paintText = new Paint();
    Paint paintTipBg = new Paint();

    /**
     * Index i in each list is one time slot (hour, day or month); drawData decides whether to draw
     * from maxList's size alone.
     */
    List<Integer> avgList, maxList, minList;

    /**
     * Pixel margins: a bottom strip for period labels and a left strip for value labels; the plot
     * fills the rest.
     */
    int bottomTextHeight = 50;
    int leftTextWidth = 60;
    /**
     * Top of the value range; getHeightByValue puts this value at y = 0 and 50 at the bottom of
     * the plot.
     */
    private int max = 250;

    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MON = 3;
    public static final int TYPE_YEAR = 4;
    private int type = TYPE_DAY;

    /**
     * -1 means no finger is down; any other value is the x pixel of the current touch.
     */
    private float touchX = -1;
    /**
     * Required for the week, month and year types: the month type reads its day count from it, and
     * tooltips add their offsets to it.
     */
    private Date startTime;


    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        avgList = new ArrayList<>();
        maxList = new ArrayList<>();
        minList = new ArrayList<>();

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
        paintText.setTextSize(28f);

        paintTipBg.setAntiAlias(true);
        paintTipBg.setStyle(Paint.Style.FILL);
        paintTipBg.setColor(getResources().getColor(R.color.tip_bg));
    }

    /**
     * 画心率图
     *
     * @param canvas
     */
    private void drawData(Canvas canvas) {

        int w = getWidth();
        int h = getHeight();

        if (maxList.size() > 0) {

            // Horizontal gap between neighbouring points; n slots span n - 1 gaps, e.g. a 24-hour
            // day with w = 1060 gives (1060 - 60) / 23 ≈ 43.5 px.
            float xPos = (w - leftTextWidth) / 23f;
            if (type == TYPE_DAY) {
                xPos = (w - leftTextWidth) / 23f;
            } else if (type == TYPE_WEEK) {
                xPos = (w - leftTextWidth) / 6f;
            } else if (type == TYPE_MON) {
                // The month step depends on that month's length, e.g. 30 days divides the width by
                // 29.
                Calendar c = Calendar.getInstance();
                c.setTime(startTime);
                int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                xPos = (w - leftTextWidth) / (day - 1f);
            } else if (type == TYPE_YEAR) {
                xPos = (w - leftTextWidth) / 11f;
            }

            // Series are drawn max, then avg, then min, so min lines end up on top where they
            // overlap.
            paintCircle.setColor(getResources().getColor(R.color.hr_max));
            paintData.setColor(getResources().getColor(R.color.hr_max));
            drawList(maxList, canvas, xPos, paintCircle, paintData);

            paintCircle.setColor(getResources().getColor(R.color.hr_avg));
            paintData.setColor(getResources().getColor(R.color.hr_avg));
            drawList(avgList, canvas, xPos, paintCircle, paintData);

            paintCircle.setColor(getResources().getColor(R.color.hr_min));
            paintData.setColor(getResources().getColor(R.color.hr_min));
            drawList(minList, canvas, xPos, paintCircle, paintData);

            //-------------- 画TIP ------------------
            if (touchX != -1) {//有触摸位置

                if (touchX > leftTextWidth) {

                    // Maps the touch back to a slot by truncation with a 5 px lead, e.g. touchX =
                    // 200 with xPos 43.5 gives (200 - 60 + 5) / 43.5 = 3.3, so slot 3.
                    int index = (int) ((touchX - leftTextWidth + 5f) / xPos);

                    // Only maxList's bounds are checked; minList is read at the same index, so it
                    // must be at least as long.
                    if (index < maxList.size()) {

                        int maxHr = maxList.get(index);//最大

                        String title = getTimeContent(index);

                        String content = "" + minList.get(index) + " - " + maxList.get(index);

                        int heightTitle = DrawUtil.getTextHeight(paintText, title);
                        int widthTitle = DrawUtil.getTextWidth(paintText, title);
                        int heightContent = DrawUtil.getTextHeight(paintText, content);
                        int widthContent = DrawUtil.getTextWidth(paintText, content);

                        RectF rectF = new RectF();
                        // Box width is the title width plus 16 px padding on each side, centred on
                        // the touch x.
                        rectF.left = touchX - (widthTitle + 32) / 2f;
                        // The box spans from 10 px above y = 0 upward by both text heights plus 20
                        // px, so its coordinates are negative.
                        rectF.top = -heightTitle - heightContent - 10 - 10;
                        rectF.right = rectF.left + (widthTitle + 32);
                        rectF.bottom = -10;

                        // The first slot's box starts at the touch point rather than centring on
                        // it; a box that would pass the right edge is pinned flush to it.
                        if (index == 0) {
                            rectF.left = touchX;
                            rectF.right = rectF.left + (widthTitle + 32);
                        } else if (rectF.right > getWidth()) {
                            rectF.left = getWidth() - (widthTitle + 32);
                            rectF.right = getWidth();
                        }

                        canvas.drawRoundRect(rectF, 8, 8, paintTipBg);
                        // Title baseline is one text height plus 5 px below the box top, indented
                        // by the 16 px padding.
                        canvas.drawText(title, rectF.left + 16, rectF.top + heightTitle + 5, paintText);
                        // The "min - max" line is centred horizontally in the box, one text height
                        // below the title.
                        canvas.drawText(content, rectF.left + rectF.width() / 2f - widthContent / 2, rectF.top + heightTitle + 5 + heightContent, paintText);
                    }
                }
            }
        }
    }

    private String getTimeContent(int index) {

        // Hour-range text such as "3:00 - 4:00" for index 3; this default also stays for any type
        // outside the four constants.
        String content = index + ":00 - " + (index + 1) + ":00";

        switch (type) {
            case TYPE_DAY:
                content = index + ":00 - " + (index + 1) + ":00";
                break;

            case TYPE_WEEK:
                // Week and month slots are whole days after startTime, formatted with
                // timeFormat19.
                Calendar cw = Calendar.getInstance();
                cw.setTime(startTime);
                cw.add(Calendar.DAY_OF_YEAR, index);
                content = SystemContant.timeFormat19.format(cw.getTime());
                break;

            case TYPE_MON:
                Calendar cm = Calendar.getInstance();
                cm.setTime(startTime);
                cm.add(Calendar.DAY_OF_YEAR, index);
                content = SystemContant.timeFormat19.format(cm.getTime());
                break;

            case TYPE_YEAR:
                // Year slots are whole months after startTime, formatted with timeFormat20.
                Calendar cy = Calendar.getInstance();
                cy.setTime(startTime);
                cy.add(Calendar.MONTH, index);
                content = SystemContant.timeFormat20.format(cy.getTime());
                break;

        }

        return content;
    }

    /**
     * Draws one series: a radius-8 dot for each positive value and a segment to the next slot only
     * when that value is also positive, so zeros leave gaps instead of dropping the line to the
     * axis.
     */
    private void drawList(List<Integer> list, Canvas canvas, float xPos, Paint paintCircle, Paint paintData) {

        for (int i = 0; i < list.size(); i++) {

            int hr = list.get(i);

            if (hr > 0) {

                PointF pointF = new PointF();
                pointF.x = leftTextWidth + i * xPos;
                // Slot i sits i gaps right of the left margin; its height comes from the shared 50
                // to max scale.
                pointF.y = getHeightByValue(hr, max);

                canvas.drawCircle(pointF.x, pointF.y, 8, paintCircle);

                if (i < list.size() - 1) {

                    int hr2 = list.get(i + 1);

                    if (hr2 > 0) {

                        PointF pointF2 = new PointF();
                        pointF2.x = leftTextWidth + (i + 1) * xPos;
                        pointF2.y = getHeightByValue(hr2, max);

                        canvas.drawLine(pointF.x, pointF.y, pointF2.x, pointF2.y, paintData);
                    }
                }
            }
        }
    }

    /**
     * Linear map from 50..max onto the plot height, e.g. h = 550 gives plot height 500, and 150
     * with max 250 gives (1 - 100/200) * 500 = 250 px.
     */
    private float getHeightByValue(int value, int max) {
        return (1f - (float) (value - 50) / (max - 50)) * (getHeight() - bottomTextHeight);
    }

    private void drawLine(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        ///画左侧文字
        int stepLine = (h - bottomTextHeight) / 4;
        for (int i = 0; i < 5; i++) {
            // Five horizontal grid lines, from y = 0 down to 4 * stepLine.
            canvas.drawLine(leftTextWidth, i * stepLine, w, i * stepLine, paintLine);
            String text = "" + (i + 1) * 50;
            int widthText = DrawUtil.getTextWidth(paintText, text);
            // Label (i + 1) * 50 is drawn at row 4 - i, so 50 sits on the bottom line and 250 on
            // the top, matching getHeightByValue; the negative x lets it spill left of the view.
            canvas.drawText(text, -widthText / 3, (4 - i) * stepLine + DrawUtil.getTextHeight(paintText, text), paintText);
        }

        if (type == TYPE_DAY) {
            //画底部文字
            int stepText = (w - leftTextWidth) / 6;
            for (int i = 0; i < 7; i++) {
                String text = "" + i * 4;
                int widthText = DrawUtil.getTextWidth(paintText, text);
                canvas.drawText(text, leftTextWidth + i * stepText - widthText / 2f, h - bottomTextHeight + DrawUtil.getTextHeight(paintText, text) + 10, paintText);
            }
        } else if (type == TYPE_WEEK) {
            //画底部文本
            String[] weekString = getResources().getStringArray(R.array.array_week);
            // Weekday names from array_week use the same step as drawData's week spacing.
            float step = (w - leftTextWidth) / 6f;
            for (int i = 0; i < weekString.length; i++) {
                int widthText = DrawUtil.getTextWidth(paintText, weekString[i]);
                canvas.drawText(weekString[i], leftTextWidth + i * step - widthText / 2f, h - bottomTextHeight + DrawUtil.getTextHeight(paintText, weekString[i]) + 10, paintText);
            }
        } else if (type == TYPE_MON) {
            Calendar c = Calendar.getInstance();
            c.setTime(startTime);
            int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);

            float step = (w - leftTextWidth) / (day - 1f);

            // Only days 1, 7, 13, 19, 25 and 31 (indices divisible by 6) are labelled; 31 appears
            // only in 31-day months.
            for (int i = 0; i < day; i++) {
                if (i % 6 == 0) {
                    String text = "" + (i + 1);
                    int widthText = DrawUtil.getTextWidth(paintText, text);
                    canvas.drawText(text, leftTextWidth + i * step - widthText / 2f, h - bottomTextHeight + DrawUtil.getTextHeight(paintText, text) + 10, paintText);
                }
            }

        } else if (type == TYPE_YEAR) {

            String[] monthString = getResources().getStringArray(R.array.array_month);

            // Labels 1 up to the length of array_month, using the same step as drawData's year
            // spacing.
            float step = (w - leftTextWidth) / 11f;

            for (int i = 0; i < monthString.length; i++) {
                String text = "" + (i + 1);
                int widthText = DrawUtil.getTextWidth(paintText, text);
                canvas.drawText(text, leftTextWidth + i * step - widthText / 2f, h - bottomTextHeight + DrawUtil.getTextHeight(paintText, text) + 10, paintText);
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // Grid first, then the series and tooltip, so the data paints over the grid lines.
        drawLine(canvas);
        drawData(canvas);
        //画TIP顺便画一条线
        if (touchX != -1) {
            // Vertical marker through the touch point, drawn in the label text colour.
            canvas.drawLine(touchX, 0, touchX, getHeight(), paintText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break: DOWN falls through to MOVE so a tap also records its position and
                // redraws.
                touchX = event.getX();
                // 按下后同移动一样处理
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing touchX hides both tooltip and marker on the next draw.
                touchX = -1;
                invalidate();
                break;

        }
        // Always true, so the view keeps receiving the gesture's MOVE and UP events.
        return true;
    }

    /**
     * Stores the lists themselves, not copies, and the period type and start date, then redraws;
     * type should be one of the TYPE_ constants, and date must be set for every type except
     * TYPE_DAY.
     */
    public void setData(int type, List<Integer> avg, List<Integer> max, List<Integer> min, Date date) {
        HyLog.e("calories setData avg size " + avg.size() + " , max : " + max.size() + " , min : " + min.size() + " , type : " + type);
        this.avgList = avg;
        this.maxList = max;
        this.minList = min;
        this.type = type;
        this.startTime = date;
        invalidate();
    }
}
