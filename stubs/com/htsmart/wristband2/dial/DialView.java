/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the view that previews a dial in the dial picture layout. */
package com.htsmart.wristband2.dial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DialView extends ImageView {
    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
