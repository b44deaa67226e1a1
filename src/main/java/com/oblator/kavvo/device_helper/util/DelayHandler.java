/*
 * Wraps an android.os.Handler so that one Runnable runs after a delay, and the delay can be
 * restarted or cancelled.
 */
package com.oblator.kavvo.device_helper.util;

import android.content.Context;
import android.os.Handler;

public class DelayHandler {
    private final Context context;
    private Handler handler;
    private Runnable callback;

    public DelayHandler(Context context, Runnable post) {
        this.context = context;
        callback = post;
        // The no-argument Handler binds to the calling thread's Looper, so construct this object
        // on a thread that has one. The Runnable runs on that thread.
        handler = new Handler();
    }

    public DelayHandler(Context context, Runnable post, long mills) {
        this.context = context;
        callback = post;
        handler = new Handler();
        // A delay of zero or less leaves the task unposted until start is called.
        if (mills > 0) start(mills);
    }

    public void start(long mills) {
        activity(mills);
    }

    private void cancelCallback() {
        handler.removeCallbacksAndMessages(null);
    }

    public void activity(long mills) {
        // Removing pending work first makes a restart replace the pending run instead of adding a
        // second one.
        cancelCallback();
        handler.postDelayed(callback, mills);
    }

    public void cancel() {
        cancelCallback();
    }
}
