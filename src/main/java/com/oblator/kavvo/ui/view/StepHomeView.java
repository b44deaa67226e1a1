/*
 * Draws a compact daily step chart: 24 hourly bars across the full width, each with a full-height
 * background track behind a blue bar sized by its step count. setData scans the list for the
 * largest step value and whether any step is positive, derives the chart's max from that, pads the
 * list to a fixed bucket count and requests a redraw. onDraw then sizes the bottom label strip
 * from the view height and calls drawLine for the axis labels. It draws bars only for TYPE_DAY.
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

import java.util.ArrayList;
import java.util.List;

public class StepHomeView extends View {
    Paint paintBg = new Paint();
    Paint paintData = new Paint();
    Paint paintText = new Paint();
    Paint paintTipText = new Paint();
    Paint paintTipBg = new Paint();
    /**
     * Bar width in pixels; the gaps between bars are derived from it so that 24 bars fill the
     * width exactly.
     */
    int barWidth = 12;
    private Context mContext;
    public static final int TYPE_DAY=1;
    public static final int TYPE_WEEK=2;
    public static final int TYPE_MON=3;
    public static final int TYPE_YEAR=4;
    int type = TYPE_DAY;
    private int max=0;
    /**
     * Starts true and the shown code never changes it, so drawLine skips the grid lines and value
     * labels and prints only 0, 12 and 24 under the day chart.
     */
    private boolean isSimple=true;
    private boolean isHasData=false;
    private List<StepModelData> stepModelDataList = new ArrayList<>();
    Paint paintGoal = new Paint();
    /**
     * Both start with defaults but onDraw overwrites them on every pass (left margin 0, bottom
     * strip h/20) before any drawing reads them.
     */
    int bottomTextHeight=50;
    int leftTextWidth=60;
    private float touchX=-1;
    private int lastTouchIndex=-1;

    public StepHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        paintBg.setColor(getResources().getColor(R.color.bg_f9f9f9));
        paintBg.setStrokeWidth(3);
        paintData.setAntiAlias(true);
        paintData.setStyle(Paint.Style.FILL);
        paintData.setColor(getResources().getColor(R.color.blue_5887f6));
        paintText.setAntiAlias(true);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setColor(getResources().getColor(R.color.text_sub));
        paintTipText.setAntiAlias(true);
        paintTipText.setStyle(Paint.Style.FILL);
        paintTipText.setTextSize(DrawUtil.sp2px(20));
        paintTipText.setColor(getResources().getColor(R.color.text));

        paintTipBg.setAntiAlias(true);
        paintTipBg.setStyle(Paint.Style.FILL);
        paintTipBg.setColor(getResources().getColor(R.color.tip_bg));

        paintGoal.setAntiAlias(true);
        paintGoal.setStyle(Paint.Style.FILL);
        paintGoal.setColor(getResources().getColor(R.color.bg_step_no_data));
    }

    /**
     * Splits the plot height above the bottom strip into four bands for the five value rows, then
     * draws the hour labels along the bottom strip for the day type.
     */
    private void drawLine(Canvas canvas) {
        int step=(getHeight()-bottomTextHeight)/4;
        for (int i=0;i<5;i++){
            if (!isSimple){
                if (isHasData) {
                    canvas.drawLine(leftTextWidth, step * i, getWidth(), step * i, paintText);
                }
            }
            // Integer division rounds a quarter of max down to a multiple of ten, e.g. max 8750
            // gives 2187, then 2180, so the rows read 0, 2180, 4360 and so on.
            String ka=""+ max/4/10*10*i;
            if (!isSimple){
                // Row i sits at band (4 - i), so the 0 label is at the bottom, pushed down by its
                // own text height so it hangs below the line.
                canvas.drawText(ka,0,step*(4-i)+DrawUtil.getTextHeight(paintText,ka),paintText);

            }
        }
        if (type==TYPE_DAY){
            if (isSimple){
                int w=(getWidth()-leftTextWidth)/2;
                String ka="0";
                // Labels sit 10 px below the top of the bottom strip, offset by their text height
                // so the baseline clears the bars.
                canvas.drawText(ka,leftTextWidth,getHeight()-bottomTextHeight+DrawUtil.getTextHeight(paintText,ka)+10,paintText);
                ka="12";
                canvas.drawText(ka,leftTextWidth+w,getHeight()-bottomTextHeight+DrawUtil.getTextHeight(paintText,ka)+10,paintText);
                ka="24";
                // Shifted left by its own width so "24" ends at the right edge instead of running
                // off the view.
                canvas.drawText(ka,leftTextWidth+w*2- DrawUtil.getTextWidth(paintText,ka),getHeight()-bottomTextHeight+DrawUtil.getTextHeight(paintText,ka)+10,paintText);
            }else {
                // Seven labels 0, 4 … 24 at sixths of the width, one every four hours.
                int w=(getWidth()-leftTextWidth)/6;
                for (int i=0;i<7;i++){
                    String ka=""+i*4;
                    canvas.drawText(ka,leftTextWidth+i*w,getHeight()-bottomTextHeight+DrawUtil.getTextHeight(paintText,ka)+10,paintText);
                }
            }


        }

    }
    /**
     * Returns the y of a bar top measured from the view top: value 4000 with max 8000 and a 380 px
     * plot gives (1 - 0.5) * 380 = 190, and value 0 gives the plot bottom, a bar of zero height.
     */
    private float getHeightByValue(int value, int maxValue) {
        float max = 1 - (Float.valueOf(value) / maxValue);
        return max * (getHeight() - bottomTextHeight);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        leftTextWidth = 0;
        bottomTextHeight = h / 20;

        drawLine(canvas);
        float itemSpace = 0;
        if (stepModelDataList.size() > 0 && type == TYPE_DAY) {
            // Spreads the space left after 24 bars over 23 gaps: width 1080 gives (1080 - 288) /
            // 23 ≈ 34.4, so bar 23 ends at about 1080.
            itemSpace = (w - leftTextWidth - barWidth * 24) / 23.0f;
            if (isHasData) {
                for (int i = 0; i < stepModelDataList.size(); i++) {

                    final StepModelData data = stepModelDataList.get(i);

                    RectF rectF_bg = new RectF();
                    rectF_bg.left = leftTextWidth + barWidth * i + itemSpace * i;
                    rectF_bg.right = rectF_bg.left + barWidth;
                    rectF_bg.bottom = h - bottomTextHeight;
                    rectF_bg.top = 0;
                    // Full-height track in the no-data colour, drawn first so the step bar paints
                    // over it.
                    canvas.drawRoundRect(rectF_bg, 180, 180, paintGoal);

                    RectF rectF = new RectF();
                    rectF.left = leftTextWidth + barWidth * i + itemSpace * i;
                    rectF.right = rectF.left + barWidth;
                    rectF.bottom = h - bottomTextHeight;
                    rectF.top = getHeightByValue(data.step, max);
                    // Reset on every bar so the blue bar is always drawn at the same translucency.
                    paintData.setAlpha(200);
                    canvas.drawRoundRect(rectF, 180, 180, paintData);

                }
            } else {
                // With no positive steps only the empty tracks are drawn, so the chart keeps its
                // shape.
                for (int i = 0; i < stepModelDataList.size(); i++) {

                    RectF rectF_bg = new RectF();
                    rectF_bg.left = leftTextWidth + barWidth * i + itemSpace * i;
                    rectF_bg.right = rectF_bg.left + barWidth;
                    rectF_bg.bottom = h - bottomTextHeight;
                    rectF_bg.top = 0;
                    canvas.drawRoundRect(rectF_bg, 180, 180, paintGoal);

                }

            }
        }
    }

    /**
     * 设置运动数据
     * @param stepModelDataList
     */
    public void setData(List<StepModelData> stepModelDataList,int type) {
        // The caller's list is kept and later padded in place, so the padding entries appear in
        // that list too.
        this.stepModelDataList = stepModelDataList;
        this.type = type;
        max = 0;
        isHasData = false;
        for (int i = 0; i < stepModelDataList.size(); i++) {
            if (stepModelDataList.get(i).step > 0) {
                isHasData = true;
            }

            if (stepModelDataList.get(i).step > max) {
                max = stepModelDataList.get(i).step;
            }
        }
        // Scales the peak up by 4/3.5 so the tallest bar reaches 87.5% of the plot height, e.g.
        // 7000 becomes 8000.
        max = (int) (max / 3.5 * 4);

        HyLog.e("setStepData : " + stepModelDataList.size()+" , type : "+type+" , max : "+max+" , isHasData : "+isHasData);
        // An all-zero list falls back to 10000. Any other max is raised to at least 40, so the row
        // labels (a quarter rounded down to tens) stay above zero.
        if (max == 0) {
            max = 10000;
        }
        if (max<40){
            max=40;
        }
        // Pads with (0, 0) entries to 24 hours, 7 days or 12 months. Month lists are left at their
        // given length.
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
        // Requests a redraw through postInvalidate, so setData may be called off the UI thread.
        postInvalidate();
    }

    /**
     * One bar's data: the step count and the goal for that hour, day or month. Padding entries use
     * zero for both.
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
