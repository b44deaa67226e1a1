/*
 * Draws a circular progress ring for an update process, with a centre that shows either a
 * percentage or a result icon. state selects the centre content: 0 shows the percentage text, 1
 * shows the success bitmap and 2 shows the failed bitmap. setProgress, setSuccess and setFailed
 * change state and the ring colour, then redraw.
 */
package com.oblator.kavvo.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.oblator.kavvo.R;
import com.oblator.kavvo.hyUtils.DrawUtil;

public class ProgressOtaView extends View {
    private Paint paint_bg ;
    private Paint paint_progress;

    private int progress = 0;
    private int state = 0;//0 ing, 1 success,2 failed

    private Paint paintText;
    private Bitmap bitmapSuccess;
    private Bitmap bitmapFailed;

    public ProgressOtaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint_bg = new Paint();
        paint_bg.setAntiAlias(true);
        paint_bg.setStyle(Paint.Style.STROKE);
        paint_bg.setColor(getResources().getColor(R.color.text_eee));

        paint_progress = new Paint();
        paint_progress.setAntiAlias(true);
        paint_progress.setStyle(Paint.Style.STROKE);
        paint_progress.setColor(getResources().getColor(R.color.blue_5887f6));

        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setColor(getResources().getColor(R.color.black_60));
        paintText.setTextSize(48);

        if (bitmapSuccess == null){
            bitmapSuccess = BitmapFactory.decodeResource(getResources(), R.drawable.ota_success);
        }
        if (bitmapFailed == null) {
            bitmapFailed = BitmapFactory.decodeResource(getResources(), R.drawable.ota_failed);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius comes from half the width, while the centre y comes from the height. The 10
        // px inset is half the 20 px stroke, so the ring fits horizontally.
        int w = getHeight();
        int cx = getWidth() / 2;
        int cy = w / 2;
        int radius = cx - 10;

        paint_bg.setStrokeWidth(20);
        paint_progress.setStrokeWidth(20);

        RectF rectF = new RectF();
        rectF.left = cx - radius;
        rectF.top = cy - radius;
        rectF.right = cx + radius;
        rectF.bottom = cy + radius;

        canvas.drawArc(rectF, -90, 360, false, paint_bg);
        // The sweep starts at the top and runs clockwise; for example, progress 25 gives
        // 25/100*360 = 90 degrees.
        canvas.drawArc(rectF, -90, (float) progress / 100 * 360, false, paint_progress);

        if (state == 0) {
            String content = progress + "%";
            int width = DrawUtil.getTextWidth(paintText, content);
            int height = DrawUtil.getTextHeight(paintText, content);
            canvas.drawText(content, cx - width / 2, cy + height / 2, paintText);
        }else if (state == 1) {
            // A recycled bitmap cannot be drawn, so it is decoded again from resources before use.
            if (bitmapSuccess.isRecycled()){
                bitmapSuccess = BitmapFactory.decodeResource(getResources(), R.drawable.ota_success);
            }
            canvas.drawBitmap(bitmapSuccess, cx - bitmapSuccess.getWidth() / 2, cy - bitmapSuccess.getHeight() / 2, paintText);
        }else if (state == 2) {
            if (bitmapFailed.isRecycled()){
                bitmapFailed = BitmapFactory.decodeResource(getResources(), R.drawable.ota_failed);
            }
            canvas.drawBitmap(bitmapFailed, cx - bitmapFailed.getWidth() / 2, cy - bitmapFailed.getHeight() / 2, paintText);
        }
    }

    public void setProgress(int value){
        // Repeating the current value returns early, which also leaves a success or failed state
        // unchanged.
        if (progress == value){
            return;
        }
        this.progress = value;
        // Any new value switches back to the in-progress state, with the percentage text and the
        // blue ring.
        this.state = 0;
        paint_progress.setColor(getResources().getColor(R.color.blue_5887f6));
        invalidate();
    }

    public void setSuccess() {
        this.state = 1;
        // The arc keeps its current progress; only its colour and the centre icon change.
        paint_progress.setColor(getResources().getColor(R.color.ota_success));
        invalidate();
    }

    public void setFailed(){
        this.state = 2;
        paint_progress.setColor(getResources().getColor(R.color.red));
        invalidate();
    }

}
