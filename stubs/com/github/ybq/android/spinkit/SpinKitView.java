// Stand-in for Android-SpinKit's com.github.ybq.android.spinkit.SpinKitView (Android-SpinKit, not served by Maven
// Central): a loading spinner, drawn as the platform's indeterminate ProgressBar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
