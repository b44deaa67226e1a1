/*
 * Draws a row of maxLength boxes centred in the view and paints each typed character into its own
 * box, in place of the EditText's usual text line. The constructor reads box width, height,
 * spacing and border drawable from the CodeInputView attributes, with 40 by 40 dp boxes 8 dp apart
 * by default, and limits input to maxLength digits. onDraw then lays the boxes out from these
 * values on every draw, taking text colour and size from the EditText itself.
 */
package com.oblator.kavvo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.oblator.kavvo.R;

/**
 * Entry for a verification code: one bordered box per character (android:maxLength boxes, six by
 * default), each showing its digit. Input is digits only and stops at maxLength; the text is
 * read with getText like any EditText.
 */
public class CodeInputView extends AppCompatEditText {
    /**
     * Sets both the length filter and the number of boxes drawn, so empty boxes show for
     * characters not yet typed.
     */
    private final int maxLength;
    private final float borderWidth;
    private final float borderHeight;
    private final float borderSpacing;
    private final Drawable borderImage;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CodeInputView);
        maxLength = a.getInt(R.styleable.CodeInputView_android_maxLength, 6);
        borderWidth = a.getDimension(R.styleable.CodeInputView_borderWidth, dp(40));
        borderHeight = a.getDimension(R.styleable.CodeInputView_borderHeight, dp(40));
        borderSpacing = a.getDimension(R.styleable.CodeInputView_borderSpacing, dp(8));
        Drawable image = a.getDrawable(R.styleable.CodeInputView_borderImage);
        // When no borderImage attribute is given, code_input_view_border_bg is used; this one
        // drawable is given new bounds and drawn once per box.
        borderImage = image != null ? image : context.getDrawable(R.drawable.code_input_view_border_bg);
        a.recycle();

        // setFilters replaces any filters set in the layout, so only this length limit applies.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // With the background removed, only the boxes and digits are drawn.
        setBackground(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes are centred as a row; the characters are drawn into them instead of the
        // EditText's own text line.
        float rowWidth = maxLength * borderWidth + (maxLength - 1) * borderSpacing;
        // Example: a 400 px wide view with six 40 px boxes 8 px apart has a 280 px row, so left is
        // 60.
        float left = (getWidth() - rowWidth) / 2;
        float top = (getHeight() - borderHeight) / 2;
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        // ascent is negative, so moving down by half of minus (ascent + descent) centres the
        // glyphs vertically in the box.
        float baseline = top + borderHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < maxLength; i++) {
            float boxLeft = left + i * (borderWidth + borderSpacing);
            borderImage.setBounds((int) boxLeft, (int) top, (int) (boxLeft + borderWidth), (int) (top + borderHeight));
            borderImage.draw(canvas);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, boxLeft + borderWidth / 2, baseline, textPaint);
            }
        }
    }
}
