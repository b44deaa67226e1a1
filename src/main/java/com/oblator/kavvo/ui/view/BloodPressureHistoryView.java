/*
 * Draws a touch-aware range chart with two rounded vertical bars per slot, SBP and DBP, each
 * spanning its min to max on a 0 to max scale, for a day, week, month or year period. setData
 * stores the two model lists, the period type and a start date, then invalidates. onDraw draws the
 * grid and axis labels, then the bars and tooltip, then a vertical marker while a finger is down.
 * onTouchEvent keeps the finger x in touchX, and drawData converts it to a slot index for a
 * tooltip listing the slot's time and both ranges in mmHg.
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

public class BloodPressureHistoryView extends View {
    /**
     * Bar fills; paintSbp and paintDbp each keep one colour for the whole chart.
     */
    Paint paintSbp = new Paint();
    Paint paintDbp = new Paint();
    Paint paintText = new Paint();
    Paint paintTipBg = new Paint();
    Paint paintLine = new Paint();
    /**
     * Strip kept at the bottom for x-axis labels; the plot runs from y = 0 to getHeight() -
     * bottomTextHeight.
     */
    int bottomTextHeight = 50;
    /**
     * x of slot 0; the tooltip box is also kept from starting left of it.
     */
    int leftTextWidth = 60;
    private Context mContext;
    /**
     * Top of the value scale with 0 at the bottom; the three grid labels are computed from it, so
     * they follow any change.
     */
    private int max = 250;
    private Date startTime;
    private int type = TYPE_DAY;
    public final static int TYPE_DAY = 1;
    public final static int TYPE_WEEK = 2;
    public final static int TYPE_MON = 3;
    public final static int TYPE_YEAR = 4;
    /**
     * Width of each bar in pixels; a bar starts at its slot's x and extends this far right, so it
     * is not centred on the slot.
     */
    float barWidth = 12;

    /**
     * Per-slot ranges indexed by hour, day or month offset; the SBP list gates all drawing, and
     * the tooltip needs the touched index to exist in both lists.
     */
    private List<SbpModel> sbpModelList = new ArrayList<>();
    private List<DbpModel> dbpModelList = new ArrayList<>();

    public BloodPressureHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        paintSbp.setAntiAlias(true);
        paintSbp.setStyle(Paint.Style.FILL);
        paintSbp.setColor(getResources().getColor(R.color.hr_max));

        paintDbp.setAntiAlias(true);
        paintDbp.setStyle(Paint.Style.FILL);
        paintDbp.setColor(getResources().getColor(R.color.blue_5887f6));

        paintText.setAntiAlias(true);
        paintText.setColor(Color.parseColor("#8F9BB3"));
        paintText.setTextSize(28);

        paintTipBg.setAntiAlias(true);
        paintTipBg.setStyle(Paint.Style.FILL);
        paintTipBg.setColor(getResources().getColor(R.color.tip_bg));

        paintLine.setAntiAlias(true);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setColor(getResources().getColor(R.color.chart_line));
    }

    /**
     * Draws SBP bars, then DBP bars at the same x so DBP covers SBP where ranges overlap, then the
     * tooltip; an empty sbpModelList means nothing is drawn even if DBP data exists.
     */
    private void drawData(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        if (sbpModelList.size() > 0) {
            // Slot spacing makes the last slot land on the right edge: 23 gaps for 24 hours, 6 for
            // 7 days, days in the month minus 1, and 11 for 12 months. Example: width 660 in
            // TYPE_WEEK gives (660 - 60) / 6 = 100 px.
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
                    // startTime must be set for TYPE_MON, since the length of its month fixes the
                    // spacing.
                    int maxMon = calendarMax.getActualMaximum(Calendar.DAY_OF_MONTH);
                    xPadding = (width - leftTextWidth) / (maxMon - 1f);
                    break;
                case TYPE_YEAR:
                    xPadding = (width - leftTextWidth) / 11f;
                    break;
            }

            for (int i = 0; i < sbpModelList.size(); i++) {
                SbpModel model = sbpModelList.get(i);
                int min = model.minSbp;
                // This local max is the bar's top value, while the scale top stays this.max.
                int max = model.maxSbp;
                RectF rectF = new RectF();
                rectF.left = leftTextWidth + i * xPadding;
                rectF.right = rectF.left + barWidth;
                // The bottom comes from min and the top from max, because larger values map to
                // smaller y. Example: plot height 400, min 110 and max 140 give bottom 224 and top
                // 176.
                rectF.bottom = getHeightByValue(min, this.max);
                rectF.top = getHeightByValue(max, this.max);
                // Corner radii much larger than the bar width round off the bar ends.
                canvas.drawRoundRect(rectF, 180, 180, paintSbp);
            }

            for (int i = 0; i < dbpModelList.size(); i++) {
                DbpModel model = dbpModelList.get(i);
                RectF rectF = new RectF();
                rectF.left = leftTextWidth + i * xPadding;
                rectF.right = rectF.left + barWidth;
                rectF.bottom = getHeightByValue(model.minDbp, this.max);
                rectF.top = getHeightByValue(model.maxDbp, this.max);
                canvas.drawRoundRect(rectF, 180, 180, paintDbp);
            }

            if (touchX != -1) {
                if (touchX > leftTextWidth) {
                    // Truncating hit test: slot i is chosen from 5 px left of its x up to 5 px
                    // left of the next slot. Example: xPadding 100 puts touchX 154 in slot 0 and
                    // touchX 155 in slot 1.
                    int checked = (int) ((touchX - leftTextWidth + 5) / xPadding);
                    if (checked < sbpModelList.size() && checked < dbpModelList.size()) {
                        SbpModel sbpModel = sbpModelList.get(checked);
                        DbpModel dbpModel = dbpModelList.get(checked);

                        String topText = getTimeContent(checked);
                        String sbpLabel = mContext.getString(R.string.sbp);
                        String sbpValue = sbpModel.minSbp + " - " + sbpModel.maxSbp + " mmHg";
                        String dbpLabel = mContext.getString(R.string.dbp);
                        String dbpValue = dbpModel.minDbp + " - " + dbpModel.maxDbp + " mmHg";

                        int textHeight = DrawUtil.getTextHeight(paintText, sbpLabel);
                        // Box width is the wider of the two labels joined and the two values
                        // joined, plus 20 px each side; the height of sbpLabel sets every row.
                        int topWidth = DrawUtil.getTextWidth(paintText, sbpLabel + dbpLabel);
                        int bottomWidth = DrawUtil.getTextWidth(paintText, sbpValue + dbpValue);

                        int maxWidth = Math.max(topWidth, bottomWidth) + 20 + 20;

                        RectF showRect = new RectF();
                        showRect.left = touchX - maxWidth / 2f;
                        // Room for three text rows plus 12 px, placed above y = 0 with its bottom
                        // 10 px above the view's top.
                        showRect.top = -textHeight * 3 - 12 - 10;
                        showRect.right = showRect.left + maxWidth;
                        showRect.bottom = -10;

                        // Keeps the box from starting left of the plot, or else makes it end at
                        // getWidth(). Example: touchX 80 and box width 200 give left -20, which is
                        // moved to 60, with right 260.
                        if(showRect.left < leftTextWidth) {
                            showRect.left = leftTextWidth;
                            showRect.right = showRect.left + maxWidth;
                        } else if(showRect.right > getWidth()) {
                            showRect.left = getWidth() - maxWidth;
                            showRect.right = showRect.left + maxWidth;
                        }

                        canvas.drawRoundRect(showRect, 8, 8, paintTipBg);
                        // Rows, top to bottom: time, then the labels (SBP left, DBP right), then
                        // each value under its label.
                        canvas.drawText(topText, showRect.left + 10, showRect.top + textHeight + 3, paintText);
                        canvas.drawText(sbpLabel, showRect.left + 10, showRect.top + textHeight * 2 + 3, paintText);
                        canvas.drawText(sbpValue, showRect.left + 10, showRect.top + textHeight * 3 + 3, paintText);
                        // The DBP column starts 23 px past the end of the SBP value text, so the
                        // SBP value's width places it, not the SBP label's.
                        canvas.drawText(dbpLabel, showRect.left + 10 + DrawUtil.getTextWidth(paintText, sbpValue) + 20 + 3, showRect.top + textHeight * 2 + 3, paintText);
                        canvas.drawText(dbpValue, showRect.left + 10 + DrawUtil.getTextWidth(paintText, sbpValue) + 20 + 3, showRect.top + textHeight * 3 + 3, paintText);
                    }
                }
            }
        }
    }

    private void drawLine(Canvas canvas) {
        // Three grid lines half the plot height apart, at the top, middle and bottom, labelled
        // max, max / 2 and 0; with max 250 that gives 250, 125 and 0 from top to bottom.
        int periodY = (getHeight() - bottomTextHeight) / 2;
        //画横线
        for (int i = 0; i < 3; i++) {
            canvas.drawLine(leftTextWidth, i * periodY, getWidth(), i * periodY, paintLine);

            String value = (int) (max * (((2f - i) * 0.5f))) + "";
            // The label's baseline is one text height below its line, and it starts a third of its
            // width left of x = 0.
            canvas.drawText(value, -DrawUtil.getTextWidth(paintText, value) / 3, i * periodY + DrawUtil.getTextHeight(paintText, value), paintText);
        }

        // x-axis labels by type: every fourth hour for day, the week strings for week, every sixth
        // day for month, and the numbers 1 up to the month array's length for year.
        if (type == TYPE_DAY) {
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
                if (i % 6 == 0) {
                    String value = (i + 1) + "";
                    canvas.drawText(value, leftTextWidth + i * periodX - DrawUtil.getTextWidth(paintText, value) / 2f, getHeight() - bottomTextHeight + 10 + DrawUtil.getTextHeight(paintText, value), paintText);
                }
            }
        } else if (type == TYPE_YEAR) {
            String[] monteStr = getResources().getStringArray(R.array.array_month);
            float periodX = (getWidth() - leftTextWidth) / 11f;
            for (int i = 0; i < monteStr.length; i++) {
                String value = (i + 1) + "";
                canvas.drawText(value, leftTextWidth + i * periodX - DrawUtil.getTextWidth(paintText, value) / 2f, getHeight() - bottomTextHeight + 10 + DrawUtil.getTextHeight(paintText, value), paintText);
            }
        }
    }

    /**
     * Linear map with 0 at the bottom of the plot and max at the top. Example: plot height 400,
     * max 250 and value 125 give (1 - 0.5) * 400 = 200.
     */
    private float getHeightByValue(int value, int max) {
        return (1f - ((value) / (float) max)) * (getHeight() - bottomTextHeight);
    }

    /**
     * Finger x, or -1 when no finger is down; -1 hides both the marker and the tooltip.
     */
    private float touchX = -1;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Drawn in layers: the grid, then bars and tooltip, then the marker line on top.
        drawLine(canvas);
        drawData(canvas);

        if (touchX != -1) {
            canvas.drawLine(touchX, 0, touchX, getHeight(), paintText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // DOWN and MOVE record the finger and redraw, while UP and CANCEL set -1 and redraw;
        // returning true claims the gesture so MOVE events keep arriving.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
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
        return true;
    }

    /**
     * Stores the caller's lists by reference and redraws; both lists share indexing by slot, and
     * startTime is read for every type except TYPE_DAY.
     */
    public void setData(int type, List<SbpModel> sbpModelList, List<DbpModel> dbpModelList, Date startTime) {
        HyLog.e("bp setData sbp size " + sbpModelList.size() + " , dbp : " + dbpModelList.size() + " , type : " + type);
        this.sbpModelList = sbpModelList;
        this.dbpModelList = dbpModelList;
        this.type = type;
        this.startTime = startTime;
        invalidate();
    }

    /**
     * One slot's SBP range; drawData uses minSbp as the bar bottom and maxSbp as its top.
     */
    public static class SbpModel {
        public int minSbp;
        public int maxSbp;
    }

    /**
     * One slot's DBP range, drawn the same way as SbpModel.
     */
    public static class DbpModel {
        public int minDbp;
        public int maxDbp;
    }

    /**
     * Tooltip time text for a slot. Day gives an hour range, so index 14 gives "14:00 - 15:00".
     * Week and month give startTime plus index days in timeFormat19, and year gives startTime plus
     * index months in timeFormat20. Unknown types keep the hour range.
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
