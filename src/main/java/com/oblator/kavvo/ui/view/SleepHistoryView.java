/*
 * Draws a stacked bar chart of sleep per time slot, one bar per SleepRecord, over a grid of five
 * horizontal bands labelled in hours. setData stores the records, the chart type and the start
 * date, picks the vertical scale in maxTotal and redraws. onDraw paints the grid and axis labels
 * first and the bars over them. The type decides how many slots share the width (24 hours, 7 days,
 * the days of the start date's month, or 12 months) and how tip dates are stepped. A touch sets
 * touchX, and the next draw adds a vertical line and a tip with the slot's date and its deep plus
 * light sleep.
 */
package com.oblator.kavvo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.log.HyLog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepHistoryView extends View {

    /**
     * Chart types passed to setData; each selects the slot spacing, the x labels and the date
     * stepping in getTimeContent.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MON = 3;
    public static final int TYPE_YEAR = 4;

    Paint paintDeep = new Paint();
    Paint paintLight = new Paint();
    Paint paintWake = new Paint();
    Paint paintFast = new Paint();
    Paint paintLine = new Paint();
    Paint paintText = new Paint();
    Paint paintTipBg = new Paint();

    private List<SleepRecord> sleepRecordList;

    /**
     * Pixels kept free below the chart for x labels and to its left for y labels; slot positions
     * start at leftTextWidth.
     */
    int bottomTextHeight = 50;
    int leftTextWidth = 60;
    private int type = TYPE_DAY;

    /**
     * Bar width in pixels; it also sets the size of the rounded ends and the overlap between
     * stacked segments.
     */
    float barWidth = 12f;

    boolean isHasData = false;

    /**
     * Vertical scale in seconds, meaning the value that fills the whole chart height; setData sets
     * it to 10 or 15 hours.
     */
    int maxTotal = 0;

    private float touchX = -1f;
    private Date startTime;

    public SleepHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintDeep.setAntiAlias(true);
        paintDeep.setStyle(Paint.Style.FILL);
        paintDeep.setColor(getResources().getColor(R.color.sleep_deep));

        paintLight.setAntiAlias(true);
        paintLight.setStyle(Paint.Style.FILL);
        paintLight.setColor(getResources().getColor(R.color.sleep_light));

        paintWake.setAntiAlias(true);
        paintWake.setStyle(Paint.Style.FILL);
        paintWake.setColor(getResources().getColor(R.color.sleep_wake));

        paintFast.setAntiAlias(true);
        paintFast.setStyle(Paint.Style.FILL);
        paintFast.setColor(getResources().getColor(R.color.sleep_fast));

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

    private void drawData(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        // The first slot sits at leftTextWidth and the last at the right edge, so n slots share n
        // - 1 gaps. Example: a 1080 px view gives 1020 / 23, about 44.35 px between hourly bars.
        float step = (width - leftTextWidth) / 23f;
        if (isHasData) {
            switch (type) {
                case TYPE_DAY:
                    step = (width - leftTextWidth) / 23f;
                    break;
                case TYPE_WEEK:
                    step = (width - leftTextWidth) / 6f;
                    break;
                case TYPE_MON:
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startTime);
                    // The month view uses the real length of the start date's month, so months of
                    // different lengths are spaced differently.
                    int mon_day = calendar.getActualMaximum(Calendar.DATE);
                    step = (width - leftTextWidth) / (float) (mon_day - 1);
                    break;
                case TYPE_YEAR:
                    step = (width - leftTextWidth) / 11f;
                    break;
            }

            for (int i = 0; i < sleepRecordList.size(); i++) {
                SleepRecord record = sleepRecordList.get(i);
                int deepSleep = record.getDeepSleep();
                int lightSleep = record.getLightSleep();
                int sleepSoberSleep = record.getSoberSleep();
                // Records with neither deep nor light sleep get no bar, which leaves their slot
                // empty.
                if (deepSleep > 0 || lightSleep > 0) {
                    RectF wakeRect = new RectF();
                    wakeRect.left = i * step + leftTextWidth;
                    wakeRect.right = wakeRect.left + barWidth;
                    wakeRect.bottom = height - bottomTextHeight;
                    // Wake time forms the bottom segment and is drawn with large corner radii to
                    // round its ends.
                    wakeRect.top = wakeRect.bottom - getHeightByValue(sleepSoberSleep, maxTotal);
                    canvas.drawRoundRect(wakeRect, 180, 180, paintWake);

                    RectF deepRect = new RectF();
                    deepRect.left = i * step + leftTextWidth;
                    deepRect.right = deepRect.left + barWidth;
                    // Each upper segment starts half a bar width (6 px) below the top of the
                    // segment beneath it, covering that segment's rounded top so the stack reads
                    // as one bar. The deep segment is rounded only when there is no wake segment,
                    // because it then forms the bar's bottom.
                    deepRect.bottom = wakeRect.top + deepRect.width() / 2;
                    deepRect.top = deepRect.bottom - getHeightByValue(deepSleep, maxTotal);
                    if (sleepSoberSleep == 0) {
                        canvas.drawRoundRect(deepRect, 180, 180, paintDeep);
                    } else {
                        canvas.drawRect(deepRect, paintDeep);
                    }

                    RectF lightRect = new RectF();
                    lightRect.left = i * step + leftTextWidth;
                    lightRect.right = lightRect.left + barWidth;
                    lightRect.bottom = deepRect.top + deepRect.width() / 2;
                    lightRect.top = lightRect.bottom - getHeightByValue(lightSleep, maxTotal);
                    canvas.drawRect(lightRect, paintLight);
                    // The arc's oval is centred on lightRect.top with radius barWidth / 2, and the
                    // sweep from 180 to 360 degrees draws its upper half. This gives the bar a
                    // round cap 6 px above the light segment.
                    canvas.drawArc(lightRect.left, lightRect.top - lightRect.width() + barWidth / 2, lightRect.right, lightRect.top + barWidth / 2, 180, 180, false, paintLight);
                }
            }

            if (touchX != -1f && touchX > leftTextWidth) {
                canvas.drawLine(touchX, 0, touchX, getHeight(), paintText);
                int offset = 5;
                // The distance from leftTextWidth, moved right by 5 px, is divided by the slot
                // spacing and truncated. Example: with a step of 44.35, touchX 100 gives (100 - 60
                // + 5) / 44.35 = 1.01, so slot 1. An index past the last record shows only the
                // line.
                int findIndex = (int) ((touchX - leftTextWidth + offset) / step);
                if (findIndex < sleepRecordList.size()) {
                    SleepRecord record = sleepRecordList.get(findIndex);
                    String timeStr = getTimeContent(findIndex);
                    // The tip's second line is deep plus light time; wake time is left out.
                    String timeStr2 = getLongStr(record.getDeepSleep() + record.getLightSleep());
                    int h1 = DrawUtil.getTextHeight(paintText, timeStr);
                    float timeWidth = DrawUtil.getTextWidth(paintText, timeStr);
                    int h2 = DrawUtil.getTextHeight(paintText, timeStr2);
                    int timeWidth2 = DrawUtil.getTextWidth(paintText, timeStr2);
                    RectF rectF = new RectF();
                    int space = 16;
                    // The box is the date's width plus 16 px of padding on each side, centred on
                    // the finger. Its negative top and bottom place it above the view's top edge.
                    rectF.left = touchX - (timeWidth + space * 2) / 2;
                    rectF.top = -h1 - h2 - 10 - 10;
                    rectF.right = rectF.left + (timeWidth + space * 2);
                    rectF.bottom = -10;
                    // For the first slot the box starts at the finger instead of being centred.
                    // Otherwise it is shifted left when it would pass the right edge.
                    if (findIndex == 0) {
                        rectF.left = touchX;
                        rectF.right = rectF.left + (timeWidth + space * 2);
                    } else if (rectF.right > getWidth()) {
                        rectF.left = getWidth() - (timeWidth + space * 2);
                        rectF.right = getWidth();
                    }
                    canvas.drawRoundRect(rectF, 8, 8, paintTipBg);
                    canvas.drawText(timeStr, rectF.left + space, rectF.top + h1 + 5, paintText);
                    canvas.drawText(timeStr2, rectF.left + rectF.width() / 2 - timeWidth2 / 2, rectF.top + h1 + 5 + h2, paintText);
                }
            }

        }

    }

    private void drawLine(Canvas canvas) {
        // The chart height is split into five bands, so six lines run from the top (i = 0) to the
        // chart bottom (i = 5).
        int height = (getHeight() - bottomTextHeight) / 5;
        int measureWidth = maxTotal / 3600;
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(leftTextWidth, i * height, this.getWidth(), i * height, paintLine);
            // Labels count down in hours from the top: a 10-hour scale gives 10, 8, 6, 4, 2, 0 and
            // a 15-hour scale gives 15, 12, 9, 6, 3, 0.
            String textStr = String.valueOf(measureWidth - (measureWidth / 5) * i);
            int w1 = DrawUtil.getTextWidth(paintText, textStr);
            // Each label is roughly centred on its line vertically and nudged left by a third of
            // its width.
            canvas.drawText(textStr, 0 - w1 / 3, i * height + DrawUtil.getTextHeight(paintText, textStr) / 2, paintText);
        }
        switch (type) {
            case TYPE_DAY:
                // Day labels 0, 4, ... 24 are placed at sixths of the plot width.
                int lineWidth = (getWidth() - leftTextWidth) / 6;
                for (int i = 0; i < 7; i++) {
                    String textStr = String.valueOf(i * 4);
                    float textWidth = DrawUtil.getTextWidth(paintText, textStr);
                    canvas.drawText(textStr, leftTextWidth + (lineWidth * i) - (textWidth / 2), getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, textStr) + 10, paintText);
                }
                break;
            case TYPE_WEEK:
                String[] weeks = getResources().getStringArray(R.array.array_week);
                float lineWidth2 = (getWidth() - leftTextWidth) / 6f;
                for (int i = 0; i < weeks.length; i++) {
                    String textStr = weeks[i];
                    float textWidth = DrawUtil.getTextWidth(paintText, textStr);
                    // Adding half the bar width centres each label under its bar, which is drawn
                    // rightwards from the slot position.
                    canvas.drawText(textStr, leftTextWidth + (lineWidth2 * i) - (textWidth / 2) + barWidth / 2, getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, textStr) + 10, paintText);
                }
                break;
            case TYPE_MON:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startTime);
                int mon_day = calendar.getActualMaximum(Calendar.DATE);
                // Spacing is computed in float to match drawData: 1020 / 29 gives about 35.17.
                float lineWidth3 = (getWidth() - leftTextWidth) / (float) (mon_day - 1);
                for (int i = 0; i < mon_day; i++) {
                    String textStr = "";
                    // Only every sixth day gets a label: days 1, 7, 13, 19, 25 and, in a 31-day
                    // month, 31.
                    if (i % 6 == 0) {
                        textStr = String.valueOf(i + 1);
                    } else {
                        continue;
                    }
                    float textWidth = DrawUtil.getTextWidth(paintText, textStr);
                    canvas.drawText(textStr, leftTextWidth + (lineWidth3 * i) - (textWidth / 2) + barWidth / 2, getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, textStr) + 10, paintText);
                }
                break;
            case TYPE_YEAR:
                String[] months = getResources().getStringArray(R.array.array_month);
                float lineWidth4 = (getWidth() - leftTextWidth) / 11f;
                for (int i = 0; i < months.length; i++) {
                    // Year labels are month numbers counting from 1; the string array only sets
                    // how many are drawn.
                    String textStr = String.valueOf(i + 1);
                    float textWidth = DrawUtil.getTextWidth(paintText, textStr);
                    canvas.drawText(textStr, leftTextWidth + (lineWidth4 * i) - (textWidth / 2) + barWidth / 2, getHeight() - bottomTextHeight + DrawUtil.getTextHeight(paintText, textStr) + 10, paintText);
                }
                break;
        }

    }

    private float getHeightByValue(float value, float max) {
        // Scales seconds to pixels linearly against the chart height. Example: 18000 s against a
        // maxTotal of 36000 s on a 550 px chart gives 275 px.
        return Float.valueOf(value) / max * (getHeight() - bottomTextHeight);
    }

    private String getLongStr(int sec) {
        // Example: 27000 s is 450 minutes, returned as "7h30m"; leftover seconds are dropped.
        int diffMinute = sec / 60;
        int diffHour = diffMinute / 60;
        int diffMinute2 = diffMinute % 60;
        return diffHour + "h" + diffMinute2 + "m";
    }

    private String getTimeContent(int i) {
        // The index is first applied as days, but each type case recomputes from startTime. The
        // initial value is therefore kept only for a type that matches no case.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        calendar.add(Calendar.DAY_OF_YEAR, i);
        String timeStr = SystemContant.timeFormat19.format(calendar.getTime());
        switch (type) {
            case TYPE_DAY:
                calendar.setTime(startTime);
                calendar.add(Calendar.HOUR_OF_DAY, i);
                timeStr = SystemContant.timeFormat19.format(calendar.getTime());
                break;
            case TYPE_WEEK:
                calendar.setTime(startTime);
                calendar.add(Calendar.DAY_OF_YEAR, i);
                timeStr = SystemContant.timeFormat19.format(calendar.getTime());
                break;
            case TYPE_MON:
                calendar.setTime(startTime);
                calendar.add(Calendar.DAY_OF_YEAR, i);
                timeStr = SystemContant.timeFormat19.format(calendar.getTime());
                break;
            // Year slots step by months and use timeFormat20; day slots step by hours, the others
            // by days.
            case TYPE_YEAR:
                calendar.setTime(startTime);
                calendar.add(Calendar.MONTH, i);
                timeStr = SystemContant.timeFormat20.format(calendar.getTime());
                break;
        }
        return timeStr;
    }

    private boolean isHasData(List<SleepRecord> sleepRecords) {
        // True when any non-null record has deep or light sleep; a null, empty or wake-only list
        // gives false.
        if (sleepRecords != null) {
            for (SleepRecord item : sleepRecords) {
                if (item != null) {
                    if (item.getDeepSleep() > 0 || item.getLightSleep() > 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid is drawn first so that bars, line and tip paint over it.
        drawLine(canvas);
        drawData(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so this view keeps receiving the rest of any gesture that
        // starts on it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = -1f;
                break;
            // Other actions are consumed without clearing touchX.
            default:
                return true;
        }
        invalidate();
        return true;
    }

    public void setData(List<SleepRecord> sleepRecordList, int type, Date startTime) {
        HyLog.e("setData SleepRecord : " + sleepRecordList);
        this.type = type;
        this.startTime = startTime;
        // A null list still updates type and startTime, but keeps the previous records and skips
        // the redraw.
        if (sleepRecordList == null) {
            return;
        }
        this.sleepRecordList = sleepRecordList;
        isHasData = isHasData(sleepRecordList);
        maxTotal = 0;
        // The largest sum of deep, light and sober seconds picks the scale below. Example: a
        // longest record of 11 hours is 39600 s, which is over 36000, so maxTotal becomes 54000.
        for (int i = 0; i < sleepRecordList.size(); i++) {
            SleepRecord record = sleepRecordList.get(i);
            int sum = record.getDeepSleep() + record.getLightSleep() + record.getSoberSleep();
            if (sum > maxTotal) {
                maxTotal = sum;
            }
        }
        HyLog.e("setData SleepRecord isHasData: " + isHasData + " , maxTotal :" + maxTotal);
        // Axis maximum is 10 hours, or 15 hours when the longest record exceeds that
        if (maxTotal <= 3600 * 10) {
            maxTotal = 3600 * 10;
        } else {
            maxTotal = 3600 * 15;
        }
        invalidate();
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
