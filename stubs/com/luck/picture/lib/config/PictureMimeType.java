// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType (PictureSelector, not served by Maven
// Central): the kind of media a gallery shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
