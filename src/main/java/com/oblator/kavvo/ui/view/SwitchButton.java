package com.oblator.kavvo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.oblator.kavvo.R;

/**
 * A check box drawn as a switch: a rounded track, blue when checked and grey when not, with a
 * white knob at the right or left end. Checking, toggling on tap and the listeners are the check
 * box's own, so rows may also treat it as a CheckBox.
 */
public class SwitchButton extends AppCompatCheckBox {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(getContext().getColor(isChecked() ? R.color.blue_5887f6 : R.color.gray_line));
        canvas.drawRoundRect(track, radius, radius, paint);

        float knobRadius = radius * 0.8f;
        float cx = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(getContext().getColor(R.color.white));
        canvas.drawCircle(cx, track.centerY(), knobRadius, paint);
    }
}
