/*
 * Stand-in for the UTE watch SDK's WatchFaceOnlineOneInfo (no registry serves that SDK): one
 * watch face of the online store, with the size of its file.
 */
package com.yc.utesdk.watchface.bean;

public class WatchFaceOnlineOneInfo {
    private int id;
    private String name;
    private String previewUrl;
    private String binUrl;
    private long binSize;

    public WatchFaceOnlineOneInfo(int id, String name, String previewUrl, String binUrl, long binSize) {
        this.id = id;
        this.name = name;
        this.previewUrl = previewUrl;
        this.binUrl = binUrl;
        this.binSize = binSize;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public long getBinSize() {
        return binSize;
    }
}
