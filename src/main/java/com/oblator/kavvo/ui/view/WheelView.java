/*
 * Builds a picker from a LinearLayout of TextView rows inside a ScrollView. setItems pads the list
 * with OFFSET blank strings at each end and adds one row per entry; onMeasure sizes the view to
 * DISPLAY_COUNT rows of the first row's height; scrolling keeps selectedIndex and the row colours
 * in step. When a touch ends, scrollChecker polls the scroll position every 50 ms until it stops
 * changing, then snapToRow aligns to a whole row and calls the listener. draw adds the two
 * selection lines over the middle row.
 */
package com.oblator.kavvo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblator.kavvo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: a vertical list showing three rows, the middle one being the selection between
 * two lines. One blank row pads each end so the first and last items can reach the middle. When a
 * scroll comes to rest it snaps to a row and reports onSelected(index, item), where index counts
 * the blank top row too: the first item is 1. setSeletion(position) takes the item's position in
 * the list (the first item is 0) and reports nothing.
 */
public class WheelView extends ScrollView {
    private static final int OFFSET = 1;
    /**
     * With OFFSET 1 the view is three rows high: one blank or neighbour row above and below the
     * selection.
     */
    private static final int DISPLAY_COUNT = OFFSET * 2 + 1;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout views;
    private final Paint linePaint = new Paint();
    private final List<String> items = new ArrayList<>();
    /**
     * Stays 0 until a measure pass with rows; scroll tracking, snapping and the selection lines
     * all do nothing while it is 0.
     */
    private int itemHeight = 0;
    /**
     * Indexes items including the blank padding, so OFFSET is the first real item.
     */
    private int selectedIndex = OFFSET;
    private int lastScrollY = -1;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            // Still moving since the last check: record the position and look again in 50 ms; two
            // equal readings in a row count as at rest.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else {
                snapToRow();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        linePaint.setColor(context.getColor(R.color.gray_line));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < OFFSET; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < OFFSET; i++) items.add("");
        views.removeAllViews();
        for (String item : items) {
            views.addView(createRow(item));
        }
        // The selection goes back to the first real item, but the scroll position is left where it
        // was.
        selectedIndex = OFFSET;
        refreshRows();
    }

    /**
     * Moves the wheel to the item at position (0 for the first) without reporting it.
     */
    public void setSeletion(int position) {
        // Example: position 2 gives selectedIndex 3 and, once posted, a scroll of 2 * itemHeight.
        selectedIndex = position + OFFSET;
        refreshRows();
        // The scroll is posted so it runs after layout, when onMeasure has set itemHeight; run
        // earlier it would scroll to 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, (selectedIndex - OFFSET) * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    private TextView createRow(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // three rows high, whatever the layout asks
        if (views.getChildCount() > 0) {
            View row = views.getChildAt(0);
            // The first row is measured with unbounded height to get its natural height, 20 sp
            // text plus 12 dp padding above and below, and that height is used for every row.
            row.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = row.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * DISPLAY_COUNT, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Example: itemHeight 60 and scroll 130 round to row 2, so selectedIndex is 3.
            selectedIndex = Math.round((float) t / itemHeight) + OFFSET;
            refreshRows();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            // Removing the pending check first means only one polling chain runs after each
            // release.
            removeCallbacks(scrollChecker);
            postDelayed(scrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The fling has stopped: settle on the nearest row and report it.
     */
    private void snapToRow() {
        if (itemHeight == 0 || items.isEmpty()) return;
        int row = Math.round((float) getScrollY() / itemHeight);
        // The largest row that fits is items.size() - DISPLAY_COUNT. Example: five items become
        // seven entries, so rows 0 to 4; a fling past the end clamps to 4 and selects index 5, the
        // last real item.
        row = Math.max(0, Math.min(row, items.size() - DISPLAY_COUNT));
        smoothScrollTo(0, row * itemHeight);
        selectedIndex = row + OFFSET;
        refreshRows();
        if (onWheelViewListener != null) {
            // The index reported counts the blank top row, and items.get uses the same padded
            // list, so the string matches.
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshRows() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView tv = (TextView) views.getChildAt(i);
            // Only the row at selectedIndex gets the text colour; every other row, blanks
            // included, gets text999.
            tv.setTextColor(getContext().getColor(i == selectedIndex ? R.color.text : R.color.text999));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (itemHeight > 0) {
            // Adding getScrollY keeps the lines fixed on screen while the content moves under
            // them.
            float top = getScrollY() + itemHeight * OFFSET;
            float bottom = top + itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }
}
