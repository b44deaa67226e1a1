// Stand-in for PictureSelector 2.x's com.luck.picture.lib.engine.ImageEngine (PictureSelector, not served by Maven
// Central): how the library's own gallery screen loads thumbnails. The system picker used by this stand-in draws
// its own, so the engine is handed over but not called.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
