/*
 * Draws an interactive step bar chart for a day, week, month or year, with a goal bar behind each
 * step bar, value rows on the left and time labels along the bottom. setData stores the list,
 * chart type and start date, derives max from the largest step or goal, pads the list and triggers
 * a redraw. onDraw sizes the margins from the view, draws axes and labels in drawLine and bars in
 * drawData, then draws the touch line. onTouchEvent tracks a finger's x in touchX. drawData uses
 * it to highlight the bar under the finger and show a tooltip built from getTimeContent and the
 * step count.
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

public class StepView extends View {
    Paint paintBg = new Paint();
    Paint paintData = new Paint();
    Paint paintText = new Paint();
    Paint paintTipText = new Paint();
    Paint paintTipBg = new Paint();
    /**
     * Float so the spacing arithmetic in drawData and drawLine stays in floating point.
     */
    float barWidth = 12;
    private Context mContext;
    public static final int TYPE_DAY=1;
    public static final int TYPE_WEEK=2;
    public static final int TYPE_MON=3;
    public static final int TYPE_YEAR=4;
    int type = TYPE_DAY;
    private int max=0;
    private boolean isHasData=false;
    private List<StepModelData> stepModelDataList = new ArrayList<>();
    Paint paintGoal = new Paint();
    Paint paintLight = new Paint();
    int bottomTextHeight=50;
    int leftTextWidth=60;
    /**
     * Start of the shown period. Month spacing and labels and the month, week and year tooltip
     * dates are computed from it, so those need setData to have supplied it.
     */
    private Date startTime;
    /**
     * Largest goal in the list. For week and month charts the scale is based on it instead of on
     * the step peak.
     */
    private int goalMax=0;
    /**
     * The x of the current touch, or -1 when no finger is down. -1 hides the tooltip and the touch
     * line.
     */
    private float touchX=-1;
    private int lastTouchIndex=-1;
    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        paintBg.setColor(getResources().getColor(R.color.bg_f9f9f9));
        paintBg.setStrokeWidth(3);
        paintData.setAntiAlias(true);
        paintData.setStyle(Paint.Style.FILL);
        paintData.setColor(getResources().getColor(R.color.blue_5887f6));
        paintText.setAntiAlias(true);
        paintText.setColor(Color.parseColor("#8F9BB3"));
        paintText.setTextSize(28);
        paintTipText.setAntiAlias(true);
        paintTipText.setStyle(Paint.Style.FILL);
        paintTipText.setTextSize(DrawUtil.sp2px(30));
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
     * 画表格
     * @param canvas
     */
    private void drawData(Canvas canvas,int w,int h){
        if (stepModelDataList.size()>0){
            // The day spacing is the default, so an unknown type is laid out as 24 bars.
            float itemSpace=(w-leftTextWidth-barWidth*24)/23.0f;
            switch (type) {
                case TYPE_DAY:
                    itemSpace=(float) (w-leftTextWidth-barWidth*24)/23.0f;
                    break;
                case TYPE_WEEK:
                    itemSpace=(float) (w-leftTextWidth-barWidth*7)/6.0f;
                    break;
                case TYPE_MON:
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startTime);
                    // Number of days in startTime's month, e.g. 28 for a non-leap February, giving
                    // (width - margin - 12 * 28) / 27.
                    final int days = calendar.getActualMaximum(Calendar.DATE);
                    itemSpace=(float) (w-leftTextWidth-barWidth*days)/(days-1f);
                    break;
                case TYPE_YEAR:
                    itemSpace=(float) (w-leftTextWidth-barWidth*12)/11f;
                    break;
            }
            if (isHasData){
                for (int i=0;i<stepModelDataList.size();i++){
                    final StepModelData data=stepModelDataList.get(i);

                    RectF rectF_bg = new RectF();
                    rectF_bg.left = leftTextWidth+barWidth*i+itemSpace*i;
                    rectF_bg.right = rectF_bg.left+barWidth;
                    rectF_bg.bottom = h-bottomTextHeight;
                    // The goal bar rises to the goal's height on the same scale as the step bar in
                    // front of it.
                    rectF_bg.top = getHeightByValue(data.goal,max);
                    canvas.drawRoundRect(rectF_bg, 180, 180, paintGoal);

                    RectF rectF = new RectF();
                    rectF.left = leftTextWidth+barWidth*i+itemSpace*i;
                    rectF.right = rectF.left+barWidth;
                    rectF.bottom = h-bottomTextHeight;
                    rectF.top = getHeightByValue(data.step,max);
                    // Reset before each bar because a highlighted bar leaves the paint at 255.
                    paintData.setAlpha(200);
                    canvas.drawRoundRect(rectF, 180, 180, paintData);
                    if (touchX==-1){
                        continue;
                    }
                    // Only a bar with steps that lies horizontally under the finger is
                    // highlighted. It is redrawn opaque over its translucent self.
                    if (touchX>=rectF.left&&touchX<=rectF.right&&data.step>0){
                        paintData.setAlpha(255);
                        canvas.drawRoundRect(rectF, 180, 180, paintData);
                        //数据点字体
                        String timeContent=getTimeContent(i);

                        String stepContent=data.step+mContext.getString(R.string.step);
                        int timeH= DrawUtil.getTextHeight(paintTipText,timeContent);
                        int timeW=DrawUtil.getTextWidth(paintTipText,timeContent);
                        int stepH=DrawUtil.getTextHeight(paintTipText,stepContent);
                        int stepW=DrawUtil.getTextWidth(paintTipText,stepContent);

                        // The tooltip is 16 px wider than the time text on each side. The step
                        // text is centred inside it.
                        int bgW=timeW+32;
                        RectF rectFTextBg=new RectF();
                        rectFTextBg.left=touchX-bgW/2f;
                        // The box spans from -(timeH + stepH + 20) to -10, above the view's top
                        // edge, so its text never covers the bars.
                        rectFTextBg.top=0-timeH-stepH-10-10;
                        rectFTextBg.right=rectFTextBg.left+bgW;
                        rectFTextBg.bottom=0-10;
                        // At the first bar the box starts at the finger and extends right, and at
                        // the last bar it ends at the finger, instead of being centred there.
                        if (i == 0) {
                            rectFTextBg.left = touchX;
                            rectFTextBg.right = touchX+bgW;
                        } else if (i == stepModelDataList.size() - 1) {
                            rectFTextBg.left = touchX-bgW;
                            rectFTextBg.right = touchX;
                        }
                        canvas.drawRoundRect(rectFTextBg,8,8,paintTipBg);
                        // The time line is drawn 16 px in from the left. The step line sits one
                        // step-text height below it.
                        canvas.drawText(timeContent,rectFTextBg.left+16,rectFTextBg.top+timeH+5,paintTipText);
                        canvas.drawText(stepContent,rectFTextBg.left+rectFTextBg.width()/2-stepW/2,rectFTextBg.top+timeH+5+stepH,paintTipText);
                    }
                }

            }else {
                for (int i=0;i<stepModelDataList.size();i++){
                    RectF rectF_bg = new RectF();
                    rectF_bg.left = leftTextWidth+barWidth*i+itemSpace*i;
                    rectF_bg.right = rectF_bg.left+barWidth;
                    rectF_bg.bottom = h-bottomTextHeight;
                    rectF_bg.top = 0;
                    canvas.drawRoundRect(rectF_bg, 180, 180, paintGoal);
                }
            }

        }

    }

    /**
     * Draws four grid lines and five value labels over the plot, then the x-axis labels for the
     * current type, centred on the bar positions drawData uses.
     */
    private void drawLine(Canvas canvas) {
        int h=(getHeight()-bottomTextHeight)/4;
        for (int i=0;i<5;i++){
            if (isHasData) {
                canvas.drawLine(leftTextWidth, h * i, getWidth(), h * i, paintLight);
            }
            // Rounds a quarter of max down to tens: max 9142 gives 2285, then 2280, so the rows
            // are 0, 2280 … 9120.
            String ka=""+ max/4/10*10*i;

            // Each value label is shifted left by a third of its width from x 0. Row i is drawn at
            // band (4 - i), so 0 is at the bottom.
            canvas.drawText(ka,-DrawUtil.getTextWidth(paintText,ka)/3,h*(4-i)+DrawUtil.getTextHeight(paintText,ka),paintText);
        }
        if (type==TYPE_DAY){
            int w=(getWidth()-leftTextWidth)/6;
            for (int i=0;i<7;i++){
                String ka=""+ i*4;
                // Seven hour labels 0 … 24 at sixths of the plot width, each centred on its x.
                canvas.drawText(ka,leftTextWidth+i*w-DrawUtil.getTextWidth(paintText,ka)/2f,getHeight()-bottomTextHeight+DrawUtil.getTextHeight(paintText,ka)+10,paintText);
            }
        }
        if (type==TYPE_WEEK){
            String[] weeks = getResources().getStringArray(R.array.array_week);
            float itemSpace = (getWidth()-leftTextWidth-barWidth*7)/6f;
            for (int i=0;i<weeks.length;i++){
                String ka=weeks[i];
                // The weekday names come from a resource array, and each is centred on the middle
                // of its bar.
                canvas.drawText(ka,leftTextWidth+i*itemSpace+barWidth*i+barWidth/2f-DrawUtil.getTextWidth(paintText,ka)/2f,getHeight()-bottomTextHeight+DrawUtil.getTextHeight(paintText,ka)+10,paintText);
            }
        }
        if (type==TYPE_MON){
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            final int days = calendar.getActualMaximum(Calendar.DATE);
            float itemSpace = (getWidth()-leftTextWidth-barWidth*days)/(days-1);
            for (int i=0;i<days;i++){
                // label every sixth day only
                if (i%6==0){
                    String ka=""+(i+1);
                    canvas.drawText(ka,leftTextWidth+i*itemSpace+barWidth*i+barWidth/2f-DrawUtil.getTextWidth(paintText,ka)/2f,getHeight()-bottomTextHeight+DrawUtil.getTextHeight(paintText,ka)+10,paintText);
                }
            }

        }
        if (type==TYPE_YEAR){
            String[] months = getResources().getStringArray(R.array.array_month);
            float itemSpace = (getWidth()-leftTextWidth-barWidth*12)/(11f);
            for (int i=0;i<months.length;i++){
                // The labels are the numbers 1 to 12. The resource array only decides how many are
                // drawn.
                String ka=""+(i+1);
                canvas.drawText(ka,leftTextWidth+i*itemSpace+barWidth*i+barWidth/2f-DrawUtil.getTextWidth(paintText,ka)/2f,getHeight()-bottomTextHeight+DrawUtil.getTextHeight(paintText,ka)+10,paintText);
            }
        }
    }

    /**
     * Converts a value to the y of a bar top: value 2000 with max 8000 and a 400 px plot gives
     * 0.75 * 400 = 300, and 0 gives the plot bottom.
     */
    private float getHeightByValue(int value, int maxValue) {
        float max = 1 - (Float.valueOf(value) / maxValue);
        return max * (getHeight() - bottomTextHeight);
    }
    /**
     * Builds the first tooltip line for bar i. Day bars get an hour range such as "9:00 - 10:00"
     * for i = 9. Week and month bars show startTime plus i days, and year bars startTime plus i
     * months, each in a preset format.
     */
    private String getTimeContent(int i){
        String time;
        switch (type){
            case TYPE_DAY:
                time=i+":00 - "+(i+1)+":00";
                break;
            case TYPE_MON:
                Calendar startCalendar=Calendar.getInstance();
                startCalendar.setTime(startTime);
                startCalendar.add(Calendar.DAY_OF_YEAR,i);
                time= SystemContant.timeFormat19.format(startCalendar.getTime());
                break;
            case TYPE_WEEK:
                Calendar startCalendar18=Calendar.getInstance();
                startCalendar18.setTime(startTime);
                startCalendar18.add(Calendar.DAY_OF_YEAR,i);
                time= SystemContant.timeFormat19.format(startCalendar18.getTime());
                break;
            case TYPE_YEAR:
                Calendar startCalendar20=Calendar.getInstance();
                startCalendar20.setTime(startTime);
                startCalendar20.add(Calendar.MONTH,i);
                time= SystemContant.timeFormat20.format(startCalendar20.getTime());
                break;
            default:
                time=i+":00 - "+(i+1)+":00";
                break;
        }
        return time;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The margins are recomputed from the current size on every pass, so the layout follows
        // size changes.
        leftTextWidth=w/15;
        bottomTextHeight = h / 20;
        drawLine(canvas);
        // Bars are drawn after the grid and labels so they cover them, and the touch line comes
        // last so it sits on top.
        drawData(canvas,w,h);
        if (touchX!=-1){
            canvas.drawLine(touchX, 0, touchX, getHeight(), paintText);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN records x and falls through into MOVE, so the first touch redraws at once as well.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                if (stepModelDataList.size() > 0) {
                    // With data present, the parent is asked not to take over the gesture, so
                    // dragging across bars keeps feeding this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the touch, which hides the highlight, tooltip and
                // line on the next draw.
                touchX = -1;
                invalidate();
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
    /**
     * 设置运动数据
     * @param stepModelDataList
     */
    public void setData(List<StepModelData> stepModelDataList,int type,Date startTime) {
        // The caller's list is kept and padded in place, so later changes to it show up on the
        // next redraw.
        this.stepModelDataList = stepModelDataList;
        this.type = type;
        max = 0;
        isHasData = false;
        this.startTime=startTime;
        goalMax=0;
        for (int i = 0; i < stepModelDataList.size(); i++) {
            if (stepModelDataList.get(i).step > 0) {
                isHasData = true;
            }

            if (stepModelDataList.get(i).step > max) {
                max = stepModelDataList.get(i).step;
            }
            if (stepModelDataList.get(i).goal > goalMax) {
                goalMax = stepModelDataList.get(i).goal;
            }
        }
        HyLog.e("setStepData : " + stepModelDataList.size()+" , type : "+type+" , max : "+max+" , isHasData : "+isHasData+" , goalMax : "+goalMax);
        // Day and year charts scale from the step peak, and week and month charts from the goal
        // peak. Either is raised by 4/3.5, e.g. goal peak 8000 gives 9142, so the peak reaches
        // 87.5% of the plot height.
        max = (int) ((type==TYPE_DAY||type==TYPE_YEAR?max:goalMax) / 3.5 * 4);
        HyLog.e("setStepData new max: "+max);
        // An all-zero peak falls back to 10000, and any max is at least 40 so the row labels do
        // not all round to 0.
        if (max == 0) {
            max = 10000;
        }
        if (max<40){
            max=40;
        }
        // Pads with (0, 0) entries to 24, 7 or 12 buckets so every slot has a bar. Month lists
        // keep their given length.
        if (type==TYPE_DAY){
            if (stepModelDataList.size() < 24) {
                for (int i = stepModelDataList.size(); i < 24; i++) {
                    stepModelDataList.add(new StepModelData(0, 0));
                }
            }
        }else if (type==TYPE_WEEK){
            if (stepModelDataList.size()<7){
                for (int i=stepModelDataList.size();i<7;i++){
                    stepModelDataList.add(new StepModelData(0,0));
                }
            }
        }else if (type==TYPE_MON){
        }else if (type==TYPE_YEAR){
            if (stepModelDataList.size()<12){
                for (int i=stepModelDataList.size();i<12;i++){
                    stepModelDataList.add(new StepModelData(0,0));
                }
            }
        }
        // postInvalidate schedules the redraw, so this may be called off the UI thread.
        postInvalidate();
    }

    /**
     * One bar's step count and goal. Padding entries are zero for both, which draws no step bar
     * and no tooltip.
     */
    public static class StepModelData {
        public int step;
        public int goal;

        public StepModelData(int step, int goal) {
            this.step = step;
            this.goal = goal;
        }

        @Override
        public String toString() {
            return "StepModelData{" +
                    "step=" + step +
                    ", goal=" + goal +
                    '}';
        }
    }

}
