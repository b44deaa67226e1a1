/*
 * Draws one night's sleep as a horizontal timeline of coloured bars, one per detail segment of a
 * SleepRecord, with the first start time and the last end time labelled underneath. setData stores
 * the record, decides whether there is anything to plot, and then either starts ProgressAnimation
 * or just redraws. The animation rewrites the two progress fields on each frame and posts redraws,
 * and onDraw reads those fields to set each bar's top. When touch is enabled, onTouchEvent records
 * the finger's x, and onDraw finds the segment under it and draws a tip with that segment's date
 * and time range.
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
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.SleepItem;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.MyConstant;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.log.HyLog;

import java.util.ArrayList;
import java.util.List;

public class SleepDayView extends View {

    Paint paintDeep = new Paint();
    Paint paintLight = new Paint();
    Paint paintWake = new Paint();
    Paint paintFast = new Paint();
    Paint paintText = new Paint();
    Paint paintTipBg = new Paint();

    private List<SleepItem> sleepItemList = new ArrayList<>();

    /**
     * Height in pixels of the strip kept free at the bottom for time labels; every bar ends at
     * height - bottomTextHeight.
     */
    int bottomTextHeight = 50;

    //是否有数据
    boolean isHasData = false;
    /**
     * When false, onTouchEvent declines events and no touch line or tip is drawn.
     */
    boolean isShowTouch = false;
    private int startIndex = 0;
    /**
     * Both values are fractions of the chart height used as a bar's top. At 1 the top sits on the
     * baseline, so the bar has zero height; at 0 the bar is full height. ProgressAnimation moves
     * them down from 1.
     */
    private float animationProgress = 1.0f;
    private float animationProgressLight = 1.0f;
    private SleepRecord sleepRecord;
    /**
     * -1 means no finger is down; otherwise it holds the last x from a down or move event.
     */
    private float touchX = -1f;

    public SleepDayView(Context context, AttributeSet attrs) {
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

        paintText.setAntiAlias(true);
        paintText.setColor(Color.parseColor("#8F9BB3"));
        paintText.setTextSize(28);

        paintTipBg.setAntiAlias(true);
        paintTipBg.setStyle(Paint.Style.FILL);
        paintTipBg.setColor(getResources().getColor(R.color.tip_bg));

        animation = new ProgressAnimation();
        animation.setDuration(1500);
    }

    /**
     * A record counts as drawable only when at least one detail segment has a status other than
     * wake. A null record, a null detail list or an all-wake list gives false.
     */
    private boolean isHasData(SleepRecord sleepRecord) {
        if (sleepRecord == null) {
            return false;
        }
        if (sleepRecord.getDetail() != null) {
            for (int i = 0; i < sleepRecord.getDetail().size(); i++) {
                SleepItem sleepItem = sleepRecord.getDetail().get(i);
                if (sleepItem.getStatus() != MyConstant.SLEEP_WAKE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();

        if (isHasData) {
            // Bar widths are scaled so that the summed deep, light and sober seconds, in whole
            // minutes, span the full width. Example: 3600 + 18000 + 1800 = 23400 s is 390 minutes,
            // so on a 780 px view minWidth is 2 px per minute.
            int sumSleepSecond = sleepRecord.getDeepSleep() + sleepRecord.getLightSleep() + sleepRecord.getSoberSleep();
            sumSleepSecond /= 60;
            float minWidth = width / (float) sumSleepSecond;
            int left = 0;

            RectF rectF = null;
            if (sleepRecord.getDetail() != null) {
                // Segments are laid end to end from x = 0, each starting where the previous one
                // ended. Their start and end times set only the width, so time between segments
                // takes no space.
                for (int i = startIndex; i < sleepRecord.getDetail().size(); i++) {
                    SleepItem item = sleepRecord.getDetail().get(i);
                    if (i == startIndex) {
                        String timeStr = SystemContant.timeFormat22.format(item.getStartTime());
                        float timeWidth = DrawUtil.getTextWidth(paintText, timeStr);
                        // The first segment's start time is left-aligned and the last segment's
                        // end time is right-aligned; both baselines sit one text height above the
                        // bottom edge.
                        canvas.drawText(timeStr, 0, height - DrawUtil.getTextHeight(paintText, timeStr), paintText);
                    }
                    if (i == sleepRecord.getDetail().size() - 1) {
                        String timeStr = SystemContant.timeFormat22.format(item.getEndTime());
                        float timeWidth = DrawUtil.getTextWidth(paintText, timeStr);
                        int h2 = DrawUtil.getTextHeight(paintText, timeStr);
                        canvas.drawText(timeStr, getWidth() - timeWidth, height - h2, paintText);
                    }
                    int status = item.getStatus();
                    Paint paint = paintLight;
                    // Integer division drops leftover seconds, so a segment of 45 min 50 s counts
                    // as 45 minutes, which is 90 px in the example above.
                    long diffMinute = (item.getEndTime().getTime() - item.getStartTime().getTime()) / 60000;
                    float rWidth = diffMinute * minWidth;
                    rectF = new RectF();
                    rectF.left = left;
                    rectF.right = left + rWidth;
                    rectF.bottom = height - bottomTextHeight;
                    // Deep and wake bars reach full height as animationProgress reaches 0, while
                    // light bars stop at 60% of the chart height because animationProgressLight
                    // ends at 0.4. A status matching none of the three keeps paintLight and the
                    // RectF's default top of 0, so it is drawn full height.
                    if (status == MyConstant.SLEEP_DEEP) {
                        rectF.top = (height - bottomTextHeight) * animationProgress;
                        paint = paintDeep;
                    } else if (status == MyConstant.SLEEP_LIGHT) {
                        rectF.top = (height - bottomTextHeight) * animationProgressLight;
                    } else if (status == MyConstant.SLEEP_WAKE) {
                        rectF.top = (height - bottomTextHeight) * animationProgress;
                        paint = paintWake;
                    }
                    canvas.drawRect(rectF, paint);
                    left += rWidth;
                }
                if (touchX != -1f && isShowTouch) {
                    if (touchX > 0 && touchX < width) {
                        // Find the segment under the touch position
                        float lastLeft = 0;
                        int findIndex = -1;
                        // Repeats the width arithmetic of the drawing loop so the hit test matches
                        // the drawn bars. A touch exactly on a shared edge selects the earlier
                        // segment, because the loop breaks on the first match.
                        for (int i = startIndex; i < sleepRecord.getDetail().size(); i++) {
                            SleepItem item = sleepRecord.getDetail().get(i);
                            long timeStamp = item.getEndTime().getTime() - item.getStartTime().getTime();
                            float rWidth = (timeStamp / 60000) * minWidth;
                            float rightEdge = lastLeft + rWidth;
                            if (touchX >= lastLeft && touchX <= rightEdge) {
                                findIndex = i;
                                break;
                            }
                            lastLeft = rightEdge;
                        }
                        if (findIndex == -1) {
                            // Returning here also skips the vertical touch line drawn at the end
                            // of onDraw.
                            return;
                        }
                        SleepItem item = sleepRecord.getDetail().get(findIndex);
                        String timeStr1 = SystemContant.timeFormat19.format(item.getStartTime());
                        String timeStr2 = SystemContant.timeFormat22.format(item.getStartTime()) + "-" + SystemContant.timeFormat22.format(item.getEndTime());
                        int h1 = DrawUtil.getTextHeight(paintText, timeStr1);
                        float timeWidth = DrawUtil.getTextWidth(paintText, timeStr1);
                        int h2 = DrawUtil.getTextHeight(paintText, timeStr2);
                        int timeWidth2 = DrawUtil.getTextWidth(paintText, timeStr2);
                        RectF rectF2 = new RectF();
                        float space = 16;
                        // The tip box is as wide as the date line plus 16 px of padding on each
                        // side and is centred on the finger. Its top and bottom are negative, so
                        // it sits above the view's top edge.
                        rectF2.left = touchX - (timeWidth + space * 2) / 2;
                        rectF2.top = -h1 - h2 - 10 - 10;
                        rectF2.right = rectF2.left + (timeWidth + space * 2);
                        rectF2.bottom = -10;
                        // Near either edge the box is shifted to stay within 0..width while
                        // keeping its width; the second line is then centred in it.
                        if (rectF2.left <= 0) {
                            rectF2.left = 0;
                            rectF2.right = rectF2.left + timeWidth + space * 2;
                        } else if (rectF2.right > getWidth()) {
                            rectF2.left = getWidth() - (timeWidth + space * 2);
                            rectF2.right = getWidth();
                        }
                        canvas.drawRoundRect(rectF2, 8, 8, paintTipBg);
                        canvas.drawText(timeStr1, rectF2.left + space, rectF2.top + h1 + 5, paintText);
                        canvas.drawText(timeStr2, rectF2.left + rectF2.width() / 2 - timeWidth2 / 2, rectF2.top + h1 + 5 + h2, paintText);

                    }
                }
            }
        } else {

            // Without usable data, a placeholder light bar is drawn from a quarter of the height
            // down to the chart bottom, with fixed end labels.
            String dayArrays[] = {"20:00", "12:00"};
            RectF rectF = new RectF();
            rectF.left = 0;
            rectF.right = width;
            rectF.top = height / 4;
            rectF.bottom = height - bottomTextHeight;
            canvas.drawRect(rectF, paintLight);
            String timeStr = dayArrays[0];
            float timeWidth = DrawUtil.getTextWidth(paintText, timeStr);
            canvas.drawText(timeStr, 0, height - DrawUtil.getTextHeight(paintText, timeStr), paintText);
            timeStr = dayArrays[1];
            timeWidth = DrawUtil.getTextWidth(paintText, timeStr);
            int h2 = DrawUtil.getTextHeight(paintText, timeStr);
            canvas.drawText(timeStr, getWidth() - timeWidth, height - h2, paintText);
        }

        if (touchX != -1f && isShowTouch) {
            canvas.drawLine(touchX, 0, touchX, getHeight(), paintText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views, so when touch is disabled this view
        // gets no further events of that gesture.
        if (!isShowTouch) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = -1f;
                break;
            // Other actions are consumed without clearing touchX, so the last line and tip stay
            // drawn.
            default:
                return true;
        }
        // Each move or release redraws, so the line and tip follow the finger or disappear.
        invalidate();
        return true;
    }

    public void setData(SleepRecord data, boolean isShowTouch) {
        HyLog.e("setData sleepRecord." + data);
        this.sleepRecord = data;
        this.isShowTouch = isShowTouch;
        // With data, the animation's own redraws refresh the view and each call restarts the
        // grow-in; without data, a single invalidate shows the placeholder.
        isHasData = isHasData(sleepRecord);
        if (isHasData) {
            startAnimation(animation);
        } else {
            invalidate();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE) {
            // Stops the grow-in animation when the view is removed from layout.
            animation.cancel();
        }
    }

    /**
     * Created in the constructor with a 1500 ms duration and reused by every setData call.
     */
    private ProgressAnimation animation;

    private class ProgressAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            super.applyTransformation(interpolatedTime, t);
            // animationProgress equals 1 - interpolatedTime until the end, where it is set to 0.
            // animationProgressLight follows the same value until 0.6 and then holds at 0.4.
            // Example: at 0.3 both are 0.7, so every bar is 30% of the chart height; at 0.8, deep
            // and wake bars are 80% tall while light bars stay at 60%.
            if (interpolatedTime < 1.0f) {
                animationProgress = 1.0f - interpolatedTime;
            } else {
                animationProgress = 0;
            }
            if (interpolatedTime < 0.6f) {
                animationProgressLight = 1.0f - interpolatedTime;

            } else {
                animationProgressLight = 0.4f;
            }

            // Schedules onDraw, which reads the two fields just written.
            postInvalidate();
        }

    }
}
