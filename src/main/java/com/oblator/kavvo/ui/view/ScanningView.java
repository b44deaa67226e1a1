package com.oblator.kavvo.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.oblator.kavvo.R;

/**
 * The scan screen's radar: e() starts cycling the scaning1..scaning4 frames, f() stops on the
 * first frame.
 */
public class ScanningView extends AppCompatImageView {
    private static final int[] FRAMES = {R.drawable.scaning1, R.drawable.scaning2, R.drawable.scaning3, R.drawable.scaning4};
    private static final long FRAME_MS = 250;

    private int frame = 0;
    private boolean running = false;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            frame = (frame + 1) % FRAMES.length;
            setImageResource(FRAMES[frame]);
            postDelayed(this, FRAME_MS);
        }
    };

    public ScanningView(Context context) {
        this(context, null);
    }

    public ScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(FRAMES[0]);
    }

    /**
     * Starts the animation; a second call while it runs changes nothing.
     */
    public void e() {
        if (running) return;
        running = true;
        postDelayed(nextFrame, FRAME_MS);
    }

    /**
     * Stops the animation and shows the first frame again.
     */
    public void f() {
        running = false;
        removeCallbacks(nextFrame);
        frame = 0;
        setImageResource(FRAMES[0]);
    }
}
