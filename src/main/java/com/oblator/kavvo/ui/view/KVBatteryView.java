/*
 * Draws a battery icon from a bitmap and fills its inside with a bar whose length follows the
 * charge percentage set through setPower: red below 20, another colour otherwise.
 */
package com.oblator.kavvo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.oblator.kavvo.R;

public class KVBatteryView extends View {

    public KVBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paintBg.setColor(Color.RED);
        paintBg.setStrokeWidth(3.0f);

        paintData.setAntiAlias(true);
        paintData.setStyle(Paint.Style.FILL);
        paintData.setColor(getResources().getColor(R.color.error_tip));

        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_battery);
    }

    Paint paintBg = new Paint();
    Paint paintData = new Paint();
    Bitmap bitmap;

    /**
     * Charge in percent; stays 80 until setPower is first called.
     */
    float battery = 80.0f;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();

        // The bitmap is drawn unscaled from the top-left corner, while the bar's position below is
        // computed as fractions of the view size.
        canvas.drawBitmap(bitmap, 0, 0, paintBg);

        RectF rect = new RectF();
        rect.left = (float) (viewWidth * 0.11);
        rect.top = viewHeight / 4;
        // The bar starts at 11% of the width and reaches at most 68% further, over the middle half
        // of the height; at width 200 and 50% charge it spans x 22 to 90.
        rect.right = (float) (rect.left + (viewWidth * 0.68) * (battery / 100));
        rect.bottom = rect.top + (viewHeight / 2);

        if (battery < 20) {
            paintData.setAlpha(255);
            paintData.setColor(getResources().getColor(R.color.error_tip));
        } else {
            paintData.setAlpha(198);
            paintData.setColor(getResources().getColor(R.color.goal_dis));
        }

        canvas.drawRect(rect, paintData);
    }

    /**
     * 设置电池电量
     *
     * @param power 电池电量
     */
    public void setPower(int power) {
        this.battery = power;
        // postInvalidate lets this be called from any thread.
        postInvalidate();
    }
}
