/*
 * Draws a touch-aware line chart of three series (max, average, min) on a fixed 50 to 250 value
 * scale, for a day, week, month or year period. setData stores the three lists, the period type
 * and a start date, then invalidates. onDraw paints the grid and axis labels through drawLine,
 * then the series through drawData and drawList, then a vertical marker while a finger is down.
 * onTouchEvent records the finger x in touchX, and drawData turns it into a slot index for a
 * tooltip showing that slot's time range and min to max values.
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

public class BloodOxygenView extends View {
    /**
     * Fill paint for the dot at each data point; drawData recolours it for each series before
     * calling drawList.
     */
    Paint paintCircle = new Paint();
    /**
     * Stroke paint for the segments joining neighbouring points, recoloured together with
     * paintCircle.
     */
    Paint paintData = new Paint();
    Paint paintLine = new Paint();
    Paint paintText = new Paint();
    Paint paintTipBg = new Paint();
    /**
     * Strip kept at the bottom for x-axis labels; the plot area spans y = 0 to getHeight() -
     * bottomTextHeight.
     */
    int bottomTextHeight = 50;
    /**
     * Left offset where the plot starts; index 0 of every series is drawn at this x, and the
     * y-axis labels sit to its left.
     */
    int leftTextWidth = 60;
    private Context mContext;
    /**
     * Value mapped to the top of the plot; the bottom is fixed at 50 in getHeightByValue, and the
     * grid labels 50..250 are hard-coded, so they only match while this stays 250.
     */
    private int max = 250;
    /**
     * Start of the shown period; read for the month length in TYPE_MON and as the base date of
     * tooltips for week, month and year.
     */
    private Date startTime;
    /**
     * One of the TYPE_* constants below; it selects slot spacing, x labels and tooltip text.
     */
    private int type = TYPE_DAY;
    public final static int TYPE_DAY = 1;
    public final static int TYPE_WEEK = 2;
    public final static int TYPE_MON = 3;
    public final static int TYPE_YEAR = 4;

    /**
     * Per-slot series indexed by hour, day or month offset, where a value of 0 or less marks an
     * empty slot; maxList alone decides whether anything is drawn and how many slots can be
     * touched.
     */
    List<Integer> avgList = new ArrayList<>();
    List<Integer> maxList = new ArrayList<>();
    List<Integer> minList = new ArrayList<>();

    public BloodOxygenView(Context context, AttributeSet attrs) {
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

    /**
     * Draws the three series and, while touched, a tooltip; nothing is drawn unless maxList is
     * non-empty, even if the other lists hold data.
     */
    private void drawData(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        if(maxList.size() > 0) {
            // xPadding is the gap between neighbouring slots, chosen so the last slot lands on the
            // right edge: 24 hours give 23 gaps, 7 days give 6, 12 months give 11. Example: width
            // 1000 in TYPE_DAY gives (1000 - 60) / 23 ≈ 40.9 px per hour.
            float xPadding = (width - leftTextWidth) / 23f;
            switch (type) {
                case TYPE_DAY:
                    xPadding = (width - leftTextWidth) / 23f;
                    break;
                case TYPE_WEEK:
                    xPadding = (width - leftTextWidth) / 6f;
                    break;
                case TYPE_MON:
                    Calendar calendarMax = Calendar.getInstance();
                    calendarMax.setTime(startTime);
                    // Month length comes from startTime, so in a 30-day month day 30 (index 29)
                    // sits on the right edge; startTime must be set before a TYPE_MON draw.
                    int maxMon = calendarMax.getActualMaximum(Calendar.DAY_OF_MONTH);
                    xPadding = (width - leftTextWidth) / (maxMon - 1f);
                    break;
                case TYPE_YEAR:
                    xPadding = (width - leftTextWidth) / 11f;
                    break;
            }

            // Max is drawn first and min last, so where the lines cross the min series lies on
            // top.
            paintCircle.setColor(getResources().getColor(R.color.hr_max));
            paintData.setColor(getResources().getColor(R.color.hr_max));
            drawList(maxList, canvas, xPadding, paintCircle, paintData);

            paintCircle.setColor(getResources().getColor(R.color.hr_avg));
            paintData.setColor(getResources().getColor(R.color.hr_avg));
            drawList(avgList, canvas, xPadding, paintCircle, paintData);

            paintCircle.setColor(getResources().getColor(R.color.hr_min));
            paintData.setColor(getResources().getColor(R.color.hr_min));
            drawList(minList, canvas, xPadding, paintCircle, paintData);

            // -1 means no finger is down; ACTION_UP or ACTION_CANCEL sets it.
            if (touchX != -1) {
                if (touchX > leftTextWidth) {
                    // Maps the finger x to a slot by truncation, not rounding, and the +5 makes
                    // each slot start 5 px left of its point. Example: xPadding 40, touchX 94
                    // gives (94 - 60 + 5) / 40 = 0.975, slot 0, while touchX 95 gives slot 1.
                    int checked = (int) ((touchX - leftTextWidth + 5) / xPadding);

                    // Only maxList's size is checked, so minList must be at least as long as
                    // maxList for any touched slot; avgList is not shown in the tooltip.
                    if (checked < maxList.size()) {
                        int max = maxList.get(checked);
                        String topText = getTimeContent(checked);
                        String bottomText = minList.get(checked) + " - " + maxList.get(checked);

                        int topHeight = DrawUtil.getTextHeight(paintText, topText);
                        int topWidth = DrawUtil.getTextWidth(paintText, topText);
                        int bottomHeight = DrawUtil.getTextHeight(paintText, bottomText);
                        int bottomWidth = DrawUtil.getTextWidth(paintText, bottomText);

                        // The box is centred on the finger with 16 px padding each side of the
                        // time text, and lies wholly above y = 0 with its bottom at -10, outside
                        // the view's own area.
                        RectF showRect = new RectF();
                        showRect.left = touchX - (topWidth + 32) / 2f;
                        showRect.top = -topHeight - bottomHeight - 10 - 10;
                        showRect.right = showRect.left + topWidth + 32;
                        showRect.bottom = -10;

                        // Slot 0 pins the box's left edge to the finger instead of centring it;
                        // otherwise a box passing the right edge is shifted to end at getWidth().
                        // Example: width 1000, box width 200, touchX 950 gives left 800, right
                        // 1000.
                        if(checked == 0) {
                            showRect.left = touchX;
                            showRect.right = showRect.left + topWidth + 32;
                        } else if(showRect.right > getWidth()) {
                            showRect.left = getWidth() - (topWidth + 32);
                            showRect.right = getWidth();
                        }

                        canvas.drawRoundRect(showRect, 8, 8, paintTipBg);
                        canvas.drawText(topText, showRect.left + 16, showRect.top + topHeight + 5, paintText);
                        // The second line is centred in a box whose width is taken from the first
                        // line only.
                        canvas.drawText(bottomText, showRect.left + showRect.width() / 2f - bottomWidth / 2, showRect.top + topHeight + 5 + bottomHeight, paintText);
                    }
                }
            }
        }
    }

    /**
     * Plots one series: a radius-8 dot for each positive value, and a segment to the next point
     * only when that value is positive too, so zero or negative entries leave gaps. Example: [95,
     * 0, 97, 98] draws three dots and one segment, from index 2 to index 3.
     */
    private void drawList(List<Integer> list, Canvas canvas, float xPadding, Paint paintCircle, Paint paintData) {
        for (int i = 0; i < list.size(); i++) {
            int value = list.get(i);

            if (value > 0) {
                PointF currPoint = new PointF();
                currPoint.x = leftTextWidth + i * xPadding;
                currPoint.y = getHeightByValue(value, max);
                canvas.drawCircle(currPoint.x, currPoint.y, 8, paintCircle);

                if (i < list.size() - 1) {
                    int valueNext = list.get(i + 1);
                    if (valueNext > 0) {
                        PointF nextPoint = new PointF();
                        nextPoint.x = leftTextWidth + (i + 1) * xPadding;
                        nextPoint.y = getHeightByValue(valueNext, max);
                        canvas.drawLine(currPoint.x, currPoint.y, nextPoint.x, nextPoint.y, paintData);
                    }
                }
            }

        }
    }

    /**
     * Linear map with 50 at the bottom of the plot and max at the top. Example: view height 450
     * gives plot height 400; with max 250, value 150 gives (1 - 100 / 200) * 400 = 200, the
     * middle. Values under 50 land below the plot area.
     */
    private float getHeightByValue(int value, int max) {
        return (1f - ((value - 50f) / (max - 50f))) * (getHeight() - bottomTextHeight);
    }

    /**
     * Draws five grid lines a quarter of the plot height apart with value labels, then x-axis
     * labels for the current type. Label 50 * (i + 1) sits at row 4 - i, so 50 is on the bottom
     * line and 250 on the top, matching getHeightByValue.
     */
    private void drawLine(Canvas canvas) {
        int periodY = (getHeight() - bottomTextHeight) / 4;
        //画横线
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(leftTextWidth, i * periodY, getWidth(), i * periodY, paintLine);

            String value = (50 * (i + 1)) + "";
            // The label starts a third of its width left of x = 0, with its baseline one text
            // height below its line.
            canvas.drawText(value, -DrawUtil.getTextWidth(paintText, value) / 3, (4 - i) * periodY + DrawUtil.getTextHeight(paintText, value), paintText);
        }

        if (type == TYPE_DAY) {
            // Labels every fourth hour, 0 to 24, seven labels over six intervals whose width is
            // integer-divided here.
            int periodX = (getWidth() - leftTextWidth) / 6;
            for (int i = 0; i < 7; i++) {
                String value = (i * 4) + "";
                canvas.drawText(value, leftTextWidth + i * periodX - DrawUtil.getTextWidth(paintText, value) / 2f, getHeight() - bottomTextHeight + 10 + DrawUtil.getTextHeight(paintText, value), paintText);
            }
        } else if (type == TYPE_WEEK) {
            String[] weekStr = getResources().getStringArray(R.array.array_week);
            float periodX = (getWidth() - leftTextWidth) / 6f;
            for (int i = 0; i < weekStr.length; i++) {
                String value = weekStr[i];
                canvas.drawText(value, leftTextWidth + i * periodX - DrawUtil.getTextWidth(paintText, value) / 2f, getHeight() - bottomTextHeight + 10 + DrawUtil.getTextHeight(paintText, value), paintText);
            }
        } else if (type == TYPE_MON) {
            Calendar calendarMax = Calendar.getInstance();
            calendarMax.setTime(startTime);
            int maxMon = calendarMax.getActualMaximum(Calendar.DAY_OF_MONTH);
            float periodX = (getWidth() - leftTextWidth) / (maxMon - 1f);
            for (int i = 0; i < maxMon; i++) {
                // Only every sixth day gets a label: days 1, 7, 13, 19, 25 and, in a 31-day month,
                // 31.
                if (i % 6 == 0) {
                    String value = (i + 1) + "";
                    canvas.drawText(value, leftTextWidth + i * periodX - DrawUtil.getTextWidth(paintText, value) / 2f, getHeight() - bottomTextHeight + 10 + DrawUtil.getTextHeight(paintText, value), paintText);
                }
            }
        } else if (type == TYPE_YEAR) {
            String[] monteStr = getResources().getStringArray(R.array.array_month);
            float periodX = (getWidth() - leftTextWidth) / 11f;
            for (int i = 0; i < monteStr.length; i++) {
                // Labels are the numbers 1 up to the array length; the resource strings only set
                // the count.
                String value = (i + 1) + "";
                canvas.drawText(value, leftTextWidth + i * periodX - DrawUtil.getTextWidth(paintText, value) / 2f, getHeight() - bottomTextHeight + 10 + DrawUtil.getTextHeight(paintText, value), paintText);
            }
        }
    }

    /**
     * Finger x in view pixels, or -1 when no finger is down; written by onTouchEvent and read by
     * onDraw and drawData.
     */
    private float touchX = -1;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Order matters: the grid comes first, the data is drawn over it, and the marker line
        // lands on top.
        drawLine(canvas);
        drawData(canvas);

        if (touchX != -1) {
            canvas.drawLine(touchX, 0, touchX, getHeight(), paintText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // DOWN and MOVE track the finger; UP and CANCEL clear it. Returning true keeps MOVE events
        // coming after DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                // invalidate schedules onDraw, so the marker and tooltip follow the finger.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = -1;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Keeps references to the caller's lists rather than copies, so later changes to them show on
     * the next redraw. The three lists share indexing by slot, and startTime is read for every
     * type except TYPE_DAY.
     */
    public void setData(int type, List<Integer> avgList,
                        List<Integer> maxList, List<Integer> minList, Date startTime) {
        HyLog.e("calories setData avg size " + avgList.size()
                + " , max : " + maxList.size()
                + " , min : " + minList.size()
                + " , type : " + type);
        this.avgList = avgList;
        this.maxList = maxList;
        this.minList = minList;
        this.type = type;
        this.startTime = startTime;
        invalidate();
    }

    /**
     * Builds the tooltip's first line for a slot. Day gives an hour range, so index 9 gives "9:00
     * - 10:00". Week and month give startTime plus index days, formatted by timeFormat19, and year
     * gives startTime plus index months, formatted by timeFormat20. Any other type keeps the hour
     * range.
     */
    private String getTimeContent(int index) {
        String topText = index + ":00" + " - " + (index + 1) + ":00";
        Calendar showTimeCal;
        switch (type) {
            case TYPE_DAY:
                topText = index + ":00" + " - " + (index + 1) + ":00";
                break;
            case TYPE_WEEK:
                showTimeCal = Calendar.getInstance();
                showTimeCal.setTime(startTime);
                showTimeCal.add(Calendar.DAY_OF_YEAR, index);
                topText = SystemContant.timeFormat19.format(showTimeCal.getTime());
                break;
            case TYPE_MON:
                showTimeCal = Calendar.getInstance();
                showTimeCal.setTime(startTime);
                showTimeCal.add(Calendar.DAY_OF_YEAR, index);
                topText = SystemContant.timeFormat19.format(showTimeCal.getTime());
                break;
            case TYPE_YEAR:
                showTimeCal = Calendar.getInstance();
                showTimeCal.setTime(startTime);
                showTimeCal.add(Calendar.MONTH, index);
                topText = SystemContant.timeFormat20.format(showTimeCal.getTime());
                break;
        }
        return topText;
    }
}
