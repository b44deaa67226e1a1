// Stand-in for PictureSelector 2.x's com.luck.picture.lib.entity.LocalMedia (PictureSelector, not served by Maven
// Central): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    /** Absolute file path of the picked media, or null when it is only reachable through its content Uri. */
    public String getRealPath() {
        return realPath;
    }
}
