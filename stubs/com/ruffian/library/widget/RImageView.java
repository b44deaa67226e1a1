// Stand-in for RWidgetHelper's com.ruffian.library.widget.RImageView (RWidgetHelper, not served by Maven Central): an
// ImageView. The library's corner and border attributes are not read; the image draws as a plain ImageView does.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
