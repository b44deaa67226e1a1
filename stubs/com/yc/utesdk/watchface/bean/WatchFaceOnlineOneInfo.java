/*
 * Stand-in for the UTE watch SDK's WatchFaceOnlineOneInfo (no registry serves that SDK): one
 * watch face of the online store.
 */
package com.yc.utesdk.watchface.bean;

public class WatchFaceOnlineOneInfo {
    private int id;
    private String name;
    private String previewUrl;
    private String binUrl;

    public WatchFaceOnlineOneInfo(int id, String name, String previewUrl, String binUrl) {
        this.id = id;
        this.name = name;
        this.previewUrl = previewUrl;
        this.binUrl = binUrl;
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
}
