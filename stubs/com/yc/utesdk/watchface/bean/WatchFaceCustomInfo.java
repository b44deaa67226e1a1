/*
 * Stand-in for the UTE watch SDK's WatchFaceCustomInfo (no registry serves that SDK): a custom
 * watch face template, for a screen of width x height.
 */
package com.yc.utesdk.watchface.bean;

public class WatchFaceCustomInfo {
    private String name;
    private int width;
    private int height;

    public WatchFaceCustomInfo(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
