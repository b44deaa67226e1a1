/*
 * Checks two custom input views under Robolectric: the length limit of CodeInputView, and how
 * WheelView settles a scroll and reports the row it lands on through its listener.
 */
package com.oblator.kavvo.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * The entry views the forms and pickers read their values from.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void codeInputTakesSixCharacters() {
        CodeInputView view = new CodeInputView(context);
        // Eight characters go in and only the first six stay.
        view.setText("12345678");
        assertEquals("123456", view.getText().toString());
    }

    /**
     * A wheel that comes to rest between rows settles on the nearer one and reports it counting
     * the blank top row, the index the remind pickers convert back.
     */
    @Test
    public void wheelReportsTheRowItStopsOn() {
        // The wheel sits in a real activity window so that idling the main looper lays it out and
        // measures it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        wheel.setItems(Arrays.asList("30min", "1h", "2h"));
        wheel.setSeletion(0);
        FrameLayout root = new FrameLayout(activity);
        root.addView(wheel, new FrameLayout.LayoutParams(400, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // The measured height holds three rows, so a third of it is one row's height.
        int rowHeight = wheel.getMeasuredHeight() / 3;

        int[] selected = {-1};
        String[] item = {null};
        wheel.setOnWheelViewListener((selectedIndex, selectedItem) -> {
            selected[0] = selectedIndex;
            item[0] = selectedItem;
        });
        // Scrolls to two rows less a third. With 60-pixel rows that is 100: 40 past the offset 60
        // and 20 short of 120, so 120 is the nearer rest.
        wheel.scrollTo(0, rowHeight * 2 - rowHeight / 3);
        long now = SystemClock.uptimeMillis();
        // Lifting the finger is what starts the settle.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Running the main looper for 500 ms lets the settling scroll and the listener call
        // happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // A scroll of two rows shows 2h, position 2 in the list, and the listener reports it as 3.
        assertEquals(3, selected[0]);
        assertEquals("2h", item[0]);
        assertEquals(rowHeight * 2, wheel.getScrollY());
    }
}
